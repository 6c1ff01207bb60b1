/*
 * Frame-layout view for the sharer details screen. layout inflates the detail binding into this
 * view and hands it the presenter. createObservables starts a SharerListCallback that loads the
 * sharer list and reports back through onResult. Because onResult writes the loaded
 * SharerListViewModel into the binding, layout must have run before a result arrives.
 */
package sharer;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.prao.viewmodel.SharerListViewModel;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.sharer.SharerDetailsContract;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.databinding.SharerListBinding;

import app.form.list.ObservableFrameLayout;

import aldador.BaseScriptCallback;
import aldador.SharerListCallback;

import java.util.ArrayList;

public class SharerDetailsLayout extends ObservableFrameLayout implements SharerDetailsView, BaseScriptCallback.ResultCallback<SharerListViewModel>
{
    public SharerListBinding binding;
    public SharerListCallback listObservable;

    public SharerDetailsLayout(Context context)
    {
        super(context);
    }

    @Override
    public void createObservables()
    {
        // This view is passed as the ResultCallback, so loaded data comes back to onResult.
        listObservable = new SharerListCallback( this );
        listObservable.loadViewData();
        // Replaced with a one-element list so the list callback is the only registered observer.
        observerCallbacks = new ArrayList<>(1);
        observerCallbacks.add(listObservable);
    }

    @Override
    public void layout(SharerDetailsContract.Presenter presenter)
    {
        setFullSize();
        Context context = getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot true adds the inflated layout as a child of this frame.
        binding = DataBindingUtil.inflate(inflater, R.layout.prao_sharer_detail_view, this, true);
        binding.setSharerPresenter(presenter);
    }

    @Override
    public void onResult(SharerListViewModel viewModel)
    {
        binding.setSharerList(viewModel);
    }
}
