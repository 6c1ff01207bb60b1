/*
 * Handles uncaught exceptions by flushing stored logs and handing the crash to the previous
 * default handler through ExceptionForwarder, together with a callback that builds a crash report.
 * When crash reporting is enabled, the report combines device and build details, the crash time
 * and the stack trace. It is then logged and placed in a plain-text send intent, with the log file
 * attached when one exists. The intent is steered to a Gmail activity if one resolves, and is
 * scheduled through AlarmManager one second later rather than started directly.
 */
package au.gov.welsarix.elvinor.common.context

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DhsDatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.base.core.files.FileUriProvider
import app.base.core.support.helpers.crash.ExceptionForwarder
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * defaultUncaughtExceptionHandler is the handler this one wraps, and every crash is forwarded to
 * it.
 */
class EmailUncaughtExceptionHandler(
    private val context: Context,
    private val dhsDatabaseRepository: DhsDatabaseRepository,
    private val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    companion object {
        private const val TAG = "EmailUncaughtExcHand"
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {

        // Flushing first means buffered log entries reach storage before the crash is passed on
        // and before the log file is read for the attachment.
        dhsDatabaseRepository.flushLogs()
        Logger.tag(TAG).debug("Forwarding the crash to default exception handler")
        ExceptionForwarder.instance.forwardCrash(defaultUncaughtExceptionHandler, thread, throwable) { reportCrash(throwable) }
    }

    private fun reportCrash(e: Throwable) {

        // With reporting disabled nothing is logged or sent here, but the crash has still been
        // forwarded to the default handler.
        if (AppUtils.getInstance().isCrashReportingEnabled()) {
            Logger.tag(TAG).debug("Acquiring crash details.")
            // Get the crash details.
            val stringBuilder = StringBuilder()

            // Add title to the email.
            stringBuilder.append("Crash details")
                .append("\n---------------------------------------------\n\n")

            // Build Info
            stringBuilder.append("Manufacturer").append(" : ").append(Build.MANUFACTURER).append("\n")
                .append("Model").append(" : ").append(Build.MODEL).append("\n")
                .append("OS Version").append(" : ").append(Build.VERSION.SDK_INT).append("\n")
                .append("Build Version").append(" : ").append(getAppVersionName()).append("\n")
                .append("Crash Time").append(" : ").append(getCrashTime()).append("\n").append("\n")

            stringBuilder.append("\n\n")

            // Crash details.
            val stringWriter = StringWriter()
            // Printing into a StringWriter captures the whole trace, including any causes, as text
            // for the report.
            e.printStackTrace(PrintWriter(stringWriter))
            stringBuilder.append(stringWriter.toString())

            stringBuilder.append("\n\n---------------------------------------------\n\n")
            stringBuilder.append("Please enter your feedback below").append("\n")

            // Log the crash details.
            Logger.tag(TAG).error(e, "Crash detail: $stringBuilder")

            // Open email client.
            openEmailClient(stringBuilder.toString())
        }
    }

    private fun openEmailClient(crashDetails: String) {

        Logger.tag(TAG).debug("Opening email client.")

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Express Plus - Elvinor - Android")
        emailIntent.putExtra(Intent.EXTRA_TEXT, crashDetails)

        // attach log file
        val uri = getLogFileUri()
        // The attachment is optional, so the email is still prepared when there is no log file.
        if (uri != null) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
        }

        preferGmailActivity(emailIntent)

        // Launch the email intent one second from now.
        val mgr = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // RTC does not wake a sleeping device, FLAG_ONE_SHOT lets the pending intent fire only
        // once, and FLAG_IMMUTABLE keeps the intent from being altered. If the system service is
        // not an AlarmManager, nothing is launched.
        mgr?.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, PendingIntent.getActivity(context, 0, emailIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE))
    }

    private fun getAppVersionName(): String {
        var appVersionName = "Unknown"
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // versionName can be null, in which case the "Unknown" default is kept.
            appVersionName = packageInfo.versionName ?: appVersionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appVersionName
    }

    private fun getCrashTime(): String {
        var crashTime = "Unknown"
        try {
            // The resulting text shows day/month/year, a 24-hour time with milliseconds, and then
            // the zone offset, for example +1000.
            val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSSZ", Locale.ENGLISH)
            crashTime = sdf.format(Date())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return crashTime
    }

    private fun getLogFileUri(): Uri? {

        // This returns null when the repository has no log file, and then no attachment is added.
        dhsDatabaseRepository.getLogFile()?.let { return FileUriProvider.instance.getUri(context, it) }
        return null
    }

    private fun preferGmailActivity(emailIntent: Intent) {
        val emailIntents = context.packageManager.queryIntentActivities(emailIntent, 0)
        // Every match is checked against its activity class name, so if several match, the last
        // one wins. If none match, the intent has no explicit target and the system resolves it.
        emailIntents.forEach { resolveInfo ->
            if (resolveInfo.activityInfo?.name?.contains("com.google.android.gm") == true) {
                // prefer Gmail activity to default activity, if available
                emailIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
            }
        }
    }
}
