package app.core.base.module.myo.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import au.gov.welsarix.elvinor.myo.model.IppViewDetails

/** Arguments of the card details screen: the card payment session's details. */
class MakePaymentCardDetailsArgs(val ippViewArgs: IppViewDetails) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MakePaymentCardDetailsArgs {
            bundle.classLoader = MakePaymentCardDetailsArgs::class.java.classLoader
            val details = bundle.getParcelable<IppViewDetails>("ippViewArgs")
                ?: throw IllegalArgumentException("Required argument \"ippViewArgs\" is missing")
            return MakePaymentCardDetailsArgs(details)
        }
    }
}
