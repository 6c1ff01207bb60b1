/*
 * Keeps a model's annotated events registered with the child schooling engine while the view is
 * attached. The annotations are processed at construction and again on each re-attach, and the
 * returned event names are unobserved on detach. The observing flag links these callbacks so the
 * first attach after construction does not register twice.
 */
package app.ui.injected

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSSetup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.ChildSchoolingEngine

@SuppressLint("ViewConstructor")
open class JsObservingFrameLayout(context: Context, model: Any) : FrameLayout(context) {
    lateinit var jsRemoteService: JSRemoteService
    val observedEvents = ArrayList<String>()
    private val observedModel = model
    /**
     * True from construction until detach, and false means the next attach must process the
     * annotations again.
     */
    private var observing = false

    init {
        observedEvents.addAll(JSSetup.processAnnotations(ChildSchoolingEngine.getEngine(), model))
        observing = true
    }

    /**
     * Registers again only after a detach, since construction already filled observedEvents and
     * set the flag.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!observing) {
            observedEvents.addAll(JSSetup.processAnnotations(ChildSchoolingEngine.getEngine(), observedModel))
            observing = true
        }
    }

    override fun onDetachedFromWindow() {
        // Stop observing the events registered from the model's annotations
        ChildSchoolingEngine.getEngine().unObserve("dhs-child-schooling", *observedEvents.toTypedArray())
        // Clearing the list means names from an earlier attach are neither unobserved twice nor
        // mixed with those the next attach appends.
        observedEvents.clear()
        observing = false
        super.onDetachedFromWindow()
    }
}
