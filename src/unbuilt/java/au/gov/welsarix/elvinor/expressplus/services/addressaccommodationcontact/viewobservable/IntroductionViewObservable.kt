/*
 * Builds the combined markdown text for introduction screens from observed JavaScript properties.
 * Each method registers a viewObserve callback that puts the observed value into the given label
 * and then rebuilds markDownText from the current labels, joined by blank lines. The text
 * therefore shows whichever labels have arrived so far. Each method returns the String that
 * viewObserve gives back.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel

/**
 * Reusable base ViewObservable for common introduction
 */
abstract class IntroductionViewObservable(aacViewModel: AddressAccommodationContactViewModel) : TextNextViewObservable(aacViewModel) {
    val heading: DhsLabelObservable = DhsLabelObservable()
    val body: DhsLabelObservable = DhsLabelObservable()
    /**
     * Only viewObserveIntroductionConclusionDhsText adds this label to the text, for example
     * "A\n\nB\n\nC".
     */
    val conclusion: DhsLabelObservable = DhsLabelObservable()

    // This is for the last Introduction page so we have a conclusion
    fun viewObserveIntroductionConclusionDhsText(jsPropertyToObserve: String, dhsTextViewObservable: DhsLabelObservable): String {
        return viewObserve(jsPropertyToObserve) { textSearchCriteria ->
            dhsTextViewObservable.setOptionalLabel(textSearchCriteria)
            markDownText.setPlainText("${heading.label}\n\n${body.label}\n\n${conclusion.label}")
        }
    }

    fun viewObserveIntroductionDhsText(jsPropertyToObserve: String, dhsTextViewObservable: DhsLabelObservable): String {
        return viewObserve(jsPropertyToObserve) { textSearchCriteria ->
            dhsTextViewObservable.setOptionalLabel(textSearchCriteria)
            markDownText.setPlainText("${heading.label}\n\n${body.label}")
        }
    }
}
