/*
 * Fills one employer row from a script object. updateData fetches the timesheet's
 * REIPresentationModel from the application by its key, keeps that model's script bridge and reads
 * the organisation name. A start-date line is filled only for carers, through a script function on
 * the row's object. reiJs must be set by updateData before callFunction or getStartDate can run.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.core.common.shared.resources.StringResources;
import app.core.common.shared.presentation.base.BasePresentationModel;

import java.io.Serializable;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

/**
 * Item presentation model for an employer row in the timesheet.
 */
public class TimesheetEmployerPresentationModel extends BasePresentationModel implements ItemPresentationModel<NativeObject>, Serializable {
    @Override
    public void updateData(NativeObject data, ItemContext itemContext) {
        // The cast needs the object stored under this key to be an REIPresentationModel.
        REIPresentationModel presentationModel = (REIPresentationModel) DHSApplication.getInstance().getPresentationModel("REIPMTimesheetFragment");
        reiJs = (ReiJs) presentationModel.getReiJs();
        name = getScriptProperty(data, "organisationName").toString();

        // Only carers get a start date
        if (presentationModel.getCustomer().isCarer()) {
            date = getStartDate(data);
            if (date != null) {
                // Calls the script function a second time and puts its result into the startedOn
                // format string. A null start date leaves date null, which hides the row's date.
                date = String.format(getString(StringResources.startedOn), getStartDate(data));
            }
        }
    }

    public final String getStartDate(NativeObject data) {
        Object value = callFunction(data, "startDateString");
        // Undefined from the script maps to null, which isDateVisible treats as hidden. Any other
        // value is turned into text.
        if (value instanceof Undefined) {
            return null;
        }
        return value.toString();
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public boolean isDateVisible() {
        return date != null && !TextUtils.isEmpty(date);
    }

    public final Object callFunction(NativeObject data, String functionName) {
        return reiJs.callFunction(data, functionName);
    }

    /**
     * Reads the property straight from the Rhino object, without calling any script function.
     */
    public final Object getScriptProperty(NativeObject nativeObject, String propertyName) {
        return ScriptableObject.getProperty(nativeObject, propertyName);
    }

    public String name, date;
    public ReiJs reiJs;
}
