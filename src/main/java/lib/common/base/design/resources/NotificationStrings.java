package lib.common.base.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Titles, headings and the default button label of the task dialog types. */
public final class NotificationStrings {
    public static final int defaultButtonLabel = R.string.dhs_widgets_ok;
    public static final int informationTitle = R.string.dhs_widgets_information;
    public static final int informationHeading = R.string.task_dialog_information_heading;
    public static final int errorTitle = R.string.dhs_widgets_error;
    public static final int errorHeading = R.string.task_dialog_error_heading;
    public static final int successTitle = R.string.dhs_widgets_success;
    public static final int successHeading = R.string.task_dialog_success_heading;
    public static final int warningTitle = R.string.dhs_widgets_warning;
    public static final int warningHeading = R.string.task_dialog_warning_heading;
    public static final int remoteConfigError = R.string.remote_config_error;
    public static final int remoteConfigErrorButton = R.string.remote_config_error_button;
    private NotificationStrings() {
    }
}
