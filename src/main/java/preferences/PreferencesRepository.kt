package preferences

typealias PreferencesRepository = storage.LocalStore
