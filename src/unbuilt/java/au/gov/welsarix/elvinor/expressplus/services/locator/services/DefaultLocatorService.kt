package au.gov.welsarix.elvinor.expressplus.services.locator.services

import android.content.Context
import app.session.Suburb
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryProvider
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpResponse
import au.gov.welsarix.elvinor.expressplus.services.locator.model.Merchant
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class DefaultLocatorService(
    private val dhsConnectionManager: DhsConnectionManager,
    defaultDispatcher: CoroutineDispatcher,
    // Dispatcher to use for IO work
    private val ioDispatcher: CoroutineDispatcher
    ): LocatorService {

    // Database to use for suburb lookups
    private lateinit var databaseRepository: DatabaseRepository;
    private val initJob: Job

    /** Initialise the databaseRepository for querying */
    init {
        // databaseRepository is assigned on defaultDispatcher after construction returns, so each
        // method waits for that assignment to finish before using it.
        val theScope = CoroutineScope( Job() );
        initJob = theScope.launch(defaultDispatcher) {
            databaseRepository = DatabaseRepositoryProvider.getRepository();
        }
    }

    /**
     * Request the merchants from the provided URL.
     * The response body is parsed into merchants before being returned.
     * @param url the URL to query for the merchants
     */
    override suspend fun getMerchants(url: String): List<Merchant> {
        return withContext( ioDispatcher ) {
            DhsLogger.tag(TAG).debug( "getMerchants('%s')", url );
            val response: HttpResponse = dhsConnectionManager.get(url)
            // A failed response throws instead of returning an empty list, so callers must handle
            // the exception.
            if ( !response.isSuccessful() ) {
                throw RuntimeException("Unsuccessful response received for retrieval of merchants: '$url'")
            }
            DhsLogger.tag(TAG).debug( "${response.getBody()}" )
            val theResponse = response.getBody();
            Merchant.parse(theResponse)
        }
    }

    /**
     * Load the suburb database from the provided resource
     * The resource is assumed to be a comma separated set of entries with the following fields.
     *    postcode,suburb,state,latitude,longitude
     * Lines that cannot be parsed are logged and skipped; any other failure while reading
     * or storing the suburbs makes the result false.
     * Returns true if the suburbs were able to be updated, false otherwise
     * @param context the application context
     * @param res The identifier of the raw resource holding the suburbs
     */
    override suspend fun updateSuburbs(context: Context, res: Int): Boolean {
        // The delete runs before the try, so a failure here or in openRawResource propagates
        // instead of returning false. A later read failure leaves the table empty.
        return withContext( ioDispatcher ) {
            // Clear out the existing entries
            initJob.join()
            databaseRepository.deleteAllSuburbs()

            // Open the resource as a reader
            val inputStream = context.resources.openRawResource(res)
            val reader: BufferedReader = BufferedReader(InputStreamReader(inputStream))
            var isSuccess = false;
            try {
                val suburbs: MutableList<Suburb> = ArrayList()
                var line: String? = reader.readLine()
                while ( line != null ) {
                    // Add the line to the list
                    DhsLogger.tag(TAG).debug( line );
                    // A bad line is logged and skipped, and the rest of the resource still loads.
                    try {
                        suburbs.add(parseSuburb(line))
                    } catch (e: Exception) {
                        // Just log an error parsing the line
                        DhsLogger.tag(TAG).error(e, "Failed to process line $line")
                    }
                    line = reader.readLine()
                }

                // Add all entries to the database
                DhsLogger.tag(TAG).debug("Loading %d suburbs into the database", suburbs.size)
                // Nothing is inserted until the whole resource is read. An empty resource inserts
                // zero suburbs and still returns true.
                databaseRepository.insertSuburbs(*suburbs.toTypedArray())
                isSuccess = true
            } catch (e: Exception) {
                // Failed to read the resource or store the suburbs
                DhsLogger.tag(TAG).error(e, "Failed to update suburbs" )
            } finally {
                reader.close()
            }
            isSuccess
        }
    }

    /**
     * Runs on the caller's dispatcher, unlike getMerchants and updateSuburbs.
     */
    override suspend fun searchSuburbs(searchStr: String): List<Suburb> {
        initJob.join()
        return databaseRepository.searchSuburbs(searchStr);
    }

    override suspend fun hasSuburbs(): Boolean {
        initJob.join()
        return databaseRepository.hasSuburbs()
    }

    private fun parseSuburb(line: String): Suburb {
        // Suburb data format is:   postcode,suburb,state,latitude,longitude
        val components = line.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The split drops trailing empty fields, so a line with fewer than five fields throws
        // here; extra fields are ignored. For example "3000,Example,VIC,-37.8,144.9" gives
        // latitude -37.8 and longitude 144.9, while non-numeric coordinates throw
        // NumberFormatException.
        val postcode = components[0]
        val suburbName = components[1]
        val state = components[2]
        val latitude = components[3].toDouble()
        val longitude = components[4].toDouble()
        return Suburb(
            latitude = latitude,
            longitude = longitude,
            postcode = postcode,
            suburb = suburbName,
            state = state
        )
    }

    companion object {
        private const val TAG = "DefaultLocatorService"
    }
}
