package au.gov.welsarix.elvinor.rcfg

import android.content.Context

/**
 * Hands out the remote config last fetched. Until one is set, the config is empty and every getter
 * returns its default.
 */
object RemoteConfigFactory {

    @JvmStatic
    var config: RemoteConfig = RemoteConfig(null)

    @JvmStatic
    fun getConfig(context: Context): RemoteConfig = config
}
