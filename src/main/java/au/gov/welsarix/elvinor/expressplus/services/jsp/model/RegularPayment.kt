/*
 * One regular-payment component, stored as display-ready text and parcelable for Android bundles.
 */
package au.gov.welsarix.elvinor.expressplus.services.jsp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegularPayment(
    val name: String,
    val amount: String,
    val isDeduction: Boolean,
    val deductionText: String?
) : Parcelable
