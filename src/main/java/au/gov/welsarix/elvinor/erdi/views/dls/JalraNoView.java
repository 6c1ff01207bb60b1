package au.gov.welsarix.elvinor.erdi.views.dls;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.JalraNoDataCallback;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiJalraNoBinding;
import au.gov.welsarix.elvinor.erdi.views.AbstractErdiView;

import java.util.ArrayList;

/**
 * The documents step (DLS): the script's primary and partner document cards, each tapped card
 * handed to the presenter.
 */
public class JalraNoView extends AbstractErdiView implements DLSContract.View {

    private ErdiJalraNoBinding binding;

    public JalraNoView(Context context) {
        super(context);
    }

    @Override
    public void createObservables() {
        JalraNoDataCallback callback = new JalraNoDataCallback(model -> binding.setModel(model));
        callback.startObserving();
        observers = new ArrayList<>(1);
        observers.add(callback);
    }

    @Override
    public void layout(DLSContract.Presenter presenter) {
        matchParentSize();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.erdi_dls_view, this, true);
        binding.setPresenter(presenter);
    }
}
