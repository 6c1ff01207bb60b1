/*
 * Forwards employer list actions to the bridge from Injection.getBridge, looking it up again on
 * every call; a card button is passed on as its action's id and name. getView builds a new
 * EmployerListView, lays it out with this presenter and stores it in the view field.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.employerlist;

import android.content.Context;

import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.bridge.ErdiBridge;
import au.gov.welsarix.elvinor.erdi.model.Button;

public class EmployerListPresenter implements EmployerListContract.Presenter
{

    private EmployerListView view;

    private ErdiBridge getBridge()
    {
        return Injection.getBridge();
    }

    @Override
    public void onAddNewEmployerClicked()
    {
        getBridge().didAddEmployer();
    }

    @Override
    public void onCardButtonSelected(Button button)
    {
        getBridge().didSelectCardButton(button.getAction().getId(), button.getAction().getName());
    }

    @Override
    public EmployerListContract.View getView(Context context)
    {
        view = new EmployerListView(context);
        view.layout(this);
        return view;
    }

}
