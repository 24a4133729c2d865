/*
 * Loads the customer-service channels and status into serviceState, each through a fresh
 * ApiRepository. Both share one error field. A failure from either overwrites the other's message,
 * and a success does not clear it.
 */
package io.nine.games.ui.screens.dialogs.customerServiceV2

import customerservice.ServiceChannel
import customerservice.ServiceStatus
import data.ApiRepository

suspend fun CustomerServiceViewModel.loadServiceInfo() {
    runCatching { ApiRepository().get<List<ServiceChannel>>("service_channels") }
        .onSuccess { serviceState.channels.value = it }
        .onFailure { serviceState.error.value = it.message }
}

suspend fun CustomerServiceViewModel.loadServiceStatus() {
    runCatching { ApiRepository().get<ServiceStatus>("service_status") }
        .onSuccess { serviceState.status.value = it }
        .onFailure { serviceState.error.value = it.message }
}
