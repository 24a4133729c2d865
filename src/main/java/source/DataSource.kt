/*
 * Makes DataSource another name for storage.LocalStore, the app's key-value store.
 */
package source

typealias DataSource = storage.LocalStore
