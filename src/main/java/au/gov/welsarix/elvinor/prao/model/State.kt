/*
 * Lists the steps of an update flow and links each to the StateCallable that handles it. Constants
 * without a body inherit the open callable getter and get a DefaultStateCallable built from
 * themselves; constants with a body override it with a specific callable. Every getter builds a
 * new instance on each access, so no callable is cached or shared between reads.
 */
package au.gov.welsarix.elvinor.prao.model

import app.core.base.feature.update.StateCallable
import app.core.base.feature.update.states.DefaultStateCallable
import app.core.base.feature.update.states.landing.LandingCallable
import app.core.base.feature.update.states.summary.SummaryCallable

/**
 * Declaration order fixes ordinal and values() order, so inserting or reordering constants changes
 * both.
 */
enum class State {
    INITIAL,
    LANDING {
        override val callable: StateCallable
            get() = LandingCallable()
    },
    SUMMARY {
        override val callable: StateCallable
            get() = SummaryCallable()
    },
    CHECK_DETAILS,
    CONTACT_LIST {
        override val callable: StateCallable
            get() = app.core.base.feature.update.states.contact.ContactListCallable()
    },
    CONTACT_UPDATE_EMAIL,
    CONTACT_UPDATE_PHONE,
    CONTACT_TYPE {
        override val callable: StateCallable
            get() = app.core.base.feature.update.states.selection.SelectionCallable(this)
    },
    CONTACT_REMOVE_CONTACT,
    SHARER_LIST {
        override val callable: StateCallable
            get() = app.core.base.feature.update.states.sharer.SharerListCallable()
    },
    SHARER_PERSONAL_DETAILS,
    SHARER_RELATIONSHIP_DETAILS,
    SHARER_CIRCUMSTANCES,
    SHARER_REMOVE_SHARER,
    SHARER_ACCOMMODATION_DETAILS,
    ADDRESS_UPDATE,
    ADDRESS_POSTAL,
    ADDRESS_DETAILS,
    ADDRESS_CARER_RECEIVERS,
    ADDRESS_NEW_LOCATION,
    ADDRESS_MANUAL,
    ADDRESS_POSTAL_DETAILS,
    ADDRESS_COUNTRY_LIST {
        override val callable: StateCallable
            get() = app.core.base.feature.update.states.address.country.CountryListCallable()
    },
    ADDRESS_RAPID_ADDRESS {
        override val callable: StateCallable
            get() = app.core.base.feature.update.states.address.rapid.BrileTixCallable()
    },
    ADDRESS_MOVING_REASONS {
        override val callable: StateCallable
            get() = app.core.base.feature.update.states.selection.SelectionCallable(this)
    },
    ADDRESS_MOVING_OTHER_REASON,
    ACCOMMODATION_DETAILS,
    HOME_OWNERSHIP {
        override val callable: StateCallable
            get() = app.core.base.feature.update.states.selection.SelectionCallable(this)
    },
    LIVING_ARRANGEMENT {
        override val callable: StateCallable
            get() = app.core.base.feature.update.states.selection.SelectionCallable(this)
    },
    LIVING_CIRCUMSTANCES,
    ACCOMMODATION_TYPE {
        override val callable: StateCallable
            get() = app.core.base.feature.update.states.selection.SelectionCallable(this)
    },
    RENT_TYPE {
        override val callable: StateCallable
            get() = app.core.base.feature.update.states.selection.SelectionCallable(this)
    },
    RENT_DETAILS,
    RECEIPT,
    DLS {
        override val callable: StateCallable
            get() = app.core.base.feature.update.states.dls.DlsCallable()
    },
    REVIEW {
        override val callable: StateCallable
            get() = app.core.base.feature.update.states.review.ReviewCallable()
    },
    /**
     * The semicolon ends the constant list and is required before the enum's own members.
     */
    NEXT_STEPS;

    /**
     * Default for every constant that does not override it, passing the constant so the callable
     * knows which state it handles.
     */
    open val callable: StateCallable
        get() = DefaultStateCallable(this)

}
