package filter

enum class ItemFilter { ALL, HOT, NEW }
