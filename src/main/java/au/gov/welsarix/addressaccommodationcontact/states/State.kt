package au.gov.welsarix.addressaccommodationcontact.states

import g.a.b.b.n.d
import g.a.b.b.p.b.a.j.c
import g.a.b.b.p.f.b
import g.a.b.b.p.i.a

/**
 * Collection of all possible [g.a.b.b.n.AddressAccommodationContactState]s available in this service.
 *
 * @param state Associated [g.a.b.b.n.AddressAccommodationContactState]
 */
enum class State(val state: g.a.b.b.n.AddressAccommodationContactState) {
    /**
     * Every `state` is created eagerly, in declaration order, the first time State is touched. If
     * any constructor throws, the whole enum fails to initialise. Ordinals and values() follow
     * this order too, so inserting or moving an entry shifts the ordinal of every entry after it.
     * valueOf matches these exact names, so renaming one breaks any lookup by the old name.
     */
    INITIAL(d()),
    /**
     * Unqualified b() here resolves to the imported g.a.b.b.p.f.b.
     */
    HOME_DASHBOARD(b()),
    HOME_DECLARATION(g.a.b.b.p.g.b()),
    HOME_CONTINUE(g.a.b.b.p.e.b()),
    HOME_REVIEW_SUBMIT(g.a.b.b.p.m.b()),
    HOME_RECEIPT(g.a.b.b.p.k.b()),
    /**
     * Unqualified a() resolves to the imported g.a.b.b.p.i.a.
     */
    HOME_NEXT_STEPS(a()),
    HOME_INFORMATION_PROVIDED(g.a.b.b.p.h.b()),
    ACCOMMODATION_SINGLE_SCREENS_ACCOMMODATION_DETAILS(g.a.b.b.p.b.b.b()),
    ACCOMMODATION_SINGLE_SCREENS_CONFIRM_HOMELESSNESS(g.a.b.b.p.c.f.b()),
    /**
     * This constructs the same class as HOME_REVIEW_SUBMIT, though as a separate instance. A check
     * on the type of `state` cannot tell these two constants apart, so identify them by the enum
     * constant instead.
     */
    ACCOMMODATION_SINGLE_SCREENS_REVIEW_AND_SUBMIT(g.a.b.b.p.m.b()),
    ADDRESS_SINGLE_SCREENS_RETURN_HOME(g.a.b.b.p.l.b()),
    ADDRESS_AAC_AWAY_FROM_HOME(g.a.b.b.p.c.d.b()),
    ADDRESS_AAC_DIFFERENT_EDUCATION_PROVIDER(g.a.b.b.p.c.d.c.b()),
    ADDRESS_AAC_FAMILY_HOME_ADDRESS(g.a.b.b.p.c.d.d.b()),
    ADDRESS_ADD_EDIT_ADDRESS_END_DATE(g.a.b.b.p.c.a.b.b()),
    ADDRESS_ADD_EDIT_ADDRESS_LOCATION(g.a.b.b.p.c.b.b()),
    ADDRESS_ADD_EDIT_ADDRESS_START_DATE(g.a.b.b.p.c.a.g.b()),
    ADDRESS_ADD_EDIT_AUSTRALIAN_ADDRESS_COLLECTION(g.a.b.b.p.c.a.a.b()),
    ADDRESS_ADD_EDIT_EXTEND_ADDRESS(g.a.b.b.p.c.h.b()),
    ADDRESS_ADD_EDIT_MAILING_OPTIONS(g.a.b.b.p.c.a.c.b()),
    ADDRESS_ADD_EDIT_OVERSEAS_ADDRESS_COLLECTION(g.a.b.b.p.c.a.d.b()),
    ADDRESS_ADD_EDIT_PARTNER_MOVING_DETAILS(g.a.b.b.p.c.a.e.b()),
    ADDRESS_ADD_EDIT_RAPID_ADDRESS_COLLECTION(g.a.b.b.p.c.a.f.b()),
    ADDRESS_CARING_FOR_SOMEONE_CARING_FOR_SOMEONE(g.a.b.b.p.c.e.b()),
    ADDRESS_CARING_FOR_SOMEONE_INTRODUCTION(g.a.b.b.p.c.e.c.b()),
    ADDRESS_CARING_FOR_SOMEONE_PEOPLE_NOT_MOVING_WITH_YOU(g.a.b.b.p.c.e.d.b()),
    ADDRESS_CONFIRM_MY_GOV_CONFIRM_ADDRESS(g.a.b.b.p.c.g.a.b()),
    ADDRESS_CONFIRM_MY_GOV_INTRODUCTION(g.a.b.b.p.c.g.b.b()),
    ADDRESS_CONFIRM_MY_GOV_IS_YOUR_PARTNER_MOVING_WITH_YOU(g.a.b.b.p.c.g.c.b()),
    ADDRESS_EXTEND_ADDRESS_AWAY_FROM_HOME(g.a.b.b.p.c.h.c.b()),
    ADDRESS_EXTEND_ADDRESS_DIFFERENT_EDUCATIONAL_PROVIDER(g.a.b.b.p.c.h.d.b()),
    /**
     * This has the same class as ADDRESS_ADD_EDIT_EXTEND_ADDRESS but a separate instance. A type
     * check on `state` matches both entries.
     */
    ADDRESS_EXTEND_ADDRESS_EXTEND_ADDRESS(g.a.b.b.p.c.h.b()),
    ADDRESS_EXTEND_ADDRESS_FAMILY_HOME_ADDRESS(g.a.b.b.p.c.h.e.b()),
    ADDRESS_EXTEND_ADDRESS_MAILING_MESSAGES(g.a.b.b.p.c.h.f.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_EMPLOYMENT_DETAILS(g.a.b.b.p.c.i.a.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_EXTREME_CIRCUMSTANCES(g.a.b.b.p.c.i.b.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_EXTREME_CIRCUMSTANCE_DETAILS(g.a.b.b.p.c.i.c.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_EXTREME_CIRCUMSTANCE_STATEMENT(g.a.b.b.p.c.i.d.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_FAMILY_MEMBER(g.a.b.b.p.c.i.e.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_FAMILY_MEMBER_START_DATE(g.a.b.b.p.c.i.h.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_INTRODUCTION(g.a.b.b.p.c.i.f.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_JOB_ACTIVE(g.a.b.b.p.c.i.g.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_JOB_ACTIVE_EVIDENCE(g.a.b.b.p.c.i.i.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_MALEP_REASONS(g.a.b.b.p.c.i.j.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_PUBLIC_HOUSING_DETAILS(g.a.b.b.p.c.i.m.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_REHABILITATION_OR_LABOUR_MARKET_JOB_ACTIVE(g.a.b.b.p.c.i.n.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_REHABILITATION_OR_LABOUR_MARKET_PROGRAMME(g.a.b.b.p.c.i.o.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_SKILLS_DETAILS(g.a.b.b.p.c.i.k.b()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_SKILLS_EVIDENCE(g.a.b.b.p.c.i.l.b()),
    ADDRESS_REMOVE_ADDRESS_MAILING_MESSAGES(g.a.b.b.p.c.j.a.b()),
    ADDRESS_REMOVE_ADDRESS_REMOVE_ADDRESS(g.a.b.b.p.c.j.b.b()),
    ADDRESS_SINGLE_SCREENS_ADDRESS_SUMMARY(g.a.b.b.p.c.c.b()),
    ADD_EDIT_CONTACT_DETAILS_CONTACT_TYPE_SELECTION(g.a.b.b.p.d.b.b()),
    ADD_EDIT_CONTACT_DETAILS_EMAIL_ADDRESS(g.a.b.b.p.d.c.b()),
    ADD_EDIT_CONTACT_DETAILS_EMR_SUBSCRIBE(g.a.b.b.p.d.d.b()),
    ADD_EDIT_CONTACT_DETAILS_EMR_TERMS_AND_CONDITIONS(g.a.b.b.p.d.e.b()),
    ADD_EDIT_CONTACT_DETAILS_FAX(g.a.b.b.p.d.f.b()),
    ADD_EDIT_CONTACT_DETAILS_HOME_PHONE(g.a.b.b.p.d.g.b()),
    ADD_EDIT_CONTACT_DETAILS_INTERNET_SERVICE_PROVIDER(g.a.b.b.p.d.h.b()),
    ADD_EDIT_CONTACT_DETAILS_IN_YOUR_NAME(g.a.b.b.p.d.i.b()),
    ADD_EDIT_CONTACT_DETAILS_MOBILE_PHONE(g.a.b.b.p.d.j.b()),
    ADD_EDIT_CONTACT_DETAILS_OTHER_PHONE(g.a.b.b.p.d.k.b()),
    ADD_EDIT_CONTACT_DETAILS_SAME_FOR_PARTNER(g.a.b.b.p.d.m.b()),
    ADD_EDIT_CONTACT_DETAILS_SILENT_NUMBER(g.a.b.b.p.d.n.b()),
    ADD_EDIT_CONTACT_DETAILS_WORK_PHONE(g.a.b.b.p.d.o.b()),
    ADD_EDIT_SHARER_DETAILS_CONCERNED_ABOUT_SAFETY(g.a.b.b.p.b.a.a.b()),
    ADD_EDIT_SHARER_DETAILS_CONSIDERED_A_COUPLE(g.a.b.b.p.b.a.b.b()),
    ADD_EDIT_SHARER_DETAILS_DATE_SHARER_S_MOVED_IN(g.a.b.b.p.b.a.c.b()),
    ADD_EDIT_SHARER_DETAILS_JOINT_FINANCIAL_COMMITMENT(g.a.b.b.p.b.a.d.b()),
    ADD_EDIT_SHARER_DETAILS_LIVED_AT_DIFFERENT_ADDRESS_WITH_SHARER(g.a.b.b.p.b.a.e.b()),
    ADD_EDIT_SHARER_DETAILS_RELATIONSHIP_WITH_SHARER(g.a.b.b.p.b.a.g.b()),
    ADD_EDIT_SHARER_DETAILS_SHARER_DETAILS(g.a.b.b.p.b.a.i.b()),
    /**
     * Unqualified c() resolves to the imported g.a.b.b.p.b.a.j.c. It is the only sharer-details
     * entry not built from a b class in g.a.b.b.p.b.a.
     */
    ADD_EDIT_SHARER_DETAILS_SHARER_DETAILS_SUMMARY(c()),
    ADD_EDIT_SHARER_DETAILS_SHARER_S_AGE(g.a.b.b.p.b.a.k.b()),
    ADD_EDIT_SHARER_DETAILS_SHARER_S_GENDER(g.a.b.b.p.b.a.l.b()),
    ADD_EDIT_SHARER_DETAILS_SHARER_S_RELATIONSHIP_WITH_OTHER(g.a.b.b.p.b.a.f.b()),
    ADD_EDIT_SHARER_DETAILS_SHARE_PARENTING_WITH_SHARER(g.a.b.b.p.b.a.h.b()),
    ADD_EDIT_SHARER_DETAILS_TYPE_OF_RELATIONSHIP_WITH_SHARER(g.a.b.b.p.b.a.m.b()),
    ADD_EDIT_SHARER_DETAILS_WHO_ARE_YOU_LIVING_WITH(g.a.b.b.p.b.a.n.b()),
    CONTACT_SINGLE_SCREENS_CONTACT_DETAILS(g.a.b.b.p.d.a.b()),
    HOME_NOT_ELIGIBLE(g.a.b.b.p.j.b()),
    HOME_OWNERSHIP_DATE_OF_PURCHASE(g.a.b.b.p.b.c.a.b()),
    HOME_OWNERSHIP_INTRODUCTION(g.a.b.b.p.b.c.b.b()),
    HOME_OWNERSHIP_LAND_SIZE(g.a.b.b.p.b.c.c.b()),
    HOME_OWNERSHIP_MORE_THAN_ONE_TITLE(g.a.b.b.p.b.c.d.b()),
    HOME_OWNERSHIP_OWNED_BY_PRIVATE_COMPANY(g.a.b.b.p.b.c.e.b()),
    HOME_OWNERSHIP_PAY_SITE_OR_MOORING_FEES(g.a.b.b.p.b.c.f.b()),
    HOME_OWNERSHIP_USED_TO_PRODUCE_INCOME(g.a.b.b.p.b.c.g.b()),
    LIVING_CIRCUMSTANCES_DATE_STARTED_LIVING_HERE(g.a.b.b.p.b.d.a.b()),
    LIVING_CIRCUMSTANCES_DATE_STARTED_LIVING_WITH_PRIMARY_TENANT(g.a.b.b.p.b.d.b.b()),
    LIVING_CIRCUMSTANCES_HAVE_USED_INCOME_WHEN_CALCULATING_RENT(g.a.b.b.p.b.d.c.b()),
    LIVING_CIRCUMSTANCES_INTRODUCTION(g.a.b.b.p.b.d.d.b()),
    LIVING_CIRCUMSTANCES_LIVE_WITH_PRIMARY_TENANT(g.a.b.b.p.b.d.e.b()),
    LIVING_CIRCUMSTANCES_LIVING_SITUATION(g.a.b.b.p.b.d.f.b()),
    LIVING_CIRCUMSTANCES_LIVING_SITUATION_EMERGENCY_ACCOMMODATION(g.a.b.b.p.b.d.g.b()),
    LIVING_CIRCUMSTANCES_NAME_ON_RENTAL_CONTRACT(g.a.b.b.p.b.d.h.b()),
    LIVING_CIRCUMSTANCES_PRIMARY_TENANT_PAYING_MARKET_RENT(g.a.b.b.p.b.d.i.b()),
    LIVING_CIRCUMSTANCES_TYPE_OF_ACCOMMODATION(g.a.b.b.p.b.d.j.b()),
    LIVING_CIRCUMSTANCES_TYPE_OF_FREE_ACCOMMODATION(g.a.b.b.p.b.d.k.b()),
    LIVING_CIRCUMSTANCES_TYPE_OF_GOVERNMENT_HOUSING(g.a.b.b.p.b.d.l.b()),
    LIVING_CIRCUMSTANCES_TYPE_OF_PRIVATE_ACCOMMODATION(g.a.b.b.p.b.d.m.b()),
    LIVING_CIRCUMSTANCES_TYPE_OF_RETIREMENT_FACILITY(g.a.b.b.p.b.d.n.b()),
    NEW_RENT_AMOUNT_DATE_RENT_STARTED(g.a.b.b.p.b.e.a.b()),
    NEW_RENT_AMOUNT_INTRODUCTION(g.a.b.b.p.b.e.b.b()),
    NEW_RENT_AMOUNT_NET_AMOUNT_CHARGED(g.a.b.b.p.b.e.c.b()),
    NEW_RENT_AMOUNT_TOTAL_AMOUNT_CHARGED(g.a.b.b.p.b.e.d.b()),
    PAYING_FOR_ACCOMMODATION_ABLE_TO_SEPARATE_PAYMENTS(g.a.b.b.p.b.f.a.b()),
    PAYING_FOR_ACCOMMODATION_DATE_STARTED_PAYING(g.a.b.b.p.b.f.c.b()),
    PAYING_FOR_ACCOMMODATION_FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN(g.a.b.b.p.b.f.d.b()),
    PAYING_FOR_ACCOMMODATION_FOR_LODGINGS_HOW_MUCH_AND_HOW_OFTEN(g.a.b.b.p.b.f.e.b()),
    PAYING_FOR_ACCOMMODATION_INTRODUCTION(g.a.b.b.p.b.f.b.b()),
    /**
     * This reuses the class from LIVING_CIRCUMSTANCES_NAME_ON_RENTAL_CONTRACT, in the
     * g.a.b.b.p.b.d package rather than b.f. As a result the two entries share a type but not an
     * instance.
     */
    PAYING_FOR_ACCOMMODATION_NAME_ON_RENTAL_CONTRACT(g.a.b.b.p.b.d.h.b()),
    PAYING_FOR_ACCOMMODATION_PAYING_FOR_WHAT(g.a.b.b.p.b.f.g.b()),
    PAYING_FOR_ACCOMMODATION_PAY_HOW_MUCH_AND_HOW_OFTEN(g.a.b.b.p.b.f.f.b()),
    PAYING_FOR_ACCOMMODATION_PAY_TO_LIVE_AT_THIS_ADDRESS(g.a.b.b.p.b.f.h.b()),
    PAYING_FOR_ACCOMMODATION_TOTAL_AMOUNT_BEING_CHARGED(g.a.b.b.p.b.f.i.b()),
    REMOVE_CONTACT_DETAILS_REMOVE_DETAILS(g.a.b.b.p.d.l.c.b()),
    REMOVE_CONTACT_DETAILS_END_DATE(g.a.b.b.p.d.l.a.b()),
    REMOVE_CONTACT_DETAILS_PARTNER_ENDING(g.a.b.b.p.d.l.b.b()),
    UPDATE_ACCOMMODATION_CURRENT_ARRANGEMENT(g.a.b.b.p.b.g.a.b()),
    UPDATE_ACCOMMODATION_DATE_LEAVING_OWN_HOME(g.a.b.b.p.b.g.b.b()),
    UPDATE_ACCOMMODATION_DATE_STARTED_LIVING_HERE(g.a.b.b.p.b.g.c.b()),
    UPDATE_ACCOMMODATION_LIVE_ON_SAME_BLOCK_AS_PARENTS(g.a.b.b.p.b.g.d.b()),
    UPDATE_ACCOMMODATION_NO_LONGER_OWN_FORMER_HOME(g.a.b.b.p.b.g.e.b()),
    UPDATE_ACCOMMODATION_OTHER_PEOPLE_LIVING_WITH_YOU(g.a.b.b.p.b.g.f.b()),
    UPDATE_ACCOMMODATION_OTHER_PEOPLE_YOU_LIVE_WITH_OWN_THE_HOME(g.a.b.b.p.b.g.g.b()),
    UPDATE_ACCOMMODATION_PAY_SITE_OR_MOORING_FEES(g.a.b.b.p.b.g.h.b()),
    UPDATE_ACCOMMODATION_PURCHASE_DATE_OF_YOUR_HOME(g.a.b.b.p.b.g.i.b()),
    UPDATE_ACCOMMODATION_REASON_FOR_NOT_LIVING_AT_HOME(g.a.b.b.p.b.g.j.b()),
    UPDATE_ACCOMMODATION_SELECT_ADDRESS(g.a.b.b.p.b.g.k.b()),
    /**
     * This last entry has no trailing semicolon because the enum declares no other members. Adding
     * a property or function below it requires a semicolon after this entry.
     */
    UPDATE_ACCOMMODATION_WHO_DO_YOU_LIVE_WITH(g.a.b.b.p.b.g.l.b())
}
