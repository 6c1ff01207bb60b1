/*
 * Presents the result of an employment status update. Receipt values come from the script's
 * employment-status object through ReiJs, and the name and CRN come from the parent
 * REIPresentationModel. Most getters query the script on every call, while the title is cached
 * once non-empty. successful is computed at most once per instance, guarded by an AtomicBoolean.
 * On that first computation, a title of "Update Successful" (any case) posts a sticky AlertEvent.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.client.common.core.presentation.base.BasePresentationModel;
import app.client.common.core.resources.ColorResources;
import app.client.common.core.resources.StringResources;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class UpdateEmploymentStatusPresentationModel extends BasePresentationModel implements Serializable, PresentationModelMixin
{

    public PresentationModelChangeSupport __changeSupport;
    public final ReiJs reiJs;
    public String title;
    public boolean successful;
    /**
     * compareAndSet lets exactly one caller run the first computation, so the alert can post at
     * most once per instance.
     */
    public AtomicBoolean successfulInitialised = new AtomicBoolean(false);
    public final REIPresentationModel reiPresentationModel;

    public UpdateEmploymentStatusPresentationModel(REIPresentationModel reiPresentationModel)
    {
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
        this.reiPresentationModel = reiPresentationModel;
        // Read once at construction, so reiPresentationModel must be non-null and its getReiJs
        // result must be castable to ReiJs.
        reiJs = (ReiJs) reiPresentationModel.getReiJs();
    }

    @Override
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport()
    {
        return __changeSupport;
    }

    @Override
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport support)
    {
        __changeSupport = support;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport()
    {
        return PresentationModelMixin.Impl.d(this);
    }

    public final String callJsString(String functionName)
    {
        // Null and non-string script results both become "", which is why the TextUtils.isEmpty
        // checks treat them as absent.
        String value = "";
        Object callFunction = reiJs.callFunction(reiJs.getEmploymentStatus(), functionName);
        if (callFunction != null && callFunction instanceof String)
        {
            value = (String) callFunction;
        }
        return value;
    }

    public String getName()
    {
        return this.reiPresentationModel.getCustomer().getName();
    }

    public String getCrn()
    {
        return this.reiPresentationModel.getCrn();
    }

    public String getEmploymentStatusReceiptTitle()
    {
        if (TextUtils.isEmpty(title))
        {
            // Only a non-empty result sticks; an empty result leaves title empty, so the next call
            // queries the script again.
            title = callJsString("employmentStatusReceiptTitle");
        }
        return title;
    }

    public boolean isSuccessful()
    {
        if (successfulInitialised.compareAndSet(false, true))
        {
            // Calls the script directly and bypasses the title cache. Example: "update successful"
            // gives true, while "" or "Update Failed" gives false.
            successful = ("Update Successful").equalsIgnoreCase(callJsString("employmentStatusReceiptTitle"));
            if (successful)
            {
                // Posted sticky, and only on the single first computation that finds success.
                new AlertEvent(
                        "",
                        getString(StringResources.rei_employment_status_update_alert_text),
                        false,
                        getString(android.R.string.ok),
                        false,
                        null
                ).postSticky();
            }
        }
        return successful;
    }

    public boolean isUnsuccessful()
    {
        return !isSuccessful();
    }

    public int getBannerBackground()
    {
        return isSuccessful() ? ColorResources.reiSuccessfulBackground : ColorResources.reiRed;
    }

    public String getEmploymentStatusReceiptId()
    {
        return callJsString("employmentStatusReceiptId");
    }

    public boolean isReceiptAvailable()
    {
        return !TextUtils.isEmpty(getEmploymentStatusReceiptId());
    }

    public String getIntroduction()
    {
        // This is a direct cast instead of callJsString, so a non-string result throws
        // ClassCastException; a null date reaches the format as null.
        String date = (String) reiJs.callFunction(reiJs.getEmploymentStatus(), "employmentStatusChangeDate");
        return getContext().getString(StringResources.rei_you_will_be_submitting, date);
    }

    public String getEmploymentStatusReceiptHistory()
    {
        return callJsString("employmentStatusReceiptHistoryTitle");
    }

    public String getEmploymentStatusReceiptTimestamp()
    {
        return callJsString("employmentStatusReceiptTimestamp");
    }

    public boolean isTimestampAvailable()
    {
        // The timestamp is fetched from the script again rather than reused from a binding read.
        return !TextUtils.isEmpty(getEmploymentStatusReceiptTimestamp());
    }
}
