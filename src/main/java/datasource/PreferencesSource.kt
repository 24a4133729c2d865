package datasource

typealias PreferencesSource = storage.LocalStore
