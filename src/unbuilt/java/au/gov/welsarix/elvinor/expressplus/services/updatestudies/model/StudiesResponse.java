/*
 * Holds a studies review as the server sends it (past, current and future study lists, home
 * address details, assessment result and service reason) and converts it to and from the app's
 * course model. createCoursesInformation turns each StudyInformation into a CourseInformation
 * through asCourseInformation and sorts them into a CoursesInformation. createObjectForRequest
 * goes the other way: it starts from copyObjectForRequest, then pairs each UI course by index with
 * the stored study and applies an update, a new course or a local study intent. The UpdateFlags on
 * each study record which of these paths it took, and they also mark past studies that may have
 * been added manually. The nested classes are data holders whose copy constructors build the
 * request object from the stored state.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.model;

import android.text.TextUtils;
import android.util.Pair;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.StudyDateUtils;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyFormHelper;
import au.gov.welsarix.centrelinkexpressplus.R;

import bf.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Top-level fields are read from the server payload under the upper-case keys in their
 * annotations; reviewGUID is the one field without such a key and is filled through setReviewGUID.
 */
public class StudiesResponse {

    @c("CRN")
    private String crn;
    @c("REVIEW_ID")
    private String reviewID;
    /**
     * Read back through getReviewGUID, which turns a null or empty value into "".
     */
    private String reviewGUID;
    @c("DETAILSCORRECT")
    private Boolean detailsCorrect;
    @c("CUSTOMERCOMPLETED")
    private Boolean customerCompleted;
    /**
     * Read only through under22, where a missing value counts the same as false.
     */
    @c("U22_YRS")
    private Boolean u22Years;
    /**
     * requires2012Information is true only when this is exactly FALSE; createCoursesInformation
     * passes it on only when it is non-null.
     */
    @c("PRIM_SEC_2012")
    private Boolean primSec2012;
    /**
     * Holds both server-recorded past studies and manually added courses; the two are told apart
     * by whether the entry carries UpdateFlags.
     */
    @c("PASTSTUDIES")
    private List<StudyInformation> pastStudies;
    @c("CURRENTSTUDIES")
    private List<StudyInformation> currentStudies;
    @c("FUTURESTUDIES")
    private List<StudyInformation> futureStudies;
    @c("ASSESSMENTS_RESULTS")
    private AssessmentResult assessmentResult;
    @c("SERVICE_REASON_SUMMARY")
    private ServiceReasonSummary serviceReasonSummary;
    @c("HOME_ADDRESS")
    private HomeAddressInformation homeAddressInformation;
    /**
     * Written only while a new course is applied in createObjectForRequest; each new course
     * overwrites it, so the last one decides.
     */
    @c("OTHER_COURSE_SAME_LEVEL")
    private Boolean otherCourseAtSameLevel;

    public static class ServiceReasonStatus {
        @c("CODE")
        String code;
    }

    public static class ServiceReasonSummary {
        @c("SERVICE_REASON")
        private CodeLiterals.KeyValue serviceReason;
        @c("SERVICE_REASON_STATUS")
        private ServiceReasonStatus serviceReasonStatus;
    }

    public static class Receipt {
        @c("RECEIPT_ID")
        private String receiptId;
        @c("TIME")
        private String time;
        @c("DATE")
        private String date;
        @c("FULL_NAME")
        private String fullName;
        @c("DATE_OF_EFFECT")
        private String dateOfEffect;
        @c("CRN")
        private String crn;
    }

    public static class OutcomeCode {
        @c("CODE")
        String code;
    }

    public static class Outcome {
        @c("REVIEW_CREATION_DATE")
        String reviewDate;
        @c("AMOUNT_OWING")
        String amountOwing;
        @c("OUTCOME_CODE")
        OutcomeCode outcomeCode;
    }

    public static class AssessmentResult {
        @c("RECEIPT")
        Receipt receipt;
        @c("OUTCOME")
        Outcome outcome;
    }

    /**
     * The app writes (true, false) for new courses, manually added courses and study intents, and
     * (false, true) for updates; couldBeManuallyAdded only checks that a flags object is present,
     * not these values.
     */
    public static class UpdateFlags {
        @c("NEW")
        Boolean isNew;
        @c("CHANGED")
        Boolean changed;

        public UpdateFlags() {
        }

        public UpdateFlags(Boolean isNew, Boolean changed) {
            this.isNew = isNew;
            this.changed = changed;
        }
    }

    /**
     * Keeps the indicator as the text "true" or "false"; the no-argument constructor leaves it
     * null, as used for an address outside Australia.
     */
    public static class BoundaryConfidence {
        @c("CONFIDENCE_IND")
        String confidenceIndicator;

        public BoundaryConfidence() {
        }

        /**
         * Maps the form's validated answer onto the text form the indicator field uses.
         */
        public static BoundaryConfidence withConfidence(boolean isConfident) {
            return new BoundaryConfidence(isConfident ? "true" : "false");
        }

        public BoundaryConfidence(String confidenceIndicator) {
            this.confidenceIndicator = confidenceIndicator;
        }
    }

    /**
     * value() always produces "true"; the no-argument constructor leaves the field null.
     */
    public static class ValidationResult {
        @c("ISVALIDATED")
        String validated;

        public ValidationResult() {
        }

        public static ValidationResult value() {
            return new ValidationResult("true");
        }

        public ValidationResult(String validated) {
            this.validated = validated;
        }
    }

    public static class HomeAddress {
        @c("LINE1")
        private String line1;
        @c("LINE2")
        private String line2;
        @c("SUBURB")
        private String suburb;
        @c("POSTCODE")
        private String postCode;
        @c("COUNTRY")
        private CodeLiterals.KeyValue country;
        @c("STATE")
        private CodeLiterals.KeyValue state;

        public HomeAddress() {
        }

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

        /**
         * Copies the strings by reference and builds a fresh KeyValue from the code and literal of
         * country and state, so both must be non-null in the source.
         */
        public HomeAddress(HomeAddress toCopy) {
            this.line1 = toCopy.line1;
            this.line2 = toCopy.line2;
            this.suburb = toCopy.suburb;
            this.postCode = toCopy.postCode;
            this.country = new CodeLiterals.KeyValue(toCopy.country.code, toCopy.country.literal);
            this.state = new CodeLiterals.KeyValue(toCopy.state.code, toCopy.state.literal);
        }
    }

