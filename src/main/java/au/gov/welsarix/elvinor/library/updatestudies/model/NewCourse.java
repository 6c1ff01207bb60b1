/*
 * Collects the answers for a course being added: course details, institution, campuses, state,
 * home address and courses entered by hand. From these it builds a CourseDetails, an ordered list
 * of question-label and answer pairs, and two date tests that decide whether the course is current
 * or future. Both tests parse the server date strings and compare them with the clock at call
 * time, so their results can change between calls. The copy constructor gives a copy with its own
 * details, address form and lists.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import au.gov.welsarix.elvinor.library.updatestudies.model.portal.StudiesResponse;

import app.lib.base.core.util.dates.DateFormatHolder;
import app.lib.base.core.studies.labels.QuestionLabels;
import g.a.b.d.w.a.l.FormUtils;
import app.lib.base.core.studies.labels.format.DateDisplay;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewCourse {

    /**
     * Final, so the details object is fixed for the life of this course and is only changed
     * through its setters.
     */
    private final NewCourseDetails courseDetails;
    /**
     * Starts as an empty Institution, so the accessors called in getQuestionsAndAnswers and
     * isManualInput have an object until setInstitution replaces it.
     */
    private StudiesResponse.Institution institution = new StudiesResponse.Institution();
    private List<Campus> campuses;
    private HomeAddressForm homeAddressForm;
    private String state;

    /**
     * The caller gets this list itself from getManuallyAddedCourses.
     * CoursesInformation.adoptPendingCourse empties it after taking its contents.
     */
    private List<CourseInformation> manuallyAddedCourses = new ArrayList<CourseInformation>();

    public NewCourse() {
        courseDetails = new NewCourseDetails();
    }

    /**
     * Combines the details with the institution name. The school-kids flag is passed as a
     * primitive, so it is false when never set.
     */
    public CourseDetails createCourseDetails() {
        return new CourseDetails(courseDetails.getStudyLevelCode(),
                courseDetails.getStudyLevelLiteral(), institution.getInstitutionName(),
                courseDetails.getTitle(), courseDetails.getServerStartDate(),
                courseDetails.getServerEndDate(), courseDetails.getStudyLoad(),
                "", courseDetails.isSchoolKidsApproved());
    }

    public List<Campus> getCampuses() {
        return campuses;
    }

    /**
     * Joins campus names with a newline between them, with none leading or trailing. Example:
     * campuses A and B give "A\nB". Returns an empty string when there is no campus list or it is
     * empty.
     */
    public String getCampusesString() {
        if (campuses == null) {
            return "";
        }
        StringBuilder campusesString = new StringBuilder();
        for (Campus campus : campuses) {
            if (campusesString.length() > 0) {
                campusesString.append('\n');
            }
            campusesString.append(campus.getName());
        }
        return campusesString.toString();
    }

    public NewCourseDetails getCourseDetails() {
        return courseDetails;
    }

    public HomeAddressForm getHomeAddressForm() {
        return homeAddressForm;
    }

    public StudiesResponse.Institution getInstitution() {
        return institution;
    }

    public List<CourseInformation> getManuallyAddedCourses() {
        return manuallyAddedCourses;
    }

    /**
     * Pairs are built in a fixed order: state, institution, campus, level, code, title, dates,
     * load, hours, student id and three yes/no questions. Optional answers are left out when empty
     * or null, so the list length varies.
     */
    public List<Pair<Integer, String>> getQuestionsAndAnswers() {

        List<Pair<Integer, String>> qandas = new ArrayList<Pair<Integer, String>>();

        // State and institution are added even when their values are null; only later answers are
        // skipped when missing.
        qandas.add(Pair.create(QuestionLabels.STATE, institution.getStateCode()));
        qandas.add(Pair.create(QuestionLabels.INSTITUTION, institution.getInstitutionName()));
        String campuses = getCampusesString();
        if (!TextUtils.isEmpty(campuses)) {
            qandas.add(Pair.create(QuestionLabels.CAMPUS, campuses));
        }
        qandas.add(Pair.create(QuestionLabels.STUDY_LEVEL, courseDetails.getStudyLevelLiteral()));

        String courseCode = courseDetails.getCode();
        if (!TextUtils.isEmpty(courseCode)) {
            qandas.add(Pair.create(QuestionLabels.COURSE_CODE, courseCode));
        }
        qandas.add(Pair.create(QuestionLabels.COURSE_TITLE, courseDetails.getTitle()));
        // Dates are stored as server strings and converted for display here.
        qandas.add(Pair.create(QuestionLabels.START_DATE,
                DateDisplay.fromServerDate(courseDetails.getServerStartDate())));
        qandas.add(Pair.create(QuestionLabels.END_DATE,
                DateDisplay.fromServerDate(courseDetails.getServerEndDate())));
        qandas.add(Pair.create(QuestionLabels.STUDY_LOAD, courseDetails.getStudyLoad()));
        // Contact hours are only asked for some courses, so a null value drops the question
        // entirely.
        Integer contactHours = courseDetails.getContactHours();
        if (contactHours != null) {
            qandas.add(Pair.create(QuestionLabels.CONTACT_HOURS, contactHours.toString()));
        }
        String studentNumber = courseDetails.getStudentId();
        if (!TextUtils.isEmpty(studentNumber)) {
            qandas.add(Pair.create(QuestionLabels.STUDENT_ID, studentNumber));
        }
        // The three Boolean answers use null for an unasked question and are left out then.
        // Otherwise FormUtils.toAnswer turns true or false into the answer text.
        Boolean isYear12Course = courseDetails.getYear12();
        if (isYear12Course != null) {
            qandas.add(Pair.create(QuestionLabels.YEAR_12, FormUtils.toAnswer(isYear12Course)));
        }
        Boolean isSpecialCircsCourse = courseDetails.getSpecialCircumstance();
        if (isSpecialCircsCourse != null) {
            qandas.add(Pair.create(QuestionLabels.SPECIAL_CIRCUMSTANCE,
                    FormUtils.toAnswer(isSpecialCircsCourse)));
        }
        Boolean isYear2012Course = courseDetails.getStudyInYear2012();
        if (isYear2012Course != null) {
            qandas.add(Pair.create(QuestionLabels.STUDY_IN_2012,
                    FormUtils.toAnswer(isYear2012Course)));
        }

        return qandas;
    }

    public String getState() {
        return state;
    }

    /**
     * Example: with no end date, a start of yesterday gives true. With an end date of last week it
     * gives false, because the end must be strictly after now. A start that fails to parse is
     * logged and gives false.
     */
    public boolean isCurrentStudy() {
        Date now = Calendar.getInstance().getTime();
        try {
            Date start = DateFormatHolder.SERVER_DATE_FORMAT.parse(courseDetails.getServerStartDate());
            String endDate = courseDetails.getServerEndDate();
            if (TextUtils.isEmpty(endDate)) {
                return start.before(now);
            } else {
                Date end = DateFormatHolder.SERVER_DATE_FORMAT.parse(endDate);
                return start.before(now) && end.after(now);
            }
        } catch (ParseException e) {
            Log.e("STUDENTS", "parse exception", e);
            return false;
        }
    }

    /**
     * True only when the start lies strictly after now. A start exactly equal to now is neither
     * future nor current. A parse failure logs and gives false.
     */
    public boolean isFutureStudy() {
        Date now = Calendar.getInstance().getTime();
        try {
            Date start = DateFormatHolder.SERVER_DATE_FORMAT.parse(courseDetails.getServerStartDate());
            return now.before(start);
        } catch (ParseException e) {
            Log.e("STUDENTS", "parse exception", e);
            return false;
        }
    }

    /**
     * True when the first campus has an empty code or the institution has an empty id. Only the
     * first campus is examined, and an empty or null campus list leaves the institution id to
     * decide.
     */
    public boolean isManualInput() {
        return (campuses != null && campuses.size() > 0 && TextUtils.isEmpty(campuses.get(0).getCode()))
                || TextUtils.isEmpty(institution.getInstitutionId());
    }

    public void setCampuses(List<Campus> campuses) {
        this.campuses = campuses;
    }

    public void setHomeAddressForm(HomeAddressForm homeAddressForm) {
        this.homeAddressForm = homeAddressForm;
    }

    public void setInstitution(StudiesResponse.Institution institution) {
        this.institution = institution;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Checks only the institution id, unlike isManualInput, which also looks at the first campus
     * code.
     */
    public boolean wasManualInstitutionOrCampus() {
        return TextUtils.isEmpty(institution.getInstitutionId());
    }

    /**
     * Plain holder for the course answers. Several fields are Boolean or Integer so that null can
     * mark a question that was not answered.
     */
    public static class NewCourseDetails {

        private String studyLevelCode;
        private String title;
        private String studyLevelLiteral;
        private String code;
        private String serverStartDate;
        private String serverEndDate;
        private String studyLoad;

        private Integer contactHours;
        private String studentId;
        private Boolean year12;
        private Boolean specialCircumstance;
        private Boolean studyInYear2012;
        /**
         * Primitive, so it defaults to false rather than null.
         */
        private boolean schoolKidsApproved;
        private Boolean courseCompleted;

        public NewCourseDetails() {

        }

        public String getCode() {
            return code;
        }

        public Integer getContactHours() {
            return contactHours;
        }

        public Boolean getCourseCompleted() {
            return courseCompleted;
        }

        public String getServerEndDate() {
            return serverEndDate;
        }

        public String getServerStartDate() {
            return serverStartDate;
        }

        public Boolean getSpecialCircumstance() {
            return specialCircumstance;
        }

        public String getStudentId() {
            return studentId;
        }

        public Boolean getStudyInYear2012() {
            return studyInYear2012;
        }

        public String getStudyLevelCode() {
            return studyLevelCode;
        }

        public String getStudyLevelLiteral() {
            return studyLevelLiteral;
        }

        public String getStudyLoad() {
            return studyLoad;
        }

        public String getTitle() {
            return title;
        }

        public Boolean getYear12() {
            return year12;
        }

        public boolean isSchoolKidsApproved() {
            return schoolKidsApproved;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContactHours(Integer contactHours) {
            this.contactHours = contactHours;
        }

        public void setCourseCompleted(Boolean courseCompleted) {
            this.courseCompleted = courseCompleted;
        }

        public void setSchoolKidsApproved(boolean schoolKidsApproved) {
            this.schoolKidsApproved = schoolKidsApproved;
        }

        public void setServerEndDate(String serverEndDate) {
            this.serverEndDate = serverEndDate;
        }

        public void setServerStartDate(String serverStartDate) {
            this.serverStartDate = serverStartDate;
        }

        public void setSpecialCircumstance(Boolean specialCircumstance) {
            this.specialCircumstance = specialCircumstance;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudyInYear2012(Boolean studyInYear2012) {
            this.studyInYear2012 = studyInYear2012;
        }

        public void setStudyLevelCode(String studyLevelCode) {
            this.studyLevelCode = studyLevelCode;
        }

        public void setStudyLevelLiteral(String studyLevelLiteral) {
            this.studyLevelLiteral = studyLevelLiteral;
        }

        public void setStudyLoad(String studyLoad) {
            this.studyLoad = studyLoad;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setYear12(Boolean year12) {
            this.year12 = year12;
        }

        /**
         * Copies every field one by one. All of them are Strings, boxed values or a primitive, so
         * the copy shares no state that can change.
         */
        public NewCourseDetails(NewCourseDetails source) {
            title = source.title;
            studyLevelCode = source.studyLevelCode;
            studyLevelLiteral = source.studyLevelLiteral;

            code = source.code;

            serverStartDate = source.serverStartDate;
            serverEndDate = source.serverEndDate;
            studyLoad = source.studyLoad;
            contactHours = source.contactHours;

            studentId = source.studentId;
            year12 = source.year12;
            specialCircumstance = source.specialCircumstance;
            studyInYear2012 = source.studyInYear2012;
            schoolKidsApproved = source.schoolKidsApproved;
            courseCompleted = source.courseCompleted;
        }
    }

    /**
     * Uses the given details object as is, so later changes to it through either reference show in
     * both.
     */
    public NewCourse(NewCourseDetails courseDetails) {
        this.courseDetails = courseDetails;
    }

    /**
     * Details and home address are rebuilt through their copy constructors, while the campus and
     * manual-course lists are new lists holding the same elements. When the source institution is
     * null, this copy keeps its fresh default Institution instead of null.
     */
    public NewCourse(NewCourse source) {
        courseDetails = new NewCourseDetails(source.courseDetails);
        if (source.institution != null) {
            institution = new StudiesResponse.Institution(source.institution);
        }
        if (source.campuses != null) {
            campuses = new ArrayList<Campus>(source.campuses);
        }
        state = source.getState();
        if (source.homeAddressForm != null) {
            homeAddressForm = new HomeAddressForm(source.homeAddressForm);
        }
        if (source.manuallyAddedCourses != null) {
            manuallyAddedCourses = new ArrayList<CourseInformation>(source.manuallyAddedCourses);
        }
    }

}
