/*
 * Binds a card to a NextStepsCardViewModel, showing its description and icon text and hiding the
 * card when the model is not visible; a click on the card calls the model's onClick. setViewModel
 * registers the model at local slot 0, so its property changes arrive in onFieldChange, which maps
 * each property to a dirty bit. executeBindings snapshots and clears the bits under the lock,
 * reads only the getters whose bits are set, and then writes the matching views. Bit 0x10, set by
 * invalidateAll, also attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.NextStepsCardViewModel;

public class NextStepsCardBindingImpl extends NextStepsCardBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final TextView descriptionView;
    /**
     * The single click callback for the card. It reports port 1 to handleClick, which ignores the
     * port.
     */
    public final View.OnClickListener mCallback3;

    public NextStepsCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views. Index 2 is the description view kept here, and the
        // other two are handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NextStepsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings, driven by bit 0x10, has
        // a listener to attach.
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (307 == variableId) {
            setViewModel((NextStepsCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NextStepsCardViewModel viewModel) {
        // Registering at slot 0 drops the listener on any earlier model, so only the current
        // model's property changes mark bits.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
                return onChangeViewModel((NextStepsCardViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit of the view model property that changed
    public final boolean onChangeViewModel(NextStepsCardViewModel viewModel, int fieldId) {
        // Id 0, the catch-all notification, sets 0x1, which every getter read depends on. 546 sets
        // 0x2, so only visibility is recomputed; 236 sets 0x4 for the icon and 137 sets 0x8 for
        // the description. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 546) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NextStepsCardViewModel viewModel = this.viewModel;
        int viewModelVisibility = 0;
        String viewModelIcon = null;
        String viewModelDescription = null;

        // Mask 0x1f covers the model bit, the three property bits and the invalidate bit. Each
        // read below uses the model bit, its own property bit and 0x10; for example, the
        // description uses 0x8|0x1|0x10 = 0x19.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
            }
            if ((dirtyFlags & 0x13L) != 0) {
                boolean viewModelVisible = false;
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
                if(viewModelVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // Visibility stays 0 (View.VISIBLE) only when the model reports visible. A null
                // model counts as not visible, so the card is GONE until a model arrives.
                if (!viewModelVisible) {
                    viewModelVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.cardView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.cardView.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelDescription);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.iconView, viewModelIcon);
        }
    }

    @Override
    public final void handleClick(int port, View callbackArg_0) {
        // localize variables for thread safety
        NextStepsCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClick();
        }
    }
}
