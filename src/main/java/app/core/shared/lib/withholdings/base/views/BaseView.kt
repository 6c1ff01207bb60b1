package app.core.shared.lib.withholdings.base.views

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import app.core.lib.ccs.withholdings.runtime.JsRuntime
import au.gov.welsarix.jscore.JSSetup

/**
 * A screen of the withholdings flow bound to its view model: while the screen is shown, the
 * model's script bindings are observed, and they are released when it goes.
 */
@SuppressLint("ViewConstructor")
open class BaseView<T : Any>(context: Context, val model: T) : FrameLayout(context) {

    private val observed = ArrayList<String>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observed.addAll(JSSetup.processAnnotations(JsRuntime.instance.jsEngine(), model))
    }

    override fun onDetachedFromWindow() {
        if (JsRuntime.instance.isInitialised()) {
            JsRuntime.instance.jsEngine().unObserve("dhs-ccs-withholdings", *observed.toTypedArray())
        }
        observed.clear()
        super.onDetachedFromWindow()
    }
}
