/*
 * Builds the card-details payment screen: it reads the navigation arguments, passes their base
 * URL, gsk, amount and customer reference together with the shared myoViewModel to a
 * MakePaymentCardDetailsViewObservable, and binds that object into the
 * make_payment_card_detail_ipp layout as its viewModel variable.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs

import au.gov.welsarix.elvinor.myo.viewobservables.MakePaymentCardDetailsViewObservable

import app.shared.common.features.myo.BR
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment as BaseMyoFragment
import app.core.base.module.myo.ui.MakePaymentCardDetailsArgs

class MakePaymentCardDetailsFragment : BaseMyoFragment() {

    val args: MakePaymentCardDetailsArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val ippViewArgs = args.ippViewArgs

        // get and configure VO and data binding view
        val vo = MakePaymentCardDetailsViewObservable(ippViewArgs.baseUrl, ippViewArgs.gsk, ippViewArgs.amount, ippViewArgs.ippCustomerReference, myoViewModel)
        // Uses the view lifecycle owner, which ends when the view is destroyed even if the
        // fragment instance stays alive.
        vo.listenToLifecycle(this.viewLifecycleOwner)
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.make_payment_card_detail_ipp, container, false)
        binding.setVariable(BR.viewModel, vo)

        binding.lifecycleOwner = this.viewLifecycleOwner

        // Applies the bound values immediately instead of on the next frame, so the returned root
        // already shows them.
        binding.executePendingBindings();
        return binding.root
    }
}
