package mailbox

typealias MailPreferences = storage.LocalStore
