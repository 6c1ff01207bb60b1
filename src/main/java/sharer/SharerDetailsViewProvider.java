/*
 * Named provider for the sharer details screen. It reports the layout class name as its name and
 * recognises a SharerDetailsLayout already on screen. Otherwise it returns the presenter's single
 * cached view.
 */
package sharer;

import android.content.Context;
import android.view.View;

import app.model3.NamedView;

public class SharerDetailsViewProvider implements NamedView
{
    public SharerDetailsPresenter presenter = new SharerDetailsPresenter();

    @Override
    public String getName()
    {
        return SharerDetailsLayout.class.getSimpleName();
    }

    @Override
    public boolean viewAlreadyShowing(View view)
    {
        return view instanceof SharerDetailsLayout;
    }

    @Override
    public View getView(Context context)
    {
        return (View) presenter.createView(context);
    }
}
