/*
 * Binds the payment-amount screen to the script view model through one observeItemsInMap
 * subscription on five makePaymentVM keys. Each key is routed to its own widget model: the amount
 * text field, the pay-in-full option list, the information label, and the inherited primary and
 * secondary buttons. Typed amounts go back to the script through editFinished, and only the next
 * button carries the onNextClicked callback.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context
import androidx.core.content.ContextCompat
import au.gov.welsarix.elvinor.myo.MyoViewModel
import app.shared.core.feature.myo.ColorResources
import app.shared.core.ui.util.asMap as toJsValue
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

class MakePaymentAmountViewObservable(context: Context, private val myoViewModel: MyoViewModel, private val onNextClicked: () -> Unit) : PrimarySecondaryButtonObservable(myoViewModel) {

	val amountField = AmountInputModel(dhsType = "amount")
	val optionList = IndexListOptionState()
	val amountLabel = LabelTextItem(ContextCompat.getColor(context, ColorResources.labelTextColor))

	/**
	 * Parses the entry with parseAmount and passes the number to the named script method through
	 * callNumberMethod.
	 */
	fun editFinished(jsMethod: String, entry: String) {
		myoViewModel.callNumberMethod(jsMethod, parseAmount (entry))
	}

	override fun getObservableIds() : List<String> {
		return listOf(
			viewModel.observeItemsInMap(
				hashMapOf(
					"otherAmountInput" to "makePaymentVM.otherAmountInput",
					"paymentInFull" to "makePaymentVM.paymentInFull",
					"amountPayingInformation" to "makePaymentVM.amountPayingInformation",
					"nextButton" to "makePaymentVM.nextButton",
					"cancelButton" to "makePaymentVM.cancelButton"
				)
			) { map ->
				if (map == null) {
					// A null map means there is nothing to apply, so no widget is touched.
					return@observeItemsInMap
				}

				// Each key is converted with asMap and handled on its own, so one widget's update
				// does not depend on the others.
				callIfNotNull(map["otherAmountInput"]?.toJsValue()) { properties ->
					handleJavaScriptCallbackForTextField(amountField, properties ) {
						amountString -> parseAmount(amountString)
					}
				}

				callIfNotNull(map["paymentInFull"]?.toJsValue()) { properties ->
					handleJavaScriptCallbackForIndexListOption(optionList, properties)
				}

				callIfNotNull(map["amountPayingInformation"]?.toJsValue()) { properties ->
					handleJavaScriptCallbackForLabeledText(amountLabel, properties)
				}

				callIfNotNull(map["nextButton"]?.toJsValue()) { properties ->
					handleJavaScriptCallbackForButton(primaryButton, properties, onNextClicked )
				}

				callIfNotNull(map["cancelButton"]?.toJsValue()) { properties ->
					handleJavaScriptCallbackForButton(secondaryButton, properties)
				}
			}
		)
	}
}
