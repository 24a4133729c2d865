/*
 * Names the one navigation destination, the activity dialog.
 */
package destination

enum class Destination { ACTIVITY_DIALOG }
