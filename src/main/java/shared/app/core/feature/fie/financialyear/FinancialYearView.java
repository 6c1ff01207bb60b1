package shared.app.core.feature.fie.financialyear;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import au.gov.welsarix.elvinor.fie.BaseView2;
import au.gov.welsarix.elvinor.fie.model.ObvaLinSummary;
import shared.app.core.feature.fie.FieScreenView;

/**
 * The income estimate financialyear screen: one button for each year its presenter offers.
 */
public class FinancialYearView extends FieScreenView implements BaseView2<FinancialYearPresenter> {
    private FinancialYearPresenter presenter;

    public FinancialYearView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(FinancialYearPresenter presenter) {
        this.presenter = presenter;
        presenter.setView(this);
    }

    public FinancialYearPresenter getPresenter() {
        return presenter;
    }

    /** Draws the years the presenter holds; nothing until they have arrived. */
    public void bind() {
        removeAllViews();
        ObvaLinSummary summary = presenter.getObvaLinSummary();
        if (summary == null) {
            return;
        }
        LinearLayout years = new LinearLayout(getContext());
        years.setOrientation(LinearLayout.VERTICAL);
        Button current = new Button(getContext());
        current.setText(summary.getCurrentFinancialYear());
        current.setOnClickListener(v -> presenter.onCurrentFinancialYearSelected());
        years.addView(current);
        Button next = new Button(getContext());
        next.setText(summary.getNextFinancialYear());
        next.setOnClickListener(v -> presenter.onNextFinancialYearSelected());
        years.addView(next);
        addView(years);
    }
}
