/*
 * The query a bet-record page request sends: period, keyword, page and size.
 */
package betrequest

data class BetRecordRequest(val period: String, val keyword: String, val page: Int, val size: Int)
