package au.gov.welsarix.elvinor.expressplus.services.prao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.model3.ViewPresenter;

/**
 * The PraoFrameLayout class lets ViewPresenter children create and dispose their observables
 * as they are added to and removed from the layout.
 */

public class PraoFrameLayout extends FrameLayout {
    public PraoFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Adds a view to the layout. A ViewPresenter child creates its observables first.
     *
     * @param child View being added.
     */
    @Override
    public void addView(View child) {
        // Observables are created before the child joins the layout, so they exist when it is
        // attached.
        if (child instanceof ViewPresenter) {
            ((ViewPresenter) child).createObservables();
        }

        super.addView(child);
    }

    /**
     * Removes all children views from the layout. Every ViewPresenter child disposes its
     * observables first.
     */
    @Override
    public void removeAllViews() {
        // The count is read once. The loop only reads children, so it stays valid until
        // super.removeAllViews runs. An empty layout skips the loop.
        int i = 0;
        int N = getChildCount();
        while (i < N) {
            final View view = getChildAt(i);
            if (view instanceof ViewPresenter) {
                ((ViewPresenter) view).disposeObservables();
            }
            i += 1;
        }

        super.removeAllViews();
    }

    /**
     * Removes the view specified. A ViewPresenter child disposes its observables first.
     *
     * @param child View being removed.
     */
    @Override
    public void removeView(View child) {
        // Disposal happens before removal, even if child is not actually in this layout.
        if (child instanceof ViewPresenter) {
            ((ViewPresenter) child).disposeObservables();
        }

        super.removeView(child);
    }
}
