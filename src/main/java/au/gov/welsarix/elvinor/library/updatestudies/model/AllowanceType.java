/*
 * Maps a service reason code to the constant of exactly that name, falling back to OTHER for null
 * or unknown codes.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

public enum AllowanceType
{
	ABY,
	YAL,
	AUS,
	OTHER;

	public static AllowanceType fromServiceReasonCode(String serviceReasonCode)
	{
		try
		{
			if (serviceReasonCode != null)
			{
				return AllowanceType.valueOf(serviceReasonCode);
			}
		}
		catch (IllegalArgumentException e)
		{
		}

		return OTHER;
	}

}
