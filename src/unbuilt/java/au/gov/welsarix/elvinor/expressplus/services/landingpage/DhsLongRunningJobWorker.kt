/*
 * Defines a WorkManager worker whose doWork only writes a debug log line and reports success, so
 * running it does no other work.
 */
package au.gov.welsarix.elvinor.expressplus.services.landingpage

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger

class DhsLongRunningJobWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        DhsLogger.tag(TAG).debug("Performing long running task in scheduled job")
        return Result.success()
    }

    companion object {
        private val TAG = "DhsLongRunningJobWorker"
    }
}
