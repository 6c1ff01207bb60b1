package common.app.lib.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.jscore.JSSetup

/**
 * A screen view built from code around its view model, which its layout binds; the model's script
 * bindings are registered with the flow's script engine, so the model follows the script's data.
 */
@SuppressLint("ViewConstructor")
open class ModelView<VM : Any>(context: Context, val model: VM) : FrameLayout(context) {
    init {
        JSSetup.processAnnotations(JsEngineHolder.engine(), model)
    }
}
