package au.gov.welsarix.centrelinkexpressplus.services

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class DhsLongRunningJobWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * WorkManager runs this on a background thread. Returning success means the work is not
     * retried.
     */
    override fun doWork(): Result {

        // Indicate whether the work finished successfully with the Result
        Logger.tag("DhsLongRunningJobWorker").info("Performing long running task in scheduled job")
        return Result.success() // Or Result.failure() if job fails.
    }
}
