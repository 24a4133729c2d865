/*
 * Carries the type, text and page size that submitWithdrawRecords passes to the search.
 */
package recordrequest

data class WithdrawRequest(val type: String, val text: String, val pageSize: Int)
