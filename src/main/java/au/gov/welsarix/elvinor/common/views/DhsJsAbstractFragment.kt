/*
 * Base fragment whose onCreate fetches the JsEngineViewModel scoped to the host activity, which
 * creates it on first request; nothing is fetched when baseActivity is null.
 */
package au.gov.welsarix.elvinor.common.views

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.core.shared.ui.views.base.BaseActivityFragment
import au.gov.welsarix.jscore.JsEngineViewModel

abstract class DhsJsAbstractFragment: BaseActivityFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baseActivity?.let {
            val jsviewModel: JsEngineViewModel = ViewModelProvider(it).get(JsEngineViewModel::class.java)
        }
    }
}
