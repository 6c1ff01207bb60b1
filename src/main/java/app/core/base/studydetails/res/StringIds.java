package app.core.base.studydetails.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Wording of the study details search screens.
 */
public final class StringIds {
    public static final int search_empty_message = R.string.sd_search_empty_message;
    public static final int search_select_message = R.string.sd_search_select_message;
    public static final int institutionTitle = R.string.sd_institution_title;
    public static final int institutionSubtitle = R.string.sd_institution_subtitle;
    public static final int institutionLabelText = R.string.sd_institution_label;
    public static final int course_name_title = R.string.sd_course_name_title;
    public static final int course_name_subtitle = R.string.sd_course_name_subtitle;
    public static final int course_name_search_heading = R.string.sd_course_name_search_heading;
    public static final int studyLevelTitle = R.string.sd_study_level_title;
    public static final int studyLevelSubtitle = R.string.sd_study_level_subtitle;
    public static final int studyLevelMessage = R.string.sd_study_level_message;
    public static final int studyStageTitle = R.string.sd_study_stage_title;
    public static final int studyStageSubtitle = R.string.sd_study_stage_subtitle;
    public static final int studyStageMessage = R.string.sd_study_stage_message;
    public static final int studyCommencementPeriodTitle = R.string.sd_study_commencement_period_title;
    public static final int studyCommencementPeriodMessage = R.string.sd_study_commencement_period_message;
    public static final int addressActivityTitle = R.string.sd_address_title;
    public static final int addressActionHeader = R.string.sd_address_action_header;
    public static final int orsSearchFragmentNoKeywordsErrorMessage = R.string.sd_search_empty_message;
    public static final int errorDialogMessage = R.string.map_error_message;
    public static final int errorDialogButton = R.string.map_error_button;

    private StringIds() {
    }
}
