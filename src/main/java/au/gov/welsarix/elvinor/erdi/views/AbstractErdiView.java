package au.gov.welsarix.elvinor.erdi.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;

import java.util.List;

/**
 * Subclasses fill observers so that disposeObservables() can detach them from the bridge in one
 * call.
 */
public class AbstractErdiView extends FrameLayout {

    // Callbacks that disposeObservables() unobserves in bulk.
    public List<AbstractErdiCallback> observers;

    public AbstractErdiView(Context context) {
        super(context);
    }

    public AbstractErdiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractErdiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AbstractErdiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Replaces any existing layout params, margins included, with match-parent in both directions.
     */
    public void matchParentSize() {
        ViewGroup.LayoutParams core = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(core);
    }

    /**
     * Call this method from whatever lifecycle method you want subscriptions to stop.
     * This will stop events from being pushed further into the chain.
     */
    public void disposeObservables() {
        // The list is passed as is. This class never assigns observers, so it holds whatever a
        // subclass set, or null.
        Injection.getBridge().unobserveCallbacks(this.observers);
    }

}
