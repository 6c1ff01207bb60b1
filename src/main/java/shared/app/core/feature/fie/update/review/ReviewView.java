package shared.app.core.feature.fie.update.review;

import android.content.Context;
import android.widget.FrameLayout;
import au.gov.welsarix.elvinor.fie.BaseView2;

/**
 * The income estimate review screen.
 */
public class ReviewView extends FrameLayout implements BaseView2<ReviewPresenter> {
    private ReviewPresenter presenter;

    public ReviewView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(ReviewPresenter presenter) {
        this.presenter = presenter;
    }

    public ReviewPresenter getPresenter() {
        return presenter;
    }

    public void bind() {
    }
}
