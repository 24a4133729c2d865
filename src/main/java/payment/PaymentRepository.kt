/*
 * Fetches the list of online payment methods from the online endpoint through the injected
 * ApiRepository.
 */
package payment

import data.ApiRepository
import javax.inject.Inject
import onlineui.OnlineMethod

class PaymentRepository @Inject constructor(val api: ApiRepository) {
    suspend fun onlineMethods() = api.get<List<OnlineMethod>>("online")
}
