/*
 * Gets a token from the server by posting the channel's request body with the session's access
 * token, then builds a URL on the session's online address that carries the token and
 * platform=WEB, so the user can move to the online channel in a custom tab or in an external
 * browser after a confirmation dialog. Launching a custom tab also starts a heartbeat coroutine
 * that resets the local timeout and pings the server every ten minutes. The one heartbeatJob field
 * holds that coroutine, so a new launch replaces the old one and stopHeartbeat ends it. Token
 * requests run on ioDispatcher; the heartbeat runs on defaultDispatcher inside the caller's scope.
 */
package au.gov.welsarix.elvinor.expressplus.libs.services

import android.content.Context
import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.elvinor.core.base.TimeoutChecker
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.model.BrowserConfirmDialogDetails
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.canOpenCustomTab
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.openBrowser
import au.gov.welsarix.centrelinkexpressplus.R
import channel.OnlineChannel
import channel.SwitchChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class DefaultChannelSwitchService(val dhsConnectionManager: DhsConnectionManager, val timeoutChecker: TimeoutChecker, val defaultDispatcher: CoroutineDispatcher, val ioDispatcher: CoroutineContext) : ChannelService {
    /**
     * Posts to the base URL's tokensso path and returns the "token" field of the JSON reply. Every
     * failure is logged and surfaces as a ServicesAusException with the generic network message: a
     * non-success status, a null body or a reply without a token.
     */
    override suspend fun generateTokenForChannelSwitch(
        session: Session,
        channel: SwitchChannel
    ): String =
        withContext(ioDispatcher) {
            try {
                var responseBody: String
                val url = String.format(
                    "%1\$s/sso/sps/apiauthsvc/policy/tokensso",
                    session.baseUrl
                )
                val response = dhsConnectionManager.executeRequest(url, channel.toRequestBody(), null, "POST", session.accessToken)
                if (response.isSuccessful) {
                    responseBody = response.body
                        ?: throw ServicesAusException.create("Response from server was null")
                } else {
                    logger.warn("Failed to call ISAM token generation for channel swapping")
                    throw ServicesAusException.create("Failed to call ISAM token generation for channel swapping")
                }

                val token: String
                // The inner exceptions thrown here are caught again by the outer catch, so callers
                // only ever see the outer message.
                try {
                    val tokenRadarResponse = JSONObject(responseBody)
                    token = tokenRadarResponse.getString("token")
                } catch (e: java.lang.Exception) {
                    val message =
                        "Failed to extract token from ISAM response '$responseBody'"
                    logger.error(e, message)
                    throw ServicesAusException.create(message)
                }
                logger.info("Received token from ISAM")
                return@withContext token
            } catch (e: Exception) {
                // Rethrowing cancellation keeps structured concurrency working. Without it, a
                // cancelled request would turn into a ServicesAusException.
                if (e is CancellationException) throw e
                else logger.error(
                        e,
                        "Network call to retrieve channel switch token from ISAM failed."
                    )
                throw ServicesAusException.create("Network call to retrieve channel switch token from ISAM failed.")
            }
        }

    override suspend fun openCustomTab(
        context: Context,
        session: Session,
        coroutineScope: CoroutineScope,
        targetUrl: String
    ) {
        // An empty return path is passed through to the OnlineChannel.
        launchCustomTab(context, session, coroutineScope, targetUrl, "")
    }


    override suspend fun showLeaveToOnlineDialog(
        context: Context,
        coroutineScope: CoroutineScope,
        channel: OnlineChannel
    )
    {
        val confirmDialogDetails = BrowserConfirmDialogDetails.buildForUrlAndMessage(
            context, channel.url,
            R.string.epc_core_leave_to_onlines
        )
        launchExternalBrowser(coroutineScope, channel, confirmDialogDetails)
    }

    override fun stopHeartbeat() {
        logger.debug("Killing heartbeat")
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    /**
     * The heartbeat starts only when canOpenCustomTab reports true for the token URL. Otherwise
     * nothing else happens here.
     */
    override suspend fun launchCustomTab(
        context: Context,
        session: Session,
        coroutineScope: CoroutineScope,
        targetUrl: String,
        returnPath: String
    ) {
        val url = buildUrlForChannel(session,targetUrl, returnPath )
        if (canOpenCustomTab(context, url )
        ) {
            // Cancelling first means repeated launches leave only one heartbeat loop running.
            heartbeatJob?.cancel()
            // The job belongs to the caller's scope, so it also ends when that scope is cancelled.
            heartbeatJob = coroutineScope.launch(defaultDispatcher) {
                startHeartbeat(session)
            }
        }
    }

    suspend fun buildUrlForChannelSwitchToOnline(session: Session, channel: OnlineChannel): String {
        val token = generateTokenForChannelSwitch(session, channel)
        // The token comes from the base URL, but the URL handed to the browser is built on
        // onlineUrl.
        val url =
            String.format("%1\$s/sso/sps/apiauthsvc/policy/tokensso?token=%2\$s&platform=WEB",
                session.onlineUrl, token
            )

        logger.debug("buildUrlForChannelSwitchToOnline()")
        return url
    }

    suspend fun buildUrlForChannel(session: Session, targetUrl: String, returnPath: String): String {
        val channel = OnlineChannel(session, targetUrl, returnPath)
        return buildUrlForChannelSwitchToOnline(session,channel )
    }

    suspend fun launchExternalBrowser(coroutineScope: CoroutineScope, channel: OnlineChannel, confirmDialogDetails: BrowserConfirmDialogDetails) {
        val session = channel.session
        val url = buildUrlForChannelSwitchToOnline(session, channel )
        openBrowser(confirmDialogDetails.cloneWithNewUrl(url))
    }

    // Keeps the online session alive while the custom tab is open, until stopHeartbeat() cancels it.
    private suspend fun startHeartbeat(session: Session) {
        // The loop never ends by itself. Cancellation stops it while it is suspended in delay or
        // in the request.
        while (true) {
            // The delay comes first, so the first ping and timeout reset happen one full interval
            // after the launch.
            delay(HEARTBEAT_INTERVAL_MILLIS)
            timeoutChecker.resetTimeout()
            val url = String.format("%1\$s/staticws/heartbeat.html", session.baseUrl)
            // A failed ping is only logged, so one network error does not end the heartbeat.
            try {
                val response = dhsConnectionManager.executeGet(url, session.accessToken)
                if (response.isSuccessful) logger.debug("heartbeat completed successfully")
                else logger.warn("heartbeat failed.")
            } catch (e: Exception) {
                logger.error(e, "heartbeat failed with exception.")
            }
        }
    }
    private var heartbeatJob: Job? = null

    private val logger get() = Logger.tag("DefaultChannelSwitchSvc")

    companion object {
        // 10 × 60 × 1000 = 600,000 ms, which is ten minutes.
        private const val HEARTBEAT_INTERVAL_MILLIS: Long = 10 * 60 * 1000
    }
}
