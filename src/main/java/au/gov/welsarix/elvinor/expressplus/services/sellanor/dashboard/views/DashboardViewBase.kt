package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views

import android.annotation.SuppressLint
import android.widget.FrameLayout
import app.modules.base.lib.ccs.dashboard.EventBusHolder
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.helpers.JSRemoteService
import au.gov.welsarix.lib.sellanor.dashboard.CcsDashboardActivity

/**
 * A screen of the child care dashboard with its view observable [model]: while shown, the model
 * follows the dashboard's script (its `@JsBinding` properties).
 */
@SuppressLint("ViewConstructor")
abstract class DashboardViewBase<T>(activity: CcsDashboardActivity, val model: T) : FrameLayout(activity) {

    @JvmField
    var jsRemoteService: JSRemoteService? = null

    private val observed = ArrayList<String>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observed.addAll(JSSetup.processAnnotations(EventBusHolder.jsEngine(), model as Any))
    }

    override fun onDetachedFromWindow() {
        if (EventBusHolder.isSetUp()) {
            EventBusHolder.jsEngine().unObserve("dhs-ccs-dashboard", *observed.toTypedArray())
        }
        observed.clear()
        super.onDetachedFromWindow()
    }
}
