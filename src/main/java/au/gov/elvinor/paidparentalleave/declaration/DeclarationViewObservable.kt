/*
 * Supplies the declaration screen's text and button actions to the bound layout, driven by values
 * the observable receives under named ids. A "displayWorkAndPrimaryCareDetails" update picks one
 * of two markdown declarations, renders it, and posts the result to LiveData that the layout reads
 * through displayedText. The accept and decline button models are registered as dispatch actions
 * under the "acceptButton" and "declineButton" ids. The observable gets these updates only after
 * the fragment calls observeLifecycle.
 */
package au.gov.elvinor.paidparentalleave.declaration

import android.content.Context
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveAbstractViewObservable
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveViewModel
import au.gov.welsarix.widget.markwon.DhsMarkdown
import bridge.observer.JsObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class DeclarationViewObservable(
    viewModel: PaidParentalLeaveViewModel,
    val appContext: Context
) : PaidParentalLeaveAbstractViewObservable(viewModel), JsObservable
{
    // The mutable holder stays private and is exposed only as read-only LiveData, so the layout
    // can read the text but only the observer below can change it.
    private val declarationText = MutableLiveData<Spanned>()
    val displayedText: LiveData<Spanned> = declarationText

    // Each handler is passed to a button dispatch registration in getObservableIds, which links
    // the layout's button to its named action.
    val acceptButtonHandler = ActionHandler()
    val declineButtonHandler =  ActionHandler()

    // Builds the list of observed ids: one value observer for the text choice and two button
    // registrations, each made by the parent class's helpers.
    override fun getObservableIds() = listOf(

        viewObserve("displayWorkAndPrimaryCareDetails") { displayWorkDetails: Boolean? ->
            // Only an explicit false leaves out the work and primary care declarations
            val text = when (displayWorkDetails) {
                // The two texts differ only in the "For each day" section; a true or null value
                // falls to the else branch, which adds the bullets about not working and having
                // primary care of the child.
                false -> "I declare that:\n* The information I have given is correct.\n* I have read and accept the [privacy statement](https://www.servicesaustralia.gov.au/individuals/privacy).\n* For each day I have claimed Flexible Paid Parental Leave:\n\t* I expect to meet [Paid Parental Leave residence rules](http://www.servicesaustralia.gov.au/individuals/services/elvinor/parental-leave-pay/who-can-get-it/meeting-residence-rules)\n\nI understand that:\n* I need to advise Elvinor of any [changes to my circumstances](https://www.servicesaustralia.gov.au/individuals/enablers/change-circumstances) as soon as the change occurs.\n* Elvinor can make relevant enquiries to make sure I receive my correct entitlement\n* Any money I owe will need to be paid back.\n* Giving false or misleading information is a serious offence.\n* If another person claims or has claimed Parental Leave Pay for the same child, Elvinor may advise them of Flexible Paid Parental Leave entitlement information relating to the child.\n* For each new Flexible Paid Parental Leave day I have claimed, Elvinor will use my Tax File Number I provided in my initial claim for Parental Leave Pay."
                else -> "I declare that:\n* The information I have given is correct.\n* I have read and accept the [privacy statement](https://www.servicesaustralia.gov.au/individuals/privacy).\n* For each day I have claimed Flexible Paid Parental Leave:\n\t* I did not/will not work unless for an [allowable reason](https://www.servicesaustralia.gov.au/individuals/services/elvinor/parental-leave-pay/how-your-payments-are-impacted/returning-work)\n\t* I had/will have primary care of the child\n\t* I expect to meet [Paid Parental Leave residence rules](http://www.servicesaustralia.gov.au/individuals/services/elvinor/parental-leave-pay/who-can-get-it/meeting-residence-rules)\n\nI understand that:\n* I need to advise Elvinor of any [changes to my circumstances](https://www.servicesaustralia.gov.au/individuals/enablers/change-circumstances) as soon as the change occurs.\n* Elvinor can make relevant enquiries to make sure I receive my correct entitlement\n* Any money I owe will need to be paid back.\n* Giving false or misleading information is a serious offence.\n* If another person claims or has claimed Parental Leave Pay for the same child, Elvinor may advise them of Flexible Paid Parental Leave entitlement information relating to the child.\n* For each new Flexible Paid Parental Leave day I have claimed, Elvinor will use my Tax File Number I provided in my initial claim for Parental Leave Pay."
            }
            // The markdown is rendered into a Spanned with the app context. postValue delivers it
            // on the main thread, so the observer may run on any thread; if several posts arrive
            // before delivery, only the last one is shown.
            declarationText.postValue(DhsMarkdown.toMarkdown(appContext, text))
        },
        viewObserveButtonDispatchAction("acceptButton", acceptButtonHandler),
        viewObserveButtonDispatchAction("declineButton", declineButtonHandler)

    )
}
