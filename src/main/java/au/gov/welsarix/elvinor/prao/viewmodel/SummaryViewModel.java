/*
 * Builds a summary model from three parts: SummarySection items converted one by one from raw map
 * entries, a submit flag, and a heading text looked up in the labels only when submitting is
 * allowed.
 */
package au.gov.welsarix.elvinor.prao.viewmodel;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.ccr.views.summary.SummarySection;

import app.base.core.common.module.view.adapter.ModelAdapter;

import java.util.List;
import java.util.Map;

/**
 * SummaryViewModel
 */
public class SummaryViewModel extends BaseObservable implements ModelAdapter.Model {

  /**
   * The label key whose text becomes the submit heading.
   */
  public final static String REVIEW_SUBMIT = "reviewAndSubmit";
  private static final String TAG = SummaryViewModel.class.getSimpleName();

  /**
   * Initialised at declaration, so a new model always has an empty observable list to add to.
   */
  private ObservableArrayList<SummarySection> summarySections = new ObservableArrayList<>();
  private String submitHeadingText;
  private boolean canSubmit;

  public ObservableArrayList<SummarySection> getSummarySections() {
    return summarySections;
  }

  public void setSummarySections(ObservableArrayList<SummarySection> summarySections) {
    this.summarySections = summarySections;
  }

  public String getSubmitHeadingText() {
    return submitHeadingText;
  }

  public void setSubmitHeadingText(String submitHeadingText) {
    this.submitHeadingText = submitHeadingText;
  }

  public boolean isCanSubmit() {
    return canSubmit;
  }

  public void setCanSubmit(boolean canSubmit) {
    this.canSubmit = canSubmit;
  }

  /**
   * getInstance
   *
   * @param sections   summary section data
   * @param textLabels text labels
   * @param canSubmit  whether the summary can be submitted
   * @return SummaryViewModel
   */
  public static SummaryViewModel getInstance(final List<?> sections, final Map<String, String> textLabels, final boolean canSubmit) {
    final SummaryViewModel viewModel = new SummaryViewModel();

    // Null or empty input leaves no sections, and an entry that is not a Map or fails conversion
    // is logged and skipped.
    if (sections != null && sections.size() > 0) {
      for (Object object : sections) {
        Map map = null;
        try {
          map = (Map) object;
          SummarySection summarySection = SummarySection.getInstance(map);
          viewModel.summarySections.add(summarySection);
        } catch (Exception e) {
          Log.e(TAG, "getInstance", e);
        }
      }
    }

    viewModel.setCanSubmit(canSubmit);
    // When canSubmit is false the heading stays null. When it is true, textLabels must not be
    // null, and a missing key gives a null heading.
    if (canSubmit) {
      viewModel.setSubmitHeadingText(textLabels.get(REVIEW_SUBMIT));
    }
    return viewModel;
  }
}
