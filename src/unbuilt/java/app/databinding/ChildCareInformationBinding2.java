/*
 * Binds a child care information screen whose only bound content is an included primary-button
 * layout. The view observable supplies a button model; executeBindings registers that model as
 * observable slot 0, hands it to the included button binding, and then runs that binding's pending
 * work in the same pass. Invalidation, pending checks and the lifecycle owner are all forwarded to
 * the included binding so both stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChildCareInformationBinding2 extends ChildCareInformationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        // Three slots in all; the button layout is included inside the view at index 1 and its
        // binding lands at index 2.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(1, 
            new String[] {"dhs_button_primary"},
            new int[] {2},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary});
        VIEW_ID_MAP = null;
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @NonNull
    public final WidgetModelBinding2 buttonBinding;

    public ChildCareInformationBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }
    public ChildCareInformationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.container.setTag(null);
        this.buttonBinding = (WidgetModelBinding2) bindings[2];
        // Links the button binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.buttonBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Without this the button would keep its old bound values after a full invalidation of
        // this screen.
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.childcareinformation.ChildCareInformationViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.childcareinformation.ChildCareInformationViewObservable ViewObservable) {
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            // Flag 0x2 alone passes the 0x7 mask, so a new observable has its button model
            // re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner so any LiveData it binds follows this
        // screen's lifecycle.
        this.buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDetailsModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel DetailsModel, int fieldId) {
        // Field id 0 means the button model as a whole changed, so flag 0x1 makes the next pass
        // re-read and re-send it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.childcareinformation.ChildCareInformationViewObservable viewObservable = mViewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel detailsModel = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewObservable != null) {
                // read viewObservable.getButtonModel()
                detailsModel = viewObservable.getButtonModel();
            }
            // Re-registering on each pass follows the current button model: the old one stops
            // being observed, and a null model leaves slot 0 empty.
            updateRegistration(0, detailsModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null observable passes a null model on to the button binding.
            this.buttonBinding.setModel(detailsModel);
        }
        // Runs the child's own pending bindings right after it gets the new model, so the button
        // updates in this same pass even when this binding had no dirty bits.
        executeBindingsOn(buttonBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable.getButtonModel()
        flag 1 (0x2L): viewObservable
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
