/*
 * Campus record filled by Gson from the CampusCode, CampusName, InstId, InstName and State keys,
 * or built directly from a code and name.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

import com.google.gson.annotations.SerializedName;

public class Campus
{
	@SerializedName("CampusCode")
	private String code;
	@SerializedName("CampusName")
	private String name;

	@SerializedName("InstId")
	private String institutionId;
	@SerializedName("InstName")
	private String institutionName;

	@SerializedName("State")
	private String state;

	public Campus()
	{
	}

	public Campus(String code, String name)
	{
		this.code = code;
		this.name = name;
	}

	/**
	 * Wraps free text typed by the user as the campus name only, leaving code, institution and
	 * state null.
	 */
	public static Campus fromManualInput(String input)
	{
		Campus campus = new Campus();
		campus.name = input;
		return campus;
	}

	public String getCode()
	{
		return code;
	}

	public String getName()
	{
		return name;
	}
}
