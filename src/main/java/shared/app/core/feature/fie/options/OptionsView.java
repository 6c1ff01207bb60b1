package shared.app.core.feature.fie.options;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message;
import au.gov.welsarix.elvinor.fie.BaseView2;

/**
 * The income estimate options screen: the review's messages.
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

    /** Lists the review's messages. */
    public void render() {
        removeAllViews();
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        if (presenter.getMessages() != null) {
            for (Message message : presenter.getMessages()) {
                TextView line = new TextView(getContext());
                line.setText(message.getMessage());
                column.addView(line);
            }
        }
        addView(column);
    }
}
