/*
 * Maps a study review between the portal's JSON and the app's course model in both directions.
 * Gson fills a StudiesResponse, and createCoursesInformation turns its current, past and future
 * studies and its home address into a CoursesInformation for the screens. createObjectForRequest
 * then builds a new StudiesResponse for a save or submit: copyObjectForRequest copies the loaded
 * response, each edited course is paired by list position with the loaded study at the same index,
 * and manually added courses are appended as past studies. UpdateFlags, Changes and the study-load
 * codes make this round trip work: what the request writes is what the next load reads back into
 * new courses, updates, study intents or manual courses.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import android.text.TextUtils;
import android.util.Pair;

import au.gov.welsarix.elvinor.library.updatestudies.model.AllowanceType;
import au.gov.welsarix.elvinor.library.updatestudies.model.Campus;
import au.gov.welsarix.elvinor.library.updatestudies.model.CodeLiterals;
import au.gov.welsarix.elvinor.library.updatestudies.model.CourseDetails;
import au.gov.welsarix.elvinor.library.updatestudies.model.CourseInformation;
import au.gov.welsarix.elvinor.library.updatestudies.model.CourseUpdate;
import au.gov.welsarix.elvinor.library.updatestudies.model.CoursesInformation;
import au.gov.welsarix.elvinor.library.updatestudies.model.HomeAddressForm;
import au.gov.welsarix.elvinor.library.updatestudies.model.InstitutionType;
import au.gov.welsarix.elvinor.library.updatestudies.model.NewCourse;
import au.gov.welsarix.elvinor.library.updatestudies.model.ParticipationStatus;

import g.a.b.d.w.a.l.FormUtils;
import app.lib.base.core.studies.labels.format.DateDisplay;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gson fills instances through the no-argument constructor and sets fields reflectively, so any
 * key missing from the JSON leaves its field null; this is why most code below tests for null
 * before reading a field.
 */
public class StudiesResponse {

    public StudiesResponse() { }
    @SerializedName("CRN") private String crn;
    @SerializedName("REVIEW_ID") private String reviewID;
    /**
     * Has no SerializedName, so Gson reads and writes it under its field name; setReviewGUID can
     * fill it after parsing.
     */
    private String reviewGUID;
    /**
     * In a request this is overwritten by CoursesInformation.getAreDetailsCorrect(); on load it is
     * passed back through getDetailsCorrect.
     */
    @SerializedName("DETAILSCORRECT") private Boolean detailsCorrect;
    /**
     * In a request built by createObjectForRequest this is null after a save and true after a
     * submit.
     */
    @SerializedName("CUSTOMERCOMPLETED") private Boolean customerCompleted;
    /**
     * Read only through under22(), where null counts as false.
     */
    @SerializedName("U22_YRS") private Boolean u22Years;
    /**
     * An explicit false makes requires2012Information() true; null leaves the recorded-2012 flag
     * of CoursesInformation unset.
     */
    @SerializedName("PRIM_SEC_2012") private Boolean primSec2012;
    /**
     * Matched by index to the current courses of CoursesInformation when a request is built, so
     * the two lists must keep the same order.
     */
    @SerializedName("CURRENTSTUDIES") private List<StudyInformation> currentStudies;
    /**
     * Holds both booked past studies and manually added courses; the manual ones are told apart
     * only by having non-null updateFlags.
     */
    @SerializedName("PASTSTUDIES") private List<StudyInformation> pastStudies;
    /**
     * Matched by index to the future courses of CoursesInformation, like currentStudies.
     */
    @SerializedName("FUTURESTUDIES") private List<StudyInformation> futureStudies;
    /**
     * Passed unchanged, by reference, into every request copy.
     */
    @SerializedName("ASSESSMENTS_RESULTS") private AssessmentResult assessmentResult;
    /**
     * Its service reason code chooses the AllowanceType used for every converted course.
     */
    @SerializedName("SERVICE_REASON_SUMMARY") private ServiceReasonSummary serviceReasonSummary;
    /**
     * Deep-copied into request copies, then replaced or changed by addHomeAddress when a new
     * course carries a home address form.
     */
    @SerializedName("HOME_ADDRESS") private HomeAddressInformation homeAddressInformation;
    /**
     * Set only while a new course is applied; when several new courses are applied, the last one's
     * same-level result is the one kept.
     */
    @SerializedName("OTHER_COURSE_SAME_LEVEL") private Boolean otherCourseAtSameLevel;

    public String getCrn() {
        return crn;
    }

    public String getReviewId() {
        return reviewID;
    }

    /**
     * Returns "" for both null and empty, so callers never get null; for example an unset GUID
     * yields "".
     */
    public String getReviewGUID() {
        return TextUtils.isEmpty(reviewGUID) ? "" : reviewGUID;
    }

    public Boolean getDetailsCorrect() {
        return detailsCorrect;
    }

    public HomeAddressInformation getHomeAddressInformation() {
        return homeAddressInformation;
    }

    /**
     * Lets the GUID be supplied after parsing, since the field has no JSON key of its own.
     */
    public void setReviewGUID(String reviewGUID) {
        this.reviewGUID = reviewGUID;
    }

    /**
     * Keeps the portal's home address state with its flags as the strings "true" and "false"; the
     * accessors turn them into booleans, strictly or leniently.
     */
    public static class HomeAddressInformation {
        public HomeAddressInformation() {
        }

        @SerializedName("INERROR") private String inError;
        @SerializedName("INELIGIBLE") private String ineligible;
        @SerializedName("INAUS") private String inAustralia; // true or false
        @SerializedName("AWAYFROMHOME") private String awayFromHome; // true or false
        @SerializedName("HOMELESS") private String homeless; // true or false
        @SerializedName("INDEPENDENT") private String independent; // true or false
        @SerializedName("IS_RECORD_LOCKED") private String isRecordLocked; // true or false
        @SerializedName("IS_IR_LOCKED") private String isIRLocked; // true or false
        @SerializedName("LS_ADDR") private HomeAddress homeAddress;
        /**
         * For an Australian address entered with a new course, this holds the form's validated
         * flag as "true" or "false".
         */
        @SerializedName("LS_BNDRY") private BoundaryConfidence boundaryConfidence;

        /**
         * addHomeAddress sets ISVALIDATED to "true" for every Australian address; loadAddressForm
         * reads the form's validated flag back from here.
         */
        @SerializedName("VALIDATIONRESULT") private ValidationResult validationResult;

        /**
         * Strict parse: only the exact lowercase "true" or "false" is accepted, and anything else,
         * including null or "TRUE", throws a RuntimeException that carries the value, so
         * isHomeless, isAwayFromHome and isIndependent need those flags present.
         */
        private static boolean stringBoolean(String string) {
            if ("true".equals(string)) {
                return true;
            } else if ("false".equals(string)) {
                return false;
            } else {
                throw new RuntimeException("invalid string " + string);
            }
        }