    /**
     * Every flag is kept as text; stringBoolean reads a flag strictly, while getInAustralia reads
     * it leniently.
     */
    public static class HomeAddressInformation {
        @c("INAUS")
        private String inAustralia;
        @c("INERROR")
        private String inError;
        @c("INELIGIBLE")
        private String ineligible;
        @c("AWAYFROMHOME")
        private String awayFromHome;
        @c("HOMELESS")
        private String homeless;
        @c("INDEPENDENT")
        private String independent;
        @c("IS_RECORD_LOCKED")
        private String isRecordLocked;
        @c("IS_IR_LOCKED")
        private String isIRLocked;
        @c("LS_ADDR")
        private HomeAddress homeAddress;
        @c("LS_BNDRY")
        private BoundaryConfidence boundaryConfidence;
        @c("VALIDATIONRESULT")
        private ValidationResult validationResult;

        /**
         * Accepts only exactly "true" or "false" (case-sensitive), so "TRUE", "" or null all throw
         * a RuntimeException; isHomeless, isAwayFromHome and isIndependent therefore need their
         * field to be present.
         */
        private static boolean stringBoolean(String bool) {
            if ("true".equals(bool)) {
                return true;
            } else if ("false".equals(bool)) {
                return false;
            } else {
                throw new RuntimeException("invalid string " + bool);
            }
        }

        public HomeAddress getHomeAddress() {
            return homeAddress;
        }

        /**
         * Tri-state: null when the field is absent or holds any text other than "true" or "false",
         * so callers must treat null as unanswered.
         */
        public Boolean getInAustralia() {
            if ("true".equals(inAustralia))
                return true;
            else if ("false".equals(inAustralia))
                return false;
            else return null;
        }

        /**
         * Builds pairs of a string resource id and an answer for a summary list; empty when the
         * in-Australia answer is absent. For inAustralia "false" the list holds only the prompt
         * paired with booleanToYesNo(false); for "true" the address lines follow.
         */
        public List<Pair<Integer, String>> getQuestionsAndAnswers() {
            if (inAustralia == null) return Collections.emptyList();

            List<Pair<Integer, String>> result = new ArrayList<>();
            result.add(Pair.create(R.string.update_studies_home_address_home_in_au_prompt, UpdateStudyFormHelper.booleanToYesNo(getInAustralia())));

            // Boolean.TRUE.equals also covers an unrecognised value, which getInAustralia returns
            // as null, by leaving out the address rows.
            if (Boolean.TRUE.equals(getInAustralia())) {
                // Reached only when in Australia, and here homeAddress and its state must be
                // non-null because they are dereferenced without checks.
                String line1 = homeAddress.getLine1();
                if (!TextUtils.isEmpty(line1))
                    result.add(Pair.create(R.string.update_studies_home_address_street_address_line1, line1));

                String line2 = homeAddress.getLine2();
                if (!TextUtils.isEmpty(line2))
                    result.add(Pair.create(R.string.update_studies_home_address_street_address_line2, line2));

                // Suburb, state and postcode are always listed, even when empty, unlike the two
                // street lines above.
                result.add(Pair.create(R.string.update_studies_home_address_town_prompt, homeAddress.getSuburb()));
                result.add(Pair.create(R.string.update_studies_home_address_state_prompt, homeAddress.getState().literal));
                result.add(Pair.create(R.string.update_studies_home_address_post_code_prompt, homeAddress.getPostCode()));
            }

            return result;
        }

        public boolean isAwayFromHome() {
            return stringBoolean(awayFromHome);
        }

        /**
         * Short-circuits left to right: homeless "true" returns at once without reading
         * awayFromHome, but a missing homeless flag throws before the other two are checked.
         */
        public boolean isEligibleForHomeAddressFlow() {
            return isHomeless() || isAwayFromHome() || isIndependent();
        }

        public boolean isHomeless() {
            return stringBoolean(homeless);
        }

        public boolean isIndependent() {
            return stringBoolean(independent);
        }

        /**
         * Stores the same text form that stringBoolean and getInAustralia expect to read.
         */
        public void setInAustralia(boolean b) {
            inAustralia = b ? "true" : "false";
        }

        /**
         * Flag strings are shared; the three nested objects are rebuilt only when present, so a
         * null in the source stays null here.
         */
        public HomeAddressInformation(HomeAddressInformation toCopy) {
            this.inAustralia = toCopy.inAustralia;
            this.inError = toCopy.inError;
            this.ineligible = toCopy.ineligible;
            this.awayFromHome = toCopy.awayFromHome;
            this.homeless = toCopy.homeless;
            this.independent = toCopy.independent;
            this.isRecordLocked = toCopy.isRecordLocked;
            this.isIRLocked = toCopy.isIRLocked;
            if (toCopy.homeAddress != null) {
                this.homeAddress = new HomeAddress(toCopy.homeAddress);
            }
            if (toCopy.boundaryConfidence != null) {
                this.boundaryConfidence = new BoundaryConfidence(toCopy.boundaryConfidence.confidenceIndicator);
            }
            if (toCopy.validationResult != null) {
                this.validationResult = new ValidationResult(toCopy.validationResult.validated);
            }
        }

        public HomeAddressInformation() {
        }
    }

    /**
     * App-side institution; InstitutionABAP is the request form of the same data and is the only
     * one of the two with a suburb.
     */
    public static class Institution {
        @c("InstId")
        private String institutionId;
        @c("InstName")
        private String institutionName;
        @c("AddressStateCode")
        private String stateCode;
        @c("InstTypeCode")
        private String institutionTypeCode;

        public Institution() {
        }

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
         * Resolves the stored type code on each call instead of caching the result.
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

        public Institution(Institution institution) {
            this.institutionId = institution.institutionId;
            this.institutionName = institution.institutionName;
            this.stateCode = institution.stateCode;
            this.institutionTypeCode = institution.institutionTypeCode;
        }

