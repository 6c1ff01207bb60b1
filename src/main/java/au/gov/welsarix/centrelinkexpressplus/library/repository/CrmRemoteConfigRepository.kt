package au.gov.welsarix.centrelinkexpressplus.library.repository

import android.content.Context
import lib.common.base.design.resources.NotificationStrings
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import app.platform.core.config.remote.repository.RemoteConfigRepository
import shared.mobile.core.features.config.remote.RemoteConfigService
import app.platform.core.data.local.LocalRepositoryProvider
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.ui.DialogButton
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.rcfg.events.GlobalForceUpdateEvent
import au.gov.welsarix.centrelinkexpressplus.library.services.CrmRemoteConfigService
import au.gov.welsarix.widget.DhsDialog

class CrmRemoteConfigRepository : RemoteConfigRepository {

    data class JsonSource(val response: String?, val network: Boolean = false)

    private val service: RemoteConfigService
    private var cachedJson: String? = null

    init {
        service = CrmRemoteConfigService()
    }

    override suspend fun retrieveRemoteConfigData(context: Context, appId: String): RemoteConfig {
        // Get value from cache of local store, or network.
        val jsonSource: JsonSource = getJsonString(appId)
        // Transform string to a remote config object, for type checked interpretation.
        val remoteConfig = RemoteConfig(jsonSource.response)
        // Report the current config values, if retrieved from the network.
        if (jsonSource.network) {
            // Values are reported only for a network fetch, so reusing the in-memory or database
            // copy does not report them again.
            remoteConfig.reportValues()
        }

        // The dialog cannot be cancelled, so the button is the only way out. The config is still
        // returned, and the force-update check is skipped.
        if (remoteConfig.getJson() == null) {
            Logger.withTag("CrmRemoteConfigRepo").error("Failed to retrieve remote config")

            val button = DialogButton(NotificationStrings.remoteConfigErrorButton, DialogButton.primaryStyle()) {
                AppLog.trace("CrmRemoteConfigRepository.retrieveRemoteConfigData")
                SNAEvent(true, true).postSticky()
            }

            DhsDialog.createDefault().apply {
                setCancelable(false)
                setMessageStyle(NotificationStrings.remoteConfigError)
                setButtons(button)
            }.build(context)
        } else {
            checkForceUpdate(remoteConfig)
        }
        return remoteConfig
    }

    private fun checkForceUpdate(remoteConfig: RemoteConfig) {
        Logger.withTag("CrmRemoteConfigRepo").info("Checking for force update.")
        // The message falls back to "" when no "global.update.message" value is present.
        if (remoteConfig.isEnabled("global.update")) {
            GlobalForceUpdateEvent(remoteConfig.getString("global.update.message", "")).postSticky()
        }
    }

    /**
     * Obtain the latest remote config JSON either by return the last result,
     * retrieving from the local database, or from the remote configuration service.
     *
     * @return the remote configuration JSON and whether it came from the network.
     */
    private suspend fun getJsonString(appId: String): JsonSource {

        // Simply return the result of a previous call to this function.
        cachedJson?.let {
            // An empty cached string is ignored, so lookup falls through to the database and then
            // the network.
            if (it.isNotEmpty()) return JsonSource(it, false)
        }

        // Get a reference to the local data source.
        val currentDbValue = LocalRepositoryProvider.instance.getRepository()

        // If there is data in the local database, use that data.
        val dbValue = currentDbValue.getValue("remoteConfig")
        if (dbValue.isNotEmpty()) {
            // The database value is kept in memory so later calls skip the database read.
            cachedJson = dbValue
            return JsonSource(dbValue, false)
        }
        val version = AppUtils.getInstance().appVersion
        val json = service.retrieveRemoteConfigData(appId, version)

        // A null or empty network result is cached too, but it never satisfies the check above, so
        // the next call fetches again.
        cachedJson = json
        return JsonSource(json, true)
    }
}
