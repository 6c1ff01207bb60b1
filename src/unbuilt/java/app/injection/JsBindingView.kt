/*
 * A base frame layout that registers its model with the JS engine and keeps the keys returned by
 * annotation processing. When the view detaches, it unobserves those keys under
 * "dhs-ccs-enrolment". The observing flag stops a view from registering a second time when it is
 * first attached just after construction.
 */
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

    private var observing = false

    init {
        val jsBridge = JsBridgeLocator.getJsEngine()
        // The model must be non-null, because the cast to Any fails on null.
        observedKeys.addAll(JSSetup.processAnnotations(jsBridge, model as Any))
        observing = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view detached before is observed again when it is reattached.
        if (!observing) {
            observedKeys.addAll(JSSetup.processAnnotations(JsBridgeLocator.getJsEngine(), model as Any))
            observing = true
        }
    }

    override fun onDetachedFromWindow() {
        // Reset first, so the next attach registers again even when there were no keys to
        // unobserve.
        observing = false
        if (observedKeys.isNotEmpty()) {
            val jsBridge = JsBridgeLocator.getJsEngine()
            jsBridge.unObserve("dhs-ccs-enrolment", *observedKeys.toTypedArray())
            // Emptied so that keys collected on reattach are not mixed with ones already
            // unobserved.
            observedKeys.clear()
        }
        super.onDetachedFromWindow()
    }
}
