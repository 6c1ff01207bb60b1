package shared.app.core.feature.fie.financialyear;

import android.content.Context;
import au.gov.welsarix.elvinor.fie.BaseView2;
import shared.app.core.feature.fie.FieScreenView;

/**
 * The income estimate financialyear screen.
 */
public class FinancialYearView extends FieScreenView implements BaseView2<FinancialYearPresenter> {
    private FinancialYearPresenter presenter;

    public FinancialYearView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(FinancialYearPresenter presenter) {
        this.presenter = presenter;
    }

    public FinancialYearPresenter getPresenter() {
        return presenter;
    }

    public void bind() {
    }
}
