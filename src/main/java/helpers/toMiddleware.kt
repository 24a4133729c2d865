/*
 * Wraps a possibly null middleware as a list: empty for null, otherwise one element.
 */
package helpers

import base.Middleware

fun Middleware?.toMiddleware() = listOfNotNull(this)
