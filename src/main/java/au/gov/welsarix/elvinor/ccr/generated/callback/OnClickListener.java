package au.gov.welsarix.elvinor.ccr.generated.callback;

import android.view.View;

/**
 * Forwards click events to a data binding listener together with the source id.
 */
public   final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int id) {
        this.mListener = listener;
        this.mSourceId = id;
    }


    @Override
    public void onClick(android.view.View arg0) {
        // The stored source id is passed first so one shared listener can tell which bound view
        // produced the click.
        this.mListener._internalCallbackOnClick(this.mSourceId , arg0);
    }

    // callback interface
    public interface Listener {

        public  void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
