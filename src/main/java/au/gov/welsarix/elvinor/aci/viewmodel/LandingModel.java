/*
 * Bindable view model for a landing screen that holds four display strings and an optional
 * continue Button, set through the full constructor or the setters. The constructor takes a map of
 * button property maps keyed by name, picks out the continue entry and ignores any other key.
 */
package au.gov.welsarix.elvinor.aci.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.aci.model.Button;

import shared.app.base.core.ui.mvp.contract.AciContract;

import java.util.Map;

public class LandingModel extends BaseObservable implements AciContract.ViewModel {
    private static final String CONTINUE_BUTTON_KEY = "continue";

    private String warning;
    private String overview;
    private String confirmUpdate;
    private String noOfDaysLeft;

    private Button continueButton;

    public LandingModel() {
        super();
    }

    public LandingModel(Map<String, ?> buttons, String noOfDaysLeft, String warning,
                        String overview, String confirmUpdate) {
        this.noOfDaysLeft = noOfDaysLeft;
        this.warning = warning;
        this.overview = overview;
        this.confirmUpdate = confirmUpdate;
        // A null or empty map leaves continueButton null, and so does a map without a continue
        // entry.
        if (buttons != null && buttons.size() > 0) {
            if (buttons.containsKey(CONTINUE_BUTTON_KEY)) {
                // The continue value must itself be a Map or the cast throws ClassCastException; a
                // null value reaches Button.getInstance and yields a null button.
                Map o = (Map) buttons.get(CONTINUE_BUTTON_KEY);
                this.continueButton = Button.getInstance(o);
            }
        }
    }

    @Bindable
    public String getWarning() {
        return warning;
    }

    @Bindable
    public String getOverview() {
        return overview;
    }

    @Bindable
    public String getConfirmUpdate() {
        return confirmUpdate;
    }

    @Bindable
    public String getNoOfDaysLeft() {
        return noOfDaysLeft;
    }

    @Bindable
    public Button getContinueButton() {
        return continueButton;
    }

    /**
     * Setters only store the value and raise no change notification, so views bound to these
     * getters show the new value only after they rebind.
     */
    public void setWarning(String warning) {
        this.warning = warning;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setConfirmUpdate(String confirmUpdate) {
        this.confirmUpdate = confirmUpdate;
    }

    public void setNoOfDaysLeft(String noOfDaysLeft) {
        this.noOfDaysLeft = noOfDaysLeft;
    }

    public void setContinueButton(Button continueButton) {
        this.continueButton = continueButton;
    }
}