        // Homeless, away from home or independent
        public boolean isEligibleForHomeAddressFlow() {
            // The checks short-circuit: if homeless is "true" the other two flags are never
            // parsed, so a bad value in awayFromHome only throws when homeless is "false".
            return isHomeless() || isAwayFromHome() || isIndependent();
        }

        public boolean isHomeless() {
            return stringBoolean(homeless);
        }

        public boolean isAwayFromHome() {
            return stringBoolean(awayFromHome);
        }

        public boolean isIndependent() {
            return stringBoolean(independent);
        }

        public HomeAddress getHomeAddress() {
            return homeAddress;
        }

        /**
         * Lenient counterpart of stringBoolean: any value other than the two exact strings,
         * including null or "yes", gives null rather than an exception, so callers can tell an
         * unknown answer from a no.
         */
        public Boolean getInAustralia() {
            if ("true".equals(inAustralia)) {
                return true;
            } else if ("false".equals(inAustralia)) {
                return false;
            } else {
                return null;
            }
        }

        /**
         * Stores the string form so Gson writes the same text the portal sends, and getInAustralia
         * and loadAddressForm can read it back.
         */
        public void setInAustralia(boolean inAustr) {
            this.inAustralia = inAustr ? "true" : "false";
        }

        /**
         * Builds the summary as pairs of a string resource id and an answer. With inAustralia null
         * it returns an empty list. With "false" it holds only the in-Australia prompt. With
         * "true" it adds the street lines, leaving out empty ones, then always suburb, state
         * literal and postcode, even when they are null. For example, an address with an empty
         * second line gives five pairs. The "true" path needs homeAddress and its state to be
         * non-null.
         */
        public List<Pair<Integer, String>> getQuestionsAndAnswers() {
            if (inAustralia == null) {
                return Collections.emptyList();
            } else {
                ArrayList<Pair<Integer, String>> result = new ArrayList<>();
                // Goes through getInAustralia rather than the field, so a value other than "true"
                // or "false" reaches FormUtils.toAnswer as null.
                result.add(Pair.create(R.string.update_studies_home_address_home_in_au_prompt, FormUtils.toAnswer(getInAustralia())));
                if (Boolean.TRUE.equals(getInAustralia())) {
                    String value1 = homeAddress.getLine1();
                    if (!TextUtils.isEmpty(value1)) {
                        result.add(Pair.create(R.string.update_studies_home_address_street_address_line1, value1));
                    }
                    String value2 = homeAddress.getLine2();
                    if (!TextUtils.isEmpty(value2)) {
                        result.add(Pair.create(R.string.update_studies_home_address_street_address_line2, value2));
                    }
                    result.add(Pair.create(R.string.update_studies_home_address_town_prompt, homeAddress.getSuburb()));
                    result.add(Pair.create(R.string.update_studies_home_address_state_prompt, homeAddress.getState().literal));
                    result.add(Pair.create(R.string.update_studies_home_address_post_code_prompt, homeAddress.getPostCode()));
                }
                return result;
            }
        }

        /**
         * Deep copy used by copyObjectForRequest, so that addHomeAddress can change the request's
         * address without touching the loaded response. The string flags are shared because Java
         * strings are immutable, and each sub-object is rebuilt only when the source has one.
         */
        public HomeAddressInformation(HomeAddressInformation other) {
            inError = other.inError;
            ineligible = other.ineligible;
            inAustralia = other.inAustralia;
            awayFromHome = other.awayFromHome;
            homeless = other.homeless;
            independent = other.independent;
            isRecordLocked = other.isRecordLocked;
            isIRLocked = other.isIRLocked;

            // sub objects
            if (other.homeAddress != null) {
                // The HomeAddress copy constructor reads country and state, so both must be set on
                // any address copied here.
                homeAddress = new HomeAddress(other.homeAddress);
            }
            if (other.boundaryConfidence != null) {
                // Rebuilt from its single string, which is all the class holds.
                boundaryConfidence = new BoundaryConfidence(other.boundaryConfidence.confidenceIndicator);
            }
            if (other.validationResult != null) {
                validationResult = new ValidationResult(other.validationResult.validated);
            }
        }
    }

    /**
     * Street address in portal form; in a request, country and state are code and literal pairs.
     */
    public static class HomeAddress {
        @SerializedName("LINE1") private String line1;
        @SerializedName("LINE2") private String line2;
        @SerializedName("SUBURB") private String suburb;
        @SerializedName("POSTCODE") private String postCode;
        @SerializedName("COUNTRY") private CodeLiterals.KeyValue country;
        @SerializedName("STATE") private CodeLiterals.KeyValue state;

        public CodeLiterals.KeyValue getCountry() {
            return country;
        }

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

        public String getPostCode() {
            return postCode;
        }

        public CodeLiterals.KeyValue getState() {
            return state;
        }

        public String getSuburb() {
            return suburb;
        }

        public void setCountry(CodeLiterals.KeyValue country) {
            this.country = country;
        }

        public void setLine1(String line1) {
            this.line1 = line1;
        }

        public void setLine2(String line2) {
            this.line2 = line2;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public void setState(CodeLiterals.KeyValue state) {
            this.state = state;
        }

        public void setSuburb(String suburb) {
            this.suburb = suburb;
        }

        public HomeAddress () {
        }

        /**
         * The line, suburb and postcode strings are shared, while country and state are rebuilt
         * from their code and literal, so both must be non-null here.
         */
        public HomeAddress(HomeAddress other) {
            this.line1 = other.line1;
            this.line2 = other.line2;
            this.suburb = other.suburb;
            this.postCode = other.postCode;
            this.country = new CodeLiterals.KeyValue(other.country.code, other.country.literal);
            this.state = new CodeLiterals.KeyValue(other.state.code, other.state.literal);
        }
    }

    /**
     * Holds ISVALIDATED as a string; the no-argument form leaves it null, which addHomeAddress
     * uses for a home outside Australia.
     */
    public static class ValidationResult {

        public ValidationResult() {
        }

        /**
         * Always yields "true".
         */
        public static ValidationResult value() {
            return new ValidationResult("true");
        }

        public ValidationResult(String validated) {
            this.validated = validated;
        }

        @SerializedName("ISVALIDATED") public String validated;
    }

    /**
     * Holds CONFIDENCE_IND as a string; the no-argument form leaves it null, which is used for a
     * home outside Australia.
     */
    public static class BoundaryConfidence {

        public BoundaryConfidence() {

        }

        /**
         * Maps true to "true" and false to "false", matching the string form of the other flags.
         */
        public static BoundaryConfidence withConfidence(boolean confidence) {
            return new BoundaryConfidence(confidence ? "true" : "false");
        }

        public BoundaryConfidence(String confidence) {
            this.confidenceIndicator = confidence;
        }

        @SerializedName("CONFIDENCE_IND")
        public String confidenceIndicator;
    }

