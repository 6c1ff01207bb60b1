/*
 * Holds the answers of a wizard that either updates or ceases a course of study. The wizard type,
 * current participation status, allowance, institution and three flags are fixed at construction,
 * while answers arrive through setters as nullable values where null means unanswered. The
 * needsToKnow methods decide, from that fixed context and the answers so far, which questions
 * currently apply. Several setters then call private clear helpers that null out answers whose
 * question no longer applies, so stored answers follow the visible questions.
 * getQuestionsAndAnswers walks the applicable questions in a fixed order to build id and answer
 * pairs, and some questions also depend on a global feature flag read on every call.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import g.a.b.d.w.a.QuestionIds;
import g.a.b.d.w.a.StringArrayIds;
import g.a.b.d.w.a.l.DateFormats;
import g.a.b.d.w.a.l.FormUtils;
import g.a.b.d.w.a.m.FeatureFlags;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CourseUpdate {
    private static final String TAG = "UpdateStudy";

    /**
     * Disability enum - the ordinal indexes the disability types string array
     */
    public enum Disability {
        /**
         * Inserting or reordering constants here shifts which label getDisabilityTypeString
         * returns, because it indexes the array by ordinal.
         */
        PHYSICAL, PSYCHIATRIC, INTELLECTUAL;

        /**
         * The explicit null check is needed because a switch on a null String throws
         * NullPointerException. Any unrecognised code, including a lowercase one, also yields
         * null, so callers must handle null rather than expect an exception.
         */
        public static Disability fromCode(String code) {
            if (code == null) {
                return null;
            }
            switch (code) {
                case "PHY":
                    return PHYSICAL;
                case "PSY":
                    return PSYCHIATRIC;
                case "INT":
                    return INTELLECTUAL;
            }
            return null;
        }
    }

    /**
     * Reason enum - mapped to entries of the cease reasons and update reasons string arrays
     */
    public enum Reason {
        MEDICAL_UPDATE, MEDICAL_CEASE, SELF_UPDATE, SELF_CEASE, END_OF_COURSE, ACADEMIC_REQUIREMENT;
    }

    /**
     * A distinguishable wizard to collect updates or cease courses
     */
    public enum Type {
        CEASE_STUDY, UPDATE_STUDY
    }

    /**
     * Fixed context for the wizard: none of these change after construction, so questions that
     * depend only on them always apply or never apply for a given instance.
     */
    private final AllowanceType allowanceType;
    private final boolean approvedForSchoolKids;
    private final InstitutionType institutionType;
    private final ParticipationStatus participationStatus;
    private final boolean requires2012Information;
    private final Type type;
    private final boolean under22;

    /**
     * Answers use Boolean and enum references so null can mean unanswered. The rules below compare
     * with Boolean.TRUE.equals or Boolean.FALSE.equals so an unanswered value never counts as yes
     * or no.
     */
    private Boolean atLeast66Percent;
    private Boolean disability;
    private Disability disabilityType;
    private Boolean furtherIncome;
    private Boolean halfYearFullTime;
    private ParticipationStatus newStudyLoad;
    private Reason reason;
    private Boolean specialCircumstance;
    private Boolean stillEnrolled;
    private Boolean studyIn2012;
    private String uiDate;
    private Boolean undertaking75Pct;
    private Boolean willReEnrol;
    private Boolean y12Completed;

    public CourseUpdate(Type type, ParticipationStatus participationStatus,
                        AllowanceType allowanceType, InstitutionType institutionType,
                        boolean approvedForSchoolKids, boolean requires2012Information,
                        boolean under22) {
        this.type = type;
        this.participationStatus = participationStatus;
        this.allowanceType = allowanceType;
        this.institutionType = institutionType;
        this.approvedForSchoolKids = approvedForSchoolKids;
        this.requires2012Information = requires2012Information;
        this.under22 = under22;
    }

    /**
     * Each clear helper acts only when an answer is present and its question no longer applies.
     * Clearing goes through the setter, so it can cascade further, and the cascade ends because
     * every helper is a no-op on an already null value.
     */
    private void clearAtLeast66PercentIfNeeded() {
        if (atLeast66Percent != null && !needsToKnowAtLeast66Percent()) {
            setAtLeast66Percent(null);
        }
    }

    private void clearDisabilityIfNeeded() {
        if (disability != null && !needsToKnowHasDisability()) {
            setDisability(null);
        }
    }

    private void clearDisabilityTypeIfNeeded() {
        if (disabilityType != null && !needsToKnowDisabilityType()) {
            setDisabilityType(null);
        }
    }

    private void clearHalfYearFullTimeIfNeeded() {
        if (halfYearFullTime != null && !needsToKnowHalfYearFullTime()) {
            setHalfYearFullTime(null);
        }
    }

    private void clearReasonIfNeeded() {
        if (reason != null && !needsToKnowReason()) {
            setReasonForReducing(null);
        }
    }

    private void clearSpecialCircumstanceIfNeeded() {
        if (specialCircumstance != null && !needsToKnowSpecialCircumstance()) {
            setSpecialCircumstance(null);
        }
    }

    private void clearStillEnrolledIfNeeded() {
        if (stillEnrolled != null && !needsToKnowStillEnrolled()) {
            setStillEnrolled(null);
        }
    }

    private void clearStudyIn2012IfNeeded() {
        if (studyIn2012 != null && !needsToKnowStudyIn2012()) {
            setStudyIn2012(null);
        }
    }

    /**
     * Clearing through setUndertaking75Pct also re-checks the still-enrolled and half-year
     * answers, since both depend on this one.
     */
    private void clearUndertaking75Percent() {
        if (undertaking75Pct != null && !needsToKnowUndertaking75Percent()) {
            setUndertaking75Pct(null);
        }
    }

    private void clearWillReEnrolIfNeeded() {
        if (willReEnrol != null && !needsToKnowWillReEnrol()) {
            setWillReEnrol(null);
        }
    }

    /**
     * Returns an empty string when unanswered. Otherwise the ordinal picks the label, so the
     * resource array needs at least three entries or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getDisabilityTypeString(Context context) {
        if (disabilityType == null) {
            return "";
        }

        return context.getResources().getStringArray(StringArrayIds.DISABILITY_TYPES)[disabilityType
                .ordinal()];
    }

    /**
     * The label is chosen by reason alone, not by wizard type. For example SELF_CEASE gives entry
     * 1 of the cease reasons and ACADEMIC_REQUIREMENT gives entry 2 of the update reasons.
     */
    private String getReasonString(Context context) {
        if (reason == null) {
            return "";
        }

        switch (reason) {
            case END_OF_COURSE:
                return context.getResources().getStringArray(StringArrayIds.CEASE_REASONS)[0];
            case SELF_UPDATE:
                return context.getResources().getStringArray(StringArrayIds.UPDATE_REASONS)[0];
            case SELF_CEASE:
                return context.getResources().getStringArray(StringArrayIds.CEASE_REASONS)[1];
            // Both medical reasons share one label, so the label alone does not tell them apart.
            case MEDICAL_UPDATE:
            case MEDICAL_CEASE:
                return context.getResources().getStringArray(StringArrayIds.UPDATE_REASONS)[1];
            case ACADEMIC_REQUIREMENT:
                return context.getResources().getStringArray(StringArrayIds.UPDATE_REASONS)[2];
            default:
                return "";
        }
    }

    /**
     * Dispatches on the wizard type; a null type would throw NullPointerException from equals.
     */
    private boolean hasAllInformationNeeded() {
        if (type.equals(Type.UPDATE_STUDY)) {
            return hasAllInformationNeededForUpdate();
        } else {
            return hasAllInformationNeededForCease();
        }
    }

    /**
     * A cease needs a date and a reason in every case. Every other answer is required only while
     * its needsToKnow rule says so, so a stale answer to an inapplicable question neither helps
     * nor blocks completion.
     */
    private boolean hasAllInformationNeededForCease() {
        return uiDate != null
                && reason != null
                && (stillEnrolled != null || !needsToKnowStillEnrolled())
                && (willReEnrol != null || !needsToKnowWillReEnrol())
                && (undertaking75Pct != null || !needsToKnowUndertaking75Percent())
                && (disability != null || !needsToKnowHasDisability())
                && (disabilityType != null || !needsToKnowDisabilityType())
                && (y12Completed != null || !needsToKnowY12Completed())
                && (specialCircumstance != null || !needsToKnowSpecialCircumstance())
                && (studyIn2012 != null || !needsToKnowStudyIn2012())
                && (furtherIncome != null || !needsToKnowFurtherIncome());
    }

    /**
     * An update needs a date and a new study load in every case. The Year 12, special
     * circumstance, study-in-2012 and further income rules all require CEASE_STUDY, so leaving
     * them out here loses nothing.
     */
    private boolean hasAllInformationNeededForUpdate() {
        return uiDate != null
                && newStudyLoad != null
                && (undertaking75Pct != null || !needsToKnowUndertaking75Percent())
                && (halfYearFullTime != null || !needsToKnowHalfYearFullTime())
                && (reason != null || !needsToKnowReason())
                && (atLeast66Percent != null || !needsToKnowAtLeast66Percent())
                && (disability != null || !needsToKnowHasDisability())
                && (disabilityType != null || !needsToKnowDisabilityType())
                && (stillEnrolled != null || !needsToKnowStillEnrolled())
                && (willReEnrol != null || !needsToKnowWillReEnrol());
    }

    /**
     * Converts the stored UI date with DateFormats; how an unset date is handled is left to that
     * call.
     */
    public String formatDateForServer() {
        return DateFormats.toServerDate(getUiDate());
    }

    public Boolean getAtLeast66Percent() {
        return atLeast66Percent;
    }

    public Disability getDisabilityType() {
        return disabilityType;
    }

    public Boolean getFurtherIncome() {
        return furtherIncome;
    }

    public Boolean getHalfYearFullTime() {
        return halfYearFullTime;
    }

    public ParticipationStatus getNewStudyLoad() {
        return newStudyLoad;
    }

    public ParticipationStatus getParticipationStatus() {
        return participationStatus;
    }

    /**
     * The UI date pair is always first, even when unset. Boolean questions that apply are added
     * even while unanswered, passing null to FormUtils.toAnswer, whereas new study load and reason
     * are added only once answered and disability type falls back to an empty string.
     */
    public List<Pair<Integer, String>> getQuestionsAndAnswers(Context context) {
        boolean isUpdate = type == Type.UPDATE_STUDY;

        List<Pair<Integer, String>> result = new ArrayList<>();
        result.add(Pair.create(QuestionIds.UI_DATE, uiDate));

        if (needsToKnowLoadChange()) {
            if (newStudyLoad != null) {
                result.add(
                        Pair.create(QuestionIds.NEW_STUDY_LOAD,
                                CodeLiterals.NEW_STUDY_LOAD.getPair(newStudyLoad).literal));
            }
        }

        // For an update, the 75 percent question comes straight after the load change because it
        // depends on whether the load is decreasing.
        if (isUpdate) {
            if (needsToKnowUndertaking75Percent()) {
                result.add(Pair.create(QuestionIds.UNDERTAKING_75_PCT,
                        FormUtils.toAnswer(undertaking75Pct)));
            }
        }

        if (needsToKnowHalfYearFullTime()) {
            result.add(
                    Pair.create(QuestionIds.HALF_YEAR_FULL_TIME, FormUtils.toAnswer(halfYearFullTime)));
        }

        if (needsToKnowReason()) {
            if (reason != null) {
                // The same reason answer is reported under a different question id for each wizard
                // type.
                result.add(
                        Pair.create(isUpdate ? QuestionIds.REASON_UPDATE : QuestionIds.REASON_CEASE,
                                getReasonString(context)));
            }
        }

        if (needsToKnowAtLeast66Percent()) {
            result.add(
                    Pair.create(QuestionIds.AT_LEAST_66_PERCENT, FormUtils.toAnswer(atLeast66Percent)));
        }

        if (isUpdate) {
            if (needsToKnowHasDisability()) {
                result.add(Pair.create(QuestionIds.HAS_DISABILITY, FormUtils.toAnswer(disability)));
            }
        }

        if (isUpdate) {
            if (needsToKnowDisabilityType()) {
                result.add(
                        Pair.create(QuestionIds.DISABILITY_TYPE, getDisabilityTypeString(context)));
            }
        }

        if (needsToKnowStillEnrolled()) {
            result.add(Pair.create(QuestionIds.STILL_ENROLLED, FormUtils.toAnswer(stillEnrolled)));
        }

        if (needsToKnowWillReEnrol()) {
            result.add(Pair.create(QuestionIds.WILL_RE_ENROL, FormUtils.toAnswer(willReEnrol)));
        }

        // For a cease, the 75 percent question follows still-enrolled because it applies only
        // after a yes there; has-disability and disability type follow it in turn because they
        // need a no to the 75 percent question.
        if (!isUpdate) {
            if (needsToKnowUndertaking75Percent()) {
                result.add(Pair.create(QuestionIds.UNDERTAKING_75_PCT_CEASE,
                        FormUtils.toAnswer(undertaking75Pct)));
            }
        }

        if (!isUpdate) {
            if (needsToKnowHasDisability()) {
                result.add(Pair.create(QuestionIds.HAS_DISABILITY, FormUtils.toAnswer(disability)));
            }
        }

        if (!isUpdate) {
            if (needsToKnowDisabilityType()) {
                result.add(
                        Pair.create(QuestionIds.DISABILITY_TYPE, getDisabilityTypeString(context)));
            }
        }

        if (needsToKnowY12Completed()) {
            result.add(Pair.create(QuestionIds.Y12_COMPLETED, FormUtils.toAnswer(y12Completed)));
        }

        if (needsToKnowSpecialCircumstance()) {
            result.add(Pair.create(QuestionIds.SPECIAL_CIRCUMSTANCE,
                    FormUtils.toAnswer(specialCircumstance)));
        }

        if (needsToKnowStudyIn2012()) {
            result.add(Pair.create(QuestionIds.STUDY_IN_2012, FormUtils.toAnswer(studyIn2012)));
        }

        if (needsToKnowFurtherIncome()) {
            result.add(Pair.create(QuestionIds.FURTHER_INCOME, FormUtils.toAnswer(furtherIncome)));
        }

        return result;
    }

    public Reason getReason() {
        return reason;
    }

    public Boolean getSpecialCircumstance() {
        return specialCircumstance;
    }

    public Boolean getStillEnrolled() {
        return stillEnrolled;
    }

    public Boolean getStudyIn2012() {
        return studyIn2012;
    }

    public Type getType() {
        return type;
    }

    public String getUiDate() {
        return uiDate;
    }

    public Boolean getUndertaking75Pct() {
        return undertaking75Pct;
    }

    public Boolean getWillReEnrol() {
        return willReEnrol;
    }

    public Boolean getY12Completed() {
        return y12Completed;
    }

    public Boolean hasDisability() {
        return disability;
    }

    /**
     * Returns FALSE for a cease and null while the new load is unknown, so callers test with
     * Boolean.TRUE.equals. A null participation status throws NullPointerException from the
     * switch, and any status other than FTS, C66 or C25 throws IllegalStateException; because
     * needsToKnowReason and needsToKnowUndertaking75Percent call this, those rules can throw the
     * same way once a new load is set.
     */
    public Boolean isDecreasingLoad() {
        if (type == Type.CEASE_STUDY) {
            return Boolean.FALSE;
        }

        if (newStudyLoad == null) {
            return null;
        }

        // The constant chosen for the current status is what CodeLiterals compares the new load
        // against; for example FTS passes 100 together with newStudyLoad.
        int currentLoad;
        switch (participationStatus) {
            case FTS:
                currentLoad = 100;
                break;
            case C66:
                currentLoad = 75;
                break;
            case C25:
                currentLoad = 25;
                break;
            default:
                throw new IllegalStateException("Failed to map participation status");
        }

        return CodeLiterals.NEW_STUDY_LOAD.isDecreasing(currentLoad, newStudyLoad);
    }

    /**
     * Applies only to updates whose allowance passes containsAllowance for ABY, AUS or YAL and
     * whose reason is ACADEMIC_REQUIREMENT, so changing the reason away from that clears this
     * answer through setReasonForReducing.
     */
    public boolean needsToKnowAtLeast66Percent() {
        boolean atLeast66PercentQualified =
                FormUtils.containsAllowance(allowanceType, AllowanceType.ABY, AllowanceType.AUS,
                        AllowanceType.YAL);

        return type == Type.UPDATE_STUDY
                && atLeast66PercentQualified
                && Reason.ACADEMIC_REQUIREMENT.equals(reason);
    }

    /**
     * Asked only after an explicit yes to the disability question, and only while that question
     * itself still applies.
     */
    public boolean needsToKnowDisabilityType() {
        return needsToKnowHasDisability() && Boolean.TRUE.equals(disability);
    }

    /**
     * Applies only to a cease by someone under 22 on YAL. SELF_CEASE or END_OF_COURSE qualify at
     * once; MEDICAL_CEASE qualifies only after willReEnrol is answered no, so with willReEnrol
     * null the result stays false.
     */
    public boolean needsToKnowFurtherIncome() {
        if (type != Type.CEASE_STUDY) {
            return false;
        }

        if (!under22 || !AllowanceType.YAL.equals(allowanceType)) {
            return false;
        }

        return Reason.SELF_CEASE.equals(reason)
                | (Reason.MEDICAL_CEASE.equals(reason) && Boolean.FALSE.equals(willReEnrol))
                | Reason.END_OF_COURSE.equals(reason);
    }

    /**
     * Compares the allowance with == to ABY alone, unlike the containsAllowance checks elsewhere,
     * and needs an explicit no to the 75 percent question.
     */
    public boolean needsToKnowHalfYearFullTime() {
        boolean underAbyIsNotAt75Percent =
                type == Type.UPDATE_STUDY
                        && allowanceType == AllowanceType.ABY
                        && Boolean.FALSE.equals(undertaking75Pct);

        return underAbyIsNotAt75Percent;
    }

    /**
     * Both wizard types need ABY or AUS. An update then needs the MEDICAL_UPDATE reason, while a
     * cease needs an explicit no to the 75 percent question.
     */
    public boolean needsToKnowHasDisability() {
        boolean disabilityQualified =
                FormUtils.containsAllowance(allowanceType, AllowanceType.ABY, AllowanceType.AUS);

        return type == Type.UPDATE_STUDY
                ? disabilityQualified && Reason.MEDICAL_UPDATE.equals(reason)
                : disabilityQualified && Boolean.FALSE.equals(undertaking75Pct);
    }

    public boolean needsToKnowLoadChange() {
        return type.equals(Type.UPDATE_STUDY);
    }

    /**
     * A cease always asks for a reason. An update takes one of two routes, depending on whether
     * the 75 percent question applies.
     */
    public boolean needsToKnowReason() {
        if (type.equals(Type.CEASE_STUDY)) {
            return true;
        }

        if (needsToKnowUndertaking75Percent() && Boolean.FALSE.equals(undertaking75Pct)) {
            // Reached only after a no to the 75 percent question. Example: with status C66, a new
            // load of U50 asks for a reason but O50 does not.
            switch (participationStatus) {
                case FTS:
                    return newStudyLoad != null && (newStudyLoad.equals(ParticipationStatus.U25) ||
                            newStudyLoad.equals(ParticipationStatus.U50) ||
                            newStudyLoad.equals(ParticipationStatus.O50));
                case C66:
                    return newStudyLoad != null && (newStudyLoad.equals(ParticipationStatus.U25) ||
                            newStudyLoad.equals(ParticipationStatus.U50));
                case C25:
                    return newStudyLoad != null && newStudyLoad.equals(ParticipationStatus.U25);
                default:
                    return false;
            }
        }

        // This route covers updates where the 75 percent question does not apply: a reason is
        // asked whenever the load decreases. While that question applies but is unanswered or
        // answered yes, the first term makes this false, so the reason waits for a no.
        return !needsToKnowUndertaking75Percent()
                && newStudyLoad != null
                && Boolean.TRUE.equals(isDecreasingLoad());
    }

    /**
     * Needs the feature flag, a cease and an explicit no to Year 12 completed.
     */
    public boolean needsToKnowSpecialCircumstance() {
        if (!FeatureFlags.get().isEnabled()) {
            return false;
        }

        if (type != Type.CEASE_STUDY) {
            return false;
        }

        return Boolean.FALSE.equals(y12Completed);
    }

    /**
     * For an update on YAL, only the MEDICAL_UPDATE reason matters. Other updates need ABY or AUS
     * plus an answered disability type that still applies. A cease needs any of ABY, AUS or YAL
     * and the MEDICAL_CEASE reason.
     */
    public boolean needsToKnowStillEnrolled() {
        return type == Type.UPDATE_STUDY
                ? (allowanceType == AllowanceType.YAL ?
                Reason.MEDICAL_UPDATE.equals(reason) :
                FormUtils.containsAllowance(allowanceType, AllowanceType.ABY, AllowanceType.AUS)
                        && needsToKnowDisabilityType() && disabilityType != null)
                : FormUtils.containsAllowance(allowanceType, AllowanceType.ABY, AllowanceType.AUS,
                        AllowanceType.YAL)
                && Reason.MEDICAL_CEASE.equals(reason);
    }

    /**
     * Needs the feature flag, a cease, a yes to either special circumstance or Year 12 completed,
     * and the requires2012Information flag given at construction.
     */
    public boolean needsToKnowStudyIn2012() {
        if (!FeatureFlags.get().isEnabled()) {
            return false;
        }

        return type == Type.CEASE_STUDY
                && (Boolean.TRUE.equals(specialCircumstance)
                || Boolean.TRUE.equals(y12Completed))
                && requires2012Information;
    }

    /**
     * A cease asks this only after a yes to still-enrolled on ABY or AUS. An update needs an
     * institution of Q, U or H, one of the three allowances and a decreasing load, so it can throw
     * in the cases described on isDecreasingLoad.
     */
    public boolean needsToKnowUndertaking75Percent() {
        return type == Type.CEASE_STUDY
                ? Boolean.TRUE.equals(stillEnrolled)
                && FormUtils.containsAllowance(allowanceType, AllowanceType.ABY, AllowanceType.AUS)
                : FormUtils.containsInstitution(institutionType,
                new InstitutionType[]{InstitutionType.Q, InstitutionType.U, InstitutionType.H})
                && FormUtils.containsAllowance(allowanceType, AllowanceType.ABY, AllowanceType.AUS,
                AllowanceType.YAL)
                && newStudyLoad != null
                && Boolean.TRUE.equals(isDecreasingLoad());
    }

    /**
     * Applies to either wizard type, on YAL only, after an explicit no to still-enrolled.
     */
    public boolean needsToKnowWillReEnrol() {
        return allowanceType == AllowanceType.YAL
                && Boolean.FALSE.equals(stillEnrolled);
    }

    /**
     * Applies only with the flag on, to a cease ending at END_OF_COURSE for someone approved for
     * school kids, and only if the UI date is more than 28 days old by FormUtils.isOlderThanDays.
     */
    public boolean needsToKnowY12Completed() {
        if (!FeatureFlags.get().isEnabled()) {
            return false;
        }

        if (type != Type.CEASE_STUDY || reason != Reason.END_OF_COURSE || !approvedForSchoolKids) {
            return false;
        }

        // An empty or unset date gives false. An unparseable date is logged and also gives false
        // rather than throwing.
        if (uiDate != null && uiDate.length() > 0) {
            try {
                return FormUtils.isOlderThanDays(FormUtils.DATE_FORMAT.parse(uiDate),
                        28);
            } catch (ParseException e) {
                Log.e("STUDENTS", "failed to parse " + uiDate, e);
            }
        }

        return false;
    }

    public void setAtLeast66Percent(Boolean atLeast66Percent) {
        this.atLeast66Percent = atLeast66Percent;
    }

    /**
     * The disability type is cleared before still-enrolled is checked, so in an update on ABY or
     * AUS, answering no removes the type and then the still-enrolled answer that depended on it.
     */
    public void setDisability(Boolean disability) {
        this.disability = disability;
        clearDisabilityTypeIfNeeded();
        clearStillEnrolledIfNeeded();
    }

    public void setDisabilityType(Disability disabilityType) {
        this.disabilityType = disabilityType;
    }

    public void setFurtherIncome(Boolean furtherIncome) {
        this.furtherIncome = furtherIncome;
    }

    public void setHalfYearFullTime(Boolean halfYearFullTime) {
        this.halfYearFullTime = halfYearFullTime;
    }

    /**
     * Only the reason is re-checked here; clearing it cascades through setReasonForReducing to
     * disability, still-enrolled and the 66 percent answer. The 75 percent answer is left as it
     * was.
     */
    public void setNewStudyLoad(ParticipationStatus newStudyLoad) {
        this.newStudyLoad = newStudyLoad;
        clearReasonIfNeeded();
    }

    /**
     * Serves both wizard types, not only reductions. Disability is cleared first so its own
     * cascade removes the disability type before still-enrolled is re-checked.
     */
    public void setReasonForReducing(Reason reason) {
        this.reason = reason;
        clearDisabilityIfNeeded();
        clearStillEnrolledIfNeeded();
        clearAtLeast66PercentIfNeeded();
    }

    /**
     * Study-in-2012 depends on this answer, so it is re-checked after every change.
     */
    public void setSpecialCircumstance(Boolean specialCircumstance) {
        this.specialCircumstance = specialCircumstance;
        clearStudyIn2012IfNeeded();
    }

    /**
     * Will-re-enrol and the cease path of the 75 percent question both depend on this answer.
     * Clearing the 75 percent answer re-enters setStillEnrolled only through a null set, which
     * cannot recurse further.
     */
    public void setStillEnrolled(Boolean stillEnrolled) {
        this.stillEnrolled = stillEnrolled;
        clearWillReEnrolIfNeeded();
        clearUndertaking75Percent();
    }

    public void setStudyIn2012(Boolean studyIn2012) {
        this.studyIn2012 = studyIn2012;
    }

    /**
     * No clear helper runs here, so answers to Year 12 completed and the questions after it stay
     * stored when the date changes.
     */
    public void setUiDate(String uiDate) {
        this.uiDate = uiDate;
    }

    /**
     * Still-enrolled depends on this answer through the disability type chain, and half-year
     * depends on it directly, so both are re-checked.
     */
    public void setUndertaking75Pct(Boolean undertaking75Pct) {
        this.undertaking75Pct = undertaking75Pct;
        clearStillEnrolledIfNeeded();
        clearHalfYearFullTimeIfNeeded();
    }

    public void setWillReEnrol(Boolean willReEnrol) {
        this.willReEnrol = willReEnrol;
    }

    /**
     * Both special circumstance and study-in-2012 depend on this answer, so both are re-checked
     * after every change.
     */
    public void setY12Completed(Boolean y12Completed) {
        this.y12Completed = y12Completed;
        clearSpecialCircumstanceIfNeeded();
        clearStudyIn2012IfNeeded();
    }

    /**
     * The completeness part runs every needsToKnow rule, so logging this object reads the feature
     * flag and can throw in the same cases as isDecreasingLoad.
     */
    @Override
    public String toString() {
        return super.toString() + " type: " + type
                + " date: " + uiDate
                + " reason: " + reason
                + " stillEnrolled: " + stillEnrolled
                + " willReEnrol: " + willReEnrol
                + " hasAllInformationNeeded " + hasAllInformationNeeded();
    }
}
