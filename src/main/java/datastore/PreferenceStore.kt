package datastore

typealias PreferenceStore = storage.LocalStore
typealias DataStoreRepository = storage.LocalStore
