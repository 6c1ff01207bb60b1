package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.common.shared.core.resources.LayoutIds;
import app.common.shared.core.resources.StringResources;
import app.common.shared.core.presentation.base.BasePresentationModel;

import java.io.Serializable;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;

/**
 * Backs the volunteer roadblock screen. It holds the entered self-employment and volunteer hours,
 * their error texts, and which of the two the shared hours keyboard is editing.
 */
@PresentationModel
public class RoadblockVolunteerPresentationModel
        extends BasePresentationModel
        implements Serializable, PresentationModelMixin {

    /**
     * A reference to the main PresentationModel
     */
    public final REIPresentationModel reiPresentationModel;

    /**
     * Reference to the Rhino script bridge taken from the main PresentationModel
     */
    public final ReiJs reiJs;

    /**
     * If true, the keyboard will write into #selfEmploymentHoursText.
     * Otherwise, #volunteerHoursText will be modified instead.
     */
    public boolean modifyingSelfEmploymentHours;

    /**
     * Text entered into the Volunteer Hours input field
     */
    public String volunteerHoursText;

    /**
     * Editable field used to display error messages for the Volunteer hours input row
     */
    public String volunteerHoursError;

    /**
     * Text entered into the Self Employment Hours input field
     */
    public String selfEmploymentHoursText;

    /**
     * Editable field used to display error messages for the Self Employment hours input row
     */
    public String selfEmploymentHoursError;

    /**
     * Creates a presentation model for the Roadblock Volunteer roadblock
     *
     * @param reiPresentationModel The main {@link REIPresentationModel}
     */
    public RoadblockVolunteerPresentationModel(final REIPresentationModel reiPresentationModel) {
        // This must be set before the restore below, so a saved self-employment value lands in the
        // self-employment field. Volunteer hours are not restored from the customer here.
        modifyingSelfEmploymentHours = true;
        this.reiPresentationModel = reiPresentationModel;
        this.reiJs = (ReiJs) reiPresentationModel.getReiJs();

        // Restoring also writes the value back to the customer. A stored string that is not a
        // whole number therefore makes Integer.parseInt throw here.
        String customerSelfEmployment = getCustomerString(reiJs.getCustomer(), "selfEmploymentHours");
        if (customerSelfEmployment != null) {
            setHoursInputText(customerSelfEmployment);
        }
    }

    /**
     * Returns the property when it is a String or an Integer (such as one written by
     * setCustomerInt). An absent key gives Rhino's NOT_FOUND marker, which gives null.
     */
    public final String getCustomerString(NativeObject customer, String key) {
        Object property = ScriptableObject.getProperty(customer, key);
        if (property == null) {
            return null;
        }
        if (property instanceof String || property instanceof Integer) {
            return property.toString();
        }
        return null;
    }

    /**
     * Stores the value as an Integer. Text such as "1.5" or " 4" throws NumberFormatException,
     * while "007" stores 7.
     */
    public final void setCustomerInt(String key, String value) {
        String.format("Setting '%1$s' in customer to '%2$s'", key, value);

        ScriptableObject.putProperty(reiJs.getCustomer(), key, Integer.parseInt(value));
    }

    /**
     * Leaves the roadblock through the main model's back handling.
     */
    public void dismissRoadblock() {
        reiPresentationModel.onBackPressed();
    }

    public String getVolunteerHoursText() {
        return volunteerHoursText;
    }

    public void setVolunteerHoursText(String text) {
        this.volunteerHoursText = text;
    }

    public String getVolunteerHoursError() {
        return volunteerHoursError;
    }

    public void setVolunteerHoursError(String error) {
        this.volunteerHoursError = error;
    }

    public String getHangOnString() {
        return getString(StringResources.HangOnTitle);
    }

    /**
     * Reads whichever field the keyboard is currently writing to, so the value changes when
     * modifyingSelfEmploymentHours flips.
     */
    public String getHoursInputText() {
        return modifyingSelfEmploymentHours ? selfEmploymentHoursText : volunteerHoursText;
    }

    /**
     * Empty or null input becomes "0", e.g. "" sets the text to "0" and the customer key to 0. The
     * text is set before parsing, so unparseable input leaves the new text shown, the customer
     * unchanged and the old error in place.
     */
    public void setHoursInputText(String s) {
        // Don't allow empty strings to be saved
        String valueToSet = TextUtils.isEmpty(s) ? "0" : s;

        if (modifyingSelfEmploymentHours) {
            setSelfEmploymentHoursText(valueToSet);
            setCustomerInt("selfEmploymentHours", valueToSet);
            setSelfEmploymentHoursError(null);
        } else {
            setVolunteerHoursText(valueToSet);
            setCustomerInt("voluntaryWorkHours", valueToSet);
            setVolunteerHoursError(null);
        }
    }

    public String getSelfEmploymentHoursText() {
        return selfEmploymentHoursText;
    }

    public void setSelfEmploymentHoursText(String selfEmploymentHoursText) {
        this.selfEmploymentHoursText = selfEmploymentHoursText;
    }

    public String getSelfEmploymentHoursError() {
        return selfEmploymentHoursError;
    }

    public void setSelfEmploymentHoursError(String selfEmploymentHoursError) {
        this.selfEmploymentHoursError = selfEmploymentHoursError;
    }

    public final void showHoursKeyboard() {
        reiPresentationModel.showKeyboard(LayoutIds.rei_activity_hours_keyboard, this, true);
    }

    /**
     * The flag is set before the keyboard opens so its edits reach the matching field.
     */
    public void showHoursKeyboardForSelfEmploymentHours() {
        modifyingSelfEmploymentHours = true;
        showHoursKeyboard();
    }

    public void showHoursKeyboardForVolunteerHours() {
        modifyingSelfEmploymentHours = false;
        showHoursKeyboard();
    }

    public void hideKeyboard() {
        reiPresentationModel.hideKeyboard();
    }
}
