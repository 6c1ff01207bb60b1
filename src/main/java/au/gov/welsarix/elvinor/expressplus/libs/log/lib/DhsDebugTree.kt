/*
 * Extends Timber's debug tree so that each entry goes to the usual debug output and is also
 * appended to a text file. log forwards the entry to the parent first. It then launches a
 * coroutine in the given scope, which formats a timestamped line and switches to the given
 * dispatcher for the file write.
 */
package au.gov.welsarix.elvinor.expressplus.libs.log.lib

import android.util.Log
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

open class DhsDebugTree(
  private val lifecycleScope: CoroutineScope,
  private val defaultContext: CoroutineDispatcher
) : Timber.DebugTree() {

  /**
   * Day-first, 24-hour timestamp to the millisecond, placed at the start of each file line.
   */
  private val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS")
  var logFile: File? = null
    private set

  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    super.log(priority, tag, message, t)

    writeDataToLogFile(priority, tag, message, t)
  }

  private suspend fun appendToLogFile(line: String) {
    withContext(defaultContext) {
      // When logFile is null, the safe call skips the write.
      logFile?.appendText(line)
    }
  }

  private fun priorityName(priority: Int): String {
    // Maps each Android level to one letter, and anything else, including ASSERT, to X.
    return when (priority) {
      Log.VERBOSE -> "V"
      Log.DEBUG -> "D"
      Log.INFO -> "I"
      Log.WARN -> "W"
      Log.ERROR -> "E"
      else -> "X"
    }
  }

  private fun stackTraceText(t: Throwable?): String {
    if (t == null) {
      return ""
    }

    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    t.printStackTrace(printWriter)
    printWriter.flush()

    // The trace follows the message and ends with a newline. An entry without a throwable adds
    // nothing after its own line.
    return "${t.message}\n${stringWriter}\n"
  }

  // Formats the entry and appends it to the log file on the given dispatcher
  private fun writeDataToLogFile(priority: Int, tag: String?, message: String, t: Throwable?) {
    lifecycleScope.launch {
      val line =
        "${dateFormat.format(Date())} ($tag/${priorityName(priority)}) $message\n${stackTraceText(t)}"

      appendToLogFile(line)
    }
  }
}
