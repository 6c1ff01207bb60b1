package au.gov.welsarix.elvinor.prao.views.dls;

import android.content.Context;

import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;

/**
 * The documents step's presenter: the tapped card's document (its task guid) is the one the script
 * starts the lodgement of.
 */
public class JalraNoPresenter implements DLSContract.Presenter
{
    public JalraNoLayout view;

    @Override
    public void setText(String text)
    {
        PraoBridge.getInstance().didSelectUploadDocument(text);
    }

    /**
     * Creates the layout once and then returns that same instance.
     */
    public synchronized JalraNoLayout createView(Context context)
    {
        if (view == null)
        {
            view = new JalraNoLayout(context);
            view.layout(this);
        }
        return view;
    }
}
