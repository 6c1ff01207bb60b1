/*
 * Builds a bindable summary from script data: each map in the data list becomes a SummarySection
 * in order, with failed conversions logged and skipped. The submit flag is stored as given, and
 * only when it is true is the heading text looked up in the labels under REVIEW_SUBMIT.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.SummarySection;

import java.util.List;
import java.util.Map;

import aldador.BaseScriptCallback;

public class SummaryViewModel extends BaseObservable implements BaseScriptCallback.CallbackResult {
    /**
     * The heading lookup reads this key, so a labels map without it gives a null heading.
     */
    public static final String REVIEW_SUBMIT = "reviewAndSubmit";
    private static final String TAG = SummaryViewModel.class.getSimpleName();
    private ObservableArrayList<SummarySection> summarySections = new ObservableArrayList<>();
    private String submitHeadingText;
    private boolean canSubmit;

    public static SummaryViewModel getInstance(List<?> data, Map<String, String> summaryLabels, boolean canSubmit) {
        SummaryViewModel summaryViewModel = new SummaryViewModel();

        if (data != null && data.size() > 0) {
            for (Object child : data) {
                try {
                    // A non-Map element throws here and is caught below, so only that section is
                    // dropped.
                    Map<String, ?> contactSectionValue = (Map<String, ?>) child;
                    SummarySection section = SummarySection.getInstance(contactSectionValue);
                    summaryViewModel.summarySections.add(section);
                } catch (Exception e) {
                    DhsLogger.tag(TAG).d("getInstance", e);
                }
            }

        }
        summaryViewModel.setCanSubmit(canSubmit);
        // When canSubmit is false the labels map is never read and may be null; when true it must
        // be non-null, otherwise the heading stays null.
        if (canSubmit) {
            summaryViewModel.setSubmitHeadingText(summaryLabels.get(REVIEW_SUBMIT));
        }
        return summaryViewModel;
    }

    public ObservableArrayList<SummarySection> getSummarySections() {
        return summarySections;
    }

    public boolean isCanSubmit() {
        return canSubmit;
    }

    public String getSubmitHeadingText() {
        return submitHeadingText;
    }

    public void setSummarySections(ObservableArrayList<SummarySection> summarySections) {
        this.summarySections = summarySections;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public void setSubmitHeadingText(String submitHeadingText) {
        this.submitHeadingText = submitHeadingText;
    }

}
