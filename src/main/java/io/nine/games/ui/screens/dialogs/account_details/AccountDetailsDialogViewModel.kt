/*
 * Keeps no state of its own. In init it passes an ObserveAccountDetailsTask built from this model
 * to u783_2.ه, and it exposes appController as a public property.
 */
package io.nine.games.ui.screens.dialogs.account_details

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import accountdetails.ObserveAccountDetailsTask

import app.AppController

import u37e9.u3129_2

import u405a.u3a8a_2

import u407c.u783_2

@HiltViewModel
class AccountDetailsDialogViewModel @Inject constructor(
    val appController: AppController,
) : u3a8a_2() {
    init {
        u783_2.ه(u3129_2.㓝(this), null, 0, ObserveAccountDetailsTask(this, null), 3)
    }
}
