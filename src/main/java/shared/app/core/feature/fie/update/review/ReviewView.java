package shared.app.core.feature.fie.update.review;

import android.content.Context;
import au.gov.welsarix.centrelinkexpressplus.R;
import android.widget.LinearLayout;
import au.gov.welsarix.elvinor.fie.BaseView2;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;
import shared.app.core.feature.fie.FieScreenView;

/**
 * The income estimate review screen.
 */
public class ReviewView extends FieScreenView implements BaseView2<ReviewPresenter> {
    private ReviewPresenter presenter;

    public ReviewView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(ReviewPresenter presenter) {
        this.presenter = presenter;
        presenter.setView(this);
    }

    public ReviewPresenter getPresenter() {
        return presenter;
    }

    /** Draws the new estimate, the reason given for a decrease and whether all other income types are nil. */
    public void bind() {
        IncomeSummary summary = presenter.getIncomeSummary();
        LinearLayout column = summary(summary);
        if (summary != null) {
            line(column, summary.getSelectedIncomeDecreaseReason());
            if (summary.isShowAllOtherIncomeTypesMessage()) {
                line(column, getContext().getString(R.string.fie_all_other_income_types));
            }
        }
    }
}
