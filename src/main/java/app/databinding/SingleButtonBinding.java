/*
 * Keeps one Button in step with a ButtonModel. setViewModel or a property change on the model sets
 * bits in mDirtyFlags and requests a rebind, and executeBindings then updates the label,
 * visibility and click listener that those bits select. Bits 0x1 (model replaced), 0x2 (label),
 * 0x4 (visibility) and 0x8 (full invalidate) come from outside, while 0x10 and 0x20 are added only
 * inside executeBindings to pick the visibility branch. A click arrives at handleClick through
 * mCallback4 and is passed to the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import app.listeners.ClickListener;

public class SingleButtonBinding extends ButtonTertiaryBinding2 implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final Button mboundView0;
    @NonNull
    public final View.OnClickListener mCallback4;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8, which
     * every mask in executeBindings includes, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;

    public SingleButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The id 1 given here comes back to handleClick, which ignores it because this binding has
        // only one clickable view.
        mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "StatementWithEmptyBody", "deprecation"})
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are updating sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonModel viewModel = this.viewModel;
        int viewModelJavaLangObjectNullViewGONEViewModelVisibility = 0;
        String viewModelLabel = null;
        boolean viewModelJavaLangObjectNull = false;
        int viewModelVisibility = 0;

        // 0xb is 0x8|0x2|0x1 and selects the label, and 0xd is 0x8|0x4|0x1 and selects visibility,
        // so a label change alone leaves visibility untouched.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                viewModelJavaLangObjectNull = (viewModel) == (null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        // Example: setViewModel(null) sets 0x1, so this adds 0x20, visibility is
                        // never read, and the Button becomes GONE with null text.
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            if (viewModel != null) {
                // read viewModel.visibility
                viewModelVisibility = viewModel.getVisibility();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // hidden when there is no model
            viewModelJavaLangObjectNullViewGONEViewModelVisibility = ((viewModelJavaLangObjectNull) ? (View.GONE) : (viewModelVisibility));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView0.setVisibility(viewModelJavaLangObjectNullViewGONEViewModelVisibility);
        }
        // mCallback4 never changes, so only a full invalidate sets it.
        if ((dirtyFlags & 8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, viewModelLabel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    // Field ids are the generated binding property ids; 0 means every property.
    public final boolean onModelChanged(ButtonModel Model, int fieldId) {
        // fieldId 0 means the whole model changed and is treated like a replacement, which
        // refreshes both label and visibility; unlisted ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 270) {
            // label
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 545) {
            // visibility
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ButtonModel ViewModel) {
        // Moves slot 0 to the new model before storing it, so changes from the replaced model stop
        // reaching onModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // viewModel variable id
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((ButtonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int id, View callbackArg_0) {
        // The field is read once, so the null check and onClick act on the same model; with no
        // model the click does nothing.
        ButtonModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }
}
