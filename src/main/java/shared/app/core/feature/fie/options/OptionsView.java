package shared.app.core.feature.fie.options;

import android.content.Context;
import android.widget.FrameLayout;
import au.gov.welsarix.elvinor.fie.BaseView2;

/**
 * The income estimate options screen.
 */
public class OptionsView extends FrameLayout implements BaseView2<OptionsPresenter> {
    private OptionsPresenter presenter;

    public OptionsView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(OptionsPresenter presenter) {
        this.presenter = presenter;
    }

    public OptionsPresenter getPresenter() {
        return presenter;
    }

    public void render() {
    }
}