    public static class Receipt {
        @SerializedName("CRN") private String crn;
        @SerializedName("DATE") private String date;
        @SerializedName("TIME") private String time;
        @SerializedName("RECEIPT_ID") private String receiptId;
        @SerializedName("DATE_OF_EFFECT") private String dateOfEffect;
        @SerializedName("FULL_NAME") private String fullName;
    }

    /**
     * Part of the assessment result that request copies carry by reference.
     */
    public static class Outcome {
        @SerializedName("OUTCOME_CODE") public OutcomeCode outcomeCode;
        @SerializedName("AMOUNT_OWING") public String amountOwing;
        @SerializedName("REVIEW_CREATION_DATE") public String reviewDate;
    }

    public static class OutcomeCode {
        @SerializedName("CODE") public String code;
    }

    /**
     * Passed to request copies by reference and never rebuilt.
     */
    public static class AssessmentResult {
        @SerializedName("OUTCOME") public Outcome outcome;
        @SerializedName("RECEIPT") public Receipt receipt;
    }

    public static class ServiceReasonStatus {
        @SerializedName("CODE") public String code;
    }

    /**
     * getAllowanceType reads the code of serviceReason to choose the allowance type.
     */
    public static class ServiceReasonSummary {
        @SerializedName("SERVICE_REASON") private CodeLiterals.KeyValue serviceReason;
        @SerializedName("SERVICE_REASON_STATUS") private ServiceReasonStatus serviceReasonStatus;
    }

    /**
     * Builds the request from the edited courses without changing this response. Each current and
     * future course is applied over the loaded study at the same index. For example, if two
     * current studies were loaded and three current courses are edited, the third course has no
     * original and starts from an empty StudyInformation. getCurrentCourses and
     * getManuallyAddedCourses are iterated without a null check, so they must not be null, while
     * getFutureCourses may be null.
     */
    public StudiesResponse createObjectForRequest(CoursesInformation coursesInformation,
                                                  boolean save) {
        // Starting from a copy leaves this response untouched, so its studies can still be read as
        // the originals below.
        StudiesResponse result = copyObjectForRequest(this);

        // A save leaves customerCompleted null and a submit sets it to true, whatever the loaded
        // value was.
        if (save) {
            result.customerCompleted = null;
        } else {
            result.customerCompleted = true;
        }
        result.detailsCorrect = coursesInformation.getAreDetailsCorrect();
        // Replaces the empty list made by the copy, sized to the edited courses rather than to the
        // loaded studies.
        result.currentStudies = new ArrayList<>(coursesInformation.getCurrentCourses().size());
        List<CourseInformation> currentCourses = coursesInformation.getCurrentCourses();

        for (int i = 0; i < currentCourses.size(); i++) {
            CourseInformation courseInformation = currentCourses.get(i);
            StudyInformation original = null;
            // Originals come from this response, not from result, because result's list is being
            // rebuilt; an index past the end of the loaded list gives no original.
            if (currentStudies != null) {
                if (i < currentStudies.size()) {
                    original = currentStudies.get(i);
                }
            }
            StudyInformation study = applyCourseInformation(coursesInformation, result,
                                                            courseInformation,
                                                            original);
            result.currentStudies.add(study);
        }

        List<CourseInformation> futureCourses = coursesInformation.getFutureCourses();
        if (futureCourses != null) {
            for (int i = 0; i < futureCourses.size(); i++) {
                CourseInformation courseInformation = futureCourses.get(i);
                StudyInformation original = null;
                if (futureStudies != null) {
                    if (i < futureStudies.size()) {
                        original = futureStudies.get(i);
                    }
                }
                StudyInformation study = applyCourseInformation(coursesInformation, result,
                                                                courseInformation,
                                                                original);
                // Created lazily, so a response that had no future studies and gets no future
                // courses keeps futureStudies null.
                if (result.futureStudies == null) {
                    result.futureStudies = new ArrayList<>();
                }
                result.futureStudies.add(study);
            }
        }

        // Runs last. copyObjectForRequest has already dropped the earlier manual past studies, so
        // each manual course appears once in the request.
        addManuallyAddedCourses(coursesInformation, result);

        return result;
    }

    /**
     * Turns each manual course into a past study flagged as new. Its course dates equal its
     * student dates, its course detail has an empty code with the course name as the literal, and
     * completion is mapped to a code. Each study is appended after any booked past studies kept by
     * the copy.
     */
    private void addManuallyAddedCourses(CoursesInformation coursesInformation,
                                         StudiesResponse revised) {
        // Manually added courses
        List<CourseInformation> manuallyAdded = coursesInformation.getManuallyAddedCourses();
        for (CourseInformation manuallyAddedCourseInformation : manuallyAdded) {
            // Convert the new course details back to a study information
            StudyInformation manuallyAddedStudyInfo = new StudyInformation();
            // Setting any flags here is what makes couldBeManuallyAdded route this study back to
            // the manual list on the next load, and isNew=true makes asCourseInformation rebuild
            // it as a new course.
            manuallyAddedStudyInfo.updateFlags = new UpdateFlags(true, false);
            manuallyAddedStudyInfo.institution = new InstitutionABAP();
            manuallyAddedStudyInfo.institution.setInstitutionName(manuallyAddedCourseInformation.getInstitution());
            manuallyAddedStudyInfo.course = new Course();

            String studyLevelCode = manuallyAddedCourseInformation.getStudyLevelCode();
            String studyLevelLiteral = manuallyAddedCourseInformation.getStudyLevelLiteral();
            manuallyAddedStudyInfo.course.courseLevelCode = new CodeLiterals.KeyValue(studyLevelCode, studyLevelLiteral);
            manuallyAddedStudyInfo.course.studentStartDate = manuallyAddedCourseInformation.getServerStartDate();
            manuallyAddedStudyInfo.course.studentEndDate =  manuallyAddedCourseInformation.getServerEndDate();
            manuallyAddedStudyInfo.course.courseStartDate = manuallyAddedStudyInfo.course.studentStartDate;
            manuallyAddedStudyInfo.course.courseEndDate = manuallyAddedStudyInfo.course.studentEndDate;
            manuallyAddedStudyInfo.course.courseDetail = new CodeLiterals.KeyValue("", manuallyAddedCourseInformation.getCourseName());
            manuallyAddedStudyInfo.course.studyLoad = new CodeLiterals.KeyValue(manuallyAddedCourseInformation.getStudyLoadCode(), manuallyAddedCourseInformation.getStudyLoadString());

            // TRUE becomes "COM" and FALSE becomes "NOT", which asNewCourseDetails reads back as
            // true and false; null leaves courseCompleted unset. The chained calls need
            // getNewCourseDetails() and its course details to be non-null.
            Boolean completedCourse = manuallyAddedCourseInformation.getNewCourseDetails().getCourseDetails().getCourseCompleted();
            if (Boolean.TRUE.equals(completedCourse)) {
                manuallyAddedStudyInfo.course.courseCompleted = new CodeLiterals.KeyValue("COM", "Completed");
            } else if (Boolean.FALSE.equals(completedCourse)) {
                manuallyAddedStudyInfo.course.courseCompleted = new CodeLiterals.KeyValue("NOT", "Not Completed");
            }
            if (revised.pastStudies == null) {
                revised.pastStudies = new ArrayList<>();
            }
            revised.pastStudies.add(manuallyAddedStudyInfo);
        }
    }

