/*
 * Holds the landing screen's texts and an optional continue button for data binding. The four
 * strings are stored as passed, and the button is built from a nested map under the continue key
 * only when that key exists. It therefore stays null for a null, empty or keyless data map, and
 * bindings must handle that.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.services.prao.model.Button;

import java.util.Map;

import aldador.BaseScriptCallback;

public class LandingModel extends BaseObservable implements BaseScriptCallback.CallbackResult {

    private static final String CONTINUE_BUTTON_KEY = "continue";

    private String noOfDaysLeft;
    private String warning;
    private String overview;
    private String confirmUpdate;

    private Button continueButton;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public LandingModel() {
    }

    public LandingModel(Map<String, ?> data, String daysLeft, String warnings, String overviewText, String confirmUpdateText) {
        noOfDaysLeft = daysLeft;
        warning = warnings;
        overview = overviewText;
        confirmUpdate = confirmUpdateText;

        if (data != null && data.size() > 0) {
            if (data.containsKey(CONTINUE_BUTTON_KEY)) {
                // The value under continue must be a Map or this cast throws out of the
                // constructor; its entries are treated as String to String without any check.
                Map<String, String> buttonData = (Map<String, String>) data.get(CONTINUE_BUTTON_KEY);
                continueButton = Button.getInstance(buttonData);
            }
        }
    }

    @Bindable
    public String getNoOfDaysLeft() {
        return noOfDaysLeft;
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
    public Button getContinueButton() {
        return continueButton;
    }

    public void setNoOfDaysLeft(String noOfDaysLeft) {
        this.noOfDaysLeft = noOfDaysLeft;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setConfirmUpdate(String confirmUpdate) {
        this.confirmUpdate = confirmUpdate;
    }

    public void setContinueButton(Button continueButton) {
        this.continueButton = continueButton;
    }
}