        // the suburb is accepted but not stored
        public Institution(String institutionId, String institutionName, String suburb, String stateCode,
                           String institutionTypeCode) {
            this.institutionId = institutionId;
            this.institutionName = institutionName;
            this.stateCode = stateCode;
            this.institutionTypeCode = institutionTypeCode;
        }
    }

    /**
     * Request-side institution with upper-case keys, converted from Institution when a new course
     * is applied.
     */
    public static class InstitutionABAP {
        @c("INST_ID")
        private String institutionId;
        @c("INST_NM")
        private String institutionName;
        @c("ADDR_SBRB_NM")
        private String suburb;
        @c("ADDR_STATE_CD")
        private String stateCode;
        @c("INST_TYPE_CD")
        private String institutionTypeCode;

        public InstitutionABAP() {
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        /**
         * Copies the four shared fields; suburb stays null because Institution has no suburb to
         * give.
         */
        public InstitutionABAP(Institution institution) {
            this.institutionId = institution.institutionId;
            this.institutionName = institution.institutionName;
            this.stateCode = institution.stateCode;
            this.institutionTypeCode = institution.institutionTypeCode;
        }

        public InstitutionABAP(InstitutionABAP institutionABAP) {
            this.institutionId = institutionABAP.institutionId;
            this.institutionName = institutionABAP.institutionName;
            this.suburb = institutionABAP.suburb;
            this.stateCode = institutionABAP.stateCode;
            this.institutionTypeCode = institutionABAP.institutionTypeCode;
        }
    }

    /**
     * Request form of a campus, built from Campus in applyNewCourseToStudy.
     */
    public static class CampusABAP {
        @c("CAMPUS_CODE")
        private String campusCode;
        @c("CAMPUS_NAME")
        private String campusName;

        public CampusABAP() {
        }

        public CampusABAP(Campus campus) {
            this.campusCode = campus.getCode();
            this.campusName = campus.getName();
        }
    }

    /**
     * Carries three pairs of dates; courses created in the app set courseStartDate and
     * courseEndDate to the same values as the student dates.
     */
    public static class Course {
        @c("STUDENTID")
        private String studentID;
        @c("SCHOOLKIDS_APPROVED")
        private Boolean schoolKidsApproved;
        @c("COURSEDET")
        private CodeLiterals.KeyValue courseDetail;
        @c("STUDYLOAD")
        private CodeLiterals.KeyValue studyLoad;
        @c("COURSE_LEVEL_CODE")
        private CodeLiterals.KeyValue courseLevelCode;

        @c("COURSE_START_DATE")
        private String courseStartDate;
        @c("COURSE_END_DATE")
        private String courseEndDate;

        @c("STUDENT_START_DATE")
        private String studentStartDate;
        @c("STUDENT_END_DATE")
        private String studentEndDate;
        @c("ENDDATE")
        private String endDate;
        @c("STARTDATE")
        private String startDate;
        @c("FULLDETAILS")
        private Boolean hasFullDetails;
        @c("WEEKLYCONTACTHOURS")
        private String contactHours;
        @c("SPEC_EDU")
        private Boolean specialEducation;
        @c("SCHOOL_STUDY")
        private Boolean schoolStudy;
        @c("YEAR12_COURSE_END")
        private Boolean year12CourseEnd;
        @c("COURSE_COMPLETE")
        private CodeLiterals.KeyValue courseCompleted;


        public Course() {
        }

        /**
         * A missing approval counts as not approved.
         */
        public boolean isSchoolKidsApproved() {
            return Boolean.TRUE.equals(schoolKidsApproved);
        }

        /**
         * Maps the wire fields onto NewCourseDetails; nullable Booleans are passed through as they
         * are. Contact hours "12" become 12, while "12.5" fails to parse and is logged, and the
         * value is left unset.
         */
        public NewCourseDetails asNewCourseDetails() {
            NewCourseDetails result = new NewCourseDetails();
            if (!TextUtils.isEmpty(contactHours)) {
                try {
                    result.setContactHours(Integer.parseInt(contactHours));
                } catch (NumberFormatException e) {
                    DhsLogger.tag("STUDENTS").i(e, "problem reading contact hours");
                }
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
            if (this.studyLoad != null) {
                result.setStudyLoad(studyLoad.literal);
            }
            result.setServerStartDate(studentStartDate);
            result.setServerEndDate(studentEndDate);
            result.setStudentId(studentID);
            // Skips the setter entirely when the value is missing.
            if (schoolKidsApproved != null) {
                result.setSchoolKidsApproved(schoolKidsApproved);
            }
            // A missing or empty completion code leaves the completion answer unset rather than
            // false.
            if (courseCompleted != null && !TextUtils.isEmpty(courseCompleted.code)) {
                // "COM" marks a completed course; any other code is treated as not completed
                result.setCourseCompleted(courseCompleted.code.equals("COM") ? Boolean.TRUE : Boolean.FALSE);
            }
            return result;
        }

        /**
         * studyLoad is the only field wrapped in a new KeyValue, so it must be non-null; the other
         * KeyValue fields are shared with the source course.
         */
        public Course(Course course) {
            this.courseDetail = course.courseDetail;
            this.studyLoad = new CodeLiterals.KeyValue(course.studyLoad);
            this.studentID = course.studentID;
            this.courseEndDate = course.courseEndDate;
            this.courseStartDate = course.courseStartDate;
            this.courseLevelCode = course.courseLevelCode;
            this.schoolKidsApproved = course.schoolKidsApproved;
            this.endDate = course.endDate;
            this.startDate = course.startDate;
            this.studentEndDate = course.studentEndDate;
            this.studentStartDate = course.studentStartDate;
            this.hasFullDetails = course.hasFullDetails;
            this.contactHours = course.contactHours;
            this.specialEducation = course.specialEducation;
            this.schoolStudy = course.schoolStudy;
            this.year12CourseEnd = course.year12CourseEnd;
            this.courseCompleted = course.courseCompleted;
        }

    }

