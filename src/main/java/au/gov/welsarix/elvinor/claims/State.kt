/*
 * Lists, as one enum, the steps of an eligibility check and a claim flow, pairing each step with
 * one ClaimState object and a dotted string name. Each constant builds its ClaimState when the
 * enum class is first initialized, so that object is made once and shared by every use of the
 * constant. The string name is the constant name with its first underscore turned into a dot,
 * giving a section prefix such as ELIGIBILITY or CLAIM. Declaration order sets ordinal() and the
 * order of values(), running from INITIAL through the eligibility questions to the claim sections
 * and the closing review, declaration and receipt steps.
 */
package au.gov.welsarix.elvinor.claims

import h.a.a.d.i.o.f.EligibilityIntroductionState
import h.a.a.d.i.q.d.ClaimDeclarationState
import h.a.a.d.i.q.d.ClaimInformationProvidedState
import h.a.a.d.i.q.d.ClaimReceiptState
import h.a.a.d.i.q.d.ClaimState
import h.a.a.d.i.q.d.InitialState
import h.a.a.d.i.q.d.l.a.ClaimCountryOfBirthState
import h.a.a.d.i.q.d.l.a.ClaimCountryOfCitizenshipState
import h.a.a.d.i.q.d.l.a.ClaimDateOfCitizenshipState
import h.a.a.d.i.q.d.l.a.ClaimDateStartedLivingState
import h.a.a.d.i.q.d.l.a.ClaimDetailsOfVisaState
import h.a.a.d.i.q.d.l.a.ClaimTypeOfVisaState
import h.a.a.d.i.q.d.l.e.ClaimRelationshipStartDateState
import h.a.a.d.i.q.d.l.e.ClaimSituationDateState
import h.a.a.d.i.q.d.l.e.ClaimSituationState
import h.a.a.d.i.q.d.l.e.ClaimTitleSelectState
import h.a.a.d.i.q.d.l.e.ClaimMemberOfCoupleState
import h.a.a.d.i.q.d.l.e.ClaimPartnerCrnState
import h.a.a.d.i.q.d.l.e.ClaimPartnerDobState
import h.a.a.d.i.q.d.l.e.ClaimPartnerNameState
import h.a.a.d.i.q.d.l.e.ClaimPartnerSexState
import h.a.a.d.i.q.d.l.e.ClaimPersonInCareState

/**
 * Both properties are read-only vals fixed at construction. Kotlin initializes enum constants in
 * declaration order on first access to State, so a ClaimState constructor that read State during
 * that initialization would see entries declared after the current one as null.
 */
