/*
 * Shows the extension-confirmed screen by inflating a data-bound layout and rebinding it to each
 * model the bridge publishes. The presenter calls layout first, which creates the binding.
 * createObservables then registers a callback whose listener writes into that binding. So the
 * callback must not deliver a model before layout has run. The model field starts empty and is
 * what getModel returns.
 */
package au.gov.welsarix.elvinor.erdi.views.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.ExtensionConfirmedCallback;
import au.gov.welsarix.elvinor.erdi.views.AbstractErdiView;

import java.util.ArrayList;

public class ExtensionConfirmedView extends AbstractErdiView implements ExtensionConfirmedContract.View {
    private static final String TAG = ExtensionConfirmedView.class.getSimpleName();

    private ViewDataBinding binding;

    private final ExtensionConfirmedModel model = new ExtensionConfirmedModel();

    // Rebinds the layout whenever the bridge publishes a new model
    private AbstractErdiCallback.Listener<ExtensionConfirmedModel> extensionModelListener = new AbstractErdiCallback.Listener<ExtensionConfirmedModel>() {
        @Override
        public void viewModelChanged(ExtensionConfirmedModel model) {
            binding.setVariable(BR.model, model);
        }
    };

    public ExtensionConfirmedView(Context context) {
        super(context);
    }

    public ExtensionConfirmedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtensionConfirmedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The callback starts observing before it is stored. It becomes the only entry in the
     * observers list, which is where the base view keeps callbacks it tracks.
     */
    @Override
    public void createObservables() {
        ExtensionConfirmedCallback extensionConfirmedCallback = new ExtensionConfirmedCallback(extensionModelListener);
        extensionConfirmedCallback.startObserving();
        observers = new ArrayList<>(1);
        observers.add(extensionConfirmedCallback);
    }

    @Override
    public ExtensionConfirmedModel getModel() {
        return model;
    }

    /**
     * The presenter argument is not used. Inflation attaches the layout to this view, and the
     * binding created here is the one the model listener updates.
     */
    @Override
    public void layout(ExtensionConfirmedContract.Presenter presenter) {
        matchParentSize();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.erdi_extension_confirmed_view, this, true);
    }

}
