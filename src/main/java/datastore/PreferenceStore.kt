/*
 * Gives storage.LocalStore two further names and declares an empty, injectable StoreListener.
 */
package datastore

import javax.inject.Inject

typealias PreferenceStore = storage.LocalStore
typealias DataStoreRepository = storage.LocalStore

class StoreListener @Inject constructor()
