/*
 * Binds a list item that shows a label, a name and an id from one view model, includes a divider
 * layout, and passes taps on the name back to the model. setViewModel stores the model and marks
 * bit 0x1. executeBindings reads the three strings into the text views and attaches the click
 * listener only on a full invalidate. A tap reaches handleClick through mCallback1, which calls
 * onNameClick on whatever model is current at tap time, and does nothing when that model is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

public class SecureItemBinding extends SecureInfoBinding  implements au.gov.welsarix.centrelinkexpressplus.generated.callback.BindingClickListener.ClickCallbackOwner {

    public static final IncludedLayouts includedLayouts = new IncludedLayouts(6);
    public static final SparseIntArray viewIdMap;

    static {
        // The root at slot 0 includes a divider layout, and that layout's binding takes slot 4 of
        // the six slots.
        includedLayouts.setIncludes(0, new String[]{"dhs_divider"}, new int[]{4}, new int[]{R.layout.dhs_divider});
        viewIdMap = new SparseIntArray();
        // The tv_licence_label view has an id but no expression, so it is found by id and placed
        // in slot 5.
        viewIdMap.put(R.id.tv_licence_label, 5);
    }

    public final PlainBinding mboundView4;

    public final LinearLayout mboundView0;
    public final android.view.View.OnClickListener mCallback1;

    public SecureItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public SecureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 5 and 3 become the superclass's four TextViews, in its constructor order.
        // Passing zero local fields means nothing here is watched for property changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.mboundView4 = (PlainBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // listeners
        mCallback1 = new au.gov.welsarix.centrelinkexpressplus.generated.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LicenceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored but not registered for property changes. Later changes inside the same
     * model show only after another setViewModel or an invalidateAll.
     */
    public void setViewModel(au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LicenceItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mboundView4.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String viewModelLabel = null;
        java.lang.CharSequence viewModelName = null;
        au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LicenceItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelId = null;

        // Either bit 0x1 (new model) or bit 0x2 (full invalidate) causes a fresh read. With a null
        // model, all three values stay null and the views are given null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.id
                    viewModelId = viewModel.getId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelLabel);
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
            TextViewBindingAdapter.setText(this.idText, viewModelId);
        }
        // Example: a later setViewModel leaves only 0x1, so the texts refresh but the listener is
        // not set again. Only the first pass or an invalidateAll attaches it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.nameText.setOnClickListener(mCallback1);
        }
        executeBindingsOn(mboundView4);
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LicenceItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The field is read once into a local, so the null check and the call act on the same
        // model even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onNameClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
