package model

data class Item(val name: String, val label: String?, val flagged: Boolean?)

/** A game category; its kind decides how its items are grouped into rows. */
data class Category(val id: Long, val name: String, val kind: Long)
