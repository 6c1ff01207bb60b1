/*
 * Android view for the income summary screen that forwards presenter calls into the shared summary
 * model. The model comes from State.SUMMARY, so changes made here land in the object the rest of
 * the flow reads. The view renders nothing until layout inflates the summary binding into it and
 * hands the binding that model and the presenter. From then on, income and year-selection updates
 * reach the screen through the model's bindable properties rather than through direct view calls.
 */
package au.gov.welsarix.elvinor.inc.summary;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.State;

import generated.app.base.data.resources.LayoutIds;
import generated.app.base.data.resources.databinding.SummaryBinding;

import java.util.List;

public class SummaryView extends LinearLayout implements SummaryContract.View {

    private static final String TAG = "SummaryView";
    /**
     * Fetched once when the view is constructed; every method below writes to this same instance.
     */
    private SummaryModel summaryModel = (SummaryModel) State.SUMMARY.getModel();

    public SummaryView(Context context) {

        super(context);
    }

    public SummaryView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public SummaryView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public SummaryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onCurrentFinancialYearSelected() {

        // The two handlers set the one current-year flag to true or false, so the next-year choice
        // is stored as "current not selected".
        summaryModel.setCurrentfinancialYearSelected(true);
    }

    @Override
    public void onNextFinancialYearSelected() {

        summaryModel.setCurrentfinancialYearSelected(false);
    }


    @Override
    public void setIncomes(List<Income> incomes) {

            // Replaces the model's list in place, and the model then notifies the incomes binding.
            summaryModel.setIncomes(incomes);
    }

    @Override
    public void layout(SummaryContract.Presenter presenter) {

        // Makes the view fill its parent in both directions before the content is inflated into
        // it.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                      ViewGroup.LayoutParams.MATCH_PARENT));

        // Passing this view as the parent with attach set to true adds the inflated layout
        // directly as this view's child.
        SummaryBinding b = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                                                   LayoutIds.summary,
                                                   this,
                                                   true);
        // The layout's expressions read from this model and send their events to the presenter, so
        // both must be set for the screen to respond.
        b.setModel(summaryModel);
        b.setPresenter(presenter);
    }
}
