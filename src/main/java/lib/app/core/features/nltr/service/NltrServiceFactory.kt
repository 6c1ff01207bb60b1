package lib.app.core.features.nltr.service

import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager

object NltrServiceFactory {
    fun create(): NltrService = NltrService(HttpConnectionManager())
}