    /**
     * Always returns a study to add, even for an unmodified course: a copy of the original, or an
     * empty study when there is none. For a modification the first matching case wins, in this
     * order: update, new course, study intent.
     */
    private StudyInformation applyCourseInformation(CoursesInformation coursesInformation,
                                                    StudiesResponse revised,
                                                    CourseInformation courseInformation,
                                                    StudyInformation original) {
        //We add all courses, even if unmodified
        StudyInformation studyInformation;
        if (original == null) {
            studyInformation = new StudyInformation();
        } else {
            // Keeping the original copy carries over its key, flags, changes and campuses; its
            // flags stay unless a branch below replaces them.
            studyInformation = new StudyInformation(original);//We try and keep original object as much as possible
        }
        //Only if has a change are we updating the study information
        if (courseInformation.isModification()) {
            if (courseInformation.hasUpdates()) {
                applyUpdateToCurrentStudy(courseInformation, studyInformation);
            } else if (courseInformation.isNew()) {
                applyNewCourseToStudy(courseInformation, studyInformation);

                // Only a new course changes request-wide fields: the same-level flag and the home
                // address. These go on revised, not on the study being built.
                revised.otherCourseAtSameLevel = coursesInformation.hasCoursesAtSameLevel(courseInformation.getStudyLevelCode());
                // Request-wide fields are written to revised, the request being built, so a later
                // new course overwrites what an earlier one set.
                addHomeAddress(revised, courseInformation);

            } else if (courseInformation.isLocalStudyIntent()) {
                applyLocalStudyIntentToStudy(courseInformation, studyInformation);
            }
        }
        return studyInformation;
    }

    /**
     * Replaces the whole course, so nothing from the original course survives. The student and
     * course start dates both take the intended date and no end date is set. The "INS" code is
     * what asCourseInformation looks for on the next load to treat this study as a study intent.
     */
    private void applyLocalStudyIntentToStudy(CourseInformation courseInformation,
                                              StudyInformation studyInformation) {
        studyInformation.course = new Course();
        studyInformation.course.studentStartDate = studyInformation.course.courseStartDate
                = courseInformation.getFutureStudyIntentionServerDate();
        studyInformation.course.hasFullDetails = false;
        studyInformation.course.studyLoad = new CodeLiterals.KeyValue("INS", "Full-time student");
        studyInformation.updateFlags = new UpdateFlags(true, false);
    }

    /**
     * Builds the course from the new-course details. The flags are set to new, and the
     * institution, campuses, dates, load, level and school-related answers come from NewCourse, so
     * a reload through asCourseInformation and asNewCourseDetails yields the same details.
     */
    private void applyNewCourseToStudy(CourseInformation courseInformation,
                                       StudyInformation studyInformation) {
        NewCourse newCourse = courseInformation.getNewCourseDetails();

        studyInformation.updateFlags = new UpdateFlags(true, false);
        Boolean manualInput = newCourse.isManualInput();
        // The manual-input flag is sent as INST_NOT_FOUND.
        studyInformation.setInstitutionOrCampusNotFound(manualInput);
        studyInformation.institution = new InstitutionABAP(newCourse.getInstitution());
        studyInformation.course = new Course();
        studyInformation.course.hasFullDetails = true;
        NewCourse.NewCourseDetails newCourseDetails = newCourse.getCourseDetails();
        Integer contactHours = newCourseDetails.getContactHours();
        // Sent as a string; asNewCourseDetails parses it back, and null leaves it unset.
        if (contactHours != null) {
            studyInformation.course.contactHours = contactHours.toString();
        }

        studyInformation.course.specialEducation = newCourseDetails.getSpecialCircumstance();
        studyInformation.course.schoolStudy = newCourseDetails.getStudyInYear2012();
        studyInformation.course.year12CourseEnd = newCourseDetails.getYear12();
        studyInformation.course.courseDetail = new CodeLiterals.KeyValue(newCourseDetails.getCode(), newCourseDetails.getTitle());
        studyInformation.course.courseLevelCode = new CodeLiterals.KeyValue(newCourseDetails.getStudyLevelCode(),
                                                                            newCourseDetails.getStudyLevelLiteral());

        String studyLoadString = newCourseDetails.getStudyLoad();
        // The load code is taken from the literal's prefix: "Full-time student" becomes "FTS",
        // while any other text, including "Full time" without the hyphen, becomes "PTS". A null
        // study load would throw here.
        studyInformation.course.studyLoad = new CodeLiterals.KeyValue(studyLoadString.startsWith("Full-time") ? "FTS" : "PTS",
                                                                      studyLoadString);

        studyInformation.course.studentStartDate = newCourseDetails.getServerStartDate();
        studyInformation.course.studentEndDate =  newCourseDetails.getServerEndDate();

        // For a new course, the course dates = student dates
        studyInformation.course.courseStartDate = studyInformation.course.studentStartDate;
        studyInformation.course.courseEndDate = studyInformation.course.studentEndDate;

        studyInformation.course.studentID = newCourseDetails.getStudentId();
        studyInformation.course.schoolKidsApproved = newCourseDetails.isSchoolKidsApproved();
        // Only set if present, otherwise leave as is
        List<Campus> campusesList = newCourse.getCampuses();
        if (campusesList != null) {
            // New campuses are appended to the list copied from the original study, so any
            // campuses the original had stay ahead of the new ones.
            if (studyInformation.campuses == null) {
                studyInformation.campuses = new ArrayList<>(campusesList.size());
            }
            for (Campus campus : campusesList) {
                studyInformation.campuses.add(new CampusABAP(campus));
            }
        }
    }

