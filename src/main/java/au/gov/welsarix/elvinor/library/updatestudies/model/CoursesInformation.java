/*
 * Holds a student's studies in four lists (current, previous, future and manually added) together
 * with the server response and answers gathered along the way. A new course is staged with
 * setPendingNewCourse and enters the lists only when adoptPendingCourse runs. That method first
 * drops an earlier new course, then files the staged one as current or future by its dates. The
 * study-intention methods reuse the first intention course they find and move it between the
 * current and future lists as its date changes. They create one only when none exists. Methods
 * that read the server response need setOriginalResponse to have been called first.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

import android.util.Log;

import au.gov.welsarix.elvinor.library.updatestudies.model.portal.StudiesResponse;

import app.lib.base.core.util.dates.DateFormatHolder;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CoursesInformation {

	public static final String TAG = "CoursesInformation";

	/**
	 * The lists are final and the getters return them directly, so a caller that changes a
	 * returned list changes this object.
	 */
	private final List<CourseInformation> currentCourses = new ArrayList<CourseInformation>();
	private final List<CourseInformation> previousCourses = new ArrayList<CourseInformation>();
    private final List<CourseInformation> futureCourses = new ArrayList<CourseInformation>();
	private final List<CourseInformation> manuallyAddedCourses = new ArrayList<CourseInformation>();

	private AllowanceType allowanceType;
	private StudiesResponse originalResponse;
    /**
     * Being a Boolean, this holds three states and stays null until setAreDetailsCorrect is
     * called.
     */
    private Boolean areDetailsCorrect;

    /**
     * The staged course is in no list until adoptPendingCourse files it and resets this field to
     * null.
     */
    private NewCourse pendingNewCourse;

    private boolean coursesRecorded2012;

    /**
     * True when the server date lies strictly before the current moment. A date that fails to
     * parse is logged and counts as not current, so callers file such an intention as future.
     */
    private static final boolean isCurrentStudy(String todayDate) {
        Date now = Calendar.getInstance().getTime();
        try {
            Date parsedTodayDate = DateFormatHolder.SERVER_DATE_FORMAT.parse(todayDate);
            return parsedTodayDate.before(now);
        } catch (ParseException e) {
            Log.e("STUDENTS", "parse exception", e);
            return false;
        }
    }

    /**
     * Removes at most one course flagged new from each list. The break right after each removal
     * means the forward index loop never runs on over shifted elements.
     */
    private void removeNewCoursesIfAny() {
        for (int i = 0; i < currentCourses.size(); i++) {
            if (currentCourses.get(i).isNew()) {
                currentCourses.remove(i);
                break;
            }
        }

        for (int i = 0; i < futureCourses.size(); i++) {
            if (futureCourses.get(i).isNew()) {
                futureCourses.remove(i);
                break;
            }
        }
    }

    public void addCurrentCourse(CourseInformation course) {
		currentCourses.add(course);
	}

    public void addFutureCourse(CourseInformation course) {
        futureCourses.add(course);
    }

	public void addManuallyAddedCourse(CourseInformation course) {
		manuallyAddedCourses.add(course);
	}

	public void addPreviousStudy(CourseInformation previousStudy) {
		previousCourses.add(previousStudy);
	}

    /**
     * Does nothing when no course is staged. Removing earlier new courses first keeps a re-adopted
     * course from appearing twice. A course that is neither current nor future, such as one whose
     * start and end both lie in the past or whose start fails to parse, is logged and left out,
     * but its manual courses are still moved over.
     */
    public void adoptPendingCourse() {
        if (pendingNewCourse == null) {
            return;
        }
        removeNewCoursesIfAny();
        CourseInformation newCourse = CourseInformation.forNewCourse(pendingNewCourse);
        if (pendingNewCourse.isCurrentStudy()) {
            currentCourses.add(newCourse);
        } else if (pendingNewCourse.isFutureStudy()) {
            futureCourses.add(newCourse);
        } else {
            Log.e("STUDENTS", "adopt pending course as neither!");
        }
        // Moving the staged manual courses and clearing the staged list leaves those courses held
        // only by this object.
        List<CourseInformation> pendingManuallyAddedCourses =
                pendingNewCourse.getManuallyAddedCourses();
        if (pendingManuallyAddedCourses != null) {
            manuallyAddedCourses.addAll(pendingManuallyAddedCourses);
            pendingManuallyAddedCourses.clear();
        }
        pendingNewCourse = null;
    }

    public void clearManuallyAddedCourses() {
		manuallyAddedCourses.clear();
	}

	public AllowanceType getAllowanceType() {
		return allowanceType;
	}

    public Boolean getAreDetailsCorrect() {
        return areDetailsCorrect;
    }

	/**
	 * Searches only current courses. Returns the first whose update is a cease-study request, or
	 * null if there is none.
	 */
	public CourseInformation getCeasingCourse() {
		for (CourseInformation course : currentCourses) {
			CourseUpdate update = course.getUpdate();
			if (update != null && CourseUpdate.Type.CEASE_STUDY.equals(update.getType())) {
				return course;
			}
		}
		return null;
	}

	/**
	 * Returns a fresh list with current courses first, then future ones. Its positions are the
	 * indexes that removeCurrentOrFutureCourse expects.
	 */
	public List<CourseInformation> getCurrentAndFutureCourses() {
        ArrayList<CourseInformation> results =
                new ArrayList<CourseInformation>(currentCourses.size() + futureCourses.size());
        results.addAll(currentCourses);
        results.addAll(futureCourses);
        return results;
    }

	/**
	 * Needs at least one current course, because get(0) throws IndexOutOfBoundsException on an
	 * empty list.
	 */
	public CourseInformation getCurrentCourse() {
		return currentCourses.get(0);
	}

	public List<CourseInformation> getCurrentCourses() {
		return currentCourses;
	}

    public List<CourseInformation> getFutureCourses() {
        return futureCourses;
    }

    /**
     * Delegates to the stored response, so setOriginalResponse must have been called first.
     */
    public StudiesResponse.HomeAddressInformation getHomeAddressInfo() {
        return originalResponse.getHomeAddressInformation();
    }

    /**
     * The order is manual, current, future. Positions here are shifted by the manual count, so
     * they do not match removeCurrentOrFutureCourse.
     */
    public List<CourseInformation> getManualCurrentAndFutureCourses() {
		List<CourseInformation> results =
                new ArrayList<CourseInformation>(manuallyAddedCourses.size() +
                        currentCourses.size() + futureCourses.size());
		results.addAll(manuallyAddedCourses);
		results.addAll(currentCourses);
        results.addAll(futureCourses);
		return results;
	}

	public List<CourseInformation> getManuallyAddedCourses() {
		return manuallyAddedCourses;
	}

	public StudiesResponse getOriginalResponse() {
		return originalResponse;
	}

	public NewCourse getPendingNewCourse() {
		return pendingNewCourse;
	}

	/**
	 * studyLevelCode must be non-null because equals is called on it. A course with a null level
	 * never matches.
	 */
	public List<CourseInformation> getPreviousCoursesForLevelCode(String studyLevelCode) {
		List<CourseInformation> previousCoursesAtLevel =
				new ArrayList<CourseInformation>(previousCourses.size());
		for (CourseInformation course : previousCourses) {
			if (studyLevelCode.equals(course.getStudyLevelCode())) {
				previousCoursesAtLevel.add(course);
			}
		}
		return previousCoursesAtLevel;
	}

    /**
     * Current courses are searched before future ones. Returns null when no intention course
     * exists.
     */
    public String getStudyIntentServerDate() {
        for (CourseInformation course : currentCourses) {
            if (course.isStudyIntention()) {
                return course.getFutureStudyIntentionServerDate();
            }
        }
        for (CourseInformation course : futureCourses) {
            if (course.isStudyIntention()) {
                return course.getFutureStudyIntentionServerDate();
            }
        }
        return null;
    }

	/**
	 * Any manually added course counts, whatever its level; only previous courses are filtered by
	 * level. When manual courses exist the level code is never examined.
	 */
	public boolean hasCoursesAtSameLevel(String studyLevelCode) {
		return (manuallyAddedCourses.size() > 0 ||
				getPreviousCoursesForLevelCode(studyLevelCode).size() > 0);
	}

    public boolean hasCoursesRecorded2012() {
        return coursesRecorded2012;
    }

    /**
     * The index points into the combined current-then-future view. Example: with 2 current and 3
     * future courses, index 1 removes current[1], and index 3 removes future[3 - 2] = future[1].
     * Any index above 4 throws.
     */
    public void removeCurrentOrFutureCourse(int index) {
        if (index < currentCourses.size()) {
            currentCourses.remove(index);
        } else {
            int fIndex = index - currentCourses.size();
            futureCourses.remove(fIndex);
        }
    }

	public boolean requires2012Information() {
		return originalResponse.requires2012Information();
	}

	public void setAllowanceType(AllowanceType allowanceType) {
        this.allowanceType = allowanceType;
    }

    public void setAreDetailsCorrect(Boolean areDetailsCorrect) {
        this.areDetailsCorrect = areDetailsCorrect;
    }

    public void setCoursesRecorded2012(boolean coursesRecorded2012) {
        this.coursesRecorded2012 = coursesRecorded2012;
    }

	public void setOriginalResponse(StudiesResponse originalResponse) {
		this.originalResponse = originalResponse;
	}

    public void setPendingNewCourse(NewCourse newCourse) {
        pendingNewCourse = newCourse;
    }

    /**
     * Updates the first intention course found and moves it to the end of the other list when the
     * date changes its class. Each removal inside a for-each loop is followed at once by break, so
     * the loop's iterator is not used again. Example: a past date, with the intention in the
     * future list, moves it to current. When no intention course exists, a new one is created and
     * filed by the same test.
     */
    public void setServerStudyIntentDate(String serverDate) {
        boolean currentStudy = isCurrentStudy(serverDate);
        boolean found = false;
        for (CourseInformation course : currentCourses) {
            if (course.isStudyIntention()) {
                course.setFutureStudyIntentionServerDate(serverDate);
                if (!currentStudy) {
                    currentCourses.remove(course);
                    futureCourses.add(course);
                }
                found = true;
                break;
            }
        }
        if (!found) {
            for (CourseInformation course : futureCourses) {
                if (course.isStudyIntention()) {
                    course.setFutureStudyIntentionServerDate(serverDate);
                    if (currentStudy) {
                        futureCourses.remove(course);
                        currentCourses.add(course);
                    }
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            CourseInformation course = CourseInformation.forStudyIntent(serverDate);
            if (currentStudy) {
                currentCourses.add(course);
            } else {
                futureCourses.add(course);
            }
        }
    }

	/**
	 * Delegates to the stored response, which must already be set.
	 */
	public boolean under22() {
		return originalResponse.under22();
	}
}
