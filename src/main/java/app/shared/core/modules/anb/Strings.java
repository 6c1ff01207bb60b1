package app.shared.core.modules.anb;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String ids of the add-newborn screens.
 */
public final class Strings {
    public static final int add_to_medicare_safety_net_help = R.string.anb_add_to_medicare_safety_net_help;
    public static final int add_to_medicare_safety_net_question = R.string.anb_add_to_medicare_safety_net_question;
    public static final int alertButton = R.string.anb_alertButton;
    public static final int alert_confirm_button = R.string.anb_alert_confirm_button;
    public static final int childDetailsAlertMessage = R.string.anb_childDetailsAlertMessage;
    public static final int childEligibleForMedicareQuestion = R.string.anb_childEligibleForMedicareQuestion;
    public static final int childEnrolledForMedicareQuestion = R.string.anb_childEnrolledForMedicareQuestion;
    public static final int childForAdoptionHelp = R.string.anb_childForAdoptionHelp;
    public static final int childForAdoptionQuestion = R.string.anb_childForAdoptionQuestion;
    public static final int childMedicareIrnLabel = R.string.anb_childMedicareIrnLabel;
    public static final int childMedicareNumberLabel = R.string.anb_childMedicareNumberLabel;
    public static final int childNotEligibleForMedicareMessage = R.string.anb_childNotEligibleForMedicareMessage;
    public static final int childOnMedicareCardQuestion = R.string.anb_childOnMedicareCardQuestion;
    public static final int childRemovedFromCareHelp = R.string.anb_childRemovedFromCareHelp;
    public static final int childRemovedFromCareQuestion = R.string.anb_childRemovedFromCareQuestion;
    public static final int confirmLeaveMessage = R.string.anb_confirmLeaveMessage;
    public static final int confirmNegative = R.string.anb_confirmNegative;
    public static final int confirmPositive = R.string.anb_confirmPositive;
    public static final int continueButton = R.string.anb_continueButton;
    public static final int declarationTitle = R.string.anb_declarationTitle;
    public static final int enrol_child_for_medicare_question = R.string.anb_enrol_child_for_medicare_question;
    public static final int immunisation_details_question = R.string.anb_immunisation_details_question;
    public static final int incomeSupportDialogMessage = R.string.anb_incomeSupportDialogMessage;
    public static final int indigenousOriginQuestion = R.string.anb_indigenousOriginQuestion;
    public static final int invalidValueError = R.string.anb_invalidValueError;
    public static final int localWebpageTitle = R.string.anb_localWebpageTitle;
    public static final int medicare_benefit_schedule_question = R.string.anb_medicare_benefit_schedule_question;
    public static final int medicare_number_invalid_error = R.string.anb_medicare_number_invalid_error;
    public static final int medicare_number_required_error = R.string.anb_medicare_number_required_error;
    public static final int navigationHome = R.string.anb_navigationHome;
    public static final int navigationLocalWebpage = R.string.anb_navigationLocalWebpage;
    public static final int navigationLogout = R.string.anb_navigationLogout;
    public static final int not_enrolled_born_before_message = R.string.anb_not_enrolled_born_before_message;
    public static final int not_enrolled_born_on_or_after_message = R.string.anb_not_enrolled_born_on_or_after_message;
    public static final int not_want_ehealth_for_child_help = R.string.anb_not_want_ehealth_for_child_help;
    public static final int not_want_ehealth_for_child_question = R.string.anb_not_want_ehealth_for_child_question;
    public static final int partnerPrimaryCarerQuestion = R.string.anb_partnerPrimaryCarerQuestion;
    public static final int pharmaceutical_benefit_scheme_question = R.string.anb_pharmaceutical_benefit_scheme_question;
    public static final int register_for_ehealth_record_question = R.string.anb_register_for_ehealth_record_question;
    public static final int requiredFieldError = R.string.anb_requiredFieldError;
    public static final int upload_all_medicare_information_help = R.string.anb_upload_all_medicare_information_help;
    public static final int upload_all_medicare_information_question = R.string.anb_upload_all_medicare_information_question;
    public static final int your_medicare_number_label = R.string.anb_your_medicare_number_label;
    public static final int alertPositiveButton = R.string.anb_alertPositiveButton;
    public static final int countryOfBirthQuestion = R.string.anb_countryOfBirthQuestion;
    public static final int customerRelationshipOptionsTitle = R.string.anb_customerRelationshipOptionsTitle;
    public static final int customerRelationshipQuestion = R.string.anb_customerRelationshipQuestion;
    public static final int disabilityQuestion = R.string.anb_disabilityQuestion;
    public static final int disabledAlertMessage = R.string.anb_disabledAlertMessage;
    public static final int helpHiddenIcon = R.string.anb_helpHiddenIcon;
    public static final int helpShownIcon = R.string.anb_helpShownIcon;
    public static final int invalidSerialNumber = R.string.anb_invalidSerialNumber;
    public static final int overseasQuestion = R.string.anb_overseasQuestion;
    public static final int partnerRelationshipOptionsTitle = R.string.anb_partnerRelationshipOptionsTitle;
    public static final int partnerRelationshipQuestion = R.string.anb_partnerRelationshipQuestion;
    public static final int registeredHelp = R.string.anb_registeredHelp;
    public static final int registeredQuestion = R.string.anb_registeredQuestion;
    public static final int serialNumberLabel = R.string.anb_serialNumberLabel;
}
