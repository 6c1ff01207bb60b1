package shared.app.core.feature.fie.edit;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import au.gov.welsarix.elvinor.fie.BaseView2;
import au.gov.welsarix.elvinor.fie.model.CombinedIncomeComponent;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;
import shared.app.core.feature.fie.FieScreenView;

/**
 * The income estimate edit screen.
 */
public class EditView extends FieScreenView implements BaseView2<EditPresenter> {
    private EditPresenter presenter;

    public EditView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(EditPresenter presenter) {
        this.presenter = presenter;
        presenter.setView(this);
    }

    public EditPresenter getPresenter() {
        return presenter;
    }

    /** Draws one button for each income type, which opens it for input, and the combined total. */
    public void bind() {
        IncomeSummary summary = presenter.getIncomeSummary();
        LinearLayout column = column();
        if (summary == null) {
            return;
        }
        line(column, summary.getYear());
        for (CombinedIncomeComponent income : summary.getIncome()) {
            Button row = new Button(getContext());
            row.setText(income.getName() + ": " + income.getFormattedIncome());
            row.setOnClickListener(v -> presenter.selectIncomeComponent(income));
            column.addView(row);
        }
        line(column, summary.getCombinedIncome());
    }
}
