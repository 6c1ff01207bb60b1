package shared.app.core.feature.fie.edit;

import android.content.Context;
import android.widget.FrameLayout;
import au.gov.welsarix.elvinor.fie.BaseView2;

/**
 * The income estimate edit screen.
 */
public class EditView extends FrameLayout implements BaseView2<EditPresenter> {
    private EditPresenter presenter;

    public EditView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(EditPresenter presenter) {
        this.presenter = presenter;
    }

    public EditPresenter getPresenter() {
        return presenter;
    }

    public void bind() {
    }
}
