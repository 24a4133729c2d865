/*
 * Names the storage key under which the notification countdown is saved.
 */
package keys

const val notificationCountdownKey = "saveNotificationCountDownKey"
