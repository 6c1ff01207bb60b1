/*
 * Binds the views of one historical assessment list item. inflate creates the item layout and
 * passes it to bind. bind looks up one button and three text views by id under the root, then
 * wraps them together with the root as a FrameLayout. The lookup stops at the first view it cannot
 * find and throws, naming that view's resource, so the layout and this class must keep the same
 * four ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class HistoricalAssessmentItemBinding {
    public final TextView assessmentDateText;
    public final TextView reviewIdText;

    public final FrameLayout root;
    public final TextView statusText;
    public final Button updateAssessmentsButton;

    public HistoricalAssessmentItemBinding(FrameLayout rootView, Button updateStudyHistoricalAssessmentsButton, TextView updateStudyHistoricalAssessmentsDate, TextView updateStudyHistoricalAssessmentsReviewId, TextView updateStudyHistoricalAssessmentsStatus) {
        this.root = rootView;
        this.updateAssessmentsButton = updateStudyHistoricalAssessmentsButton;
        this.assessmentDateText = updateStudyHistoricalAssessmentsDate;
        this.reviewIdText = updateStudyHistoricalAssessmentsReviewId;
        this.statusText = updateStudyHistoricalAssessmentsStatus;
    }

    public FrameLayout getRoot() {
        return this.root;
    }

    public static HistoricalAssessmentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false still lets the parent supply layout parameters, while
        // the caller decides on attachment through z; when z is true the parent must not be null.
        View inflate = layoutInflater.inflate(R.layout.list_view_item_historical_assessment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static HistoricalAssessmentItemBinding bind(View view) {
        // i always holds the id being looked up at that moment, so after a failed lookup it names
        // the missing view. For example, a layout without the date view fails with the date id
        // even though the button was found.
        int i = R.id.update_study_historical_assessments_button;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.update_study_historical_assessments_button);
        if (button != null) {
            i = R.id.update_study_historical_assessments_date;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.update_study_historical_assessments_date);
            if (textView != null) {
                i = R.id.update_study_historical_assessments_review_id;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.update_study_historical_assessments_review_id);
                if (textView2 != null) {
                    i = R.id.update_study_historical_assessments_status;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.update_study_historical_assessments_status);
                    if (textView3 != null) {
                        // The root itself is cast, so bind requires the layout's top view to be a
                        // FrameLayout.
                        return new HistoricalAssessmentItemBinding((FrameLayout) view, button, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
