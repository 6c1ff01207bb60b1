package shared.app.core.feature.fie.update.reason;

import android.content.Context;
import au.gov.welsarix.elvinor.fie.BaseView2;
import shared.app.core.feature.fie.FieScreenView;

/**
 * The income estimate reason screen.
 */
public class ReasonView extends FieScreenView implements BaseView2<ReasonPresenter> {
    private ReasonPresenter presenter;

    public ReasonView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(ReasonPresenter presenter) {
        this.presenter = presenter;
    }

    public ReasonPresenter getPresenter() {
        return presenter;
    }

    public void bind() {
    }
}
