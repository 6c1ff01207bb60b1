/*
 * Specialises the shared introduction screen for eligibility by writing eligibility strings into
 * the four observables it inherits; all text is resolved from resources once, at construction.
 */
package au.gov.welsarix.elvinor.claims.eligibility.introduction

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.R
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.IntroductionViewObservable

class EligibilityIntroductionViewObservable(
      context: Context,
      claimsViewModel: ClaimsViewModel
) : IntroductionViewObservable(context, claimsViewModel) {

    /**
     * Fills the shared introduction observables with eligibility strings. Only primaryInput is
     * given a colour, the Elvinor blue.
     */
    init {
        // The heading string is placed in bodyText, not in subHeading.
        bodyText.setText(context.getString(R.string.claims_introduction_heading))

        primaryInput.setContent(
              context.getString(R.string.claims_introduction_text_1),
              context,
              context.resources.getColor(R.color.bt_elvinor_blue))

        // The body copy goes through markDownText, which receives the context along with the raw
        // string.
        markDownText.update(context,
              context.getString(R.string.claims_introduction_text))

        subHeading.setText(context.getString(R.string.claims_hint_introduction))
    }
}
