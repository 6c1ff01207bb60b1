/*
 * Frame layout that can fill its parent and can release the script observer callbacks it was
 * given.
 */
package app.form.list;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

import app.model3.PraoBridgeHolder;
import aldador.BaseScriptCallback;

public class ObservableFrameLayout extends FrameLayout {

    public List<BaseScriptCallback> observerCallbacks;

    public ObservableFrameLayout(Context context) {
        super(context);
    }

    public void disposeObservables() {
        // observerCallbacks is set by outside code; this hands the whole list to the bridge to
        // stop observing.
        PraoBridgeHolder.getPraoBridge().unobserveCallbacks(observerCallbacks);
    }

    public void setFullSize() {
        LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }
}
