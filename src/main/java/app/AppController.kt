/*
 * Renames controller.AppController here and defines a loading-flag value.
 */
package app

typealias AppController = controller.AppController

data class LoadingState(val loading: Boolean)
