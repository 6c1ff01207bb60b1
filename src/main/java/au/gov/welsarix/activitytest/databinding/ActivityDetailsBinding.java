package au.gov.welsarix.activitytest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.activitytest.BindingIds;
import au.gov.welsarix.activitytest.viewmodels.ActivityDetailsViewModel;

/**
 * Binding of activity_details: the heading (binding_1) and the inline help (binding_2) of the
 * activity details form.
 */
public class ActivityDetailsBinding extends ViewDataBinding {

    public final TextView heading;
    public final TextView subHeading;
    @Nullable
    private ActivityDetailsViewModel mVM;
    private boolean mDirty;

    public ActivityDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, new SparseIntArray()));
    }

    private ActivityDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.heading = (TextView) bindings[1];
        this.subHeading = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        heading.setTag(null);
        subHeading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setVM(@Nullable ActivityDetailsViewModel vm) {
        updateRegistration(0, vm);
        mVM = vm;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.VM == variableId) {
            setVM((ActivityDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            mDirty = true;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mVM == null) {
            return;
        }
        heading.setText(mVM.getHeading());
        subHeading.setText(mVM.getSubHeading());
    }
}
