/*
 * Declares ActivityUseCase, an empty class with an injectable constructor and no members.
 */
package usecases

import javax.inject.Inject

class ActivityUseCase @Inject constructor()
