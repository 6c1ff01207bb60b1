/*
 * Sleeps the calling thread for the given number of milliseconds when run as a Callable, recording
 * that thread so cancel can interrupt the sleep early.
 */
package au.gov.welsarix.jscore.helpers

import java.util.concurrent.Callable

class CountdownSleeper(private val sleep: Long) : Callable<Void?> {

    @Volatile
    private var myThread: Thread? = null

    // Interrupts the sleeping thread, if a sleep is in progress
    fun cancel() {
        myThread?.interrupt()
    }

    @Throws(Exception::class)
    override fun call(): Void? {
        myThread = Thread.currentThread()
        try {
            Thread.sleep(sleep)
        } finally {
            // Cleared in finally so a later cancel cannot interrupt the thread once the sleep has
            // ended, including when the sleep was itself interrupted.
            myThread = null
        }

        return null
    }
}
