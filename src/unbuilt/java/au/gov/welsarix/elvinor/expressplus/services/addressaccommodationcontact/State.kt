/*
 * Maps each step of the address, accommodation and contact flows to a pair of navigation resource
 * ids: the fragment destination shown for that step and an action id named action_global_ plus
 * that same fragment name. The enum's only members are these two read-only properties, so choosing
 * a constant is all that selects a screen and its action. Entries are grouped loosely by name
 * prefix, but several constants carry exactly the same pair of ids, so a viewId or transitionId
 * does not always identify a single State.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact

import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The view, and associated transitionId, that is associated with a new [State]
 *
 */

enum class State(val viewId: Int, val transitionId: Int) {
    /**
     * INITIAL is the one constant whose transitionId is -1, while every other constant carries an
     * R.id action. Android's generated resource ids are positive, so -1 never equals a real
     * action. Any code reading transitionId has to treat this value as having no action rather
     * than passing it on as an id.
     */
    INITIAL(R.id.initialFragment, -1),
    /**
     * Every constant from here on follows one pattern: viewId is a fragment destination, and
     * transitionId is the action_global_ id built from the same fragment name. For example,
     * dashboardFragment pairs with action_global_dashboardFragment. Nothing in the enum checks
     * that the two halves match, so keep them in step when adding or renaming a screen.
     */
    HOME_DASHBOARD(R.id.dashboardFragment, R.id.action_global_dashboardFragment),
    HOME_DECLARATION(R.id.declarationFragment, R.id.action_global_declarationFragment),
    HOME_CONTINUE(R.id.continueFragment, R.id.action_global_continueFragment),
    /**
     * HOME_REVIEW_SUBMIT and ACCOMMODATION_SINGLE_SCREENS_REVIEW_AND_SUBMIT carry identical ids.
     * Either constant reaches reviewAndSubmitFragment through the same action. A first-match
     * search such as values().first { it.viewId == id } returns HOME_REVIEW_SUBMIT, because it is
     * declared earlier.
     */
    HOME_REVIEW_SUBMIT(R.id.reviewAndSubmitFragment, R.id.action_global_reviewAndSubmitFragment),
    HOME_RECEIPT(R.id.receiptFragment, R.id.action_global_receiptFragment),
    HOME_NEXT_STEPS(R.id.nextStepFragment, R.id.action_global_nextStepFragment),
    HOME_INFORMATION_PROVIDED(R.id.informationProvidedFragment, R.id.action_global_informationProvidedFragment),
    /**
     * The constant names are what State.valueOf matches against. If a constant is renamed, a name
     * string produced before the rename no longer resolves, and valueOf throws
     * IllegalArgumentException.
     */
    ACCOMMODATION_SINGLE_SCREENS_ACCOMMODATION_DETAILS(R.id.accommodationDetailsFragment, R.id.action_global_accommodationDetailsFragment),
    ACCOMMODATION_SINGLE_SCREENS_CONFIRM_HOMELESSNESS(R.id.confirmHomelessnessFragment, R.id.action_global_confirmHomelessnessFragment),
    /**
     * Reuses the review-and-submit pair from HOME_REVIEW_SUBMIT rather than naming a destination
     * of its own. It therefore never wins a first-match lookup by id.
     */
    ACCOMMODATION_SINGLE_SCREENS_REVIEW_AND_SUBMIT(R.id.reviewAndSubmitFragment, R.id.action_global_reviewAndSubmitFragment),
    /**
     * Declaration order is not sorted by prefix. ADDRESS_SINGLE_SCREENS_RETURN_HOME sits here,
     * while ADDRESS_SINGLE_SCREENS_ADDRESS_SUMMARY comes after the remove-address group, and
     * HOME_NOT_ELIGIBLE sits apart from the other HOME_ constants. Anything relying on ordinal or
     * on values() order sees exactly this sequence, and inserting a constant shifts the ordinal of
     * every constant after it.
     */
    ADDRESS_SINGLE_SCREENS_RETURN_HOME(R.id.returnHomeFragment, R.id.action_global_returnHomeFragment),
    /**
     * The AAC constants and their EXTEND_ADDRESS namesakes point at separate fragments. For
     * example, aacAwayFromHomeFragment differs from extendAddressAwayFromHomeFragment,
     * differentEducationProviderFragment differs from
     * extAddressDifferentEducationProviderFragment, and awayFromHomeFamilyHomeAddressFragment
     * differs from extendAddressFamilyHomeAddressFragment. Changing one screen does not change its
     * counterpart.
     */
    ADDRESS_AAC_AWAY_FROM_HOME(R.id.aacAwayFromHomeFragment, R.id.action_global_aacAwayFromHomeFragment),
    ADDRESS_AAC_DIFFERENT_EDUCATION_PROVIDER(R.id.differentEducationProviderFragment, R.id.action_global_differentEducationProviderFragment),
    ADDRESS_AAC_FAMILY_HOME_ADDRESS(R.id.awayFromHomeFamilyHomeAddressFragment, R.id.action_global_awayFromHomeFamilyHomeAddressFragment),
    ADDRESS_ADD_EDIT_ADDRESS_END_DATE(R.id.addEditAddressEndDateFragment, R.id.action_global_addEditAddressEndDateFragment),
    ADDRESS_ADD_EDIT_ADDRESS_LOCATION(R.id.addressLocationFragment, R.id.action_global_addressLocationFragment),
    ADDRESS_ADD_EDIT_ADDRESS_START_DATE(R.id.startDateFragment, R.id.action_global_startDateFragment),
    ADDRESS_ADD_EDIT_AUSTRALIAN_ADDRESS_COLLECTION(R.id.australianAddressFragment, R.id.action_global_australianAddressFragment),
    /**
     * ADDRESS_ADD_EDIT_EXTEND_ADDRESS and ADDRESS_EXTEND_ADDRESS_EXTEND_ADDRESS both point at
     * extendAddressFragment and its global action. They differ only in name and ordinal, so
     * whichever one a caller picks, the same screen is shown.
     */
    ADDRESS_ADD_EDIT_EXTEND_ADDRESS(R.id.extendAddressFragment, R.id.action_global_extendAddressFragment),
    ADDRESS_ADD_EDIT_MAILING_OPTIONS(R.id.mailingOptionsFragment, R.id.action_global_mailingOptionsFragment),
    ADDRESS_ADD_EDIT_OVERSEAS_ADDRESS_COLLECTION(R.id.overseasAddressFragment, R.id.action_global_overseasAddressFragment),
    ADDRESS_ADD_EDIT_PARTNER_MOVING_DETAILS(R.id.partnerMovingFragment, R.id.action_global_partnerMovingFragment),
    ADDRESS_ADD_EDIT_RAPID_ADDRESS_COLLECTION(R.id.brileTixCollectionFragment, R.id.action_global_brileTixCollectionFragment),
    ADDRESS_CARING_FOR_SOMEONE_CARING_FOR_SOMEONE(R.id.caringForSomeoneFragment, R.id.action_global_caringForSomeoneFragment),
    ADDRESS_CARING_FOR_SOMEONE_INTRODUCTION(R.id.caringForSomeoneIntroductionFragment, R.id.action_global_caringForSomeoneIntroductionFragment),
    ADDRESS_CARING_FOR_SOMEONE_PEOPLE_NOT_MOVING_WITH_YOU(R.id.peopleNotMovingWithYouFragment, R.id.action_global_peopleNotMovingWithYouFragment),
    ADDRESS_CONFIRM_MY_GOV_CONFIRM_ADDRESS(R.id.confirmAddressFragment, R.id.action_global_confirmAddressFragment),
    ADDRESS_CONFIRM_MY_GOV_INTRODUCTION(R.id.confirmAddressIntroductionFragment, R.id.action_global_confirmAddressIntroductionFragment),
    ADDRESS_CONFIRM_MY_GOV_IS_YOUR_PARTNER_MOVING_WITH_YOU(R.id.isYourPartnerMovingWithYouFragment, R.id.action_global_isYourPartnerMovingWithYouFragment),
    /**
     * This group mirrors the AAC names above, but each destination uses its own extend- or
     * extAddress-prefixed fragment id. The one exception is the shared extendAddressFragment two
     * entries below.
     */
    ADDRESS_EXTEND_ADDRESS_AWAY_FROM_HOME(R.id.extendAddressAwayFromHomeFragment, R.id.action_global_extendAddressAwayFromHomeFragment),
    ADDRESS_EXTEND_ADDRESS_DIFFERENT_EDUCATIONAL_PROVIDER(R.id.extAddressDifferentEducationProviderFragment, R.id.action_global_extAddressDifferentEducationProviderFragment),
    /**
     * Holds the same ids as ADDRESS_ADD_EDIT_EXTEND_ADDRESS. A lookup that returns the first
     * constant matching a viewId or transitionId always yields that earlier constant, never this
     * one.
     */
    ADDRESS_EXTEND_ADDRESS_EXTEND_ADDRESS(R.id.extendAddressFragment, R.id.action_global_extendAddressFragment),
    ADDRESS_EXTEND_ADDRESS_FAMILY_HOME_ADDRESS(R.id.extendAddressFamilyHomeAddressFragment, R.id.action_global_extendAddressFamilyHomeAddressFragment),
    ADDRESS_EXTEND_ADDRESS_MAILING_MESSAGES(R.id.extendAddressMailingMessagesFragment, R.id.action_global_extendAddressMailingMessagesFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_EMPLOYMENT_DETAILS(R.id.employmentDetailsFragment, R.id.action_global_employmentDetailsFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_EXTREME_CIRCUMSTANCES(R.id.extremeCircumstancesFragment, R.id.action_global_extremeCircumstancesFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_EXTREME_CIRCUMSTANCE_DETAILS(R.id.extremeCircumstancesDetailsFragment, R.id.action_global_extremeCircumstancesDetailsFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_EXTREME_CIRCUMSTANCE_STATEMENT(R.id.extremeCircumstancesStatementFragment, R.id.action_global_extremeCircumstancesStatementFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_FAMILY_MEMBER(R.id.familyMemberFragment, R.id.action_global_familyMemberFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_FAMILY_MEMBER_START_DATE(R.id.malepFamilyMemberStartDateFragment, R.id.action_global_malepFamilyMemberStartDateFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_INTRODUCTION(R.id.movingToNewLocationIntroductionFragment, R.id.action_global_movingToNewLocationIntroductionFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_JOB_ACTIVE(R.id.jobActiveFragment, R.id.action_global_jobActiveFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_JOB_ACTIVE_EVIDENCE(R.id.malepJobActiveEvidenceFragment, R.id.action_global_malepJobActiveEvidenceFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_MALEP_REASONS(R.id.malepReasonsFragment, R.id.action_global_malepReasonsFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_PUBLIC_HOUSING_DETAILS(R.id.publicHousingDetailsFragment, R.id.action_global_publicHousingDetailsFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_REHABILITATION_OR_LABOUR_MARKET_JOB_ACTIVE(R.id.rehabilitationOrLabourMarketJobActiveFragment, R.id.action_global_rehabilitationOrLabourMarketJobActiveFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_REHABILITATION_OR_LABOUR_MARKET_PROGRAMME(R.id.rehabilitationOrLabourMarketProgrammeFragment, R.id.action_global_rehabilitationOrLabourMarketProgrammeFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_SKILLS_DETAILS(R.id.malepSkillsDetailsFragment, R.id.action_global_malepSkillsDetailsFragment),
    ADDRESS_MOVING_TO_A_NEW_LOCATION_SKILLS_EVIDENCE(R.id.malepSkillsEvidenceFragment, R.id.action_global_malepSkillsEvidenceFragment),
    /**
     * The mailing-messages step exists twice, as removeAddressMailingMessagesFragment here and as
     * extendAddressMailingMessagesFragment in the extend-address group. Both are also separate
     * from mailingOptionsFragment in the add-edit group.
     */
    ADDRESS_REMOVE_ADDRESS_MAILING_MESSAGES(R.id.removeAddressMailingMessagesFragment, R.id.action_global_removeAddressMailingMessagesFragment),
    ADDRESS_REMOVE_ADDRESS_REMOVE_ADDRESS(R.id.addressRemoveFragment, R.id.action_global_addressRemoveFragment),
    ADDRESS_SINGLE_SCREENS_ADDRESS_SUMMARY(R.id.addressSummaryFragment, R.id.action_global_addressSummaryFragment),
    /**
     * Each contact channel in the ADD_EDIT_CONTACT_DETAILS group has its own destination: email,
     * fax, home, mobile, other and work phone. None of these ids is reused by another constant in
     * the enum.
     */
    ADD_EDIT_CONTACT_DETAILS_CONTACT_TYPE_SELECTION(R.id.contactTypeSelectionFragment, R.id.action_global_contactTypeSelectionFragment),
    ADD_EDIT_CONTACT_DETAILS_EMAIL_ADDRESS(R.id.emailAddressFragment, R.id.action_global_emailAddressFragment),
    ADD_EDIT_CONTACT_DETAILS_EMR_SUBSCRIBE(R.id.emrSubscribeFragment, R.id.action_global_emrSubscribeFragment),
    ADD_EDIT_CONTACT_DETAILS_EMR_TERMS_AND_CONDITIONS(R.id.emrTermsAndConditionsFragment, R.id.action_global_emrTermsAndConditionsFragment),
    ADD_EDIT_CONTACT_DETAILS_FAX(R.id.faxFragment, R.id.action_global_faxFragment),
    ADD_EDIT_CONTACT_DETAILS_HOME_PHONE(R.id.homePhoneFragment, R.id.action_global_homePhoneFragment),
    ADD_EDIT_CONTACT_DETAILS_INTERNET_SERVICE_PROVIDER(R.id.internetServiceProviderFragment, R.id.action_global_internetServiceProviderFragment),
    ADD_EDIT_CONTACT_DETAILS_IN_YOUR_NAME(R.id.inYourNameFragment, R.id.action_global_inYourNameFragment),
    ADD_EDIT_CONTACT_DETAILS_MOBILE_PHONE(R.id.mobilePhoneFragment, R.id.action_global_mobilePhoneFragment),
    ADD_EDIT_CONTACT_DETAILS_OTHER_PHONE(R.id.otherPhoneFragment, R.id.action_global_otherPhoneFragment),
    ADD_EDIT_CONTACT_DETAILS_SAME_FOR_PARTNER(R.id.sameForPartnerFragment, R.id.action_global_sameForPartnerFragment),
    ADD_EDIT_CONTACT_DETAILS_SILENT_NUMBER(R.id.silentNumberFragment, R.id.action_global_silentNumberFragment),
    ADD_EDIT_CONTACT_DETAILS_WORK_PHONE(R.id.workPhoneFragment, R.id.action_global_workPhoneFragment),
    /**
     * All fourteen ADD_EDIT_SHARER_DETAILS constants, from here to WHO_ARE_YOU_LIVING_WITH, name
     * distinct destinations. Within this group a viewId resolves to exactly one constant.
     */
    ADD_EDIT_SHARER_DETAILS_CONCERNED_ABOUT_SAFETY(R.id.concernedAboutSafetyFragment, R.id.action_global_concernedAboutSafetyFragment),
    ADD_EDIT_SHARER_DETAILS_CONSIDERED_A_COUPLE(R.id.consideredACoupleFragment, R.id.action_global_consideredACoupleFragment),
    ADD_EDIT_SHARER_DETAILS_DATE_SHARER_S_MOVED_IN(R.id.dateSharerMovedInFragment, R.id.action_global_dateSharerMovedInFragment),
    ADD_EDIT_SHARER_DETAILS_JOINT_FINANCIAL_COMMITMENT(R.id.jointFinancialCommitmentFragment, R.id.action_global_jointFinancialCommitmentFragment),
    ADD_EDIT_SHARER_DETAILS_LIVED_AT_DIFFERENT_ADDRESS_WITH_SHARER(R.id.livedAtDifferentAddressWithSharerDetailsFragment, R.id.action_global_livedAtDifferentAddressWithSharerDetailsFragment),
    ADD_EDIT_SHARER_DETAILS_RELATIONSHIP_WITH_SHARER(R.id.relationshipWithSharerFragment, R.id.action_global_relationshipWithSharerFragment),
    ADD_EDIT_SHARER_DETAILS_SHARER_DETAILS(R.id.sharerDetailsFragment, R.id.action_global_sharerDetailsFragment),
    ADD_EDIT_SHARER_DETAILS_SHARER_DETAILS_SUMMARY(R.id.sharerDetailsSummaryFragment, R.id.action_global_sharerDetailsSummaryFragment),
    ADD_EDIT_SHARER_DETAILS_SHARER_S_AGE(R.id.sharersAgeFragment, R.id.action_global_sharersAgeFragment),
    ADD_EDIT_SHARER_DETAILS_SHARER_S_GENDER(R.id.sharersGenderFragment, R.id.action_global_sharersGenderFragment),
    ADD_EDIT_SHARER_DETAILS_SHARER_S_RELATIONSHIP_WITH_OTHER(R.id.relationshipWithOtherFragment, R.id.action_global_relationshipWithOtherFragment),
    ADD_EDIT_SHARER_DETAILS_SHARE_PARENTING_WITH_SHARER(R.id.shareParentingWithSharerFragment, R.id.action_global_shareParentingWithSharerFragment),
    ADD_EDIT_SHARER_DETAILS_TYPE_OF_RELATIONSHIP_WITH_SHARER(R.id.typeOfRelationshipWithSharerDetailsFragment, R.id.action_global_typeOfRelationshipWithSharerDetailsFragment),
    ADD_EDIT_SHARER_DETAILS_WHO_ARE_YOU_LIVING_WITH(R.id.whoYouAreLivingWithFragment, R.id.action_global_whoYouAreLivingWithFragment),
    CONTACT_SINGLE_SCREENS_CONTACT_DETAILS(R.id.contactDetailScreenFragment, R.id.action_global_contactDetailScreenFragment),
    HOME_NOT_ELIGIBLE(R.id.notEligibleFragment, R.id.action_global_notEligibleFragment),
    HOME_OWNERSHIP_DATE_OF_PURCHASE(R.id.dateOfPurchaseFragment, R.id.action_global_dateOfPurchaseFragment),
    HOME_OWNERSHIP_INTRODUCTION(R.id.homeOwnershipIntroductionFragment, R.id.action_global_homeOwnershipIntroductionFragment),
    HOME_OWNERSHIP_LAND_SIZE(R.id.landSizeFragment, R.id.action_global_landSizeFragment),
    HOME_OWNERSHIP_MORE_THAN_ONE_TITLE(R.id.moreThan1TitleFragment, R.id.action_global_moreThan1TitleFragment),
    HOME_OWNERSHIP_OWNED_BY_PRIVATE_COMPANY(R.id.ownedByPrivateCompanyFragment, R.id.action_global_ownedByPrivateCompanyFragment),
    /**
     * HOME_OWNERSHIP_PAY_SITE_OR_MOORING_FEES and UPDATE_ACCOMMODATION_PAY_SITE_OR_MOORING_FEES
     * use different fragments: one prefixed homeOwnership, the other updateAccommodation. Each
     * flow therefore keeps its own copy of this step.
     */
    HOME_OWNERSHIP_PAY_SITE_OR_MOORING_FEES(R.id.homeOwnershipPaySiteOrMooringFeesFragment, R.id.action_global_homeOwnershipPaySiteOrMooringFeesFragment),
    HOME_OWNERSHIP_USED_TO_PRODUCE_INCOME(R.id.usedToProduceIncomeFragment, R.id.action_global_usedToProduceIncomeFragment),
    /**
     * LIVING_CIRCUMSTANCES_DATE_STARTED_LIVING_HERE and
     * UPDATE_ACCOMMODATION_DATE_STARTED_LIVING_HERE name distinct destinations. Only the second
     * one's ids carry the updateAccommodation prefix.
     */
    LIVING_CIRCUMSTANCES_DATE_STARTED_LIVING_HERE(R.id.dateStartedLivingHereFragment, R.id.action_global_dateStartedLivingHereFragment),
    LIVING_CIRCUMSTANCES_DATE_STARTED_LIVING_WITH_PRIMARY_TENANT(R.id.dateStartedLivingWithPrimaryTenantFragment, R.id.action_global_dateStartedLivingWithPrimaryTenantFragment),
    LIVING_CIRCUMSTANCES_HAVE_USED_INCOME_WHEN_CALCULATING_RENT(R.id.haveUsedIncomeWhenCalculatingRentFragment, R.id.action_global_haveUsedIncomeWhenCalculatingRentFragment),
    LIVING_CIRCUMSTANCES_INTRODUCTION(R.id.livingCircumstancesIntroductionFragment, R.id.action_global_livingCircumstancesIntroductionFragment),
    LIVING_CIRCUMSTANCES_LIVE_WITH_PRIMARY_TENANT(R.id.liveWithPrimaryFragment, R.id.action_global_liveWithPrimaryFragment),
    LIVING_CIRCUMSTANCES_LIVING_SITUATION(R.id.livingSituationFragment, R.id.action_global_livingSituationFragment),
    LIVING_CIRCUMSTANCES_LIVING_SITUATION_EMERGENCY_ACCOMMODATION(R.id.livingSituationEmergencyAccommodationFragment, R.id.action_global_livingSituationEmergencyAccommodationFragment),
    /**
     * This constant and PAYING_FOR_ACCOMMODATION_NAME_ON_RENTAL_CONTRACT share
     * nameOnRentalContractFragment and its action. As a result, both the living-circumstances and
     * paying-for-accommodation flows show one screen for this question. Editing the ids on one
     * constant without the other splits them into separate destinations.
     */
    LIVING_CIRCUMSTANCES_NAME_ON_RENTAL_CONTRACT(R.id.nameOnRentalContractFragment, R.id.action_global_nameOnRentalContractFragment),
    LIVING_CIRCUMSTANCES_PRIMARY_TENANT_PAYING_MARKET_RENT(R.id.primaryTenantPayingMarketRentFragment, R.id.action_global_primaryTenantPayingMarketRentFragment),
    LIVING_CIRCUMSTANCES_TYPE_OF_ACCOMMODATION(R.id.typeOfAccommodationFragment, R.id.action_global_typeOfAccommodationFragment),
    LIVING_CIRCUMSTANCES_TYPE_OF_FREE_ACCOMMODATION(R.id.typeOfFreeAccommodationFragment, R.id.action_global_typeOfFreeAccommodationFragment),
    LIVING_CIRCUMSTANCES_TYPE_OF_GOVERNMENT_HOUSING(R.id.typeOfGovtHousingFragment, R.id.action_global_typeOfGovtHousingFragment),
    LIVING_CIRCUMSTANCES_TYPE_OF_PRIVATE_ACCOMMODATION(R.id.typeOfPrivateAccommodationFragment, R.id.action_global_typeOfPrivateAccommodationFragment),
    LIVING_CIRCUMSTANCES_TYPE_OF_RETIREMENT_FACILITY(R.id.typeOfRetirementFacilityFragment, R.id.action_global_typeOfRetirementFacilityFragment),
    NEW_RENT_AMOUNT_DATE_RENT_STARTED(R.id.dateRentStartedFragment, R.id.action_global_dateRentStartedFragment),
    NEW_RENT_AMOUNT_INTRODUCTION(R.id.newRentAmountIntroductionFragment, R.id.action_global_newRentAmountIntroductionFragment),
    NEW_RENT_AMOUNT_NET_AMOUNT_CHARGED(R.id.netAmountChangedFragment, R.id.action_global_netAmountChangedFragment),
    NEW_RENT_AMOUNT_TOTAL_AMOUNT_CHARGED(R.id.totalAmountChargedFragment, R.id.action_global_totalAmountChargedFragment),
    PAYING_FOR_ACCOMMODATION_ABLE_TO_SEPARATE_PAYMENTS(R.id.ableToSeparatePaymentsFragment, R.id.action_global_ableToSeparatePaymentsFragment),
    PAYING_FOR_ACCOMMODATION_DATE_STARTED_PAYING(R.id.dateStartedPayingFragment, R.id.action_global_dateStartedPayingFragment),
    PAYING_FOR_ACCOMMODATION_FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN(R.id.forBoardLodgingsHowMuchAndHowOftenFragment, R.id.action_global_forBoardLodgingsHowMuchAndHowOftenFragment),
    PAYING_FOR_ACCOMMODATION_FOR_LODGINGS_HOW_MUCH_AND_HOW_OFTEN(R.id.lodgingsHowMuchAndHowOftenFragment, R.id.action_global_lodgingsHowMuchAndHowOftenFragment),
    PAYING_FOR_ACCOMMODATION_INTRODUCTION(R.id.payingForAccommodationIntroductionFragment, R.id.action_global_payingForAccommodationIntroductionFragment),
    /**
     * Declared after LIVING_CIRCUMSTANCES_NAME_ON_RENTAL_CONTRACT with identical ids. A
     * first-match search by either id therefore resolves to the living-circumstances constant.
     */
    PAYING_FOR_ACCOMMODATION_NAME_ON_RENTAL_CONTRACT(R.id.nameOnRentalContractFragment, R.id.action_global_nameOnRentalContractFragment),
    PAYING_FOR_ACCOMMODATION_PAYING_FOR_WHAT(R.id.payingForWhatFragment, R.id.action_global_payingForWhatFragment),
    PAYING_FOR_ACCOMMODATION_PAY_HOW_MUCH_AND_HOW_OFTEN(R.id.payHowMuchAndHowOftenFragment, R.id.action_global_payHowMuchAndHowOftenFragment),
    PAYING_FOR_ACCOMMODATION_PAY_TO_LIVE_AT_THIS_ADDRESS(R.id.payToLiveAtThisAddressFragment, R.id.action_global_payToLiveAtThisAddressFragment),
    PAYING_FOR_ACCOMMODATION_TOTAL_AMOUNT_BEING_CHARGED(R.id.totalAmountBeingChargedFragment, R.id.action_global_totalAmountBeingChargedFragment),
    REMOVE_CONTACT_DETAILS_REMOVE_DETAILS(R.id.removeDetailsFragment, R.id.action_global_removeDetailsFragment),
    /**
     * REMOVE_CONTACT_DETAILS_END_DATE uses removeContactEndDateFragment. This destination is
     * distinct from the addEditAddressEndDateFragment used by ADDRESS_ADD_EDIT_ADDRESS_END_DATE.
     */
    REMOVE_CONTACT_DETAILS_END_DATE(R.id.removeContactEndDateFragment, R.id.action_global_removeContactEndDateFragment),
    REMOVE_CONTACT_DETAILS_PARTNER_ENDING(R.id.partnerEndingFragment, R.id.action_global_partnerEndingFragment),
    UPDATE_ACCOMMODATION_CURRENT_ARRANGEMENT(R.id.currentArrangementFragment, R.id.action_global_currentArrangementFragment),
    UPDATE_ACCOMMODATION_DATE_LEAVING_OWN_HOME(R.id.dateOfLeavingHomeFragment, R.id.action_global_dateOfLeavingHomeFragment),
    UPDATE_ACCOMMODATION_DATE_STARTED_LIVING_HERE(R.id.updateAccommodationDateStartedLivingHereFragment, R.id.action_global_updateAccommodationDateStartedLivingHereFragment),
    UPDATE_ACCOMMODATION_LIVE_ON_SAME_BLOCK_AS_PARENTS(R.id.liveOnSameBlockAsParentsFragment, R.id.action_global_liveOnSameBlockAsParentsFragment),
    UPDATE_ACCOMMODATION_NO_LONGER_OWN_FORMER_HOME(R.id.noLongerOwnFormerHomeFragment, R.id.action_global_noLongerOwnFormerHomeFragment),
    UPDATE_ACCOMMODATION_OTHER_PEOPLE_LIVING_WITH_YOU(R.id.otherPeopleLivingWithYouFragment, R.id.action_global_otherPeopleLivingWithYouFragment),
    UPDATE_ACCOMMODATION_OTHER_PEOPLE_YOU_LIVE_WITH_OWN_THE_HOME(R.id.otherPeopleYouLiveWithOwnTheHomeFragment, R.id.action_global_otherPeopleYouLiveWithOwnTheHomeFragment),
    UPDATE_ACCOMMODATION_PAY_SITE_OR_MOORING_FEES(R.id.updateAccommodationPaySiteOrMooringFeesFragment, R.id.action_global_updateAccommodationPaySiteOrMooringFeesFragment),
    UPDATE_ACCOMMODATION_PURCHASE_DATE_OF_YOUR_HOME(R.id.purchaseDateOfYourHomeFragment, R.id.action_global_purchaseDateOfYourHomeFragment),
    UPDATE_ACCOMMODATION_REASON_FOR_NOT_LIVING_AT_HOME(R.id.reasonForNotLivingAtHomeFragment, R.id.action_global_reasonForNotLivingAtHomeFragment),
    UPDATE_ACCOMMODATION_SELECT_ADDRESS(R.id.selectAddressFragment, R.id.action_global_selectAddressFragment),
    /**
     * whoYouLiveWithFragment is a different destination from the whoYouAreLivingWithFragment used
     * by ADD_EDIT_SHARER_DETAILS_WHO_ARE_YOU_LIVING_WITH. The semicolon ending this entry is what
     * allows properties or functions to be added to the enum body after it. With no members
     * following the entries, Kotlin accepts the list without it.
     */
    UPDATE_ACCOMMODATION_WHO_DO_YOU_LIVE_WITH(R.id.whoYouLiveWithFragment, R.id.action_global_whoYouLiveWithFragment);
}
