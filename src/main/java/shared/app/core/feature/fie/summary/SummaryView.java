package shared.app.core.feature.fie.summary;

import android.content.Context;
import android.widget.FrameLayout;
import au.gov.welsarix.elvinor.fie.BaseView2;

/**
 * The income estimate summary screen.
 */
public class SummaryView extends FrameLayout implements BaseView2<SummaryPresenter> {
    private SummaryPresenter presenter;

    public SummaryView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(SummaryPresenter presenter) {
        this.presenter = presenter;
    }

    public SummaryPresenter getPresenter() {
        return presenter;
    }

    public void bind() {
    }
}
