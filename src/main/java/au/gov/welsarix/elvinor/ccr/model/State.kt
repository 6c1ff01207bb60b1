/*
 * Defines the form's screen states and maps each to the callable that builds its screen. A few
 * states override getCallable with a dedicated callable; every other state falls back to the
 * shared form callable, which receives the constant itself.
 */
package au.gov.welsarix.elvinor.ccr.model

import au.gov.welsarix.elvinor.ccr.CcrViewCallable
import au.gov.welsarix.elvinor.ccr.views.CommonFormViewCallable
import au.gov.welsarix.elvinor.ccr.views.address.rapid.BrileTixViewCallable
import au.gov.welsarix.elvinor.ccr.views.landing.LandingViewCallable
import au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtViewCallable
import au.gov.welsarix.elvinor.ccr.views.review.ReviewViewCallable
import au.gov.welsarix.elvinor.ccr.views.summary.SummaryViewCallable

enum class State {
    INITIAL,
    LANDING {
        override fun getCallable(): CcrViewCallable = LandingViewCallable()
    },
    EXTENSION_CONFIRMED {
        override fun getCallable(): CcrViewCallable = LandingExtViewCallable()
    },
    SUMMARY {
        override fun getCallable(): CcrViewCallable = SummaryViewCallable()
    },
    CARER_DETAILS,
    CONFIRM_ADDRESS,
    ADDRESS_MANUAL,
    ADDRESS_RAPID_ADDRESS {
        override fun getCallable(): CcrViewCallable = BrileTixViewCallable()
    },
    CARER_ACTIVITES,
    CARER_ELIGIBILITY,
    REVIEW {
        override fun getCallable(): CcrViewCallable = ReviewViewCallable()
    };

    /**
     * Each call builds a new callable, and with it a new presenter. Passing this tells the shared
     * form presenter which state it serves.
     */
    open fun getCallable(): CcrViewCallable = CommonFormViewCallable(this)
}