enum class State(val claimState: ClaimState, val jsName: String) {
    /**
     * INITIAL has no underscore, so its jsName is the bare name with no section prefix. As the
     * first constant it has ordinal 0.
     */
    INITIAL(InitialState(), "INITIAL"),
    /**
     * Worked example of the naming rule: the first underscore in ELIGIBILITY_INTRODUCTION becomes
     * a dot, giving ELIGIBILITY.INTRODUCTION. Later underscores stay, so
     * ELIGIBILITY_COVID_AFFECTED becomes ELIGIBILITY.COVID_AFFECTED. This state class is imported
     * while the other eligibility entries write full package paths, which builds the same kind of
     * object.
     */
    ELIGIBILITY_INTRODUCTION(EligibilityIntroductionState(), "ELIGIBILITY.INTRODUCTION"),
    ELIGIBILITY_COVID_AFFECTED(h.a.a.d.i.o.b.EligibilityCovidAffectedState(), "ELIGIBILITY.COVID_AFFECTED"),
    ELIGIBILITY_CITIZENSHIP_STATUS(h.a.a.d.i.o.a.EligibilityCitizenshipStatusState(), "ELIGIBILITY.CITIZENSHIP_STATUS"),
    ELIGIBILITY_IN_AUSTRALIA(h.a.a.d.i.o.c.EligibilityInAustraliaState(), "ELIGIBILITY.IN_AUSTRALIA"),
    ELIGIBILITY_INTERPRETER(h.a.a.d.i.o.e.EligibilityInterpreterState(), "ELIGIBILITY.INTERPRETER"),
    ELIGIBILITY_PARTNER(h.a.a.d.i.o.j.EligibilityPartnerState(), "ELIGIBILITY.PARTNER"),
    ELIGIBILITY_PRINCIPAL_CARER(h.a.a.d.i.o.l.EligibilityPrincipalCarerState(), "ELIGIBILITY.PRINCIPAL_CARER"),
    ELIGIBILITY_SHARE_CARE(h.a.a.d.i.o.o.EligibilityShareCareState(), "ELIGIBILITY.SHARE_CARE"),
    ELIGIBILITY_PARTNER_EARNING(h.a.a.d.i.o.k.EligibilityPartnerEarningState(), "ELIGIBILITY.PARTNER_EARNING"),
    ELIGIBILITY_SELF_EMPLOYED(h.a.a.d.i.o.n.EligibilitySelfEmployedState(), "ELIGIBILITY.SELF_EMPLOYED"),
    ELIGIBILITY_PAID_LEAVE(h.a.a.d.i.o.i.EligibilityPaidLeaveState(), "ELIGIBILITY.PAID_LEAVE"),
    ELIGIBILITY_INCOME_REDUCED(h.a.a.d.i.o.d.EligibilityIncomeReducedState(), "ELIGIBILITY.INCOME_REDUCED"),
    ELIGIBILITY_OTHER_INCOME(h.a.a.d.i.o.h.EligibilityOtherIncomeState(), "ELIGIBILITY.OTHER_INCOME"),
    /**
     * Only the first underscore becomes a dot, so the repeated word survives:
     * ELIGIBILITY_ELIGIBILITY_RESULT maps to ELIGIBILITY.ELIGIBILITY_RESULT.
     */
    ELIGIBILITY_ELIGIBILITY_RESULT(h.a.a.d.i.o.m.EligibilityEligibilityResultState(), "ELIGIBILITY.ELIGIBILITY_RESULT"),
    ELIGIBILITY_NOT_ELIGIBLE(h.a.a.d.i.o.g.EligibilityNotEligibleState(), "ELIGIBILITY.NOT_ELIGIBLE"),
    /**
     * Claim entries start here and are grouped by the sub-package of h.a.a.d.i.q.d.l their state
     * class comes from. Each sub-package's entries sit together in one run: l.a, then l.e, l.d,
     * l.g, l.c, l.b, l.h and l.f.
     */
    CLAIM_ABOUTME_INTRODUCTION(h.a.a.d.i.q.d.l.a.ClaimAboutMeIntroductionState(), "CLAIM.ABOUTME_INTRODUCTION"),
    CLAIM_COUNTRY_OF_BIRTH(ClaimCountryOfBirthState(), "CLAIM.COUNTRY_OF_BIRTH"),
    CLAIM_DATE_STARTED_LIVING(ClaimDateStartedLivingState(), "CLAIM.DATE_STARTED_LIVING"),
    CLAIM_COUNTRY_OF_CITIZENSHIP(ClaimCountryOfCitizenshipState(), "CLAIM.COUNTRY_OF_CITIZENSHIP"),
    CLAIM_DATE_OF_CITIZENSHIP(ClaimDateOfCitizenshipState(), "CLAIM.DATE_OF_CITIZENSHIP"),
    CLAIM_TYPE_OF_VISA(ClaimTypeOfVisaState(), "CLAIM.TYPE_OF_VISA"),
    CLAIM_DETAILS_OF_VISA(ClaimDetailsOfVisaState(), "CLAIM.DETAILS_OF_VISA"),
    CLAIM_SITUATION(ClaimSituationState(), "CLAIM.SITUATION"),
    CLAIM_SITUATION_DATE(ClaimSituationDateState(), "CLAIM.SITUATION_DATE"),
    CLAIM_MEMBER_OF_COUPLE(ClaimMemberOfCoupleState(), "CLAIM.MEMBER_OF_COUPLE"),
    CLAIM_CURRENT_RELATIONSHIP_STATUS(h.a.a.d.i.q.d.l.e.ClaimCurrentRelationshipStatusState(), "CLAIM.CURRENT_RELATIONSHIP_STATUS"),
    CLAIM_DATE_OF_DIVORCE(h.a.a.d.i.q.d.l.e.ClaimDateOfDivorceState(), "CLAIM.DATE_OF_DIVORCE"),
    CLAIM_DATE_OF_PARTNERS_DEATH(h.a.a.d.i.q.d.l.e.ClaimDateOfPartnersDeathState(), "CLAIM.DATE_OF_PARTNERS_DEATH"),
    /**
     * jsName follows the constant's own spelling, not the state class name. Renaming the constant
     * without the string, or the reverse, breaks the first-underscore pattern the other entries
     * keep.
     */
    CLAIM_DATE_OF_SEPERATION(h.a.a.d.i.q.d.l.e.ClaimDateOfSeparationState(), "CLAIM.DATE_OF_SEPERATION"),
    CLAIM_RELATIONSHIP_START_DATE(ClaimRelationshipStartDateState(), "CLAIM.RELATIONSHIP_START_DATE"),
    CLAIM_PARTNER_NAME(ClaimPartnerNameState(), "CLAIM.PARTNER_NAME"),
    CLAIM_TITLE_SELECT(ClaimTitleSelectState(), "CLAIM.TITLE_SELECT"),
    CLAIM_PARTNER_DOB(ClaimPartnerDobState(), "CLAIM.PARTNER_DOB"),
    CLAIM_PARTNER_SEX(ClaimPartnerSexState(), "CLAIM.PARTNER_SEX"),
    CLAIM_PARTNER_CRN(ClaimPartnerCrnState(), "CLAIM.PARTNER_CRN"),
    CLAIM_LIVING_AWAY_REASON(h.a.a.d.i.q.d.l.e.ClaimLivingAwayReasonState(), "CLAIM.LIVING_AWAY_REASON"),
    CLAIM_PERSON_IN_CARE(ClaimPersonInCareState(), "CLAIM.PERSON_IN_CARE"),
    CLAIM_LIVING_AWAY_PERIOD(h.a.a.d.i.q.d.l.e.ClaimLivingAwayPeriodState(), "CLAIM.LIVING_AWAY_PERIOD"),
    CLAIM_LIVING_COMMENCEMENT_DATE(h.a.a.d.i.q.d.l.e.ClaimLivingCommencementDateState(), "CLAIM.LIVING_COMMENCEMENT_DATE"),
    CLAIM_ANY_INCOME(h.a.a.d.i.q.d.l.d.ClaimAnyIncomeState(), "CLAIM.ANY_INCOME"),
    CLAIM_PARTNER_ANY_INCOME(h.a.a.d.i.q.d.l.d.ClaimPartnerAnyIncomeState(), "CLAIM.PARTNER_ANY_INCOME"),
    CLAIM_CUSTOMER_EMPLOYER_SUMMARY(h.a.a.d.i.q.d.l.d.ClaimCustomerEmployerSummaryState(), "CLAIM.CUSTOMER_EMPLOYER_SUMMARY"),
    CLAIM_PARTNER_EMPLOYER_SUMMARY(h.a.a.d.i.q.d.l.d.ClaimPartnerEmployerSummaryState(), "CLAIM.PARTNER_EMPLOYER_SUMMARY"),
    CLAIM_EMPLOYER_DETAILS(h.a.a.d.i.q.d.l.d.ClaimEmployerDetailsState(), "CLAIM.EMPLOYER_DETAILS"),
    CLAIM_EMPLOYER_NAME(h.a.a.d.i.q.d.l.d.ClaimEmployerNameState(), "CLAIM.EMPLOYER_NAME"),
    CLAIM_TYPE_OF_WORK(h.a.a.d.i.q.d.l.d.ClaimTypeOfWorkState(), "CLAIM.TYPE_OF_WORK"),
    CLAIM_AMOUNT_EARNED(h.a.a.d.i.q.d.l.d.ClaimAmountEarnedState(), "CLAIM.AMOUNT_EARNED"),
    CLAIM_SAME_WAGES(h.a.a.d.i.q.d.l.d.ClaimSameWagesState(), "CLAIM.SAME_WAGES"),
    CLAIM_HOURS_WORKED(h.a.a.d.i.q.d.l.d.ClaimHoursWorkedState(), "CLAIM.HOURS_WORKED"),
    CLAIM_SAVINGS_SUMMARY(h.a.a.d.i.q.d.l.g.ClaimSavingsSummaryState(), "CLAIM.SAVINGS_SUMMARY"),
    CLAIM_SAVINGS_DETAIL(h.a.a.d.i.q.d.l.g.ClaimSavingsDetailState(), "CLAIM.SAVINGS_DETAIL"),
    CLAIM_CONFIRM_ACCOUNT(h.a.a.d.i.q.d.l.g.ClaimConfirmAccountState(), "CLAIM.CONFIRM_ACCOUNT"),
    CLAIM_TYPE_OF_ACCOUNT(h.a.a.d.i.q.d.l.g.ClaimTypeOfAccountState(), "CLAIM.TYPE_OF_ACCOUNT"),
    CLAIM_BASED_OUTSIDE_AUSTRALIA(h.a.a.d.i.q.d.l.g.ClaimBasedOutsideAustraliaState(), "CLAIM.BASED_OUTSIDE_AUSTRALIA"),
    CLAIM_ACCOUNT_DETAILS(h.a.a.d.i.q.d.l.g.ClaimAccountDetailsState(), "CLAIM.ACCOUNT_DETAILS"),
    CLAIM_LOAN_RECIPIENT(h.a.a.d.i.q.d.l.g.ClaimLoanRecipientState(), "CLAIM.LOAN_RECIPIENT"),
    CLAIM_COUNTRY_OF_INVESTMENT(h.a.a.d.i.q.d.l.g.ClaimCountryOfInvestmentState(), "CLAIM.COUNTRY_OF_INVESTMENT"),
    CLAIM_CURRENCY(h.a.a.d.i.q.d.l.g.ClaimCurrencyState(), "CLAIM.CURRENCY"),
    CLAIM_ACCOUNT_BALANCE(h.a.a.d.i.q.d.l.g.ClaimAccountBalanceState(), "CLAIM.ACCOUNT_BALANCE"),
    CLAIM_SHARE_OF_OWNERSHIP(h.a.a.d.i.q.d.l.g.ClaimShareOfOwnershipState(), "CLAIM.SHARE_OF_OWNERSHIP"),
    CLAIM_CARE_FOR_CHILD(h.a.a.d.i.q.d.l.c.ClaimCareForChildState(), "CLAIM.CARE_FOR_CHILD"),
    CLAIM_DEPENDENT_CHILDREN_SUMMARY(h.a.a.d.i.q.d.l.c.ClaimDependentChildrenSummaryState(), "CLAIM.DEPENDENT_CHILDREN_SUMMARY"),
    CLAIM_DEPENDENT_CHILDREN_DETAIL(h.a.a.d.i.q.d.l.c.ClaimDependentChildrenDetailState(), "CLAIM.DEPENDENT_CHILDREN_DETAIL"),
    CLAIM_CHILD_NAME(h.a.a.d.i.q.d.l.c.ClaimChildNameState(), "CLAIM.CHILD_NAME"),
    CLAIM_CHILD_DOB(h.a.a.d.i.q.d.l.c.ClaimChildDobState(), "CLAIM.CHILD_DOB"),
    CLAIM_CHILD_GENDER(h.a.a.d.i.q.d.l.c.ClaimChildGenderState(), "CLAIM.CHILD_GENDER"),
    CLAIM_CHILD_STILL_IN_CARE(h.a.a.d.i.q.d.l.c.ClaimChildStillInCareState(), "CLAIM.CHILD_STILL_IN_CARE"),
    CLAIM_OWN_HOME(h.a.a.d.i.q.d.l.b.ClaimOwnHomeState(), "CLAIM.OWN_HOME"),
    CLAIM_PAY_FOR_ACCOMMODATION(h.a.a.d.i.q.d.l.b.ClaimPayForAccommodationState(), "CLAIM.PAY_FOR_ACCOMMODATION"),
    CLAIM_PAYING_FEES(h.a.a.d.i.q.d.l.b.ClaimPayingFeesState(), "CLAIM.PAYING_FEES"),
    CLAIM_FEES_PAID(h.a.a.d.i.q.d.l.b.ClaimFeesPaidState(), "CLAIM.FEES_PAID"),
    CLAIM_TYPE_OF_FEES(h.a.a.d.i.q.d.l.b.ClaimTypeOfFeesState(), "CLAIM.TYPE_OF_FEES"),
    CLAIM_TOTAL_AMOUNT_CHARGED(h.a.a.d.i.q.d.l.b.ClaimTotalAmountChargedState(), "CLAIM.TOTAL_AMOUNT_CHARGED"),
    CLAIM_DATE_STARTED_PAYING(h.a.a.d.i.q.d.l.b.ClaimDateStartedPayingState(), "CLAIM.DATE_STARTED_PAYING"),
    CLAIM_SHARING_WITH_NON_FAMILY(h.a.a.d.i.q.d.l.b.ClaimSharingWithNonFamilyState(), "CLAIM.SHARING_WITH_NON_FAMILY"),
    CLAIM_AMOUNT_PAID_FOR_MEALS(h.a.a.d.i.q.d.l.b.ClaimAmountPaidForMealsState(), "CLAIM.AMOUNT_PAID_FOR_MEALS"),
    CLAIM_SHARER_DETAILS_SUMMARY(h.a.a.d.i.q.d.l.h.ClaimSharerDetailsSummaryState(), "CLAIM.SHARER_DETAILS_SUMMARY"),
    CLAIM_SHARER_DETAILS(h.a.a.d.i.q.d.l.h.ClaimSharerDetailsState(), "CLAIM.SHARER_DETAILS"),
    CLAIM_SHARER_NAME(h.a.a.d.i.q.d.l.h.ClaimSharerNameState(), "CLAIM.SHARER_NAME"),
    /**
     * The S is its own segment in both the constant and the string, giving CLAIM.SHARER_S_GENDER,
     * while the class name joins it as ClaimSharersGenderState. The age and moved-in entries below
     * follow the same pattern.
     */
    CLAIM_SHARER_S_GENDER(h.a.a.d.i.q.d.l.h.ClaimSharersGenderState(), "CLAIM.SHARER_S_GENDER"),
    CLAIM_SHARER_S_AGE(h.a.a.d.i.q.d.l.h.ClaimSharersAgeState(), "CLAIM.SHARER_S_AGE"),
    CLAIM_DATE_SHARER_S_MOVED_IN(h.a.a.d.i.q.d.l.h.ClaimDateSharersMovedInState(), "CLAIM.DATE_SHARER_S_MOVED_IN"),
    CLAIM_TYPE_OF_RELATIONSHIP_WITH_SHARER(h.a.a.d.i.q.d.l.h.ClaimTypeOfRelationshipWithSharerState(), "CLAIM.TYPE_OF_RELATIONSHIP_WITH_SHARER"),
    CLAIM_PAYMENT_LOCATION(h.a.a.d.i.q.d.l.f.ClaimPaymentLocationState(), "CLAIM.PAYMENT_LOCATION"),
    /**
     * The claimant and partner variants, such as RECORD_TFN and PARTNER_RECORD_TFN, are separate
     * constants. Each has its own ClaimState object, so they share no state through this enum.
     */
    CLAIM_RECORD_TFN(h.a.a.d.i.q.d.l.f.ClaimRecordTfnState(), "CLAIM.RECORD_TFN"),
    CLAIM_PARTNER_RECORD_TFN(h.a.a.d.i.q.d.l.f.ClaimPartnerRecordTfnState(), "CLAIM.PARTNER_RECORD_TFN"),
    CLAIM_TFN_ON_RECORD(h.a.a.d.i.q.d.l.f.ClaimTfnOnRecordState(), "CLAIM.TFN_ON_RECORD"),
    CLAIM_TFN_NO_PERMISSION(h.a.a.d.i.q.d.l.f.ClaimTfnNoPermissionState(), "CLAIM.TFN_NO_PERMISSION"),
    CLAIM_PARTNER_TFN_NO_PERMISSION(h.a.a.d.i.q.d.l.f.ClaimPartnerTfnNoPermissionState(), "CLAIM.PARTNER_TFN_NO_PERMISSION"),
    CLAIM_PARTNER_TFN_ON_RECORD(h.a.a.d.i.q.d.l.f.ClaimPartnerTfnOnRecordState(), "CLAIM.PARTNER_TFN_ON_RECORD"),
    CLAIM_TAX_DEDUCTED(h.a.a.d.i.q.d.l.f.ClaimTaxDeductedState(), "CLAIM.TAX_DEDUCTED"),
    CLAIM_TAX_METHOD(h.a.a.d.i.q.d.l.f.ClaimTaxMethodState(), "CLAIM.TAX_METHOD"),
    CLAIM_TAX_AMOUNT(h.a.a.d.i.q.d.l.f.ClaimTaxAmountState(), "CLAIM.TAX_AMOUNT"),
    CLAIM_TAX_PERCENTAGE(h.a.a.d.i.q.d.l.f.ClaimTaxPercentageState(), "CLAIM.TAX_PERCENTAGE"),
    /**
     * The closing steps use classes from h.a.a.d.i.q.d itself rather than a sub-package, as
     * INITIAL does. Review-and-submit is declared before declaration and receipt, so its ordinal
     * is lower than theirs.
     */
    CLAIM_REVIEW_SUBMIT(h.a.a.d.i.q.d.ClaimReviewSubmitState(), "CLAIM.REVIEW_SUBMIT"),
    CLAIM_DECLARATION(ClaimDeclarationState(), "CLAIM.DECLARATION"),
    CLAIM_RECEIPT(ClaimReceiptState(), "CLAIM.RECEIPT"),
    /**
     * The semicolon ends the constant list. A constant appended after this one gets the highest
     * ordinal and leaves existing ordinals unchanged, but an insertion anywhere earlier shifts the
     * ordinal of every later entry.
     */
    CLAIM_INFORMATION_PROVIDED(ClaimInformationProvidedState(), "CLAIM.INFORMATION_PROVIDED");
}
