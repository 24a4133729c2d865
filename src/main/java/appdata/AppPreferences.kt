package appdata

typealias AppPreferences = storage.LocalStore
typealias SessionStore = session.SessionStore
