package io.nine.games.ui.screens.dialogs.announcement

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import announcement.AnnouncementState
import announcement.LoadAnnouncementsTask

import app.AppController

import u37e9.u3129_2

import u405a.u3a8a_2

import u407c.u783_2

@HiltViewModel
class AnnouncementCasesViewModel @Inject constructor(
    val appController: AppController,
) : u3a8a_2() {

    val announcementState: AnnouncementState = AnnouncementState()

    init {
        u783_2.ه(u3129_2.㓝(this), null, 0, LoadAnnouncementsTask(this, null), 3)
    }
}
