/*
 * Holds one string property behind a plain getter and setter.
 */
package au.gov.welsarix.elvinor.prao.model;

public class NextSteps {
  private String propertyXYZ;

  public String getPropertyXYZ() {
    return propertyXYZ;
  }

  public void setPropertyXYZ(String propertyXYZ) {
    this.propertyXYZ = propertyXYZ;
  }
}
