/*
 * Holds one course as strings from the server plus a school kids approval flag. Dates stay in
 * server form and become display text through DateDisplay on each format call, while
 * getStudyLoadCode derives a load code from the load description.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

import app.lib.base.core.studies.labels.format.DateDisplay;

public class CourseDetails
{
	private final String studyLevelCode;
	private final String studyLevelLiteral;
	private final String institution;
	private final String courseName;
	private final String serverStartDate;
	private final String serverEndDate;
	private final String studyLoadString;
	private final String serverKey;
	private final boolean schoolKidsApproved;

	public CourseDetails(String studyLevelCode, String studyLevelLiteral, String institution, String courseName, String serverStartDate, String serverEndDate, String studyLoadString, String serverKey, boolean schoolKidsApproved)
	{
		super();
		this.studyLevelCode = studyLevelCode;
		this.studyLevelLiteral = studyLevelLiteral;
		this.institution = institution;
		this.courseName = courseName;
		this.serverStartDate = serverStartDate;
		this.serverEndDate = serverEndDate;
		this.studyLoadString = studyLoadString;
		this.serverKey = serverKey;
		this.schoolKidsApproved = schoolKidsApproved;
	}

	/**
	 * The raw server string is kept, and formatting happens on each call, so an empty date goes
	 * straight to DateDisplay.
	 */
	public String formatEndDate()
	{
		return DateDisplay.fromServerDate(serverEndDate);
	}

	/**
	 * Same per-call conversion as formatEndDate, applied to the stored start date.
	 */
	public String formatStartDate()
	{
		return DateDisplay.fromServerDate(serverStartDate);
	}

	public String getCourseName()
	{
		return courseName;
	}

	public String getInstitution()
	{
		return institution;
	}

	public String getServerEndDate()
	{
		return serverEndDate;
	}

	public String getServerKey()
	{
		return serverKey;
	}

	public String getServerStartDate()
	{
		return serverStartDate;
	}

	public String getStudyLevelCode()
	{
		return studyLevelCode;
	}

	public String getStudyLevelLiteral()
	{
		return studyLevelLiteral;
	}

	/**
	 * Maps the load text by case-sensitive prefix: "Full-time (75-100%)" gives FTS and "Part-time
	 * (25-49%)" gives PTS, while null or any other text gives null.
	 */
	public String getStudyLoadCode()
	{
		if (studyLoadString == null)
		{
			return null;
		}
		else if (studyLoadString.startsWith("Full-time"))
		{
			return "FTS";
		}
		else if (studyLoadString.startsWith("Part-time"))
		{
			return "PTS";
		}
		else
		{
			return null;
		}
	}

	public String getStudyLoadString()
	{
		return studyLoadString;
	}

	public boolean isSchoolKidsApproved()
	{
		return schoolKidsApproved;
	}

}
