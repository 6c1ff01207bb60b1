package au.gov.welsarix.centrelinkexpressplus.base.views

import io.reactivex.Observable

/**
 * Remembers the last page the portal web view finished loading, fed by the web view client.
 */
class PortalServicesWebViewUrlMemory(urls: Observable<String>) {

    @Volatile
    var lastUrl: String? = null
        private set

    init {
        urls.subscribe { lastUrl = it }
    }
}