    /**
     * One entry in a study list; changes and updateFlags record what the app did to it, and the
     * key identifies it in CourseDetails.
     */
    public static class StudyInformation {
        @c("KEY")
        private String key;
        @c("COURSE")
        private Course course;
        @c("CHANGES")
        Changes changes;
        @c("UPDATE_FLAGS")
        UpdateFlags updateFlags;
        @c("INSTITUTION")
        private InstitutionABAP institution;
        @c("CRN")
        String crn;
        @c("INST_NOT_FOUND")
        private Boolean institutionOrCampusNotFound;
        @c("REVIEW_ID")
        String reviewId;
        @c("REVIEW_GUID")
        String reviewGUID;
        @c("CAMPUSES")
        private List<CampusABAP> campuses;

        /**
         * Null-safe accessor: a study without a course gives null rather than throwing.
         */
        public String getStudentServerStartDate() {
            return (course != null) ? course.studentStartDate : null;
        }

        public void setInstitutionOrCampusNotFound(Boolean institutionOrCampusNotFound) {
            this.institutionOrCampusNotFound = institutionOrCampusNotFound;
        }

        /**
         * Needs a non-null institution.
         */
        public InstitutionType getInstitutionType() {
            return InstitutionType.fromCode(institution.institutionTypeCode);
        }

        /**
         * Needs a course whose studyLoad is non-null.
         */
        public ParticipationStatus getParticipationStatus() {
            return ParticipationStatus.fromCode(course.studyLoad.code);
        }

        /**
         * A saved new intent is rebuilt from its start date alone; any other intent also passes
         * this study so it can be built from the study itself.
         */
        private CourseInformation asCourseInformationForStudyIntent() {
            if (isSavedNewCourse()) {
                return CourseInformation.forStudyIntent(course.studentStartDate);
            } else {
                return CourseInformation.forStudyIntent(course.studentStartDate, this);
            }
        }

        /**
         * Logs the study and the result as JSON through Gson. Study intents return early.
         * Otherwise it builds CourseDetails from the server data, which needs courseLevelCode,
         * institution and studyLoad, then adds saved changes or swaps in a new-course result, and
         * finally sets institution type and participation status.
         */
        public CourseInformation asCourseInformation(AllowanceType allowanceType, boolean requires2012Answer, boolean under22, long currentTime) {

            DhsLogger.tag("STUDENTS").a("=============\nasCourseInformation - Study Information json: ");
            DhsLogger.tag("STUDENTS").a(GsonUtils.getGson().toJson(this));

            // "INS" is the code applyLocalStudyIntentToStudy writes, so intents created in the app
            // come back through this branch when reloaded.
            if (this.course.studyLoad != null && ("INT".equals(this.course.studyLoad.code) || "INS".equals(this.course.studyLoad.code))) {
                CourseInformation result = asCourseInformationForStudyIntent();
                DhsLogger.tag("STUDENTS").a("\nasCourseInformation - Course Information json [intent]: ");
                DhsLogger.tag("STUDENTS").a(GsonUtils.getGson().toJson(result));
                return result;
            }

            // A study without course detail gets an empty course name rather than null.
            String courseName = this.course.courseDetail == null ? "" : this.course.courseDetail.literal;
            CourseDetails details = new CourseDetails(
                    this.course.courseLevelCode.code,
                    this.course.courseLevelCode.literal,
                    this.institution.institutionName,
                    courseName,
                    this.course.courseStartDate,
                    this.course.courseEndDate,
                    this.course.studyLoad.literal,
                    this.key, this.course.isSchoolKidsApproved());

            // By default the result wraps only the original server details; the branches below may
            // add to it or replace it.
            CourseInformation result = CourseInformation.withOriginal(details);

            ParticipationStatus participationStatus = getParticipationStatus();
            InstitutionType institutionType = getInstitutionType();


            // The update check runs first, so a study flagged both new and changed that has
            // changes is treated as an update.
            if (isSavedUpdate()) {
                result.updateWithDetails(changes.asCourseUpdate(participationStatus, allowanceType, institutionType, course.isSchoolKidsApproved(), requires2012Answer, under22, currentTime));
            } else if (isSavedNewCourse()) {
                NewCourseDetails courseDetails = course.asNewCourseDetails();
                NewCourse newCourse = new NewCourse(courseDetails);
                // A study without an institution leaves the new course without one.
                if (institution != null) {
                    Institution institution1 = new Institution(institution.institutionId,
                            institution.institutionName, institution.suburb, institution.stateCode,
                            institution.institutionTypeCode);
                    newCourse.setInstitution(institution1);
                }
                // Replaces the withOriginal result, so the CourseDetails built above is discarded
                // for saved new courses.
                result = CourseInformation.forNewCourse(newCourse);
            }

            result.setInstitutionType(institutionType);
            result.setParticipationStatus(participationStatus);

            DhsLogger.tag("STUDENTS").a("\nasCourseInformation - Course Information json: ");
            DhsLogger.tag("STUDENTS").a(GsonUtils.getGson().toJson(result));

            return result;
        }

        /**
         * A changed flag without a Changes object does not count as an update, so such a study
         * falls through to the other checks.
         */
        private boolean isSavedUpdate() {
            return updateFlags != null && Boolean.TRUE.equals(updateFlags.changed) && changes != null;
        }

        private boolean isSavedNewCourse() {
            return updateFlags != null && Boolean.TRUE.equals(updateFlags.isNew);
        }

        /**
         * True for any study that carries flags, whatever their values; copyObjectForRequest and
         * createCoursesInformation use it to set past studies added through the app apart.
         */
        private boolean couldBeManuallyAdded() {
            return updateFlags != null;
        }

        public StudyInformation() {
        }

