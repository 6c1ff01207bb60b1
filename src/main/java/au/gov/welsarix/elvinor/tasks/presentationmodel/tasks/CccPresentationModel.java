/*
 * Turns a CccTask into display strings once, in the constructor, through applyTask. Three date
 * strings from the task are parsed with one shared input format and re-rendered with an output
 * format. The parsed review dates also decide between a "stopped" and a "cancelled" word, which
 * both messages then embed. The title and the secondary button label are looked up from resources
 * each time they are read. The button label is empty unless the task allows extension.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import android.text.TextUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.utils.DateFormats;
import au.gov.welsarix.elvinor.tasks.AppResources;
import au.gov.welsarix.elvinor.tasks.model.tasks.CccTask;

import java.text.ParseException;
import java.util.Date;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class CccPresentationModel extends BasePresentationModel implements PresentationModelMixin
{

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
    /**
     * These defaults last only until the constructor's call to applyTask, which overwrites all
     * three fields.
     */
    private String message = "";
    private String secondaryButtonMessage = "";
    private boolean needMoreTime = false;

    public CccPresentationModel(CccTask data)
    {
        applyTask(data);
    }

    private void applyTask(CccTask data)
    {
        // The task's description is treated as a date string; like the other two dates, it becomes
        // null if it is empty or cannot be parsed.
        String date = formatDate(data.getDescription());
        String nextReviewDateStr = formatDate(data.getExtendableDueDate());
        String oldReviewDateStr = formatDate(data.getSuspendDate());

        // The two review dates are parsed a second time, as Date objects, so they can be compared.
        Date nextReviewDate = parseDate(data.getExtendableDueDate());
        Date oldReviewDate = parseDate(data.getSuspendDate());

        String cancelledText;
        // "Stopped" is chosen only when both dates parse and the next review comes strictly before
        // the suspend date; if either date is missing, or they are equal or in the other order,
        // the text is "cancelled".
        if (nextReviewDate != null && oldReviewDate != null && nextReviewDate.before(oldReviewDate))
        {
            cancelledText = getContext().getString(AppResources.StringResources.tasks_stopped);
        }
        else
        {
            cancelledText = getContext().getString(AppResources.StringResources.tasks_cancelled);
        }

        // Taken from the task and later read by getSecondaryButton to decide whether the button
        // gets a label.
        needMoreTime = data.getCanExtend();

        // Format arguments are the description date and the chosen word; a null date is passed
        // through and would appear as the text "null" in the formatted message.
        message = getContext().getString(AppResources.StringResources.tasks_CccDescription, date, cancelledText);

        // The arguments go in the order suspend date, next review date, then the chosen word; they
        // must match the placeholders of that resource string.
        secondaryButtonMessage = getContext().getString(AppResources.StringResources.tasks_CccConfirmExtend, oldReviewDateStr, nextReviewDateStr, cancelledText);
    }

    /**
     * Returns null when the input is empty or fails to parse, since parseDate yields null in both
     * cases; only a successful conversion is logged.
     */
    private String formatDate(String input)
    {
        Date inputDate = parseDate(input);
        if (inputDate != null)
        {
            String result = DateFormats.outputFormat.format(inputDate);
            Log.d("CCC", "reformating date from: " + input + " to: " + result);
            return result;
        }

        return null;
    }

    /**
     * Empty or null input returns null without logging, while a parse failure is logged as an
     * error and also returns null; no exception reaches the caller.
     */
    private Date parseDate(String date)
    {
        Date inputDate = null;
        try
        {
            if (!TextUtils.isEmpty(date))
            {
                inputDate = DateFormats.inputFormat.parse(date);
            }
        } catch (ParseException e)
        {
            Log.e("CCC", e.getMessage(), e);
        }
        return inputDate;
    }

    public String getMessage()
    {
        return this.message;
    }

    public String getSecondaryButtonMessage()
    {
        return this.secondaryButtonMessage;
    }

    public String getTitle()
    {
        return getString(AppResources.StringResources.tasks_Ccc);
    }

    public String getSecondaryButton()
    {
        // An empty string rather than null when the task cannot be extended, so the bound button
        // always receives a string.
        return (needMoreTime ? getString(AppResources.StringResources.tasks_CccNeedMoreTime) : "");
    }
}
