/*
 * A LinearLayout that serves as the summary screen's view. Every contract call is forwarded to the
 * SummaryModel fetched from State.SUMMARY when the view is constructed. layout inflates the
 * inc_summary binding into this view and hands it that model and the presenter. Incomes and year
 * selection therefore land on the same model object the binding observes, whether they arrive
 * before or after layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.summary;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.expressplus.services.inc.model.Income;
import au.gov.welsarix.elvinor.expressplus.services.inc.model.State;
import au.gov.welsarix.centrelinkexpressplus.R;

import databinding.SummaryBinding;

import java.util.List;

public class SummaryView extends LinearLayout implements SummaryContract$View {

    private static final String TAG = "SummaryView";

    /**
     * The field initializer runs in all four constructors, so each one performs the same model
     * lookup.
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
        // true marks the current year as selected; onNextFinancialYearSelected passes false for
        // the next year.
        summaryModel.setCurrentfinancialYearSelected(true);
    }

    @Override
    public void onNextFinancialYearSelected() {
        summaryModel.setCurrentfinancialYearSelected(false);
    }

    @Override
    public void setIncomes(List<Income> incomes) {
        summaryModel.setIncomes(incomes);
    }

    @Override
    public void layout(SummaryContract$Presenter presenter) {
        // Fills the parent in both directions before the children are inflated.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // With attachToRoot true, the inflated layout becomes a child of this view, not a separate
        // root.
        SummaryBinding summaryBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.inc_summary, this, true);
        summaryBinding.setSummaryModel(summaryModel);
        summaryBinding.setPresenter(presenter);
    }

}
