/*
 * Shows a pill as action tile content. createView inflates dhs_pill_wrapper, builds a PillViewItem
 * from the held builder using the given context and binds it. The builder is built again on every
 * createView call.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.centrelinkexpressplus.R
import app.models.PillViewItem

class PillTileWrapper(
    private val pillBuilder: PillViewItem.Builder
) : ActionTileContent {

    override fun createView(context: Context, lifecycleOwner: LifecycleOwner): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dhs_pill_wrapper,
            null,
            false
        )

        // data binding variable id of the bound model
        binding.setVariable(307, pillBuilder.build(context))
        binding.lifecycleOwner = lifecycleOwner


        return binding.root
    }
}
