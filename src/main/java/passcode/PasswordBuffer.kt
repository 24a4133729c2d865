/*
 * Declares PasswordBuffer, an empty class with no state or behavior.
 */
package passcode

class PasswordBuffer
