package au.gov.welsarix.elvinor.prao.views.dls;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.prao.viewmodel.JalraNoModel;

import app.databinding.DlsBinding2;
import app.form.list.ObservableFrameLayout;
import app.model3.ViewPresenter;

import aldador.BaseScriptCallback;
import aldador.DlsCallback;

import java.util.ArrayList;

/**
 * The documents step of the PRAO flow: the documents the script asks for, each card handing its
 * document to the presenter.
 */
public class JalraNoLayout extends ObservableFrameLayout implements DLSContract.View2,
        ViewPresenter<DLSContract.Presenter>, BaseScriptCallback.ResultCallback<JalraNoModel>
{
    public DlsBinding2 binding;
    public DlsCallback documentsObservable;

    public JalraNoLayout(Context context)
    {
        super(context);
    }

    @Override
    public void createObservables()
    {
        documentsObservable = new DlsCallback(this);
        documentsObservable.loadViewData();
        observerCallbacks = new ArrayList<>(1);
        observerCallbacks.add(documentsObservable);
    }

    @Override
    public void layout(DLSContract.Presenter presenter)
    {
        setFullSize();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.prao_dls_view, this, true);
        binding.setPresenter(presenter);
    }

    @Override
    public void onResult(JalraNoModel viewModel)
    {
        binding.setViewModel(viewModel);
    }
}
