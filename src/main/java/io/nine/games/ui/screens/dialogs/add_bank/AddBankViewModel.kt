/*
 * Holds an AddBankState and, in init, passes LoadBanksTask and then ObserveBankTask to u783_2.ه.
 */
package io.nine.games.ui.screens.dialogs.add_bank

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import addbank.AddBankState
import addbank.LoadBanksTask
import addbank.ObserveBankTask

import app.AppController

import bank.BankRepository

import u37e9.u3129_2

import u405a.u3a8a_2

import u407c.u783_2

@HiltViewModel
class AddBankViewModel @Inject constructor(
    firstRepository: BankRepository,
    val bankRepository: BankRepository,
    val cardRepository: BankRepository,
    fourthRepository: BankRepository,
    val appController: AppController,
): u3a8a_2() {

    val bankState: AddBankState = AddBankState()

    init {
        // Both tasks receive this same model, so they share bankState and the injected
        // repositories.
        u783_2.ه(u3129_2.㓝(this), null, 0, LoadBanksTask(this, null), 3)

        // Handed off after LoadBanksTask, in the same init block.
        u783_2.ه(u3129_2.㓝(this), null, 0, ObserveBankTask(this, null), 3)
    }
}
