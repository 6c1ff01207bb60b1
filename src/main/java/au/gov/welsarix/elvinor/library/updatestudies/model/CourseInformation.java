/*
 * Wraps a course's server details with the user's pending changes: an update to an existing
 * course, a newly added course, or a future study intention date. The factories set which of these
 * is present, and the query methods combine them, letting a pending update's study load win over
 * the stored one and judging from start date and changes whether the course can be edited. Setters
 * and undoUpdate change this state in place, so answers shift as the user edits.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import au.gov.welsarix.elvinor.library.updatestudies.model.portal.StudiesResponse;

import app.lib.base.core.util.dates.DateFormatHolder;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CourseInformation
{
	private CourseDetails details;
	private CourseUpdate update;
	private NewCourse newCourseDetails;
	private InstitutionType institutionType;
	private String futureStudyIntentionServerDate;
	private ParticipationStatus participationStatus;
	private StudiesResponse.StudyInformation studyIntentInfo;

	private CourseInformation(CourseDetails details)
	{
		this.details = details;
	}

	public static CourseInformation forNewCourse(NewCourse newCourseDetails)
	{
		CourseInformation info = new CourseInformation(newCourseDetails.createCourseDetails());
		info.setNewCourseDetails(newCourseDetails);
		return info;
	}

	/**
	 * A study intent has no course; the entered date becomes the start date so isFutureStudy and
	 * canMakeChanges read it, and is also stored as the intention date that isStudyIntention
	 * checks.
	 */
	public static CourseInformation forStudyIntent(String input)
	{
		CourseInformation info = new CourseInformation(new CourseDetails(
			"",
			"",
			"",
			"",
			input,
			"",
			"",
			"",
			false));
		info.setFutureStudyIntentionServerDate(input);

		return info;
	}

	/**
	 * Attaching the server's study information marks the intent as loaded from the server, which
	 * turns isStudyIntentWithChanges into a comparison of dates.
	 */
	public static CourseInformation forStudyIntent(String input, StudiesResponse.StudyInformation studyInformation)
	{
		CourseInformation info = forStudyIntent(input);
		info.studyIntentInfo = studyInformation;

		return info;
	}

	/**
	 * Compares the current time with the parsed start date; a date that cannot be parsed is logged
	 * and treated as not in the future.
	 */
	private boolean isFutureStudy()
	{
		Date now = Calendar.getInstance().getTime();
		try
		{
			Date serverStartDate = DateFormatHolder.SERVER_DATE_FORMAT.parse(getServerStartDate());
			return now.before(serverStartDate);
		}
		catch (ParseException e)
		{
			Log.e("STUDENTS", "parse exception", e);
			return false;
		}
	}

	public static CourseInformation withOriginal(CourseDetails details)
	{
		return new CourseInformation(details);
	}

	/**
	 * Past or current courses are always editable; a future one is editable only once it carries a
	 * change. For example, a study intent entered by the user without server information counts as
	 * a modification, so it stays editable despite its future date.
	 */
	public boolean canMakeChanges()
	{
		return !isFutureStudy() || isModification();
	}

	public String formatEndDate()
	{
		return details.formatEndDate();
	}

	public String formatStartDate()
	{
		return details.formatStartDate();
	}

	public String getCourseName()
	{
		return details.getCourseName();
	}

	public String getFutureStudyIntentionServerDate()
	{
		return futureStudyIntentionServerDate;
	}

	public String getInstitution()
	{
		return details.getInstitution();
	}

	public InstitutionType getInstitutionType()
	{
		return institutionType;
	}

	public NewCourse getNewCourseDetails()
	{
		return this.newCourseDetails;
	}

	public ParticipationStatus getParticipationStatus()
	{
		return participationStatus;
	}

	/**
	 * A pending update's answers take precedence over a new course's; with neither, the list is
	 * empty.
	 */
	public List<Pair<Integer, String>> getQuestionsAndAnswers(Context context)
	{
		if (this.update != null)
		{
			return this.update.getQuestionsAndAnswers(context);
		}
		else if (this.newCourseDetails != null)
		{
			return this.newCourseDetails.getQuestionsAndAnswers();
		}
		return Collections.emptyList();
	}

	public String getServerEndDate()
	{
		return details.getServerEndDate();
	}

	public String getServerStartDate()
	{
		return details.getServerStartDate();
	}

	public StudiesResponse.StudyInformation getStudyIntentInfo()
	{
		return this.studyIntentInfo;
	}

	public String getStudyLevelCode()
	{
		return details.getStudyLevelCode();
	}

	public String getStudyLevelLiteral()
	{
		return details.getStudyLevelLiteral();
	}

	/**
	 * The chosen new load, if any, overrides the stored one: an update with U50 gives "U50" here
	 * and "Part-time (25-49%)" from getStudyLoadString.
	 */
	public String getStudyLoadCode()
	{
		if (this.update != null && this.update.getNewStudyLoad() != null)
		{
			return CodeLiterals.NEW_STUDY_LOAD.getPair(this.update.getNewStudyLoad()).code;
		}
		else
		{
			return details.getStudyLoadCode();
		}
	}

	public String getStudyLoadString()
	{
		if (this.update != null && this.update.getNewStudyLoad() != null)
		{
			return CodeLiterals.NEW_STUDY_LOAD.getPair(this.update.getNewStudyLoad()).literal;
		}
		return details.getStudyLoadString();
	}

	public CourseUpdate getUpdate()
	{
		return update;
	}

	public boolean hasUpdates()
	{
		return update != null;
	}

	public boolean isCease()
	{
		return update != null && CourseUpdate.Type.CEASE_STUDY.equals(update.getType());
	}

	/**
	 * True for a non-empty intention date that came without server information.
	 */
	public boolean isLocalStudyIntent()
	{
		return futureStudyIntentionServerDate != null && futureStudyIntentionServerDate.length() > 0 && studyIntentInfo == null;
	}

	public boolean isModification()
	{
		return update != null || newCourseDetails != null || isStudyIntentWithChanges();
	}

	public boolean isNew()
	{
		return newCourseDetails != null;
	}

	public boolean isSchoolKidsApproved()
	{
		return details.isSchoolKidsApproved();
	}

	public boolean isStudyIntentFromServer()
	{
		return this.studyIntentInfo != null;
	}

	/**
	 * For a server intent, any difference between the entered date and the student start date from
	 * the server counts as a change; a local intent always counts as one.
	 */
	public boolean isStudyIntentWithChanges()
	{
		if (isStudyIntentFromServer())
		{
			// check if the date they entered is DIFFERENT that what came from the
			// server
			return !futureStudyIntentionServerDate.equals(this.studyIntentInfo.getStudentServerStartDate());
		}
		else
		{
			return isLocalStudyIntent();
		}
	}

	public boolean isStudyIntention()
	{
		return futureStudyIntentionServerDate != null && futureStudyIntentionServerDate.length() > 0;
	}

	public void setFutureStudyIntentionServerDate(String futureStudyIntentionServerDate)
	{
		this.futureStudyIntentionServerDate = futureStudyIntentionServerDate;
	}

	public void setInstitutionType(InstitutionType institutionType)
	{
		this.institutionType = institutionType;
	}

	public void setNewCourseDetails(NewCourse newCourseDetails)
	{
		this.newCourseDetails = newCourseDetails;
	}

	public void setParticipationStatus(ParticipationStatus status)
	{
		this.participationStatus = status;
	}

	/**
	 * Dropping the update sends study load, questions and the cease check back to the stored
	 * details or new course.
	 */
	public void undoUpdate()
	{
		update = null;
	}

	public void updateWithDetails(CourseUpdate update)
	{
		this.update = update;
	}

}
