/*
 * Configures the board and lodgings screen: init makes textFieldOne a decimal amount field and
 * binds the spinner view to the inherited spinner model under the given lifecycle, and
 * propertyNames observes the amount text and the select input under the same screen key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.forboardlodgingshowmuchandhowoften

import android.text.InputType
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class ForBoardLodgingsHowMuchAndHowOftenViewObservable(
	aacViewModel: AddressAccommodationContactViewModel,
	lifecycleOwner: LifecycleOwner,
	spinner: DhsSpinner
) : AbstractTextFieldViewObservable(aacViewModel) {

	init {
		textFieldOne.setDhsType("amount")
		// The decimal flag lets amounts with cents be typed.
		textFieldOne.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
		// Here spinner is the constructor's view and this.spinner the inherited property; in the
		// getter below only the inherited one is visible.
		spinner.bind(this.spinner, lifecycleOwner)
	}

	override val propertyNames: List<String>
		get() = listOf(
			viewObserveTextFieldDispatchAction("PAYING_FOR_ACCOMMODATION.FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN.textInput", textFieldOne),
			observeSpinner("PAYING_FOR_ACCOMMODATION.FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN.selectInput", spinner)
		)
}
