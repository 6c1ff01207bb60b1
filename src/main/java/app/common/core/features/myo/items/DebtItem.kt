package app.common.core.features.myo.items

import android.content.Context
import au.gov.welsarix.elvinor.myo.MyoViewModel

/** A debt of the debt summary: its title and amount; tapping it asks the script for its details. */
class DebtItem(val debt: Map<String, Any?>, val context: Context, private val myoViewModel: MyoViewModel) {

    val title: String get() = debt["title"]?.toString() ?: ""

    val amount: String get() = debt["amount"]?.toString() ?: ""

    fun select() {
        val onTapped = debt["onTapped"] as? String ?: return
        myoViewModel.callMethodWithId(onTapped, debt["id"] ?: return)
    }
}
