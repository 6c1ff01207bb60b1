/*
 * Plain holder for a single string property with a getter and a setter.
 */
package au.gov.welsarix.elvinor.ha.model;

public class NextSteps {

	private String propertyXYZ;

	public String getPropertyXYZ() {
		return propertyXYZ;
	}

	public void setPropertyXYZ(String propertyXYZ) {
		this.propertyXYZ = propertyXYZ;
	}
}