    /**
     * Stores the update as a fresh Changes object and flags the study as changed but not new; the
     * course itself is left as copied. Each field here has a mirror in Changes.asCourseUpdate,
     * which rebuilds the CourseUpdate on the next load, so a field added on one side needs the
     * other side too.
     */
    private void applyUpdateToCurrentStudy(CourseInformation courseInformation,
                                           StudyInformation studyInformation) {
        CourseUpdate update = courseInformation.getUpdate();

        Changes changes = new Changes();
        // The date is converted to server format here and converted back with
        // DateDisplay.fromServerDate in asCourseUpdate.
        changes.dateChanged = update.formatDateForServer();
        changes.stillEnrolled = update.getStillEnrolled();
        changes.postMedicalEnrolment = update.getWillReEnrol();
        changes.atLeast75Percent = update.getUndertaking75Pct();
        changes.enrolledAtLeastPoint375 = update.getHalfYearFullTime();
        changes.studyedAtLeast66Percent = update.getAtLeast66Percent();
        // The disability answer goes to STUDYATLEAST25PERCENT, and asCourseUpdate reads it back
        // through setDisability.
        changes.studyedAtLeast25Percent = update.hasDisability();
        changes.furtherSupportRequired = update.getFurtherIncome();
        changes.study2012 = update.getStudyIn2012();
        changes.ceasesSpecialEducation = update.getSpecialCircumstance();
        changes.completeYear12 = update.getY12Completed();
        // Type, reason, disability type and new study load are turned into code and literal pairs
        // through their CodeLiterals tables.
        changes.changeType = CodeLiterals.CHANGE_TYPE.getPair(update.getType());
        //reasonForReducing
        changes.changeReason = CodeLiterals.CHANGE_REASON.getPair(update.getReason());
        //disabilityType
        changes.medicalSituationType = CodeLiterals.MEDICAL_SITUATION.getPair(update.getDisabilityType());
        changes.decreasedLoad = update.isDecreasingLoad();

        changes.newStudyLoad = CodeLiterals.NEW_STUDY_LOAD.getPair(update.getNewStudyLoad());

        studyInformation.changes = changes;
        studyInformation.updateFlags = new UpdateFlags(false, true);
    }

    /**
     * Writes the new course's home address form onto the request and returns early when there is
     * no new course or no form. A form whose in-Australia answer is null still leaves the request
     * with a HomeAddressInformation, either copied or newly made, but changes nothing in it.
     */
    private void addHomeAddress(StudiesResponse revised,
                                CourseInformation courseInformation) {
        NewCourse newCourseDetails = courseInformation.getNewCourseDetails();
        if (newCourseDetails == null) { return; }
        HomeAddressForm homeAddressForm = newCourseDetails.getHomeAddressForm();
        if (homeAddressForm == null) { return; }
        // Created only when the copied response had none, so existing flags such as homeless are
        // kept.
        if (revised.homeAddressInformation == null) {
            revised.homeAddressInformation = new HomeAddressInformation();
        }
        if (Boolean.TRUE.equals(homeAddressForm.isHomeInAustralia())) {
            revised.homeAddressInformation.setInAustralia(true);
            HomeAddress homeAddress = new HomeAddress();
            // The country is always fixed to this code and literal; the form supplies no country.
            homeAddress.setCountry(new CodeLiterals.KeyValue("AU", "Australia"));
            homeAddress.setLine1(homeAddressForm.getAddressLine1());
            homeAddress.setLine2(homeAddressForm.getAddressLine2());
            homeAddress.setPostCode(homeAddressForm.getPostcode());
            homeAddress.setState(new CodeLiterals.KeyValue(homeAddressForm.getStateCode(), homeAddressForm.getStateLiteral()));
            homeAddress.setSuburb(homeAddressForm.getSuburb());
            revised.homeAddressInformation.homeAddress = homeAddress;
            // The form's validated flag goes to BOUNDARY confidence, while VALIDATIONRESULT is
            // always "true" for an Australian address.
            revised.homeAddressInformation.boundaryConfidence = BoundaryConfidence.withConfidence(
                    homeAddressForm.isValidated()); // LS_BNDRY
            revised.homeAddressInformation.validationResult = ValidationResult.value();// VALIDATIONRESULT
        } else if (Boolean.FALSE.equals(homeAddressForm.isHomeInAustralia())) {
            // For a home outside Australia the request ends with inAustralia "false", an empty
            // HomeAddress, and boundary and validation objects whose strings are null.
            revised.homeAddressInformation.setInAustralia(false);
            revised.homeAddressInformation.homeAddress = null;
            revised.homeAddressInformation.boundaryConfidence = new BoundaryConfidence();
            revised.homeAddressInformation.validationResult = new ValidationResult();
            revised.homeAddressInformation.homeAddress = new HomeAddress();
        }
    }

    /**
     * Request form of a campus, holding only its code and name.
     */
    public static class CampusABAP {
        public CampusABAP() {}

        public CampusABAP(Campus campus) {
            this.campusCode = campus.getCode();
            this.campusName = campus.getName();
        }
        @SerializedName("CAMPUS_CODE") private String campusCode;
        @SerializedName("CAMPUS_NAME") private String campusName;
    }

    /**
     * Request form of an institution, with its own JSON keys, which differ from those of
     * Institution.
     */
    public static class InstitutionABAP {
        public InstitutionABAP() {
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        @SerializedName("INST_ID") private String institutionId;
        @SerializedName("INST_NM") private String institutionName;
        @SerializedName("ADDR_SBRB_NM") private String suburb;
        @SerializedName("ADDR_STATE_CD") private String stateCode;
        @SerializedName("INST_TYPE_CD") private String institutionTypeCode;

        /**
         * Institution has no suburb, so suburb stays null in an object built this way.
         */
        public InstitutionABAP(Institution other) {
            institutionId = other.institutionId;
            institutionName = other.institutionName;
            stateCode = other.stateCode;
            institutionTypeCode = other.institutionTypeCode;
        }

        public InstitutionABAP(InstitutionABAP other) {
            institutionId = other.institutionId;
            institutionName = other.institutionName;
            suburb = other.suburb;
            stateCode = other.stateCode;
            institutionTypeCode = other.institutionTypeCode;

        }
    }

    /**
     * Institution read with its own JSON keys, which differ from those of InstitutionABAP;
     * asCourseInformation builds one from InstitutionABAP when it rebuilds a saved new course.
     */
    public static class Institution {

        public Institution() { }

