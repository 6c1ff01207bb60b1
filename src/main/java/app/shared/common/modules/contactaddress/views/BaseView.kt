package app.shared.common.modules.contactaddress.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.lib.updatecontactaddress.JsBridge

/**
 * A page of the update contact address flow: the activity shows it for the script's state; its
 * view model follows the script's data while the page is on screen.
 */
@SuppressLint("ViewConstructor")
open class BaseView(context: Context, model: Any) : FrameLayout(context) {

    private val observed: List<String> = JSSetup.processAnnotations(JsBridge.getEngine(), model)

    fun <T : View> findView(id: Int): T = findViewById(id)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching { JsBridge.getEngine().unObserve("dhs-update-contact-address", *observed.toTypedArray()) }
    }
}
