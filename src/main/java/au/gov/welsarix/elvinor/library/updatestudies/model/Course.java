/*
 * Gson-mapped course record exposing the CourseCode and CourseName values read from server JSON.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

import com.google.gson.annotations.SerializedName;

public class Course
{
	@SerializedName("CourseCode")
	private String courseCode;
	@SerializedName("CourseName")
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
