/*
 * Holds a single string property, read and written through a plain getter and setter.
 */
package au.gov.welsarix.elvinor.ccr.model;

public class NextSteps {
    private String propertyXYZ;

    public String getPropertyXYZ() {
        return propertyXYZ;
    }

    public void setPropertyXYZ(String propertyXYZ) {
        this.propertyXYZ = propertyXYZ;
    }
}
