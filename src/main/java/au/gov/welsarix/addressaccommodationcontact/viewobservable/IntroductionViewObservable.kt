package au.gov.welsarix.addressaccommodationcontact.viewobservable

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable

/**
 * Reusable base ViewObservable for common introduction
 */
abstract class IntroductionViewObservable(aacViewModel: AddressAccommodationContactViewModel) : TextNextViewObservable(aacViewModel) {
    val heading: DhsLabelObservable = DhsLabelObservable()
    val body: DhsLabelObservable = DhsLabelObservable()
    val conclusion: DhsLabelObservable = DhsLabelObservable()

    /** Pages with one text show it as it comes. */
    protected val introductionCallback: (String?) -> Unit = { text -> markDownText.setTextIfNotNull(text) }

    // This is for the last Introduction page so we have a conclusion
    fun observeIntroductionConclusion(jsPropertyToObserve: String, dhsTextViewObservable: DhsLabelObservable): String {
        return viewObserve(jsPropertyToObserve) { text: String? ->
            dhsTextViewObservable.setOptionalLabel(text)
            // The whole text is rebuilt from all three labels whenever any one of them changes, so
            // it always reflects whichever labels have been set so far.
            markDownText.setTextIfNotNull("${heading.label}\n\n${body.label}\n\n${conclusion.label}")
        }
    }

    fun observeIntroduction(jsPropertyToObserve: String, dhsTextViewObservable: DhsLabelObservable): String {
        return viewObserve(jsPropertyToObserve) { text: String? ->
            dhsTextViewObservable.setOptionalLabel(text)
            // The conclusion label is left out here; only pages wired through the conclusion
            // variant show it.
            markDownText.setTextIfNotNull("${heading.label}\n\n${body.label}")
        }
    }

    fun observeIntroduction(jsPropertyToObserve: String, callback: (String?) -> Unit): String =
        viewObserve(jsPropertyToObserve, callback = callback)
}
