/*
 * Drives the review screen from script data: a list of review items passed to a ReviewAdapter, and
 * a declaration map that can open a dialog. The list is stored so an adapter attached later
 * receives it. The declaration is never stored and acts only when it arrives. The dialog's two
 * callbacks each dispatch a named action back to the script engine.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import android.content.Context
import androidx.databinding.BaseObservable
import au.gov.welsarix.ccscalltoaction.adapters.ReviewAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.DeclarationDialog

class ReviewViewModel(private val context: Context) : BaseObservable() {
    var adapter: ReviewAdapter? = null
        set(value) {
            field = value
            reviewData?.let { value?.setItems(it) }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "review.data")
    var reviewData: List<Any>? = null
        set(value) {
            if (value != null) {
                field = value
                adapter?.setItems(value)
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "review.declaration")
    var declaration: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // Only an explicit hidden=false shows the dialog. hidden=true, a missing key or a
                // non-Boolean value all give false.
                val shows = (value["hidden"] as? Boolean)?.not() ?: false

                if (shows) {
                    // The callbacks read onAccept and onCancel from the map when tapped, not when
                    // the dialog opens.
                    DeclarationDialog.showDefault(context, value["html"] as String,
                            {   // positive callback
                                JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", value["onAccept"] as String)
                            },
                            {   // negative callback
                                JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", value["onCancel"] as String)
                            })
                }
            }
        }
}
