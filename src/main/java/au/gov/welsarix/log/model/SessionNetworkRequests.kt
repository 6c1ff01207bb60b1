/*
 * Pairs network responses with earlier logged requests and appends each pair as JSON to a
 * temporary log file. Requests live in memory, keyed by URL; a response matching a URL, or a
 * prefix of one, is saved on a background IO coroutine. Each save holds the mutex, reads the whole
 * file as a JSON array, adds one entry and rewrites the file.
 */
package au.gov.welsarix.log.model

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray

class SessionNetworkRequests {

    private val mutex = Mutex()
    private val logFile = File.createTempFile("network-", ".log")
    private val requestsByUrl: MutableMap<String, NetworkRequest> = mutableMapOf()
    /**
     * Counts every logRequest call, so repeats of one URL count again although the map keeps only
     * one of them.
     */
    private val requestCount = AtomicInteger(0)

    fun logRequest(request: NetworkRequest) {
        val count = requestCount.incrementAndGet()
        Logger.tag("SessionNetworkRequests").log("Network request #$count logged for '${request.url()}' method '${request.method()}'")
        // A later request with the same URL replaces the earlier one.
        requestsByUrl[request.url()] = request
    }

    /**
     * Adds a corresponding response for a given logged [NetworkRequest] request.
     * @see logRequest
     */
    fun addResponseForRequest(url: String, response: NetworkResponse) {
        // Without a match the response is dropped without logging.
        findRequestForUrl(url)?.let { request ->
            GlobalScope.launch(Dispatchers.IO) {
                saveToFile(request.withResponse(response))
            }
        }
    }

    /**
     * Looks up an exact match first, otherwise the first logged URL that [url] starts with.
     */
    fun findRequestForUrl(url: String): NetworkRequest? {
        requestsByUrl[url]?.let { return it }
        // Keys are scanned in insertion order, so the earliest matching prefix wins.
        for (key in requestsByUrl.keys) {
            if (url.startsWith(key)) {
                return requestsByUrl[key]
            }
        }
        return null
    }

    /**
     * True once more than two requests have been logged.
     */
    fun hasEnoughRequests(): Boolean {
        return requestCount.get() > 2
    }

    suspend fun loadFromFile(): JSONArray {
        val logContent = withContext(Dispatchers.IO) {
            logFile.readText()
        }
        return if (logContent.isNotEmpty()) {
            JSONArray(logContent)
        } else {
            JSONArray()
        }
    }

    suspend fun saveToFile(request: NetworkRequest) {
        mutex.withLock {
            // Reading inside the lock keeps concurrent saves from overwriting each other's
            // entries.
            val localHistory: JSONArray = loadFromFile()
            localHistory.put(request.toJson())
            withContext(Dispatchers.IO) {
                logFile.writeText(localHistory.toString())
            }
        }
    }

}
