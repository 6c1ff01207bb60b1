package shared.app.core.feature.fie.financialyear;

import android.content.Context;
import android.widget.FrameLayout;
import au.gov.welsarix.elvinor.fie.BaseView2;

/**
 * The income estimate financialyear screen.
 */
public class FinancialYearView extends FrameLayout implements BaseView2<FinancialYearPresenter> {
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
