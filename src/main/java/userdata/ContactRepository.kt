/*
 * Aliases ContactRepository and SessionRepository to appdata.ContactsRepository and
 * session.SessionStore for this package.
 */
package userdata

typealias ContactRepository = appdata.ContactsRepository
typealias SessionRepository = session.SessionStore
