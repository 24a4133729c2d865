package settings

typealias SettingsData = repository.SettingsRepository
