package io.nine.games.ui.screens.dialogs.announcement

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import announcement.AnnouncementState
import announcement.LoadAnnouncementsTask

import app.AppController

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.launch

@HiltViewModel
class AnnouncementCasesViewModel @Inject constructor(
    val appController: AppController,
) : ViewModel() {

    val announcementState: AnnouncementState = AnnouncementState()

    init {
        viewModelScope.launch(block = LoadAnnouncementsTask(this, null))
    }
}
