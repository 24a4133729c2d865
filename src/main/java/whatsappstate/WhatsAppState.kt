/*
 * Declares an empty state class with no members or constructor parameters.
 */
package whatsappstate

class WhatsAppState
