package au.gov.welsarix.centrelinkexpressplus.base.views

import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Remembers the last page the portal web view finished loading, fed by the web view client, and
 * tells the portal's menu page (the menu URL the portal store keeps) from other pages.
 */
class PortalServicesWebViewUrlMemory(urls: Observable<String>) {

    @Volatile
    var lastUrl: String? = null
        private set

    private val subscription: Disposable = urls.subscribe { lastUrl = it }

    fun isMenuUrl(url: String?): Boolean {
        val menuUrl = PortalStore.getInstance()?.getLocalPortalUrls()?.menuUrl
        return url != null && menuUrl != null && url == menuUrl
    }

    fun dispose() {
        subscription.dispose()
    }
}
