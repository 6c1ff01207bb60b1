/*
 * Each constant pairs a fixed name with one instance of an AddressAccommodationContactState
 * subtype, exposed through the read-only state property. All of these instances are built once,
 * when the enum class is first initialized, so every caller reading State.X.state gets the same
 * object for as long as the class stays loaded. If those objects hold any data, it is shared by
 * all users of that constant. Constant names, ordinals and values() order all follow declaration
 * order. Three classes are each used by two constants, so going from a state's class back to a
 * constant does not always give one answer.
 */
package au.gov.welsarix.addressaccommodationcontact.states

import g.a.b.b.n.InitialState
import g.a.b.b.p.b.a.j.AddEditSharerDetailsSharerDetailsSummaryState
import g.a.b.b.p.f.HomeDashboardState
import g.a.b.b.p.i.HomeNextStepsState

/**
 * Collection of all possible [g.a.b.b.n.AddressAccommodationContactState]s available in this service.
 *
 * @param state Associated [g.a.b.b.n.AddressAccommodationContactState]
 */
enum class State(val state: g.a.b.b.n.AddressAccommodationContactState) {
    /**
     * Declared first, so INITIAL has ordinal 0 and is values()[0]. Moving it, or inserting an
     * entry above it, changes that and shifts the ordinal of every later entry by one. Its
     * InitialState comes from g.a.b.b.n, the same package as the AddressAccommodationContactState
     * type named by the constructor parameter.
     */
    INITIAL(InitialState()),
    /**
     * Unqualified HomeDashboardState() here resolves to the imported g.a.b.b.p.f.HomeDashboardState.
     */
    HOME_DASHBOARD(HomeDashboardState()),
    /**
     * From here on, every entry except two names its class with the full package path instead of
     * importing it. Two classes with the same simple name in different packages can therefore sit
     * in this list without an import clash.
     */
    HOME_DECLARATION(g.a.b.b.p.g.HomeDeclarationState()),
    /**
     * Every constructor call in this list runs during State's static initialization, in
     * declaration order. If any of them throws, the first access to State fails with
     * ExceptionInInitializerError, and each later use of any constant fails with
     * NoClassDefFoundError, not only uses of the failing entry.
     */
    HOME_CONTINUE(g.a.b.b.p.e.HomeContinueState()),
    /**
     * This g.a.b.b.p.m.HomeReviewSubmitState object is separate from the one built for
     * ACCOMMODATION_SINGLE_SCREENS_REVIEW_AND_SUBMIT further down, even though both come from the
     * same class.
     */
    HOME_REVIEW_SUBMIT(g.a.b.b.p.m.HomeReviewSubmitState()),
    HOME_RECEIPT(g.a.b.b.p.k.HomeReceiptState()),
    /**
     * Unqualified HomeNextStepsState() resolves to the imported g.a.b.b.p.i.HomeNextStepsState.
     */
    HOME_NEXT_STEPS(HomeNextStepsState()),
    HOME_INFORMATION_PROVIDED(g.a.b.b.p.h.HomeInformationProvidedState()),
    ACCOMMODATION_SINGLE_SCREENS_ACCOMMODATION_DETAILS(g.a.b.b.p.b.b.AccommodationSingleScreensAccommodationDetailsState()),
    ACCOMMODATION_SINGLE_SCREENS_CONFIRM_HOMELESSNESS(g.a.b.b.p.c.f.AccommodationSingleScreensConfirmHomelessnessState()),
    /**
     * Reuses the class of HOME_REVIEW_SUBMIT but gets its own instance, so the two entries hold
     * different objects. A search by class such as values().first { it.state is
     * HomeReviewSubmitState } still returns HOME_REVIEW_SUBMIT, because that entry is declared
     * earlier and first() stops at the first match.
     */
    ACCOMMODATION_SINGLE_SCREENS_REVIEW_AND_SUBMIT(g.a.b.b.p.m.HomeReviewSubmitState()),
    ADDRESS_SINGLE_SCREENS_RETURN_HOME(g.a.b.b.p.l.AddressSingleScreensReturnHomeState()),
    ADDRESS_AAC_AWAY_FROM_HOME(g.a.b.b.p.c.d.AddressAacAwayFromHomeState()),
    ADDRESS_AAC_DIFFERENT_EDUCATION_PROVIDER(g.a.b.b.p.c.d.c.AddressAacDifferentEducationProviderState()),
    ADDRESS_AAC_FAMILY_HOME_ADDRESS(g.a.b.b.p.c.d.d.AddressAacFamilyHomeAddressState()),
    ADDRESS_ADD_EDIT_ADDRESS_END_DATE(g.a.b.b.p.c.a.b.AddressAddEditAddressEndDateState()),
    ADDRESS_ADD_EDIT_ADDRESS_LOCATION(g.a.b.b.p.c.b.AddressAddEditAddressLocationState()),
    ADDRESS_ADD_EDIT_ADDRESS_START_DATE(g.a.b.b.p.c.a.g.AddressAddEditAddressStartDateState()),
    ADDRESS_ADD_EDIT_AUSTRALIAN_ADDRESS_COLLECTION(g.a.b.b.p.c.a.a.AddressAddEditAustralianAddressCollectionState()),
    /**
     * Built from g.a.b.b.p.c.h.AddressAddEditExtendAddressState, the same class that
     * ADDRESS_EXTEND_ADDRESS_EXTEND_ADDRESS uses. This entry is declared first, so a first-match
     * search by that class lands here.
     */
    ADDRESS_ADD_EDIT_EXTEND_ADDRESS(g.a.b.b.p.c.h.AddressAddEditExtendAddressState()),
    ADDRESS_ADD_EDIT_MAILING_OPTIONS(g.a.b.b.p.c.a.c.AddressAddEditMailingOptionsState()),
    ADDRESS_ADD_EDIT_OVERSEAS_ADDRESS_COLLECTION(g.a.b.b.p.c.a.d.AddressAddEditOverseasAddressCollectionState()),
    ADDRESS_ADD_EDIT_PARTNER_MOVING_DETAILS(g.a.b.b.p.c.a.e.AddressAddEditPartnerMovingDetailsState()),
    ADDRESS_ADD_EDIT_RAPID_ADDRESS_COLLECTION(g.a.b.b.p.c.a.f.AddressAddEditRapidAddressCollectionState()),
    ADDRESS_CARING_FOR_SOMEONE_CARING_FOR_SOMEONE(g.a.b.b.p.c.e.AddressCaringForSomeoneCaringForSomeoneState()),
    ADDRESS_CARING_FOR_SOMEONE_INTRODUCTION(g.a.b.b.p.c.e.c.AddressCaringForSomeoneIntroductionState()),
    ADDRESS_CARING_FOR_SOMEONE_PEOPLE_NOT_MOVING_WITH_YOU(g.a.b.b.p.c.e.d.AddressCaringForSomeonePeopleNotMovingWithYouState()),
    ADDRESS_CONFIRM_MY_GOV_CONFIRM_ADDRESS(g.a.b.b.p.c.g.a.AddressConfirmMyGovConfirmAddressState()),
    ADDRESS_CONFIRM_MY_GOV_INTRODUCTION(g.a.b.b.p.c.g.b.AddressConfirmMyGovIntroductionState()),
    ADDRESS_CONFIRM_MY_GOV_IS_YOUR_PARTNER_MOVING_WITH_YOU(g.a.b.b.p.c.g.c.AddressConfirmMyGovIsYourPartnerMovingWithYouState()),
    ADDRESS_EXTEND_ADDRESS_AWAY_FROM_HOME(g.a.b.b.p.c.h.c.AddressExtendAddressAwayFromHomeState()),
    ADDRESS_EXTEND_ADDRESS_DIFFERENT_EDUCATIONAL_PROVIDER(g.a.b.b.p.c.h.d.AddressExtendAddressDifferentEducationalProviderState()),
    /**
     * Holds a second, separate instance of the class also used by ADDRESS_ADD_EDIT_EXTEND_ADDRESS.
     * The name repeats EXTEND_ADDRESS, and valueOf needs the exact declared spelling:
     * State.valueOf("ADDRESS_EXTEND_ADDRESS") throws IllegalArgumentException because no constant
     * has that name.
     */
    ADDRESS_EXTEND_ADDRESS_EXTEND_ADDRESS(g.a.b.b.p.c.h.AddressAddEditExtendAddressState()),
    ADDRESS_EXTEND_ADDRESS_FAMILY_HOME_ADDRESS(g.a.b.b.p.c.h.e.AddressExtendAddressFamilyHomeAddressState()),
    ADDRESS_EXTEND_ADDRESS_MAILING_MESSAGES(g.a.b.b.p.c.h.f.AddressExtendAddressMailingMessagesState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_EMPLOYMENT_DETAILS(g.a.b.b.p.c.i.a.AddressMovingToANewLocationEmploymentDetailsState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_EXTREME_CIRCUMSTANCES(g.a.b.b.p.c.i.b.AddressMovingToANewLocationExtremeCircumstancesState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_EXTREME_CIRCUMSTANCE_DETAILS(g.a.b.b.p.c.i.c.AddressMovingToANewLocationExtremeCircumstanceDetailsState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_EXTREME_CIRCUMSTANCE_STATEMENT(g.a.b.b.p.c.i.d.AddressMovingToANewLocationExtremeCircumstanceStatementState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_FAMILY_MEMBER(g.a.b.b.p.c.i.e.AddressMovingToANewLocationFamilyMemberState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_FAMILY_MEMBER_START_DATE(g.a.b.b.p.c.i.h.AddressMovingToANewLocationFamilyMemberStartDateState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_INTRODUCTION(g.a.b.b.p.c.i.f.AddressMovingToANewLocationIntroductionState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_JOB_ACTIVE(g.a.b.b.p.c.i.g.AddressMovingToANewLocationJobActiveState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_JOB_ACTIVE_EVIDENCE(g.a.b.b.p.c.i.i.AddressMovingToANewLocationJobActiveEvidenceState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_MALEP_REASONS(g.a.b.b.p.c.i.j.AddressMovingToANewLocationMalepReasonsState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_PUBLIC_HOUSING_DETAILS(g.a.b.b.p.c.i.m.AddressMovingToANewLocationPublicHousingDetailsState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_REHABILITATION_OR_LABOUR_MARKET_JOB_ACTIVE(g.a.b.b.p.c.i.n.AddressMovingToANewLocationRehabilitationOrLabourMarketJobActiveState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_REHABILITATION_OR_LABOUR_MARKET_PROGRAMME(g.a.b.b.p.c.i.o.AddressMovingToANewLocationRehabilitationOrLabourMarketProgrammeState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_SKILLS_DETAILS(g.a.b.b.p.c.i.k.AddressMovingToANewLocationSkillsDetailsState()),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_SKILLS_EVIDENCE(g.a.b.b.p.c.i.l.AddressMovingToANewLocationSkillsEvidenceState()),
    ADDRESS_REMOVE_ADDRESS_MAILING_MESSAGES(g.a.b.b.p.c.j.a.AddressRemoveAddressMailingMessagesState()),
    ADDRESS_REMOVE_ADDRESS_REMOVE_ADDRESS(g.a.b.b.p.c.j.b.AddressRemoveAddressRemoveAddressState()),
    ADDRESS_SINGLE_SCREENS_ADDRESS_SUMMARY(g.a.b.b.p.c.c.AddressSingleScreensAddressSummaryState()),
    ADD_EDIT_CONTACT_DETAILS_CONTACT_TYPE_SELECTION(g.a.b.b.p.d.b.AddEditContactDetailsContactTypeSelectionState()),
    ADD_EDIT_CONTACT_DETAILS_EMAIL_ADDRESS(g.a.b.b.p.d.c.AddEditContactDetailsEmailAddressState()),
    ADD_EDIT_CONTACT_DETAILS_EMR_SUBSCRIBE(g.a.b.b.p.d.d.AddEditContactDetailsEmrSubscribeState()),
    ADD_EDIT_CONTACT_DETAILS_EMR_TERMS_AND_CONDITIONS(g.a.b.b.p.d.e.AddEditContactDetailsEmrTermsAndConditionsState()),
    ADD_EDIT_CONTACT_DETAILS_FAX(g.a.b.b.p.d.f.AddEditContactDetailsFaxState()),
    ADD_EDIT_CONTACT_DETAILS_HOME_PHONE(g.a.b.b.p.d.g.AddEditContactDetailsHomePhoneState()),
    ADD_EDIT_CONTACT_DETAILS_INTERNET_SERVICE_PROVIDER(g.a.b.b.p.d.h.AddEditContactDetailsInternetServiceProviderState()),
    ADD_EDIT_CONTACT_DETAILS_IN_YOUR_NAME(g.a.b.b.p.d.i.AddEditContactDetailsInYourNameState()),
    ADD_EDIT_CONTACT_DETAILS_MOBILE_PHONE(g.a.b.b.p.d.j.AddEditContactDetailsMobilePhoneState()),
    ADD_EDIT_CONTACT_DETAILS_OTHER_PHONE(g.a.b.b.p.d.k.AddEditContactDetailsOtherPhoneState()),
    ADD_EDIT_CONTACT_DETAILS_SAME_FOR_PARTNER(g.a.b.b.p.d.m.AddEditContactDetailsSameForPartnerState()),
    ADD_EDIT_CONTACT_DETAILS_SILENT_NUMBER(g.a.b.b.p.d.n.AddEditContactDetailsSilentNumberState()),
    ADD_EDIT_CONTACT_DETAILS_WORK_PHONE(g.a.b.b.p.d.o.AddEditContactDetailsWorkPhoneState()),
    ADD_EDIT_SHARER_DETAILS_CONCERNED_ABOUT_SAFETY(g.a.b.b.p.b.a.a.AddEditSharerDetailsConcernedAboutSafetyState()),
    ADD_EDIT_SHARER_DETAILS_CONSIDERED_A_COUPLE(g.a.b.b.p.b.a.b.AddEditSharerDetailsConsideredACoupleState()),
    /**
     * Constant names spell the possessive as SHARER_S, while the class names use Sharers. Code
     * that builds one name from the other by string rules will not match. For example,
     * State.valueOf("ADD_EDIT_SHARER_DETAILS_DATE_SHARERS_MOVED_IN") throws
     * IllegalArgumentException.
     */
    ADD_EDIT_SHARER_DETAILS_DATE_SHARER_S_MOVED_IN(g.a.b.b.p.b.a.c.AddEditSharerDetailsDateSharersMovedInState()),
    ADD_EDIT_SHARER_DETAILS_JOINT_FINANCIAL_COMMITMENT(g.a.b.b.p.b.a.d.AddEditSharerDetailsJointFinancialCommitmentState()),
    ADD_EDIT_SHARER_DETAILS_LIVED_AT_DIFFERENT_ADDRESS_WITH_SHARER(g.a.b.b.p.b.a.e.AddEditSharerDetailsLivedAtDifferentAddressWithSharerState()),
    ADD_EDIT_SHARER_DETAILS_RELATIONSHIP_WITH_SHARER(g.a.b.b.p.b.a.g.AddEditSharerDetailsRelationshipWithSharerState()),
    ADD_EDIT_SHARER_DETAILS_SHARER_DETAILS(g.a.b.b.p.b.a.i.AddEditSharerDetailsSharerDetailsState()),
    /**
     * Unqualified AddEditSharerDetailsSharerDetailsSummaryState() resolves to the imported
     * g.a.b.b.p.b.a.j.AddEditSharerDetailsSharerDetailsSummaryState.
     */
    ADD_EDIT_SHARER_DETAILS_SHARER_DETAILS_SUMMARY(AddEditSharerDetailsSharerDetailsSummaryState()),
    ADD_EDIT_SHARER_DETAILS_SHARER_S_AGE(g.a.b.b.p.b.a.k.AddEditSharerDetailsSharersAgeState()),
    ADD_EDIT_SHARER_DETAILS_SHARER_S_GENDER(g.a.b.b.p.b.a.l.AddEditSharerDetailsSharersGenderState()),
    ADD_EDIT_SHARER_DETAILS_SHARER_S_RELATIONSHIP_WITH_OTHER(g.a.b.b.p.b.a.f.AddEditSharerDetailsSharersRelationshipWithOtherState()),
    ADD_EDIT_SHARER_DETAILS_SHARE_PARENTING_WITH_SHARER(g.a.b.b.p.b.a.h.AddEditSharerDetailsShareParentingWithSharerState()),
    ADD_EDIT_SHARER_DETAILS_TYPE_OF_RELATIONSHIP_WITH_SHARER(g.a.b.b.p.b.a.m.AddEditSharerDetailsTypeOfRelationshipWithSharerState()),
    ADD_EDIT_SHARER_DETAILS_WHO_ARE_YOU_LIVING_WITH(g.a.b.b.p.b.a.n.AddEditSharerDetailsWhoAreYouLivingWithState()),
    CONTACT_SINGLE_SCREENS_CONTACT_DETAILS(g.a.b.b.p.d.a.ContactSingleScreensContactDetailsState()),
    /**
     * HOME_ entries are not contiguous. HOME_NOT_ELIGIBLE is declared after the sharer and contact
     * groups, so code that picks home entries by an ordinal range would miss it, while selection
     * by name prefix or by an explicit list would not.
     */
    HOME_NOT_ELIGIBLE(g.a.b.b.p.j.HomeNotEligibleState()),
    HOME_OWNERSHIP_DATE_OF_PURCHASE(g.a.b.b.p.b.c.a.HomeOwnershipDateOfPurchaseState()),
    HOME_OWNERSHIP_INTRODUCTION(g.a.b.b.p.b.c.b.HomeOwnershipIntroductionState()),
    HOME_OWNERSHIP_LAND_SIZE(g.a.b.b.p.b.c.c.HomeOwnershipLandSizeState()),
    HOME_OWNERSHIP_MORE_THAN_ONE_TITLE(g.a.b.b.p.b.c.d.HomeOwnershipMoreThanOneTitleState()),
    HOME_OWNERSHIP_OWNED_BY_PRIVATE_COMPANY(g.a.b.b.p.b.c.e.HomeOwnershipOwnedByPrivateCompanyState()),
    HOME_OWNERSHIP_PAY_SITE_OR_MOORING_FEES(g.a.b.b.p.b.c.f.HomeOwnershipPaySiteOrMooringFeesState()),
    HOME_OWNERSHIP_USED_TO_PRODUCE_INCOME(g.a.b.b.p.b.c.g.HomeOwnershipUsedToProduceIncomeState()),
    LIVING_CIRCUMSTANCES_DATE_STARTED_LIVING_HERE(g.a.b.b.p.b.d.a.LivingCircumstancesDateStartedLivingHereState()),
    LIVING_CIRCUMSTANCES_DATE_STARTED_LIVING_WITH_PRIMARY_TENANT(g.a.b.b.p.b.d.b.LivingCircumstancesDateStartedLivingWithPrimaryTenantState()),
    LIVING_CIRCUMSTANCES_HAVE_USED_INCOME_WHEN_CALCULATING_RENT(g.a.b.b.p.b.d.c.LivingCircumstancesHaveUsedIncomeWhenCalculatingRentState()),
    LIVING_CIRCUMSTANCES_INTRODUCTION(g.a.b.b.p.b.d.d.LivingCircumstancesIntroductionState()),
    LIVING_CIRCUMSTANCES_LIVE_WITH_PRIMARY_TENANT(g.a.b.b.p.b.d.e.LivingCircumstancesLiveWithPrimaryTenantState()),
    LIVING_CIRCUMSTANCES_LIVING_SITUATION(g.a.b.b.p.b.d.f.LivingCircumstancesLivingSituationState()),
    LIVING_CIRCUMSTANCES_LIVING_SITUATION_EMERGENCY_ACCOMMODATION(g.a.b.b.p.b.d.g.LivingCircumstancesLivingSituationEmergencyAccommodationState()),
    LIVING_CIRCUMSTANCES_NAME_ON_RENTAL_CONTRACT(g.a.b.b.p.b.d.h.LivingCircumstancesNameOnRentalContractState()),
    LIVING_CIRCUMSTANCES_PRIMARY_TENANT_PAYING_MARKET_RENT(g.a.b.b.p.b.d.i.LivingCircumstancesPrimaryTenantPayingMarketRentState()),
    LIVING_CIRCUMSTANCES_TYPE_OF_ACCOMMODATION(g.a.b.b.p.b.d.j.LivingCircumstancesTypeOfAccommodationState()),
    LIVING_CIRCUMSTANCES_TYPE_OF_FREE_ACCOMMODATION(g.a.b.b.p.b.d.k.LivingCircumstancesTypeOfFreeAccommodationState()),
    LIVING_CIRCUMSTANCES_TYPE_OF_GOVERNMENT_HOUSING(g.a.b.b.p.b.d.l.LivingCircumstancesTypeOfGovernmentHousingState()),
    LIVING_CIRCUMSTANCES_TYPE_OF_PRIVATE_ACCOMMODATION(g.a.b.b.p.b.d.m.LivingCircumstancesTypeOfPrivateAccommodationState()),
    LIVING_CIRCUMSTANCES_TYPE_OF_RETIREMENT_FACILITY(g.a.b.b.p.b.d.n.LivingCircumstancesTypeOfRetirementFacilityState()),
    NEW_RENT_AMOUNT_DATE_RENT_STARTED(g.a.b.b.p.b.e.a.NewRentAmountDateRentStartedState()),
    NEW_RENT_AMOUNT_INTRODUCTION(g.a.b.b.p.b.e.b.NewRentAmountIntroductionState()),
    NEW_RENT_AMOUNT_NET_AMOUNT_CHARGED(g.a.b.b.p.b.e.c.NewRentAmountNetAmountChargedState()),
    NEW_RENT_AMOUNT_TOTAL_AMOUNT_CHARGED(g.a.b.b.p.b.e.d.NewRentAmountTotalAmountChargedState()),
    PAYING_FOR_ACCOMMODATION_ABLE_TO_SEPARATE_PAYMENTS(g.a.b.b.p.b.f.a.PayingForAccommodationAbleToSeparatePaymentsState()),
    PAYING_FOR_ACCOMMODATION_DATE_STARTED_PAYING(g.a.b.b.p.b.f.c.PayingForAccommodationDateStartedPayingState()),
    PAYING_FOR_ACCOMMODATION_FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN(g.a.b.b.p.b.f.d.PayingForAccommodationForBoardLodgingsHowMuchAndHowOftenState()),
    PAYING_FOR_ACCOMMODATION_FOR_LODGINGS_HOW_MUCH_AND_HOW_OFTEN(g.a.b.b.p.b.f.e.PayingForAccommodationForLodgingsHowMuchAndHowOftenState()),
    PAYING_FOR_ACCOMMODATION_INTRODUCTION(g.a.b.b.p.b.f.b.PayingForAccommodationIntroductionState()),
    /**
     * Uses g.a.b.b.p.b.d.h.LivingCircumstancesNameOnRentalContractState, the same class as
     * LIVING_CIRCUMSTANCES_NAME_ON_RENTAL_CONTRACT, rather than a class from the g.a.b.b.p.b.f
     * package of the neighbouring entries. It still gets its own instance. A first-match search by
     * class returns the LIVING_CIRCUMSTANCES entry, since that entry is declared earlier.
     */
    PAYING_FOR_ACCOMMODATION_NAME_ON_RENTAL_CONTRACT(g.a.b.b.p.b.d.h.LivingCircumstancesNameOnRentalContractState()),
    PAYING_FOR_ACCOMMODATION_PAYING_FOR_WHAT(g.a.b.b.p.b.f.g.PayingForAccommodationPayingForWhatState()),
    PAYING_FOR_ACCOMMODATION_PAY_HOW_MUCH_AND_HOW_OFTEN(g.a.b.b.p.b.f.f.PayingForAccommodationPayHowMuchAndHowOftenState()),
    PAYING_FOR_ACCOMMODATION_PAY_TO_LIVE_AT_THIS_ADDRESS(g.a.b.b.p.b.f.h.PayingForAccommodationPayToLiveAtThisAddressState()),
    PAYING_FOR_ACCOMMODATION_TOTAL_AMOUNT_BEING_CHARGED(g.a.b.b.p.b.f.i.PayingForAccommodationTotalAmountBeingChargedState()),
    /**
     * The three remove-contact entries are declared in the order REMOVE_DETAILS, END_DATE,
     * PARTNER_ENDING. That order sets their ordinals and their values() order, independent of the
     * order of their packages c, a and b.
     */
    REMOVE_CONTACT_DETAILS_REMOVE_DETAILS(g.a.b.b.p.d.l.c.RemoveContactDetailsRemoveDetailsState()),
    REMOVE_CONTACT_DETAILS_END_DATE(g.a.b.b.p.d.l.a.RemoveContactDetailsEndDateState()),
    REMOVE_CONTACT_DETAILS_PARTNER_ENDING(g.a.b.b.p.d.l.b.RemoveContactDetailsPartnerEndingState()),
    UPDATE_ACCOMMODATION_CURRENT_ARRANGEMENT(g.a.b.b.p.b.g.a.UpdateAccommodationCurrentArrangementState()),
    UPDATE_ACCOMMODATION_DATE_LEAVING_OWN_HOME(g.a.b.b.p.b.g.b.UpdateAccommodationDateLeavingOwnHomeState()),
    UPDATE_ACCOMMODATION_DATE_STARTED_LIVING_HERE(g.a.b.b.p.b.g.c.UpdateAccommodationDateStartedLivingHereState()),
    UPDATE_ACCOMMODATION_LIVE_ON_SAME_BLOCK_AS_PARENTS(g.a.b.b.p.b.g.d.UpdateAccommodationLiveOnSameBlockAsParentsState()),
    UPDATE_ACCOMMODATION_NO_LONGER_OWN_FORMER_HOME(g.a.b.b.p.b.g.e.UpdateAccommodationNoLongerOwnFormerHomeState()),
    UPDATE_ACCOMMODATION_OTHER_PEOPLE_LIVING_WITH_YOU(g.a.b.b.p.b.g.f.UpdateAccommodationOtherPeopleLivingWithYouState()),
    UPDATE_ACCOMMODATION_OTHER_PEOPLE_YOU_LIVE_WITH_OWN_THE_HOME(g.a.b.b.p.b.g.g.UpdateAccommodationOtherPeopleYouLiveWithOwnTheHomeState()),
    UPDATE_ACCOMMODATION_PAY_SITE_OR_MOORING_FEES(g.a.b.b.p.b.g.h.UpdateAccommodationPaySiteOrMooringFeesState()),
    UPDATE_ACCOMMODATION_PURCHASE_DATE_OF_YOUR_HOME(g.a.b.b.p.b.g.i.UpdateAccommodationPurchaseDateOfYourHomeState()),
    UPDATE_ACCOMMODATION_REASON_FOR_NOT_LIVING_AT_HOME(g.a.b.b.p.b.g.j.UpdateAccommodationReasonForNotLivingAtHomeState()),
    UPDATE_ACCOMMODATION_SELECT_ADDRESS(g.a.b.b.p.b.g.k.UpdateAccommodationSelectAddressState()),
    /**
     * Last constant, so its ordinal is values().size - 1. The enum declares no members after its
     * entries, so no semicolon follows this line. Adding a function or property to State would
     * require a semicolon after this entry.
     */
    UPDATE_ACCOMMODATION_WHO_DO_YOU_LIVE_WITH(g.a.b.b.p.b.g.l.UpdateAccommodationWhoDoYouLiveWithState())
}
