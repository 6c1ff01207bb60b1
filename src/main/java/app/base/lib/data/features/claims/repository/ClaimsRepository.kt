package app.base.lib.data.features.claims.repository

import android.net.Uri
import au.gov.welsarix.elvinor.claims.jspstreamline.models.ClaimsRemoteConfig
import au.gov.welsarix.elvinor.rcfg.service.RemoteConfigService
import au.gov.welsarix.jscore.model.Session
import io.reactivex.Observable
import io.reactivex.Single

interface ClaimsRepositoryType {
    fun getRemoteConfig(): Observable<ClaimsRemoteConfig>

    fun getOnlineServiceUrl(path: String): Single<String>
}

/**
 * The claim's settings, read from the session's remote config, and the online services' pages it
 * hands on to, on the session's host.
 */
class ClaimsRepository(private val session: Session) : ClaimsRepositoryType {

    private val service = object : RemoteConfigService {
        override fun fetchFlagAsync(key: String, defValue: String): Single<Boolean> =
            Single.just(session.remoteConfig.getBoolean(key, defValue.toBoolean()))

        override fun getBoolean(key: String, defValue: Boolean): Boolean =
            session.remoteConfig.getBoolean(key, defValue)

        override fun getValue(key: String, defValue: String, refresh: Boolean): String =
            session.remoteConfig.getString(key, defValue, refresh)

        override fun getAllValues(): Map<String, String> =
            session.remoteConfig.getAllRemoteConfigData().filterValues { it != null }.mapValues { it.value!! }

        override fun mergeValues(values: Map<String, String>, overwrite: Boolean): Map<String, String> =
            if (overwrite) getAllValues() + values else values + getAllValues()
    }

    override fun getRemoteConfig(): Observable<ClaimsRemoteConfig> =
        Observable.fromCallable { ClaimsRemoteConfig.fromRemoteConfig(service) }

    override fun getOnlineServiceUrl(path: String): Single<String> = Single.fromCallable {
        if (path.startsWith("http")) {
            path
        } else {
            val base = Uri.parse(session.baseUrl)
            "${base.scheme}://${base.authority}$path"
        }
    }
}
