package app.lib.base.core.studies.labels;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The new course review's question labels. */
public final class QuestionLabels {
    public static final int STATE = R.string.us_label_state;
    public static final int INSTITUTION = R.string.us_label_institution;
    public static final int CAMPUS = R.string.update_studies_add_course_campus_prompt;
    public static final int STUDY_LEVEL = R.string.us_label_study_level;
    public static final int COURSE_CODE = R.string.us_label_course_code;
    public static final int COURSE_TITLE = R.string.us_label_course_title;
    public static final int START_DATE = R.string.us_label_start_date;
    public static final int END_DATE = R.string.us_label_end_date;
    public static final int STUDY_LOAD = R.string.us_label_study_load;
    public static final int CONTACT_HOURS = R.string.us_label_contact_hours;
    public static final int STUDENT_ID = R.string.us_label_student_id;
    public static final int YEAR_12 = R.string.us_label_year_12;
    public static final int SPECIAL_CIRCUMSTANCE = R.string.us_label_special_circumstance;
    public static final int STUDY_IN_2012 = R.string.us_label_study_in_2012;

    private QuestionLabels() {
    }
}
