package au.gov.welsarix.elvinor.ccr.generated.callback;

import android.view.View;

/**
 * Forwards focus change events to a data binding listener together with the source id.
 */
public   final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnFocusChangeListener(Listener listener, int id) {
        this.mListener = listener;
        this.mSourceId = id;
    }


    @Override
    public void onFocusChange(android.view.View arg0, boolean arg1) {
        // The source id is passed first so one listener can serve several views; the view and
        // focus flag follow unchanged.
        this.mListener._internalCallbackOnFocusChange(this.mSourceId , arg0, arg1);
    }

    // callback interface
    public interface Listener {

        public  void _internalCallbackOnFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1);
    }
}
