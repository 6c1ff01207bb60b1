/*
 * Holds a landing model's bindable texts (days left, warning, overview and update confirmation)
 * and an optional continue button. The five-argument constructor stores the texts as given and
 * builds the button from the "continue" entry of the button map. The no-argument constructor
 * leaves every field null.
 */
package au.gov.welsarix.elvinor.prao.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.prao.model.Button;

import app.base.core.common.module.view.adapter.ModelAdapter;

import java.util.Map;

public class LandingModel extends BaseObservable implements ModelAdapter.Model {
    /**
     * Generic continue button key
     */
    private static final String CONTINUE_BUTTON_KEY = "continue";

    /**
     * Days left is kept as display text, not a number, so no arithmetic or formatting happens
     * here.
     */
    private String noOfDaysLeft;
    private String warning;
    private String overview;
    private String confirmUpdate;

    /**
     * Stays null unless the constructor found a "continue" entry, so anything reading it must
     * allow for null.
     */
    private Button continueButton;

    /**
     * @return noOfDaysLeft
     */
    @Bindable
    public String getNoOfDaysLeft() {
        return noOfDaysLeft;
    }

    public void setNoOfDaysLeft(String noOfDaysLeft) {
        this.noOfDaysLeft = noOfDaysLeft;
    }

    /**
     * @return warning
     */
    @Bindable
    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    /**
     * @return overview
     */
    @Bindable
    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    /**
     * @return confirmUpdate
     */
    @Bindable
    public String getConfirmUpdate() {
        return confirmUpdate;
    }

    public void setConfirmUpdate(String confirmUpdate) {
        this.confirmUpdate = confirmUpdate;
    }

    /**
     * @return continueButton
     */
    @Bindable
    public Button getContinueButton() {
        return continueButton;
    }

    public void setContinueButton(Button continueButton) {
        this.continueButton = continueButton;
    }

    /**
     * LandingModel constructor
     *
     * @param buttonMap     button map
     * @param noOfDaysLeft  number of days left
     * @param warning       warning text
     * @param overview      overview text
     * @param confirmUpdate confirm update text
     */
    public LandingModel(Map<String, ?> buttonMap, String noOfDaysLeft, String warning, String overview, String confirmUpdate) {
        this.noOfDaysLeft = noOfDaysLeft;
        this.warning = warning;
        this.overview = overview;
        this.confirmUpdate = confirmUpdate;

        // A null or empty map, or one without the key, leaves the button null; no other keys are
        // read.
        if (null != buttonMap && buttonMap.size() > 0) {
            if (buttonMap.containsKey(CONTINUE_BUTTON_KEY)) {
                // The value must be a Map, or the cast throws ClassCastException out of the
                // constructor.
                this.continueButton = Button.getInstance((Map) buttonMap.get(CONTINUE_BUTTON_KEY));
            }
        }
    }

    public LandingModel() {
    }
}