        /**
         * The source must have a course. changes and updateFlags are shared with the source, while
         * institution is rebuilt only when present.
         */
        public StudyInformation(StudyInformation toCopy) {
            this.course = new Course(toCopy.course);
            if (toCopy.institution != null) {
                this.institution = new InstitutionABAP(toCopy.institution);
            }
            this.key = toCopy.key;
            this.changes = toCopy.changes;
            this.updateFlags = toCopy.updateFlags;
            this.crn = toCopy.crn;
            this.reviewId = toCopy.reviewId;
            this.reviewGUID = toCopy.reviewGUID;
            // A new list is needed because applyNewCourseToStudy appends campuses to an existing
            // list, which would otherwise change the stored study.
            if (toCopy.campuses != null) this.campuses = new ArrayList<>(toCopy.campuses);
        }
    }

    /**
     * Wire form of a CourseUpdate: applyUpdateToCurrentStudy fills it from the UI, and
     * asCourseUpdate reads it back.
     */
    public static class Changes {
        @c("PRIM_SEC_2012")
        private Boolean study2012;
        @c("DATECHANGED")
        private String dateChanged;
        @c("CHANGETYPE")
        private CodeLiterals.KeyValue changeType;
        @c("CHANGEREASON")
        private CodeLiterals.KeyValue changeReason;
        @c("MEDICALSITUATIONTYPE")
        private CodeLiterals.KeyValue medicalSituationType;
        @c("POSTMEDICALENROLMENT")
        private Boolean postMedicalEnrolment;
        @c("STILLENROLLED")
        private Boolean stillEnrolled;
        @c("ATLEAST75PERCENT")
        private Boolean atLeast75Percent;
        @c("DECREASEDLOAD")
        private Boolean decreasedLoad;
        @c("STUDYATLEAST66PERCENT")
        private Boolean studyedAtLeast66Percent;
        @c("STUDYATLEAST25PERCENT")
        private Boolean studyedAtLeast25Percent;
        @c("ENROLLEDATLEASTPOINT375")
        private Boolean enrolledAtLeastPoint375;
        @c("CEASESPECIALEDUC")
        private Boolean ceasesSpecialEducation;
        @c("COMPLETEYEAR12")
        private Boolean completeYear12;
        @c("FURTHERSUPPORTREQUIRED")
        private Boolean furtherSupportRequired;
        @c("NEWSTUDYLOAD")
        private CodeLiterals.KeyValue newStudyLoad;

        /**
         * Needs a non-null changeType, whose code selects the CourseUpdateType. The date is turned
         * into UI form with StudyDateUtils, and the optional code fields are mapped only when
         * present.
         */
        public CourseUpdate asCourseUpdate(ParticipationStatus currentParticipationStatus,
                                           AllowanceType allowanceType,
                                           InstitutionType institutionType,
                                           boolean schoolKidsApproved,
                                           boolean requires2012Answer,
                                           boolean under22,
                                           long currentTime) {

            CourseUpdateType updateType = CodeLiterals.CHANGE_TYPE.getEnum(this.changeType.code);
            CourseUpdate courseUpdate = new CourseUpdate(updateType, currentParticipationStatus, allowanceType, institutionType, schoolKidsApproved, requires2012Answer, under22, currentTime);
            courseUpdate.setUiDate(StudyDateUtils.formatDate(this.dateChanged));

            courseUpdate.setStillEnrolled(stillEnrolled);
            courseUpdate.setWillReEnrol(postMedicalEnrolment);
            courseUpdate.setUndertaking75Pct(atLeast75Percent);
            courseUpdate.setHalfYearFullTime(enrolledAtLeastPoint375);
            courseUpdate.setAtLeast66Percent(studyedAtLeast66Percent);
            // The 25-percent flag carries the disability answer; applyUpdateToCurrentStudy writes
            // it from hasDisability, so the two stay paired.
            courseUpdate.setDisability(studyedAtLeast25Percent);
            courseUpdate.setFurtherIncome(furtherSupportRequired);
            courseUpdate.setStudyIn2012(study2012);
            courseUpdate.setSpecialCircumstance(ceasesSpecialEducation);
            courseUpdate.setY12Completed(completeYear12);

            // A reason is looked up only when both the pair and its code exist.
            if (changeReason != null && changeReason.code != null) {
                courseUpdate.setReasonForReducing(CodeLiterals.CHANGE_REASON.getReasonForCode(changeReason.code));
            }

            if (newStudyLoad != null) {
                courseUpdate.setNewStudyLoad(ParticipationStatus.fromCode(newStudyLoad.code));
            }

            if (medicalSituationType != null) {
                courseUpdate.setDisabilityType(CourseUpdate.Disability.fromCode(medicalSituationType.code));
            }


            return courseUpdate;
        }
    }

    public String getCrn() {
        return this.crn;
    }

    public String getReviewId() {
        return this.reviewID;
    }

    /**
     * Callers get "" for both a null and an empty GUID.
     */
    public String getReviewGUID() {
        return TextUtils.isEmpty(reviewGUID) ? "" : reviewGUID;
    }

    public void setReviewGUID(String reviewGUID) {
        this.reviewGUID = reviewGUID;
    }

    public HomeAddressInformation getHomeAddressInformation() {
        return homeAddressInformation;
    }

    public Boolean getDetailsCorrect() {
        return detailsCorrect;
    }

    /**
     * A missing value and a TRUE value both give false.
     */
    public boolean requires2012Information() {
        return (Boolean.FALSE.equals(primSec2012));
    }

    /**
     * A missing value counts as not under 22.
     */
    public boolean under22() {
        return Boolean.TRUE.equals(u22Years);
    }

