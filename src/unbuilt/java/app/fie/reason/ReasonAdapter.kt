/*
 * Binds each Reason in a fixed list to a row inflated from fie_reason_view. The reason, an
 * optional presenter and the row index reach the layout through generic binding variable ids. The
 * presenter is supplied separately through setPresenter.
 */
package app.fie.reason

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason
import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.reason.ReasonContract
import au.gov.welsarix.centrelinkexpressplus.R

class ReasonAdapter(
    val reasons: List<Reason>
) : RecyclerView.Adapter<BindingViewHolder>() {

        /**
         * Null until setPresenter is called.
         */
        private var presenter: ReasonContract.Presenter? = null
        fun getPresenter(): ReasonContract.Presenter? {
            return this.presenter
        }

        override fun getItemCount(): Int {
            return this.reasons.size
        }


        /**
         * Does not call executePendingBindings, so the new values are applied on the next frame.
         */
        override fun onBindViewHolder(customViewHolder: BindingViewHolder, index: Int) {
            val binding = customViewHolder.viewDataBinding
            // Data binding variable ids for the reason, the presenter and the position
            binding.setVariable(307, this.reasons[index])
            binding.setVariable(379, this.presenter)
            binding.setVariable(252, index)
        }

        /**
         * The second parameter is the view type that RecyclerView supplies, not a row index, and
         * it is ignored here.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, index: Int): BindingViewHolder {
            return BindingViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.fie_reason_view,
                    viewGroup,
                    false
                )
            )
        }

        /**
         * Does not notify the adapter, so rows already bound keep the previous presenter until
         * they are rebound.
         */
        fun setPresenter(reasonPresenter: ReasonContract.Presenter?) {
            this.presenter = reasonPresenter
        }

    }
