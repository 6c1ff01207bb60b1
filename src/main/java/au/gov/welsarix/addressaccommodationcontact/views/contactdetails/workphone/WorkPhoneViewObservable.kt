/*
 * Backs the work phone question, which pairs a selection with a text field. Both are observed and
 * dispatched through the base class. The next button is rebuilt here so that its tap handler
 * cleans up the text field before the action is dispatched.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.workphone

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

/**
 * [SubHeadingViewObservable] for the work phone question.
 */
internal class WorkPhoneViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
   SubHeadingViewObservable(aacViewModel) {
   init {
      textField.inputType = 2
      // clearTextFieldIfEmpty runs before dispatchAction, so the dispatched action sees the field
      // after it has been cleared.
      nextButton.update(nextOptions()) { onTapped ->
         clearTextFieldIfEmpty(textField)
         aacViewModel.dispatchAction(onTapped)
      }
   }

   /**
    * The selectInput key is bound to indexOptions and the textInput key to textField, and both
    * lists are rebuilt on each read.
    */
   override val initialObservedProperties: List<String>
      get() = listOf(
         viewObserveIndexOptionsDispatchAction(
            "ADD_EDIT_CONTACT_DETAILS.WORK_PHONE.selectInput",
            indexOptions
         ),
         viewObserveTextFieldDispatchAction(
            "ADD_EDIT_CONTACT_DETAILS.WORK_PHONE.textInput",
            textField
         )
      )
}
