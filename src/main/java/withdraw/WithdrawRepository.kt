/*
 * Two injectable classes; only WithdrawRepository takes a dependency, an ApiRepository.
 */
package withdraw

import data.ApiRepository
import javax.inject.Inject

class WithdrawRepository @Inject constructor(val api: ApiRepository)

class PasscodeValidator @Inject constructor()
