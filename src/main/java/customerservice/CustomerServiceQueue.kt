package customerservice

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import usecase.appScope

data class ServiceChannel(val name: String, val link: String)

data class ServiceStatus(val online: Boolean)

/** The service channels and whether agents are online. */
class ServiceState {
    val channels = mutableStateOf(listOf<ServiceChannel>())
    val status = mutableStateOf<ServiceStatus?>(null)
    val error = mutableStateOf<String?>(null)
}

/** Runs customer-service work one task at a time in the app-wide scope, outside any model's scope. */
object CustomerServiceQueue {
    private val lock = Mutex()

    fun enqueue(task: suspend () -> Unit) = appScope.launch { lock.withLock { task() } }
}
