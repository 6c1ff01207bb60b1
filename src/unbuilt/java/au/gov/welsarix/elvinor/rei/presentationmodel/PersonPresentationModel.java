/*
 * Presents one person from a script-side model as bindable texts, flags and an activity list,
 * choosing the customer or the partner object through the customer flag. Every value goes through
 * getCurrentPerson and the ReiJs helper, which reads properties from that script object or calls
 * functions on it. Two values are kept between calls: carer, which is cached after its first read,
 * and activities, which is only re-read when the parent model allows a fetch. Many texts switch
 * between activity wording and employer wording depending on isCarer. addActivity and onClick send
 * user actions back into the script.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.core.common.shared.util.DurationFormat;
import app.core.common.shared.util.FontResources;
import app.core.common.shared.util.StringResources;
import app.core.common.shared.ui.presentation.BasePresentationModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class PersonPresentationModel extends BasePresentationModel implements Serializable {

    /**
     * The parent model supplies the script helper and the fetch timing that getActivities relies
     * on.
     */
    public REIPresentationModel reiPresentationModel;
    /**
     * When true, getCurrentPerson and onClick use the customer object; when false, they use the
     * partner.
     */
    public boolean customer;
    public ReiJs reiJs;
    /**
     * Holds the last list read from the script, which is returned unchanged whenever no fetch is
     * due.
     */
    public List<NativeObject> activities;
    /**
     * Stays null until isCarer first reads it; after that the cached value is used for the life of
     * this object.
     */
    public Boolean carer;

    /**
     * After this constructor reiJs and reiPresentationModel are null, so any getter that reaches
     * them throws until they are assigned.
     */
    public PersonPresentationModel() {
    }

    public PersonPresentationModel(boolean isCustomer, REIPresentationModel reiPresentationModel) {
        this.customer = isCustomer;
        this.reiPresentationModel = reiPresentationModel;
        this.reiJs = (ReiJs) reiPresentationModel.getReiJs();
    }

    public String getActivitiesTitle() {
        boolean needActivities = isCarer();
        int stringId;
        if (needActivities) {
            stringId = StringResources.Activities;
        } else {
            // The count comes from getActivities, so this call can itself trigger a fetch.
            boolean employers = getActivityCount() > 0;
            stringId = employers ? StringResources.YourEmployers : StringResources.NoEmployers;
        }
        return getString(stringId);
    }

    public String getActivitiesTitleHint() {
        boolean onlyForCarer = isCarer();
        if (!onlyForCarer) {
            // Non-carers get no hint, and isActivitiesTitleHintVisible hides the hint using the
            // same test.
            return null;
        } else {
            boolean hasActivities = getActivityCount() > 0;
            return getString(hasActivities ? StringResources.PleaseSelectToUpdate : StringResources.NoCurrentActivities);
        }
    }

    public boolean isActivitiesTitleHintVisible() {
        return isCarer();
    }

    // Activities are only re-read from the script when the parent model says a fetch is due
    public List<NativeObject> getActivities() {
        long now = System.currentTimeMillis();
        if (reiPresentationModel.shouldFetchActivities(now)) {
            // The fetch time is recorded before the read. If currentActivities turns out to be
            // null, the method returns null, the cached list is left untouched, and the next read
            // waits for the parent's next go-ahead.
            reiPresentationModel.setActivitiesLastFetchedOn(now);
            NativeObject currentPerson = getCurrentPerson();
            Object activits = getNativeValue(currentPerson, "currentActivities");
            if (activits == null) {
                return null;
            }
            activities = toActivityList((NativeArray) activits);
        }
        return activities;
    }

    public String getAddAnActivityButtonText() {
        return getString(isCarer() ? StringResources.AddAnActivity : StringResources.AddAnEmployer);
    }

    public String getAddNewActivityText() {
        return getString(isCarer() ? StringResources.PleaseAddAnActivity : StringResources.PleaseAddAnEmployer);
    }

    public void addActivity() {
        callFunction(getCurrentPerson(), "didSelectAdd");
    }

    public void onClick() {
        callFunction(reiJs.getController(), customer ? "didSelectCustomerSummary" : "didSelectPartnerSummary");
    }

    public boolean isCarer() {
        // A script value that is not a Boolean fails the cast. A null value is stored, and then
        // fails when it is unboxed on return.
        if (carer != null) {
            return carer;
        }

        NativeObject currentPerson = getCurrentPerson();
        carer = (Boolean) getNativeValue(currentPerson, "isCarer");
        return carer;
    }

    public String getName() {
        NativeObject currentPerson = getCurrentPerson();
        Object name = getNativeValue(currentPerson, "name");
        return name == null ? null : name.toString();
    }

    // Highlights the earned amount and the total activity time inside the summary text
    public CharSequence getActivitySummaryText() {
        NativeObject currentPerson = getCurrentPerson();
        // Example: a 23-character text with the amount at index 7 (4 characters) and the time at
        // index 17 (6 characters) gets these spans: medium 0–7, bold 7–11, medium 11–17, bold
        // 17–23, and an empty medium span 23–23.
        Object summaryText = callFunction(currentPerson, "activitySummaryText");
        if (summaryText == null) {
            return null;
        }
        String summaryTextStr = summaryText.toString();
        SpannableString spannable = new SpannableString(summaryTextStr);

        String earnedAmount = getEarnedAmount();
        String totalActivityTime = getTotalActivityTime();

        int firstIndex = summaryTextStr.indexOf(earnedAmount);
        // When the amount is not found, the whole text is medium and the time is not highlighted,
        // even if it appears.
        if(firstIndex == -1) {
            spannable.setSpan(new TextAppearanceSpan(getContext(), FontResources.mediumFont), 0, summaryTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new TextAppearanceSpan(getContext(), FontResources.mediumFont), 0, firstIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int earnedAmountEndIndex = firstIndex + earnedAmount.length();
            spannable.setSpan(new TextAppearanceSpan(getContext(), FontResources.veryLargeFontBold), firstIndex, earnedAmountEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The time is searched from after the amount.
            int secondIndex = summaryTextStr.indexOf(totalActivityTime, earnedAmountEndIndex);
            // When the time is not found, the final medium span starts right after the amount.
            int totalActivityTimeEndIndex = earnedAmountEndIndex;
            if (secondIndex > -1) {
                spannable.setSpan(new TextAppearanceSpan(getContext(), FontResources.mediumFont), earnedAmountEndIndex, secondIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                totalActivityTimeEndIndex = secondIndex + totalActivityTime.length();
                spannable.setSpan(new TextAppearanceSpan(getContext(), FontResources.veryLargeFontBold), secondIndex, totalActivityTimeEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            spannable.setSpan(new TextAppearanceSpan(getContext(), FontResources.mediumFont), totalActivityTimeEndIndex, summaryTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return TextUtils.concat(spannable);
    }

    public boolean isAnimateParent() {
        // Always false, whoever the current person is.
        return false;
    }

    /**
     * The body is empty, so a value written through the binding is discarded.
     */
    public void setActivitySummaryText(CharSequence text) {
    }

    public final NativeObject getCurrentPerson() {
        return this.customer ? reiJs.getCustomer() : reiJs.getPartner();
    }

    public final Object callFunction(NativeObject currentPerson, String key) {
        return reiJs.callFunction(currentPerson, key);
    }

    public final Object getNativeValue(NativeObject currentPerson, String key) {
        return reiJs.getProperty(currentPerson, key);
    }

    public final String getEarnedAmount() {
        NativeObject currentPerson = getCurrentPerson();
        // This string has to match the text inside the summary exactly, character for character,
        // for the indexOf highlighting to find it.
        String earnedAmt = callFunction(currentPerson, "totalEarnings").toString();
        return reiJs.formatAmount(earnedAmt);
    }

    public final int getActivityCount() {
        List<NativeObject> activities = getActivities();
        // A null list counts as zero activities.
        return activities != null ? activities.size() : 0;
    }

    public final List<NativeObject> toActivityList(NativeArray activities) {
        List<NativeObject> nativeObjects = new ArrayList<>();
        // A null array gives an empty list. Each element is cast to NativeObject, so an element of
        // any other type throws a ClassCastException.
        if (activities != null) {
            int size = activities.size();
            for (int i = 0; i < size; i++) {
                NativeObject activity = (NativeObject) activities.get(i);
                nativeObjects.add(activity);
            }
            return nativeObjects;
        }
        return nativeObjects;
    }

    public final String getTotalActivityTime() {
        NativeObject currentPerson = getCurrentPerson();
        // Script numbers arrive as Double, and intValue truncates them before formatting; for
        // example, 95.7 minutes becomes 95.
        Double object = (Double) callFunction(currentPerson, "totalActivityTimeInMinutes");
        int totalActivityTimeInMinutes = object.intValue();
        String formattedDuration = DurationFormat.format(totalActivityTimeInMinutes, true);
        return formattedDuration;
    }
}
