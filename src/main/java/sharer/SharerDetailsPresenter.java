/*
 * Presenter for the sharer details screen. It lazily builds one SharerDetailsLayout and forwards
 * add clicks to the PraoBridge singleton.
 */
package sharer;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.sharer.SharerDetailsContract;

public class SharerDetailsPresenter implements SharerDetailsContract.Presenter
{
    public SharerDetailsView view;

    @Override
    public void onAddClicked(View view)
    {
        PraoBridge.getInstance().didSelectAdd();
    }

    /**
     * Synchronized so concurrent callers share one view. Once the view is built, later calls
     * return it and ignore their context.
     */
    public synchronized SharerDetailsView createView(Context context)
    {
        if (view == null)
        {
            view = new SharerDetailsLayout(context);
            view.layout(this);
        }
        return view;
    }
}
