/*
 * Shows the not-eligible screen: the fragment inflates its layout, builds a
 * NotEligibleViewObservable on the shared view model, and binds it as the layout's variable. The
 * observable gets a callback that rebuilds the future-card rows inside the layout's LinearLayout.
 * The observable and the binding both use the view lifecycle owner, so observation follows this
 * view instance rather than the fragment. Card updates are posted to the main thread, where the
 * container is emptied and one card layout is inflated per card.
 */
package au.gov.welsarix.addressaccommodationcontact.views.noteligible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.common.core.resources.BindingIds
import app.common.core.resources.IdResources
import app.common.core.resources.LayoutIds
import app.common.core.resources.model.cards.FutureCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotEligibleFragment : AbstractAddressAccommodationContactFragment(){

    /* -----------------------------------------------------------------------------------------
     *  Lifecycle Hooks
     * ----------------------------------------------------------------------------------------- */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching to the fragment framework, which adds the returned root
        // to the container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.notEligible, container, false)

        val futureCardsView = binding.root.findViewById<LinearLayout>(IdResources.futureCardsView)

        // The lambda captures the container from this inflation, so updates always go to the
        // current view's card list.
        val viewObservable = NotEligibleViewObservable(
                aacViewModel = viewModel,
                context = requireContext()) { futureCards -> updateFutureCards(futureCardsView, futureCards) }

        // The view lifecycle owner is used because the view is recreated when the fragment returns
        // from the back stack, while the fragment instance is kept.
        viewObservable.registerLifecycle(viewLifecycleOwner)
        binding.setVariable(BindingIds.variable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /* -----------------------------------------------------------------------------------------
     *  Update Future Cards
     * ----------------------------------------------------------------------------------------- */

    private fun updateFutureCards(futureCardsView: LinearLayout, futureCards: List<FutureCard>) {
        // Clearing runs in the same posted block as the inflation, so each update replaces the old
        // cards instead of adding to them.
        val cards = futureCards.toList()

        // The cards are copied before launching because the observable clears and refills its list
        // in place on every update, so the posted block still sees the list as it was when the
        // callback ran.
        GlobalScope.launch(Dispatchers.Main) {
            futureCardsView.removeAllViews()
            // Inflating with true appends each card to the container, so rows appear in list
            // order.
            cards.forEach { futureCard ->
                val futureCardBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(context), LayoutIds.futureCard, futureCardsView, true)
                futureCardBinding.setVariable(BindingIds.variable, futureCard)
            }
        }
    }
}
