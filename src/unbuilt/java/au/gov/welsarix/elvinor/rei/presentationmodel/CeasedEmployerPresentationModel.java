/*
 * Holds one employer's name, its position and whether the user marks it as ceased. Each change of
 * that mark is sent to the script model together with the stored index.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import java.io.Serializable;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class CeasedEmployerPresentationModel implements Serializable {

    public int index;
    public String employerName;
    public boolean ceased;

    public ReiJs reiJs;

    /**
     * Leaves reiJs null, so setCeased can only run on an instance built with the three-argument
     * constructor.
     */
    public CeasedEmployerPresentationModel() {}

    public CeasedEmployerPresentationModel(int index, String employerName, REIPresentationModel rei) {
        this.index = index;
        this.employerName = employerName;
        this.reiJs = (ReiJs) rei.getReiJs();
    }

    public String getEmployerName() {
        return employerName;
    }

    public boolean isCeased() {
        return ceased;
    }

    public void setCeased(boolean ceased) {
        this.ceased = ceased;
        // Reports the answer for this employer back to the JavaScript model.
        reiJs.callFunction(reiJs.o(), "didConfirmCustomerCeasedEmploymentAtIndex", new Object[]{index, ceased});
    }

    public boolean isDividerVisible() {
        return false;
    }
}
