/*
 * Names each stored preference and maps it to the string key it is saved under. Each constant also
 * carries a flag saying whether its value is to be encrypted. Every entry defaults to encrypted
 * except IS_MYGOV, which is the only one built with the two-argument constructor. fromValue turns
 * a stored key back into its constant.
 */
package au.gov.welsarix.elvinor.common.preferences;

public enum PreferencesEnum {
    USER_ID("userId"),
    AUTH_TOKEN("authToken"),
    /**
     * The key carries its own suffix and differs from the constant name, and lookups go by the key
     * string.
     */
    OFFICES_VERSION("officesVersion-v2"),
    TROUBLESHOOTING_URL("troubleshootingUrl"),
    CAMERA_FIRST_USE_ALERT("cameraFirstUseAlert"),
    CALCULATOR_FIRST_USE_ALERT("calculatorFirstUseAlert"),
    ANB_FIRST_USE_ALERT("anbFirstUseAlert"),
    PDF_SAVE_ALERT("pdfSaveAlert"),
    CONTACT_URL("contactUrl"),
    LAST_CLAIMS("lastClaims"),
    CURRENT_CLAIMS("currentClaims"),
    REI_NEXT_REPORTING_DATE("nextReportingDate"),
    REI_ALERTED_DATE("reiAlertedDate"),
    LAST_LOGON("lastLogon"),
    LAST_LOGON_NAME("lastLogonName"),
    HAS_TELEPHONE("hasTelephone"),
    ELVINOR_USER_ID("elvinorUserId"),
    ELVINOR_DEVICE_ID("elvinorDeviceId"),
    CURRENT_LOGON("currentLogon"),
    /**
     * The key text differs from the constant name, so code that matches on stored keys must use
     * this string.
     */
    UPDATE_STUDY_DETAILS_REMINDER_DATE("updateTortaRenReminderDate"),
    APP_INSTALL_ID("appInstallId"),
    SHOW_REI_WELCOME_SCREENS("showREIWelcomeScreens"),
    TERMS_CONDITIONS_ACCEPTED_VERSION("termsConditionsAcceptedVersion"),
    IS_MYGOV("isMYGOV",false),
    CRN("CRN"),
    MYGOV_CRN("MYGOV_CRN"),
    MYGOV_MIGRATION_TEXT_VISIBLE("mygovMigrationTextVisible"),
    ELVINOR_RESET_PIN("elvinorResetPin"),
    CAN("CAN"),
    ALREADY_MIGRATED("alreadyMigrated"),
    FULL_BACK_DATA("fullBackData"),
    MYGOV_FULL_BACK_DATA("myGovFullBackData"),
    REFRESH_TOKEN("refreshToken"),
    SHOW_MYGOV_REG_HELP("showMyGovRegHelp"),
    SHOW_ONBOARDING_SCREEN("showOnBoardingScreen"),
    SHOW_CAM_ONBOARDING_SCREEN("showCamOnBoardingScreen"),
    VIRTUAL_ASSISTANT_DATA("virtualAssistant"),

    SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_FIE("showBroadeningDebtRecoveryMessageFie"),
    SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_PAYMENT_CHOICES("showBroadeningDebtRecoveryMessagePaymentChoices"),
    SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_NON_LODGEMENT("showBroadeningDebtRecoveryMessageNonLodgement"),
    /**
     * Java allows the trailing comma before the semicolon, and it leaves the constant list
     * unchanged.
     */
    SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_DEBT_RECOVERY("showBroadeningDebtRecoveryMessageDebtRecovery"),;

    private String value;
    /**
     * Defaults to true, so only constants given false are stored unencrypted.
     */
    private boolean encrypt = true;

    PreferencesEnum(String value) {
        this.value = value;
    }

    PreferencesEnum(String value, boolean encrypt) {
        this.value = value;
        this.encrypt = encrypt;
    }

    /**
     * Scans every constant and compares keys exactly and case-sensitively. A null or unknown key
     * throws IllegalArgumentException instead of returning null.
     */
    public static PreferencesEnum fromValue(String value) {
        for (PreferencesEnum prefEnum : PreferencesEnum.values()) {
            if (prefEnum.getValue().equals(value)) {
                return prefEnum;
            }
        }
        throw new IllegalArgumentException("Unknown preference " + value);
    }

    public String getValue() {
        return value;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

}
