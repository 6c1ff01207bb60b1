package app.core.common.feature.deductions.service

import bolts.Task

/**
 * The deductions endpoints the script asks for; each answer is handed back to it as text.
 */
interface DeductionsService {
    fun getSummaryData(url: String): Task<String>
    fun getHistoricalData(url: String): Task<String>
    fun getTop5Data(url: String): Task<String>
    fun getOrgSearchResults(url: String): Task<String>
    fun getOrgValidationData(url: String): Task<String>
    fun updateData(url: String, data: String): Task<String>
}
