package au.gov.welsarix.elvinor.prao.views.contactdetails;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.prao.viewmodel.ContactListViewModel;

import app.databinding.ContactListBinding;
import app.form.list.ObservableFrameLayout;
import app.model3.ViewPresenter;

import aldador.BaseScriptCallback;
import aldador.ContactListCallback;

import java.util.ArrayList;

/**
 * The contact list step of the PRAO flow: the script's contact cards, under its description; a tap
 * on the list goes to the presenter.
 */
public class ContactDetailsLayout extends ObservableFrameLayout implements ContactDetailsContract.ContactDetailsView,
        ViewPresenter<ContactDetailsContract.Presenter>, BaseScriptCallback.ResultCallback<ContactListViewModel>
{
    public ContactListBinding binding;
    public ContactListCallback listObservable;

    public ContactDetailsLayout(Context context)
    {
        super(context);
    }

    @Override
    public void createObservables()
    {
        listObservable = new ContactListCallback(this);
        listObservable.loadViewData();
        observerCallbacks = new ArrayList<>(1);
        observerCallbacks.add(listObservable);
    }

    @Override
    public void layout(ContactDetailsContract.Presenter presenter)
    {
        setFullSize();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.prao_contact_detail_view, this, true);
        binding.setPresenter(presenter);
    }

    @Override
    public void onResult(ContactListViewModel viewModel)
    {
        binding.setContactList(viewModel);
    }
}
