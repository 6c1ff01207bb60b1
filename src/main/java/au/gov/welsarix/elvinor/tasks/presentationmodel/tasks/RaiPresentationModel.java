/*
 * Turns a RaiTask into two display strings, a message and a due date, while the object is being
 * built, and serves them together with a resource title for binding. The constructor sets both
 * fields to empty strings and then calls populate. Populate reformats the task's dates from
 * DateFormats.inputFormat to outputFormat, parses the days-until-suspension text as a number, and
 * uses that number to choose one of two message templates. The getters only return what populate
 * stored.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import android.text.TextUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.utils.DateFormats;
import au.gov.welsarix.elvinor.tasks.AppResources.StringResources;
import au.gov.welsarix.elvinor.tasks.model.tasks.RaiTask;

import java.text.ParseException;
import java.util.Date;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class RaiPresentationModel extends BasePresentationModel implements PresentationModelMixin {

    public PresentationModelChangeSupport changeSupport;

    
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return changeSupport;
    }

    
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport changeSupport) {
        this.changeSupport = changeSupport;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return PresentationModelMixin.Impl.ajc$interMethod$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$getPresentationModelChangeSupport(this);
    }

    public String getTitle() {
        return getString(StringResources.tasks_Prao);
    }

    /**
     * Message and dueDate are written only by populate during construction and are never
     * recomputed afterwards.
     */
    private String message;

    private String dueDate;

    public RaiPresentationModel(RaiTask raiTask) {
        super();
        // woven change-support initialisation
        PresentationModelMixin.Impl.aspectOf().ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
        PresentationModelMixin.Impl.aspectOf().ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
        this.message = "";
        this.dueDate = "";
        // Populate reads the task and calls getContext, so a null task or an unusable inherited
        // context makes construction fail.
        populate(raiTask);
    }

    private void populate(RaiTask task) {
        formatDate(task.getDescription());
        // The reformatted suspend and review dates are kept here because the else branch below
        // passes them as template arguments.
        String processingDate = formatDate(task.getSuspendDate());
        formatDate(task.getAssessmentType());
        String lodgementDate = formatDate(task.getReviewDate());

        // The value stays -1 when the days text is empty or is not a whole number, which sends
        // control to the else branch. For example, "5" gives 5 and the first template, while "0",
        // "-3", "" and "abc" all lead to the second template.
        int providerId = -1;
        try {
            if (!TextUtils.isEmpty(task.getDaysUntilSuspension())) {
                providerId = Integer.parseInt(task.getDaysUntilSuspension());
            }
        } catch (NumberFormatException e) {
            Log.e("PRAO", e.getMessage(), e);
        }


        // The positive branch uses the template with no arguments and takes the suspend date
        // exactly as the task gives it. The other branch fills the template with the lodgement
        // date first and the processing date second, and takes the due date from getDescription,
        // also unformatted.
        if (providerId > 0) {
            message = getContext().getString(StringResources.tasks_PraoDescription);
            dueDate = task.getSuspendDate();
        } else {
            message = getContext().getString(StringResources.tasks_PraoDescriptionSuspend, lodgementDate,
                    processingDate);
            dueDate = task.getDescription();
        }
    }

    /**
     * Returns the input unchanged when it is null, empty, or cannot be parsed with inputFormat,
     * and returns the outputFormat rendering otherwise. A parse failure is logged instead of
     * thrown, so a bad date never stops populate.
     */
    private String formatDate(String date) {
        String output = date;
        try {
            if (!TextUtils.isEmpty(output)) {
                Date fin = DateFormats.inputFormat.parse(date);
                Log.d("PRAO", "reformating date from: " + date + " to: " + DateFormats.outputFormat.format(fin));
                output = DateFormats.outputFormat.format(fin);
            }
        } catch (ParseException e) {
            Log.e("PRAO", e.getMessage());
        }
        return output;
    }

    public String getMessage() {
        return message;
    }

    public String getDueDate() {
        return dueDate;
    }

}
