/*
 * Holds the summary sections, the canSubmit flag and the heading for the submit header.
 * getInstance builds a model from a raw list of section maps plus static text. The adapter reads
 * canSubmit to decide whether a header row comes first.
 */
package au.gov.welsarix.elvinor.ccr.views.summary;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;

import java.util.List;
import java.util.Map;

public class SummaryViewModel extends BaseObservable implements AbstractCcrCallback.ViewModel {

    private static final String TAG = "SummaryViewModel";
    /**
     * Key in the static text map whose value becomes the submit heading.
     */
    public static final String REVIEW_SUBMIT = "reviewAndSubmit";
    private boolean canSubmit;
    private String submitHeadingText;
    private ObservableArrayList<SummarySection> summarySections = new ObservableArrayList<>();

    public static SummaryViewModel getInstance(List<?> sections, Map<String, String> staticText, boolean canSubmit) {
        SummaryViewModel model = new SummaryViewModel();
        // A null or empty list gives a model with no sections.
        if (sections != null && sections.size() > 0) {
            for (Object map : sections) {
                // Each entry is cast to Map and parsed, and one that fails is logged and skipped;
                // for example 3 entries with one bad entry give 2 sections.
                try {
                    model.getSummarySections().add(SummarySection.getInstance((Map) map));
                } catch (Exception e) {
                    Log.e(TAG,"getInstance", e);
                }
            }
        }
        model.setCanSubmit(canSubmit);
        // The heading is looked up only when submission is allowed, so staticText must then be
        // non-null; a missing key leaves the heading null.
        if(canSubmit){
            model.setSubmitHeadingText(staticText.get(REVIEW_SUBMIT));
        }
        return model;
    }

    public String getSubmitHeadingText() {
        return submitHeadingText;
    }

    public boolean isCanSubmit() {
        return canSubmit;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public void setSubmitHeadingText(String submitHeadingText) {
        this.submitHeadingText = submitHeadingText;
    }

    public ObservableArrayList<SummarySection> getSummarySections() {
        return summarySections;
    }

    public void setSummarySections(ObservableArrayList<SummarySection> summarySections) {
        this.summarySections = summarySections;
    }
}
