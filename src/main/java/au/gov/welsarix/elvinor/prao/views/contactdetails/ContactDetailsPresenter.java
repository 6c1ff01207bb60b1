package au.gov.welsarix.elvinor.prao.views.contactdetails;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;

/**
 * The contact list's presenter: a tap on the list asks the script for the contact type to change.
 */
public class ContactDetailsPresenter implements ContactDetailsContract.Presenter
{
    public ContactDetailsLayout view;

    @Override
    public void onContinueClicked(View v)
    {
        PraoBridge.getInstance().didSelectAdd();
    }

    /**
     * Creates the layout once and then returns that same instance.
     */
    public synchronized ContactDetailsLayout createView(Context context)
    {
        if (view == null)
        {
            view = new ContactDetailsLayout(context);
            view.layout(this);
        }
        return view;
    }
}
