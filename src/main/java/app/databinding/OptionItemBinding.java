/*
 * Binds one option row, a LinearLayout with two text views, to an OptionPermissionItem view model.
 * setViewModel, reached directly or through setVariable, stores the model, registers it for change
 * callbacks and marks it dirty. executeBindings later reads the model's option and writes its icon
 * and normalized title into the two text views. Bits in mDirtyFlags, guarded by a lock shared with
 * the change callbacks, decide what gets rewritten. A tap on the row goes through the
 * ClickListener to handleClick, which asks the model to check permissions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import app.option.ui.OptionPermissionItem;
import au.gov.welsarix.elvinor.common.model.Option;

public class OptionItemBinding extends ObservableBinding implements ClickListener.ClickHandler {

    /**
     * Both are null because the row includes no other layouts and has no views found by id, so
     * mapBindings collects only the three tagged views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView valueText;
    // listeners
    public final View.OnClickListener clickListener;

    public OptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the bound views into an array in layout order: 0 is the root and 1 and 2 are
        // the text views, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field slot. Slot 0 holds the registered view model, as onFieldChange
        // shows.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 is the full-rebind bit: on its own it
                // passes every 0x3 check in executeBindings and also attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted. Any other id returns false, telling the caller that
        // this binding does not own that variable.
        if (307 == variableId) {
            setViewModel((OptionPermissionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OptionPermissionItem ViewModel) {
        // Replaces whatever is registered in slot 0, so property changes on the new model reach
        // onChangeOptionItem and changes on the old one no longer do.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptionItem((OptionPermissionItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOptionItem(OptionPermissionItem OptionItem, int fieldId) {
        // Field id 0 is the catch-all property id. Any property change on the model sets bit 0x1
        // and returns true to request a rebind; other field ids are ignored.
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
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass therefore sets fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelOptionTitleText = null;
        String viewModelOptionIcon = null;
        Option viewModelOption = null;
        OptionPermissionItem viewModel = this.mViewModel;

        // Mask 0x3 covers a model that was replaced or changed (0x1) and a full rebind (0x2). If
        // the model or its option is null, both strings stay null and both text views are given
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.option
                        viewModelOption = viewModel.getOption();
                    }


                if (viewModelOption != null) {
                    // read viewModel.option.normalizedTitle
                    viewModelOptionTitleText = viewModelOption.getNormalizedTitle();
                    // read viewModel.option.icon
                    viewModelOptionIcon = viewModelOption.getIcon();
                }
        }
        // Only the full-rebind bit attaches the listener, so it is set after invalidateAll and not
        // again on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelOptionIcon);
            TextViewBindingAdapter.setText(this.valueText, viewModelOptionTitleText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        OptionPermissionItem viewModel = this.mViewModel;



        // sourceId is ignored. A tap that arrives before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {






            viewModel.invokeCheckPermission();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
