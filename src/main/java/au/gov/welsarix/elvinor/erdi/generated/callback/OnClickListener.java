/*
 * Adapts View.OnClickListener to a shared Listener: each instance keeps a source id and forwards
 * it with the clicked view, letting one Listener handle many views and tell them apart.
 */
package au.gov.welsarix.elvinor.erdi.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener
{
    public final Listener mListener;
    public final int mSourceId;
    
    public OnClickListener(final Listener mListener, final int mSourceId) {
        this.mListener = mListener;
        this.mSourceId = mSourceId;
    }
    
    @Override
    public void onClick(final View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
    
    public interface Listener
    {
        void _internalCallbackOnClick(final int p0, final View p1);
    }
}
