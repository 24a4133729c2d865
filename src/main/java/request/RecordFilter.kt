package request

data class RecordFilter(val date: String, val index: Int, val flag: String?)
