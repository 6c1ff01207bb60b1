package app.core.common.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** String resources of dialogs and notices. */
public final class NotificationStrings {
    public static final int defaultTitle = R.string.dialog_default_title;
    public static final int helpTitle = R.string.help;
    public static final int defaultSubtitle = R.string.dialog_default_subtitle;
    public static final int defaultMessage = R.string.dialog_default_message;
    public static final int defaultButton = R.string.dialog_default_button;
    public static final int infoButton = R.string.dialog_info_button;
    public static final int confirmTitle = R.string.dialog_confirm_title;
    public static final int confirmSubtitle = R.string.dialog_confirm_subtitle;
    public static final int warningTitle = R.string.dialog_warning_title;
    public static final int warningSubtitle = R.string.dialog_warning_subtitle;
    public static final int customSubtitle = R.string.dialog_custom_subtitle;
    public static final int alertTitle = R.string.dialog_alert_title;
    public static final int alertSubtitle = R.string.dialog_alert_subtitle;
    public static final int titledSubtitle = R.string.dialog_titled_subtitle;
    public static final int loadingMessage = R.string.loading_message;
    public static final int externalStoragePermissionMessage = R.string.external_storage_permission_message;
    public static final int trainingDialogMessage = R.string.camera_training_message;
    public static final int trainingDialogButton = R.string.camera_training_button;
    public static final int termsAndConditionsTitle = R.string.va_terms_and_conditions_title;
    public static final int termsAndConditions0 = R.string.va_terms_and_conditions_0;
    public static final int termsAndConditions1 = R.string.va_terms_and_conditions_1;
    public static final int termsAndConditions2 = R.string.va_terms_and_conditions_2;
    public static final int acceptLabel = R.string.va_terms_accept;
    public static final int declineLabel = R.string.va_terms_decline;

    private NotificationStrings() {
    }
}
