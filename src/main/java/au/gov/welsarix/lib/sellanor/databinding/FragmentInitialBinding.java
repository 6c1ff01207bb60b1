package au.gov.welsarix.lib.sellanor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.addchild.initial.InitialViewObservable;

/** Binding of ccs_add_child_fragment_initial: the loading screen holds its view observable and binds no views. */
public class FragmentInitialBinding extends ViewDataBinding {

    @Nullable
    private InitialViewObservable mViewObservable;

    public FragmentInitialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewObservable(@Nullable InitialViewObservable viewObservable) {
        mViewObservable = viewObservable;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
