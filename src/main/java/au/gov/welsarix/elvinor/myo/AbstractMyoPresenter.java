package au.gov.welsarix.elvinor.myo;

import android.content.Context;

/**
 * Base of the money-you-owe page presenters: the page view is built on first use and kept, so the
 * activity can take it off screen and put it back.
 */
public abstract class AbstractMyoPresenter<V extends AbstractMyoPageView> {

    protected final Context context;
    private V view;

    protected AbstractMyoPresenter(Context context) {
        this.context = context;
    }

    public V getView() {
        if (view == null) {
            view = createView();
        }
        return view;
    }

    protected abstract V createView();

    /**
     * Refreshes the page only when it has been built.
     */
    protected void refreshView() {
        if (view != null) {
            view.refresh();
        }
    }

    protected MyoServiceLocator getLocator() {
        return MyoServiceLocator.getInstance();
    }
}