    /**
     * Copies the existing server state needed for an update request, leaving out
     * past studies that could have been added manually.
     */
    private static StudiesResponse copyObjectForRequest(StudiesResponse existingState) {
        // Scalar fields are carried over directly, and the lists are set up below.
        StudiesResponse result = new StudiesResponse();

        result.crn = existingState.crn;
        result.reviewID = existingState.reviewID;
        result.reviewGUID = existingState.reviewGUID;
        result.detailsCorrect = existingState.detailsCorrect;
        result.customerCompleted = existingState.customerCompleted;
        result.u22Years = existingState.u22Years;
        result.primSec2012 = existingState.primSec2012;

        // Current and future lists start empty, sized to the stored lists; createObjectForRequest
        // replaces or fills them from the UI.
        if (existingState.currentStudies != null)
            result.currentStudies = new ArrayList<>(existingState.currentStudies.size());
        if (existingState.pastStudies != null) {
            result.pastStudies = new ArrayList<>(existingState.pastStudies.size());
            // Stored past studies without flags are kept by reference; flagged ones are dropped so
            // addManuallyAddedCourses can add them again from the UI list instead of sending them
            // twice.
            for (StudyInformation previousStudy : existingState.pastStudies) {
                if (!previousStudy.couldBeManuallyAdded()) {
                    result.pastStudies.add(previousStudy);
                }
            }
        }

        if (existingState.futureStudies != null)
            result.futureStudies = new ArrayList<>(existingState.futureStudies.size());
        result.assessmentResult = existingState.assessmentResult;
        result.serviceReasonSummary = existingState.serviceReasonSummary;
        // A null existingState.homeAddressInformation stays null; otherwise it is copied. The
        // assessment result and service reason summary above are shared by reference, not copied.
        if (existingState.homeAddressInformation != null)
            result.homeAddressInformation = new HomeAddressInformation(existingState.homeAddressInformation);

        return result;
    }

    /**
     * Create an object for making a server request, from the passed in UI data.
     */
    public StudiesResponse createObjectForRequest(CoursesInformation courseInfo, boolean inDraftMode) {
        // Built from this response, but the loops below read the stored study lists of this
        // object, not those of the copy.
        StudiesResponse result = copyObjectForRequest(this);

        // A draft sends no completion flag at all; a final submission marks the review as
        // completed.
        if (inDraftMode) {
            result.customerCompleted = null;
        } else {
            result.customerCompleted = Boolean.TRUE;
        }
        result.detailsCorrect = courseInfo.getAreDetailsCorrect();
        // Sized from the UI list, replacing the empty list made by copyObjectForRequest.
        result.currentStudies = new ArrayList<>(courseInfo.getCurrentCourses().size());
        List<CourseInformation> currentCourses = courseInfo.getCurrentCourses();
        // Pairs courses by position: with two stored studies and three UI courses, the third gets
        // null and starts from an empty StudyInformation.
        for (int i = 0; i < currentCourses.size(); i += 1) {
            StudyInformation previousObjectData = (currentStudies == null || i >= currentStudies.size()) ? null : currentStudies.get(i);
            CourseInformation currentCourse = currentCourses.get(i);
            StudyInformation studyInfo = applyCourseInformation(courseInfo, result, currentCourse, previousObjectData);
            result.currentStudies.add(studyInfo);
        }
        List<CourseInformation> futureCourses = courseInfo.getFutureCourses();
        for (int i = 0; i < futureCourses.size(); i += 1) {
            StudyInformation previousObjectData = (futureStudies == null || i >= futureStudies.size()) ? null : futureStudies.get(i);
            CourseInformation futureCourse = futureCourses.get(i);
            StudyInformation studyInfo = applyCourseInformation(courseInfo, result, futureCourse, previousObjectData);
            // Created here when the server had no future list, so the field stays null when both
            // the server and the UI have no future courses.
            if (result.futureStudies == null) result.futureStudies = new ArrayList<>();
            result.futureStudies.add(studyInfo);
        }

        return result;
    }

    /**
     * Adds the UI's manually added courses to the past studies once per request. It returns early
     * if any past study is already flagged, so with two new courses the first call adds them and
     * the second finds them and stops.
     */
    private void addManuallyAddedCourses(CoursesInformation currentCoursesInformation, StudiesResponse result) {
        List<CourseInformation> manuallyAdded = currentCoursesInformation.getManuallyAddedCourses();

        if (result.pastStudies != null) {
            for (StudyInformation past : result.pastStudies) {
                if (past.couldBeManuallyAdded()) return;
            }
        }

        for (CourseInformation manualCourse : manuallyAdded) {
            StudyInformation studyInformation = new StudyInformation();

            // Flagged as new so couldBeManuallyAdded recognises the entry when the response is
            // read back.
            studyInformation.updateFlags = new UpdateFlags(true, false);
            studyInformation.institution = new InstitutionABAP();
            studyInformation.institution.setInstitutionName(manualCourse.getInstitution());
            studyInformation.course = new Course();

            String studyLevelCode = manualCourse.getStudyLevelCode();
            String literal = manualCourse.getStudyLevelLiteral();
            studyInformation.course.courseLevelCode = new CodeLiterals.KeyValue(studyLevelCode, literal);

            studyInformation.course.studentStartDate = manualCourse.getServerStartDate();
            studyInformation.course.studentEndDate = manualCourse.getServerEndDate();

            // Course dates mirror the student dates, as for other courses created in the app.
            studyInformation.course.courseStartDate = studyInformation.course.studentStartDate;
            studyInformation.course.courseEndDate = studyInformation.course.studentEndDate;

            // Manual courses have no course code, only the name as literal.
            studyInformation.course.courseDetail = new CodeLiterals.KeyValue("", manualCourse.getCourseName());

            studyInformation.course.studyLoad = new CodeLiterals.KeyValue(manualCourse.getStudyLoadCode(), manualCourse.getStudyLoadString());

            Boolean courseCompleted = manualCourse.getNewCourseDetails().getCourseDetails().getCourseCompleted();
            // Uses the "COM" and "NOT" codes that asNewCourseDetails reads back; a missing answer
            // leaves the field unset.
            if (Boolean.TRUE.equals(courseCompleted)) {
                studyInformation.course.courseCompleted = new CodeLiterals.KeyValue("COM", "Completed");
            } else if (Boolean.FALSE.equals(courseCompleted)) {
                studyInformation.course.courseCompleted = new CodeLiterals.KeyValue("NOT", "Not Completed");
            }

            if (result.pastStudies == null) {
                result.pastStudies = new ArrayList<>();
            }
            result.pastStudies.add(studyInformation);
        }
    }

