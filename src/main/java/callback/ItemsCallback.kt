/*
 * A marker interface with no members.
 */
package callback

interface ItemsCallback