        public String getInstitutionId() {
            return institutionId;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public String getInstitutionTypeCode() {
            return institutionTypeCode;
        }

        /**
         * Turns the stored type code into an InstitutionType.
         */
        public InstitutionType getInstitutionTypeEnum() {
            return InstitutionType.fromCode(institutionTypeCode);
        }

        public String getStateCode() {
            return stateCode;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        // The suburb is accepted but not kept
        public Institution(String id, String name, String subrb, String state, String type) {
            this.institutionId = id;
            this.institutionName = name;
            this.stateCode = state;
            this.institutionTypeCode = type;
        }

        public Institution(Institution other) {
            institutionId = other.institutionId;
            institutionName = other.institutionName;
            stateCode = other.stateCode;
            institutionTypeCode = other.institutionTypeCode;
        }

        @SerializedName("InstId") private String institutionId;
        @SerializedName("InstName") private String institutionName;
        @SerializedName("AddressStateCode") private String stateCode;
        @SerializedName("InstTypeCode") private String institutionTypeCode;

    }

    /**
     * The update answers of a changed study, written by applyUpdateToCurrentStudy and read back by
     * asCourseUpdate.
     */
    public static class Changes {
        @SerializedName("CHANGETYPE") private CodeLiterals.KeyValue changeType;
        @SerializedName("DATECHANGED") private String dateChanged;
        @SerializedName("STILLENROLLED") private Boolean stillEnrolled;
        @SerializedName("POSTMEDICALENROLMENT") private Boolean postMedicalEnrolment;
        @SerializedName("ATLEAST75PERCENT") private Boolean atLeast75Percent;
        @SerializedName("ENROLLEDATLEASTPOINT375") private Boolean enrolledAtLeastPoint375;
        @SerializedName("STUDYATLEAST66PERCENT") private Boolean studyedAtLeast66Percent;
        @SerializedName("STUDYATLEAST25PERCENT") private Boolean studyedAtLeast25Percent;
        @SerializedName("FURTHERSUPPORTREQUIRED") private Boolean furtherSupportRequired;
        @SerializedName("PRIM_SEC_2012") private Boolean study2012;
        @SerializedName("CEASESPECIALEDUC") private Boolean ceasesSpecialEducation;
        @SerializedName("COMPLETEYEAR12") private Boolean completeYear12;
        @SerializedName("CHANGEREASON") private CodeLiterals.KeyValue changeReason;
        @SerializedName("MEDICALSITUATIONTYPE") private CodeLiterals.KeyValue medicalSituationType;
        @SerializedName("DECREASEDLOAD") private Boolean decreasedLoad;
        @SerializedName("NEWSTUDYLOAD") private CodeLiterals.KeyValue newStudyLoad;

        /**
         * Rebuilds the CourseUpdate from the saved answers and the study's context. changeType is
         * dereferenced, so it must be present. Boolean answers are passed as stored, including
         * null, while the reason, new study load and disability type are set only when their code
         * pairs are present.
         */
        public CourseUpdate asCourseUpdate(ParticipationStatus participationStatus,
                                           AllowanceType type,
                                           InstitutionType institutionType,
                                           boolean schoolKidsApproved,
                                           boolean require2012info,
                                           boolean under22) {
            CourseUpdate.Type type1 = CodeLiterals.CHANGE_TYPE.getEnum(changeType.code);
            CourseUpdate result = new CourseUpdate(type1, participationStatus, type,
                                                   institutionType, schoolKidsApproved, require2012info, under22);
            // Reverses the server date format that formatDateForServer produced when the update
            // was saved.
            result.setUiDate(DateDisplay.fromServerDate(dateChanged));
            result.setStillEnrolled(stillEnrolled);
            result.setWillReEnrol(postMedicalEnrolment);
            result.setUndertaking75Pct(atLeast75Percent);
            result.setHalfYearFullTime(enrolledAtLeastPoint375);
            result.setAtLeast66Percent(studyedAtLeast66Percent);
            result.setDisability(studyedAtLeast25Percent);
            result.setFurtherIncome(furtherSupportRequired);
            result.setStudyIn2012(study2012);
            result.setSpecialCircumstance(ceasesSpecialEducation);
            result.setY12Completed(completeYear12);

            // The reason needs both the pair and its code, while the study load and disability
            // type only need the pair; a null code there goes on to fromCode.
            if (changeReason!=null && changeReason.code != null) {
                result.setReasonForReducing(CodeLiterals.CHANGE_REASON.getReasonForCode(changeReason.code));
            }
            if (newStudyLoad!=null)
                result.setNewStudyLoad(ParticipationStatus.fromCode(newStudyLoad.code));
            if (medicalSituationType != null) {
                result.setDisabilityType(CourseUpdate.Disability.fromCode(medicalSituationType.code));
            }
            return result;
        }
    }

    /**
     * Holds two sets of dates, for the course and for the student. New and manual courses set them
     * equal, a study intent sets only the start dates, and asNewCourseDetails reads only the
     * student dates.
     */
    public static class Course {
        @SerializedName("COURSE_LEVEL_CODE") private CodeLiterals.KeyValue courseLevelCode;
        @SerializedName("COURSE_START_DATE") private String courseStartDate;
        @SerializedName("COURSE_END_DATE") private String courseEndDate;
        @SerializedName("COURSEDET") private CodeLiterals.KeyValue courseDetail;
        @SerializedName("STUDYLOAD") private CodeLiterals.KeyValue studyLoad;
        @SerializedName("SCHOOLKIDS_APPROVED") private Boolean schoolKidsApproved;
        @SerializedName("STARTDATE") private String startDate;
        @SerializedName("ENDDATE") private String endDate;
        @SerializedName("FULLDETAILS") private Boolean hasFullDetails;
        @SerializedName("WEEKLYCONTACTHOURS") private String contactHours;
        @SerializedName("SPEC_EDU") private Boolean specialEducation;
        @SerializedName("SCHOOL_STUDY") private Boolean schoolStudy;
        @SerializedName("YEAR12_COURSE_END") private Boolean year12CourseEnd;
        @SerializedName("COURSE_COMPLETE") private CodeLiterals.KeyValue courseCompleted;

        @SerializedName("STUDENTID") private String studentID;
        @SerializedName("STUDENT_START_DATE") private String studentStartDate;
        @SerializedName("STUDENT_END_DATE") private String studentEndDate;

        public Course() { }

        /**
         * Null counts as not approved.
         */
        public boolean isSchoolKidsApproved() {
            return (Boolean.TRUE.equals(schoolKidsApproved));
        }

        /**
         * Rebuilds the new-course details from a saved course. Unset fields stay unset rather than
         * defaulted.
         */
        public NewCourse.NewCourseDetails asNewCourseDetails() {
            NewCourse.NewCourseDetails result = new NewCourse.NewCourseDetails();
            if (!TextUtils.isEmpty(contactHours)) {
                try {
                    // A value of "12" becomes 12, while a value that is not a number, such as
                    // "abc", is ignored and leaves the contact hours unset.
                    result.setContactHours(Integer.parseInt(contactHours));
                } catch (NumberFormatException ignored) { }
            }
            result.setSpecialCircumstance(specialEducation);
            result.setStudyInYear2012(schoolStudy);
            result.setYear12(year12CourseEnd);
            if (courseDetail != null) {
                result.setCode(courseDetail.code);
                result.setTitle(courseDetail.literal);
            }
            if (courseLevelCode != null) {
                result.setStudyLevelLiteral(courseLevelCode.literal);
                result.setStudyLevelCode(courseLevelCode.code);
            }
            if (studyLoad != null) {
                // starts with Full time or Part time
                result.setStudyLoad(studyLoad.literal);
            }

            result.setServerStartDate(studentStartDate);
            result.setServerEndDate(studentEndDate);

            result.setStudentId(studentID);

            if (schoolKidsApproved != null) {
                result.setSchoolKidsApproved(schoolKidsApproved);
            }

            if (courseCompleted != null) {
                // COM - completed
                // NOT - not completed
                if (!TextUtils.isEmpty(courseCompleted.code)) {
                    // Any non-empty code other than "COM", such as "NOT", reads as not completed;
                    // an empty code leaves the flag unset.
                    result.setCourseCompleted(courseCompleted.code.equals("COM"));
                }
            }

            return result;
        }

        /**
         * studyLoad is rebuilt through a KeyValue constructor and so must be set; the other code
         * and literal pairs are shared with the source.
         */
        public Course(Course other) {
            this.courseDetail = other.courseDetail;
            this.studyLoad = new CodeLiterals.KeyValue(other.studyLoad);
            this.studentID = other.studentID;
            this.courseEndDate = other.courseEndDate;
            this.courseStartDate = other.courseStartDate;
            this.courseLevelCode = other.courseLevelCode;

            this.schoolKidsApproved = other.schoolKidsApproved;
            this.endDate = other.endDate;
            this.startDate = other.startDate;
            this.studentEndDate = other.studentEndDate;
            this.studentStartDate = other.studentStartDate;
            this.hasFullDetails = other.hasFullDetails;
            this.contactHours = other.contactHours;
            this.specialEducation = other.specialEducation;
            this.schoolStudy = other.schoolStudy;
            this.year12CourseEnd = other.year12CourseEnd;
            this.courseCompleted = other.courseCompleted;
        }

    }

    /**
     * One study in the review as the portal sends it, together with the flags and changes that
     * mark what the customer did to it.
     */
    public static class StudyInformation {

        /**
         * Null for a booked study that was not touched; (true, false) marks a new course, a study
         * intent or a manual course; (false, true) marks an update.
         */
        @SerializedName("UPDATE_FLAGS") public UpdateFlags updateFlags;
        @SerializedName("CHANGES") public Changes changes;
        @SerializedName("COURSE") private Course course;
        @SerializedName("INSTITUTION") private InstitutionABAP institution;
        @SerializedName("KEY") private String key;

        @SerializedName("CAMPUSES") private List<CampusABAP> campuses;
        @SerializedName("CRN") public String crn; // carried over
        @SerializedName("REVIEW_ID") public String reviewId; // carried over
        @SerializedName("REVIEW_GUID") public String reviewGUID; // carried over
        /**
         * Filled from NewCourse.isManualInput() when a new course is applied.
         */
        @SerializedName("INST_NOT_FOUND") private Boolean institutionOrCampusNotFound;

        public void setInstitutionOrCampusNotFound(Boolean institutionOrCampusNotFound) {
            this.institutionOrCampusNotFound = institutionOrCampusNotFound;
        }

        /**
         * Returns null when the study has no course.
         */
        public String getStudentServerStartDate() {
            return course != null ? course.studentStartDate : null;
        }

        /**
         * Needs both course and its studyLoad to be set.
         */
        public ParticipationStatus getParticipationStatus() {
            return ParticipationStatus.fromCode(course.studyLoad.code);
        }

        /**
         * Needs institution to be set.
         */
        public InstitutionType getInstitutionType() {
            return InstitutionType.fromCode(institution.institutionTypeCode);
        }

        public StudyInformation() {
        }

        /**
         * Any flags at all count here. In pastStudies this alone separates manual courses from
         * booked ones, both when loading and when copying for a request.
         */
        private boolean couldBeManuallyAdded() {
            return updateFlags != null;
        }

        /**
         * Needs an explicit TRUE; a null isNew counts as not new.
         */
        private boolean isSavedNewCourse() {
            return updateFlags != null
                    && Boolean.TRUE.equals(updateFlags.isNew);
        }

        /**
         * Also needs a Changes object, since asCourseUpdate is read from it.
         */
        private boolean isSavedUpdate() {
            return updateFlags != null
                    && Boolean.TRUE.equals(updateFlags.changed)
                    && changes != null;
        }

        /**
         * Used so that the request's studies do not share course, institution or campus list
         * objects with the loaded response, although changes and updateFlags are shared. The
         * course is copied without a null check, so the source must have one.
         */
        public StudyInformation(StudyInformation other) {
            course = new Course(other.course);
            if (other.institution != null) {
                institution = new InstitutionABAP(other.institution);
            }
            key = other.key;
            changes = other.changes;
            updateFlags = other.updateFlags;
            crn = other.crn;
            reviewId = other.reviewId;
            reviewGUID = other.reviewGUID;
            if (other.campuses != null) {
                campuses = new ArrayList<>(other.campuses);
            }

        }

        /**
         * Turns this study into a CourseInformation. A study intent takes a short path. Otherwise
         * the booked details come first, and if the flags mark a saved update it is applied on
         * top. If they mark a saved new course, the result is replaced by a new-course one. The
         * update check comes first, so flags (true, true) together with changes give an update.
         * The general path needs courseLevelCode, studyLoad and institution.
         */
        public CourseInformation asCourseInformation(AllowanceType type,
                                                     boolean requiring2012Info,
                                                     boolean under22) {
            PortalUtils.getGson().toJson(this);

            // Checked before anything reads the course level or institution, so a study intent
            // that lacks them still converts; both "INT" and "INS" count as intents.
            if (course.studyLoad != null && ("INT".equals(course.studyLoad.code)
                    || "INS".equals(course.studyLoad.code))) {
                // study intent
                CourseInformation result = asCourseInformationForStudyIntent();
                PortalUtils.getGson().toJson(result);
                return result;
            }

            // A missing course detail gives an empty course type rather than null.
            String courseTypeString = course.courseDetail == null ? "" : course.courseDetail.literal;

            // All information from the booked study
            CourseDetails details = new CourseDetails(course.courseLevelCode.code,
                                                      course.courseLevelCode.literal,
                                                      institution.institutionName,
                                                      courseTypeString,
                                                      course.courseStartDate,
                                                      course.courseEndDate,
                                                      course.studyLoad.literal,
                                                      key, course.isSchoolKidsApproved());

            CourseInformation result = CourseInformation.withOriginal(details);
            ParticipationStatus participationStatus = getParticipationStatus();
            InstitutionType institutionType = getInstitutionType();

            // Selected during a course update
            if (isSavedUpdate()) {
                result.updateWithDetails(this.changes.asCourseUpdate(participationStatus, type,
                                                                     institutionType,
                                                                     course.isSchoolKidsApproved(),
                                                                     requiring2012Info, under22));
            } else if (isSavedNewCourse()) {
                // The new course is rebuilt from the course fields; without an institution, the
                // NewCourse keeps whatever institution its constructor gives it.
                NewCourse.NewCourseDetails newCourseDetails = course.asNewCourseDetails();
                NewCourse newCourse = new NewCourse(newCourseDetails);
                if (institution != null) {
                    newCourse.setInstitution(new Institution(institution.institutionId,
                                                             institution.institutionName,
                                                             institution.suburb,
                                                             institution.stateCode,
                                                             institution.institutionTypeCode));
                }
                // Replaces the result built from the booked details, so for a saved new course
                // those details are not carried further.
                result = CourseInformation.forNewCourse(newCourse);
            }

            // Set on whichever result is returned, including a new-course one.
            result.setInstitutionType(institutionType);
            result.setParticipationStatus(participationStatus);
            PortalUtils.getGson().toJson(result);
            return result;
        }

        /**
         * A saved new intent keeps only its start date, while an intent from the portal passes
         * this study along as well.
         */
        private CourseInformation asCourseInformationForStudyIntent() {
            if (isSavedNewCourse()) {
                return CourseInformation.forStudyIntent(course.studentStartDate);
            } else {
                // Re-do the original study intent
                return CourseInformation.forStudyIntent(course.studentStartDate, this);
            }
        }

    }

    /**
     * Gson model of the NEW and CHANGED flags; either may be null.
     */
    public static class UpdateFlags {

        public UpdateFlags() {
        }

        public UpdateFlags(Boolean isNew, Boolean changed) {
            this.isNew = isNew;
            this.changed = changed;
        }

        @SerializedName("NEW") public Boolean isNew;
        @SerializedName("CHANGED") public Boolean changed;
    }

    /**
     * Starts the request from the loaded response. Scalars and the assessment and service
     * summaries are shared. The current and future lists are left empty, sized to the loaded ones,
     * for createObjectForRequest to refill. Past studies keep only the booked ones, and the home
     * address is copied deeply.
     */
    private static StudiesResponse copyObjectForRequest(StudiesResponse original) {
        StudiesResponse result = new StudiesResponse();
        result.crn = original.crn;
        result.reviewID = original.reviewID;
        result.reviewGUID = original.reviewGUID;
        result.detailsCorrect = original.detailsCorrect;
        result.customerCompleted = original.customerCompleted;
        result.u22Years = original.u22Years;
        result.primSec2012 = original.primSec2012;

        if (original.currentStudies != null) {
            result.currentStudies = new ArrayList<>(original.currentStudies.size());
        }

        if (original.pastStudies != null) {
            result.pastStudies = new ArrayList<>(original.pastStudies.size());
            // Manually added past studies are added again from the courses information
            for (StudyInformation pastStudy : original.pastStudies) {
                // A past study with any flags is treated as manual and dropped, because
                // addManuallyAddedCourses adds every manual course again from CoursesInformation.
                if (!pastStudy.couldBeManuallyAdded()) {
                    result.pastStudies.add(pastStudy);
                }
            }
        }
        if (original.futureStudies != null) {
            result.futureStudies = new ArrayList<>(original.futureStudies.size());
        }

        result.assessmentResult = original.assessmentResult;
        result.serviceReasonSummary = original.serviceReasonSummary;

        result.homeAddressInformation = original.homeAddressInformation == null
                ? null : new HomeAddressInformation(original.homeAddressInformation);

        return result;
    }

    // Fails with a NullPointerException when no service reason is present
    private AllowanceType getAllowanceType() { return AllowanceType.fromServiceReasonCode(serviceReasonSummary.serviceReason.code); }

    /**
     * True only for an explicit false; null gives false.
     */
    public boolean requires2012Information() {
        return Boolean.FALSE.equals(primSec2012);
    }

    /**
     * True only for an explicit true; null gives false.
     */
    public boolean under22() {
        return Boolean.TRUE.equals(u22Years);
    }

    /**
     * Builds the course model from the loaded studies, skipping any study without a course.
     * Current and future studies go to their own lists, and past studies go to the manual or
     * previous list depending on their flags. New current and future courses get the loaded
     * address form, so edits are written back to the request by addHomeAddress.
     */
    public CoursesInformation createCoursesInformation() {
        HomeAddressForm addressForm = loadAddressForm();
        AllowanceType allowanceType = getAllowanceType();
        CoursesInformation courses = new CoursesInformation();

        if (currentStudies != null) {
            for (StudyInformation study : currentStudies) {
                if (study.course == null) continue;

                CourseInformation courseInfo = study.asCourseInformation(allowanceType,
                                                                         requires2012Information(),
                                                                         under22());
                courses.addCurrentCourse(courseInfo);
                if (courseInfo.isNew()) {
                    NewCourse newCourse = courseInfo.getNewCourseDetails();
                    // Every new course receives the same form instance, which is null when
                    // loadAddressForm finds no in-Australia answer.
                    newCourse.setHomeAddressForm(addressForm);
                }
            }
        }
        if (pastStudies != null) {
            for (StudyInformation study : pastStudies) {
                if (study.course == null) continue;
                CourseInformation courseInfo = study.asCourseInformation(allowanceType,
                                                                         requires2012Information(),
                                                                         under22());

                // Any non-null flags on a past study mean it was added manually, matching how
                // addManuallyAddedCourses writes it.
                if (study.couldBeManuallyAdded()) {
                    courses.addManuallyAddedCourse(courseInfo);
                } else {
                    courses.addPreviousStudy(courseInfo);
                }
            }
        }
        if (futureStudies != null) {
            for (StudyInformation study : futureStudies) {
                if (study.course == null) continue;

                CourseInformation courseInfo = study.asCourseInformation(allowanceType,
                                                                         requires2012Information(),
                                                                         under22());

                if (courseInfo.isNew()) {
                    NewCourse newCourse = courseInfo.getNewCourseDetails();
                    newCourse.setHomeAddressForm(addressForm);
                }
                courses.addFutureCourse(courseInfo);
            }
        }
        courses.setAllowanceType(allowanceType);

        // Set only when present, so a missing value keeps whatever default CoursesInformation has.
        if (primSec2012!=null) {
            courses.setCoursesRecorded2012(primSec2012);
        }
        courses.setAreDetailsCorrect(getDetailsCorrect());
        courses.setOriginalResponse(this);
        return courses;
    }

    /**
     * Reads the stored address into a form and returns null when there is no address information
     * or no in-Australia answer. Any in-Australia value other than "true", including "yes", gives
     * false here.
     */
    public HomeAddressForm loadAddressForm() {
        HomeAddressForm form = null;
        if (homeAddressInformation != null && homeAddressInformation.inAustralia!=null){
            form = new HomeAddressForm();
            form.setHomeInAustralia("true".equals(homeAddressInformation.inAustralia));

            // The validated flag comes only from VALIDATIONRESULT, and a missing result leaves it
            // unset.
            if (homeAddressInformation.validationResult!=null) {
                form.setValidated("true".equals(homeAddressInformation.validationResult.validated));
            }
            if (homeAddressInformation.homeAddress!=null) {
                form.setAddressLine1(homeAddressInformation.homeAddress.line1);
                form.setAddressLine2(homeAddressInformation.homeAddress.line2);
                form.setPostcode(homeAddressInformation.homeAddress.postCode);
                // A missing state leaves the state code and literal unset. The country is not read
                // into the form.
                CodeLiterals.KeyValue sCodeLit = homeAddressInformation.homeAddress.getState();
                if (sCodeLit != null) {
                    form.setStateCode(sCodeLit.code);
                    form.setStateLiteral(sCodeLit.literal);
                }
                form.setSuburb(homeAddressInformation.homeAddress.suburb);
            }
        }
        return form;
    }
}
