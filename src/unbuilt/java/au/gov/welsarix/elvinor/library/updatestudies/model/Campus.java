package au.gov.welsarix.elvinor.library.updatestudies.model;

import h.c.c.g.c;

public class Campus
{
	@c("CampusCode")
	private String code;
	@c("CampusName")
	private String name;

	@c("InstId")
	private String institutionId;
	@c("InstName")
	private String institutionName;

	@c("State")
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
	 * Only the name is set. Code, institution and state stay null, so getCode returns null for a
	 * typed-in campus.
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
