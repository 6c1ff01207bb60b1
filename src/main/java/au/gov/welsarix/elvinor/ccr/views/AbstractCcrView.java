/*
 * A FrameLayout base for views that register bridge callbacks in a public observers list.
 * disposeObservables hands that list back to the bridge to unregister the callbacks. The view can
 * also resize itself to fill its parent.
 */
package au.gov.welsarix.elvinor.ccr.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;

import java.util.List;

public class AbstractCcrView extends FrameLayout {

    /**
     * This list is filled outside this class. disposeObservables passes it to the bridge as it
     * stands, including when it is still null.
     */
    public List<AbstractCcrCallback> observers;

    public AbstractCcrView(Context context) {
        super(context);
    }

    public AbstractCcrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractCcrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AbstractCcrView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void disposeObservables(){
        Injection.getBridge().unobserveCallbacks(observers);
    }

    public void matchParentSize(){
        // LayoutParams here resolves to the FrameLayout.LayoutParams inherited from the
        // superclass. Any earlier params, such as margins, are replaced.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

}
