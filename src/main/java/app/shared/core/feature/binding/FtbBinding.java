package app.shared.core.feature.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.centrelinkexpressplus.ftb.FtbGlobalViewObservable;

/**
 * Binding of activity_ftb: the toolbar (by id) and the loading overlay (binding_1), shown while the
 * global observable's visibility says so.
 */
public class FtbBinding extends ViewDataBinding {

    private boolean dirty = true;

    public final Toolbar ftbToolbar;
    public final View loadingView;
    private FtbGlobalViewObservable globalObservable;

    public FtbBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.ftbToolbar = root.findViewById(au.gov.welsarix.centrelinkexpressplus.R.id.ftb_toolbar);
        this.loadingView = root.findViewWithTag("binding_1");
        loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setGlobalObservable(FtbGlobalViewObservable globalObservable) {
        this.globalObservable = globalObservable;
        dirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        LiveData<Integer> visibility = globalObservable != null ? globalObservable.getVisibilityData() : null;
        updateLiveDataRegistration(0, visibility);
        Integer value = visibility != null ? visibility.getValue() : null;
        loadingView.setVisibility(value != null ? value : View.GONE);
    }
}
