package g.a.b.d.w.a;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The update study review's question labels, by question. */
public final class QuestionIds {
    public static final int UI_DATE = R.string.us_question_ui_date;
    public static final int NEW_STUDY_LOAD = R.string.us_question_new_study_load;
    public static final int UNDERTAKING_75_PCT = R.string.us_question_undertaking_75_pct;
    public static final int HALF_YEAR_FULL_TIME = R.string.us_question_half_year_full_time;
    public static final int REASON_UPDATE = R.string.us_question_reason_update;
    public static final int REASON_CEASE = R.string.us_question_reason_cease;
    public static final int AT_LEAST_66_PERCENT = R.string.us_question_at_least_66_percent;
    public static final int HAS_DISABILITY = R.string.us_question_has_disability;
    public static final int DISABILITY_TYPE = R.string.us_question_disability_type;
    public static final int STILL_ENROLLED = R.string.us_question_still_enrolled;
    public static final int WILL_RE_ENROL = R.string.us_question_will_re_enrol;
    public static final int UNDERTAKING_75_PCT_CEASE = R.string.us_question_undertaking_75_pct_cease;
    public static final int Y12_COMPLETED = R.string.us_question_y12_completed;
    public static final int SPECIAL_CIRCUMSTANCE = R.string.us_question_special_circumstance;
    public static final int STUDY_IN_2012 = R.string.us_question_study_in_2012;
    public static final int FURTHER_INCOME = R.string.us_question_further_income;

    private QuestionIds() {
    }
}
