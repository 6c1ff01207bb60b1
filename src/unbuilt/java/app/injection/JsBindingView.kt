package app.injection

import android.widget.FrameLayout
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSSetup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.CcsEnrolmentActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.JsBridgeLocator

abstract class JsBindingView<T>(context: CcsEnrolmentActivity, val model: T) :
    FrameLayout(context) {

    val observedKeys = arrayListOf<String>()

    lateinit var jsRemoteService: JSRemoteService

    /**
     * Keeps the keys the bridge now observes for this model, so the same keys can be unobserved
     * when the view detaches.
     */
    init {
        val jsBridge = JsBridgeLocator.getJsEngine()
        observedKeys.addAll(JSSetup.processAnnotations(jsBridge, model as Any))
    }

    override fun onDetachedFromWindow() {
        // Keys are added only at construction, so after one detach the list stays empty and a
        // reattached view is no longer observed.
        if (observedKeys.isNotEmpty()) {
            val jsBridge = JsBridgeLocator.getJsEngine()
            jsBridge.unObserve("dhs-ccs-enrolment", *observedKeys.toTypedArray())
            observedKeys.clear()
        }
        super.onDetachedFromWindow()
    }
}
