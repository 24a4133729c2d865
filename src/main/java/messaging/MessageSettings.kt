/*
 * Lets repository.SettingsRepository be referred to as MessageSettings.
 */
package messaging

typealias MessageSettings = repository.SettingsRepository
