/*
 * Lets kotlinx.coroutines.Dispatchers be referred to as AppDispatchers.
 */
package dispatchers

typealias AppDispatchers = kotlinx.coroutines.Dispatchers
