/*
 * A callback that takes an optional error message.
 */
package callbacks

typealias ErrorCallback = (String?) -> Unit