    /**
     * Starts from a copy of the stored study, or from an empty one, and returns it unchanged
     * unless the UI course is a modification. Updates are checked before new courses, then local
     * intents.
     */
    private StudyInformation applyCourseInformation(CoursesInformation current, StudiesResponse result, CourseInformation courseInfo, StudyInformation studyFromServer) {
        StudyInformation retval = null;
        if (studyFromServer == null) {
            retval = new StudyInformation();
        } else {
            retval = new StudyInformation(studyFromServer);
        }


        if (courseInfo.isModification()) {
            if (courseInfo.hasUpdates()) {
                applyUpdateToCurrentStudy(courseInfo, retval);
            } else if (courseInfo.isNew()) {
                applyNewCourseToStudy(courseInfo, retval);

                // These side effects on the shared result run once for each new course, which is
                // why addManuallyAddedCourses guards against a second pass.
                result.otherCourseAtSameLevel = current.hasCoursesAtSameLevel(courseInfo.getStudyLevelCode());
                addManuallyAddedCourses(current, result);

                addHomeAddress(result, courseInfo);
            } else if (courseInfo.isLocalStudyIntent()) {
                applyLocalStudyIntentToStudy(courseInfo, retval);
            }
        }
        return retval;
    }

    /**
     * Does nothing without new course details or an address form. A null in-Australia answer only
     * creates an empty HomeAddressInformation if none exists; true and false each rewrite the
     * address, confidence and validation.
     */
    private void addHomeAddress(StudiesResponse result, CourseInformation courseInfo) {
        NewCourse newCourseDetails = courseInfo.getNewCourseDetails();
        if (newCourseDetails == null) return;

        HomeAddressForm homeAddressForm = newCourseDetails.getHomeAddressForm();
        if (homeAddressForm == null) return;

        if (result.homeAddressInformation == null) {
            result.homeAddressInformation = new HomeAddressInformation();
        }
        if (Boolean.TRUE.equals(homeAddressForm.isHomeInAustralia())) {
            result.homeAddressInformation.setInAustralia(true);

            HomeAddress info = new HomeAddress();
            // Country is fixed to Australia in this branch; state comes from the form's code and
            // literal.
            info.setCountry(new CodeLiterals.KeyValue("AU", "Australia"));
            info.setLine1(homeAddressForm.getAddressLine1());
            info.setLine2(homeAddressForm.getAddressLine2());
            info.setPostCode(homeAddressForm.getPostcode());
            info.setState(new CodeLiterals.KeyValue(homeAddressForm.getStateCode(), homeAddressForm.getStateLiteral()));
            info.setSuburb(homeAddressForm.getSuburb());

            result.homeAddressInformation.homeAddress = info;

            result.homeAddressInformation.boundaryConfidence = BoundaryConfidence.withConfidence(homeAddressForm.isValidated());

            // Validation is always sent as "true" here, while boundary confidence carries the
            // form's validated answer.
            result.homeAddressInformation.validationResult = ValidationResult.value();
        } else if (Boolean.FALSE.equals(homeAddressForm.isHomeInAustralia())) {
            result.homeAddressInformation.setInAustralia(false);

            result.homeAddressInformation.homeAddress = null;

            // Leaves empty confidence, validation and address objects in place of the Australian
            // details.
            result.homeAddressInformation.boundaryConfidence = new BoundaryConfidence();
            result.homeAddressInformation.validationResult = new ValidationResult();
            result.homeAddressInformation.homeAddress = new HomeAddress();
        }

    }

    /**
     * Replaces any earlier changes wholesale and flags the study as changed, so
     * asCourseInformation sees a saved update when the response is read back.
     */
    private void applyUpdateToCurrentStudy(CourseInformation courseInfo, StudyInformation retval) {
        CourseUpdate courseUpdate = courseInfo.getUpdate();
        Changes changes = new Changes();
        // Sent in server form; asCourseUpdate turns it back with StudyDateUtils.formatDate.
        changes.dateChanged = courseUpdate.formatDateForServer();
        changes.stillEnrolled = courseUpdate.getStillEnrolled();
        changes.postMedicalEnrolment = courseUpdate.getWillReEnrol();
        changes.atLeast75Percent = courseUpdate.getUndertaking75Pct();
        changes.enrolledAtLeastPoint375 = courseUpdate.getHalfYearFullTime();
        changes.studyedAtLeast66Percent = courseUpdate.getAtLeast66Percent();
        changes.studyedAtLeast25Percent = courseUpdate.hasDisability();
        changes.furtherSupportRequired = courseUpdate.getFurtherIncome();
        changes.study2012 = courseUpdate.getStudyIn2012();
        changes.ceasesSpecialEducation = courseUpdate.getSpecialCircumstance();
        changes.completeYear12 = courseUpdate.getY12Completed();

        changes.changeType = CodeLiterals.CHANGE_TYPE.getPair(courseUpdate.getType());
        changes.changeReason = CodeLiterals.CHANGE_REASON.getPair(courseUpdate.getReason());
        changes.medicalSituationType = CodeLiterals.MEDICAL_SITUATION.getPair(courseUpdate.getDisabilityType());

        changes.decreasedLoad = courseUpdate.isDecreasingLoad();
        changes.newStudyLoad = CodeLiterals.NEW_STUDY_LOAD.getPair(courseUpdate.getNewStudyLoad());

        retval.changes = changes;
        retval.updateFlags = new UpdateFlags(false, true);
    }

