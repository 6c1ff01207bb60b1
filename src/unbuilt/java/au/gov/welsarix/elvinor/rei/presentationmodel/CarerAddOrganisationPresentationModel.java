/*
 * Adds a start-date question to the employer search model. The view shows dates as day, short
 * month and year and accepts dates up to the current moment. On commit, the chosen date is kept
 * and written back to the script-side person object as year-month-day text. The title, colours and
 * labels come from the person object, fixed resources or script calls.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.DateChangedEvent;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.base.core.ui.res.ColorResources;
import app.base.core.ui.res.StringResources;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class CarerAddOrganisationPresentationModel extends AddEmployerPresentationModel implements Serializable {

    /**
     * The English locale keeps the stored year-month-day text the same whatever the device locale
     * is. One instance is shared by all models.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    public Date startDate;
    public String startDateError;

    public CarerAddOrganisationPresentationModel() {
        super();
    }

    public CarerAddOrganisationPresentationModel(ReiJs reiJs, NativeObject person, REIPresentationModel presentationModel) {
        super(reiJs, person, presentationModel);
    }

    // Reads a property from the underlying JavaScript person object.
    public final Object getProperty(String name) {
        return ScriptableObject.getProperty(person, name);
    }

    public String getTitle() {
        // Calls toString on whatever the person object holds under careActivityType, so a null
        // value there would throw.
        return getProperty("careActivityType").toString();
    }

    public String getStartDateFormat() {
        return "dd MMM yyyy";
    }

    public Date getStartDateAnswerAsDate() {
        return startDate;
    }

    public int getStartDateBackground() {
        return ColorResources.black_27;
    }

    public String getStartDateError() {
        return startDateError;
    }

    public Date getStartDateMaxDate() {
        return new Date();
    }

    public String getStartDateQuestion() {
        return getString(StringResources.StartDate);
    }

    public boolean isSearchTypeSelectionVisible() {
        return (Boolean) callFunction("isAbnLookupAvailable");
    }

    public void onStartDateCommit(DateChangedEvent event) {
        startDate = event.getDate();
        putPersonProperty("activityStartDate", DATE_FORMAT.format(startDate));
    }

    /**
     * Only sets the field. onStartDateCommit, by contrast, also writes the person property.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStartDateError(String startDateError) {
        this.startDateError = startDateError;
    }

}
