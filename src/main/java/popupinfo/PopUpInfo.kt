/*
 * Holds one popup's id, title and image as a data class.
 */
package popupinfo

data class PopUpInfo(val id: Int, val title: String, val image: String)
