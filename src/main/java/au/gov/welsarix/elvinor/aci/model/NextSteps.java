package au.gov.welsarix.elvinor.aci.model;

/**
 * Next steps attribute from view json.
 */

public class NextSteps {
    /**
     * Holds a single string value, filled by its own key name.
     */
    private String propertyXYZ;

    public String getPropertyXYZ() {
        return propertyXYZ;
    }

    public void setPropertyXYZ(String propertyXYZ) {
        this.propertyXYZ = propertyXYZ;
    }
}
