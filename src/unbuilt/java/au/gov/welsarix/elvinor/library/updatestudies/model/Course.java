package au.gov.welsarix.elvinor.library.updatestudies.model;

import h.c.c.g.c;

/**
 * There are no setters or constructor arguments, so a default-built instance returns null from
 * both getters.
 */
public class Course
{
	@c("CourseCode")
	private String courseCode;
	@c("CourseName")
	private String courseName;

	public String getCode()
	{
		return courseCode;
	}

	public String getName()
	{
		return courseName;
	}

}