    /**
     * Replaces the institution and course of the study; the new course must have an institution
     * and a study load, because both are used without null checks.
     */
    private void applyNewCourseToStudy(CourseInformation courseInfo, StudyInformation retval) {
        NewCourse newCourse = courseInfo.getNewCourseDetails();

        retval.updateFlags = new UpdateFlags(true, false);

        retval.setInstitutionOrCampusNotFound(newCourse.isManualInput());
        retval.institution = new InstitutionABAP(newCourse.getInstitution());
        retval.course = new Course();

        retval.course.hasFullDetails = true;
        NewCourseDetails courseDetails = newCourse.getCourseDetails();

        // Missing contact hours stay null rather than being sent as text.
        Integer contactHours = courseDetails.getContactHours();
        if (contactHours != null) {
            retval.course.contactHours = contactHours.toString();
        }
        retval.course.specialEducation = courseDetails.getSpecialCircumstance();
        retval.course.schoolStudy = courseDetails.getStudyInYear2012();
        retval.course.year12CourseEnd = courseDetails.getYear12();

        retval.course.courseDetail = new CodeLiterals.KeyValue(courseDetails.getCode(), courseDetails.getTitle());
        retval.course.courseLevelCode = new CodeLiterals.KeyValue(courseDetails.getStudyLevelCode(), courseDetails.getStudyLevelLiteral());

        String studyLoad = courseDetails.getStudyLoad();
        // The code comes from the literal's prefix: "Full-time student" gives "FTS", and any other
        // text, such as "Part-time student", gives "PTS".
        String code = studyLoad.startsWith("Full-time") ? "FTS" : "PTS";
        retval.course.studyLoad = new CodeLiterals.KeyValue(code, studyLoad);

        retval.course.studentStartDate = courseDetails.getServerStartDate();
        retval.course.studentEndDate = courseDetails.getServerEndDate();

        retval.course.courseStartDate = retval.course.studentStartDate;
        retval.course.courseEndDate = retval.course.studentEndDate;
        retval.course.studentID = courseDetails.getStudentId();
        retval.course.schoolKidsApproved = courseDetails.isSchoolKidsApproved();

        // Campuses are appended to a list copied from the stored study when one exists, otherwise
        // to a new list.
        List<Campus> campuses = newCourse.getCampuses();
        if (campuses != null) {
            if (retval.campuses == null) retval.campuses = new ArrayList<>(campuses.size());
            for (Campus campus : campuses) {
                retval.campuses.add(new CampusABAP(campus));
            }
        }
    }

    /**
     * An intent keeps only a start date; the "INS" load code and the new flag make
     * asCourseInformation rebuild it from that date alone on reload.
     */
    private void applyLocalStudyIntentToStudy(CourseInformation courseInfo, StudyInformation retval) {
        retval.course = new Course();
        retval.course.studentStartDate = courseInfo.getFutureStudyIntentionServerDate();
        retval.course.courseStartDate = retval.course.studentStartDate;
        retval.course.hasFullDetails = false;
        retval.course.studyLoad = new CodeLiterals.KeyValue("INS", "Full-time student");
        retval.updateFlags = new UpdateFlags(true, false);
    }

    /**
     * Returns null when there is no address information or no in-Australia answer. Text other than
     * exactly "true" reads as false, and the validated flag is set only when a validation result
     * exists.
     */
    public HomeAddressForm loadAddressForm() {
        HomeAddressForm homeAddressForm = null;

        if (this.homeAddressInformation != null && this.homeAddressInformation.inAustralia != null) {
            homeAddressForm = new HomeAddressForm();
            homeAddressForm.setHomeInAustralia("true".equals(this.homeAddressInformation.inAustralia));

            if (this.homeAddressInformation.validationResult != null)
                homeAddressForm.setValidated("true".equals(this.homeAddressInformation.validationResult.validated));

            if (this.homeAddressInformation.homeAddress != null) {
                homeAddressForm.setAddressLine1(this.homeAddressInformation.homeAddress.line1);
                homeAddressForm.setAddressLine2(this.homeAddressInformation.homeAddress.line2);
                homeAddressForm.setPostcode(this.homeAddressInformation.homeAddress.postCode);
                // A missing state leaves the state code and literal unset.
                CodeLiterals.KeyValue cv = this.homeAddressInformation.homeAddress.getState();
                if (cv != null) {
                    homeAddressForm.setStateCode(cv.code);
                    homeAddressForm.setStateLiteral(cv.literal);
                }
                homeAddressForm.setSuburb(this.homeAddressInformation.homeAddress.suburb);
            }
        }

        return homeAddressForm;
    }

    /**
     * Needs serviceReasonSummary and its serviceReason to be non-null.
     */
    private AllowanceType getAllowanceType() {
        return AllowanceType.fromServiceReasonCode(serviceReasonSummary.serviceReason.code);
    }

    /**
     * Loads the address form once and hands the same instance to every new current and future
     * course. Studies without a course are skipped, and past studies are split into manually added
     * and previous studies by their flags.
     */
    public CoursesInformation createCoursesInformation(long currentTime) {

        CoursesInformation result = new CoursesInformation();

        HomeAddressForm homeAddressForm = loadAddressForm();

        final AllowanceType allowanceType = getAllowanceType();

        if (currentStudies != null) {
            for (StudyInformation current : currentStudies) {
                if (current.course == null) {
                    continue;
                }

                // The 2012 and under-22 answers are worked out again from the stored fields for
                // each study.
                CourseInformation info = current.asCourseInformation(allowanceType, requires2012Information(), under22(), currentTime);
                result.addCurrentCourse(info);

                // Only new current and future courses get the address form; manually added past
                // courses do not.
                if (info.isNew()) {
                    info.getNewCourseDetails().setHomeAddressForm(homeAddressForm);
                }
            }
        }
        if (pastStudies != null) {
            for (StudyInformation previous : pastStudies) {
                if (previous.course == null) {
                    continue;
                }

                CourseInformation info = previous.asCourseInformation(allowanceType, requires2012Information(), under22(), currentTime);
                if (previous.couldBeManuallyAdded()) {
                    result.addManuallyAddedCourse(info);
                } else {
                    result.addPreviousStudy(info);
                }
            }
        }
        if (futureStudies != null) {
            for (StudyInformation future : futureStudies) {
                if (future.course == null) {
                    continue;
                }

                CourseInformation info = future.asCourseInformation(allowanceType, requires2012Information(), under22(), currentTime);
                if (info.isNew()) {
                    info.getNewCourseDetails().setHomeAddressForm(homeAddressForm);
                }
                result.addFutureCourse(info);
            }
        }
        result.setAllowanceType(allowanceType);
        // A missing 2012 answer leaves the recorded-2012 value unset.
        if (primSec2012 != null) {
            result.setCoursesRecorded2012(primSec2012);
        }
        result.setAreDetailsCorrect(this.getDetailsCorrect());
        // Keeps a reference to this response on the result.
        result.setOriginalResponse(this);
        return result;
    }
}
