/*
 * Inflates the not-eligible screen, binds it to a NotEligibleViewObservable and lets that
 * observable rebuild the future-card list inside the ll_future_cards container. The observable
 * calls back into updateFutureCards with the current cards, and each card is inflated from its own
 * layout and bound to one FutureCardViewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class NotEligibleFragment: NotEligibleFragmentBase(){

    /**
     * Must be assigned before the first card update arrives, or the launch below throws on the
     * uninitialised property.
     */
    lateinit var mainDispatcher: CoroutineDispatcher

    private fun updateFutureCards(layout: LinearLayout,futureCards: List<FutureCardViewObservable>){

        // Old cards are cleared at once, before the launch, so a new list replaces the old one
        // instead of adding to it.
        layout.removeAllViews()

        lifecycleScope.launch(mainDispatcher){

            futureCards.forEach {
                // With attachToRoot true, each card is appended to the container, so cards appear
                // in list order; an empty list leaves the container empty.
                val view: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.aac_future_card,
                        layout, true)

                // 307 is the binding variable id of the card's observable
                view.setVariable(307,it)
            }

        }
    }

    override  fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_not_eligible, container, false)

        val root = binding.root
        val layout = root.findViewById<LinearLayout>(R.id.ll_future_cards)

        // The callback captures this view's container, so card updates always target the current
        // view.
        val vm = NotEligibleViewObservable(viewModel,
                                                        requireContext()
        ) { updateFutureCards(layout,it) }
        // Tying observation to the view lifecycle stops updates once the view is destroyed.
        vm.observeLifecycle(viewLifecycleOwner)

        // 307 is the binding variable id of the screen's observable
        binding.setVariable(307,vm)
        // Needed so that bindings on lifecycle-aware values in the layout refresh while the view
        // is active.
        binding.lifecycleOwner = viewLifecycleOwner

        return root
    }



}
