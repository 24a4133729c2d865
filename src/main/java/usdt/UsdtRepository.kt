/*
 * Reads the USDT deposit settings. request fetches UsdtConfig from usdt/config. invoke runs that
 * request through collectIn on appScope and reports to one of two callbacks. deposit fetches the
 * deposit details.
 */
package usdt

import data.ApiRepository
import javax.inject.Inject
import usecase.Source
import usecase.collectIn
import usdtui.UsdtConfig
import usdtui.UsdtDeposit

class UsdtRepository @Inject constructor(val api: ApiRepository) : Source<Unit, UsdtConfig> {
    override suspend fun request(key: Unit) = api.get<UsdtConfig>("usdt/config")

    operator fun invoke(params: Unit, onSuccess: (UsdtConfig) -> Unit, onError: (Throwable) -> Unit) = collectIn(params, onSuccess, onError)

    suspend fun deposit() = api.get<UsdtDeposit>("usdt/deposit")
}
