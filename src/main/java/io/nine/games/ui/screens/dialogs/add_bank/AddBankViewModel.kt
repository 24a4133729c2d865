/*
 * Holds an AddBankState and, in init, launches LoadBanksTask and then ObserveBankTask in
 * viewModelScope.
 */
package io.nine.games.ui.screens.dialogs.add_bank

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import addbank.AddBankState
import addbank.LoadBanksTask
import addbank.ObserveBankTask

import app.AppController

import bank.BankRepository

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.launch

@HiltViewModel
class AddBankViewModel @Inject constructor(
    firstRepository: BankRepository,
    val bankRepository: BankRepository,
    val cardRepository: BankRepository,
    fourthRepository: BankRepository,
    val appController: AppController,
): ViewModel() {

    val bankState: AddBankState = AddBankState()

    init {
        // Both tasks receive this same model, so they share bankState and the injected
        // repositories.
        viewModelScope.launch(block = LoadBanksTask(this, null))

        // Handed off after LoadBanksTask, in the same init block.
        viewModelScope.launch(block = ObserveBankTask(this, null))
    }
}
