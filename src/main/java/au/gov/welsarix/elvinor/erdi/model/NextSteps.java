/*
 * Simple holder for one string property with a getter and setter, carried by NextStepsEvent.
 */
package au.gov.welsarix.elvinor.erdi.model;

public class NextSteps {
    private String propertyXYZ;

    public String getPropertyXYZ() {
        return propertyXYZ;
    }

    public void setPropertyXYZ(String propertyXYZ) {
        this.propertyXYZ = propertyXYZ;
    }
}
