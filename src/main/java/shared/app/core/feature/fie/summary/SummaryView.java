package shared.app.core.feature.fie.summary;

import android.content.Context;
import au.gov.welsarix.elvinor.fie.BaseView2;
import shared.app.core.feature.fie.FieScreenView;

/**
 * The income estimate summary screen.
 */
public class SummaryView extends FieScreenView implements BaseView2<SummaryPresenter> {
    private SummaryPresenter presenter;

    public SummaryView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(SummaryPresenter presenter) {
        this.presenter = presenter;
        presenter.setView(this);
    }

    public SummaryPresenter getPresenter() {
        return presenter;
    }

    /** Draws the estimate the presenter holds; nothing until it has arrived. */
    public void bind() {
        summary(presenter.getIncomeSummary());
    }
}
