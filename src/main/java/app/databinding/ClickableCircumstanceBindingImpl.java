/*
 * Binds a card layout to a clickable circumstance view model. The label text follows the model's
 * label, the icon is shown only while the model is tappable, and a tap on the card calls the
 * model's onClick. Assigning the model, or a property change from it, ORs bits into mDirtyFlags
 * under a lock and schedules a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose bits are set. The card's click listener is attached once, on the
 * first pass after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClickableCircumstanceBindingImpl extends ClickableCircumstanceBinding implements app.listeners.ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback7;

    /**
     * Maps the three bound views into an array, with the card at 0, the label at 1 and the icon at
     * 2, then hands the array to the constructor below.
     */
    public ClickableCircumstanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ClickableCircumstanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved. setViewModel registers the model in slot 0, so the
        // model's property changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new app.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Flag 0x8 alone still passes every mask in
            // executeBindings (0xd, 0x8 and 0xb all contain it), so every view is refreshed and
            // the click listener is attached.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted, and it is cast to the view model type, so a value of
        // another type throws ClassCastException. Any other id returns false to report it as not
        // handled.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.activitytest.viewmodels.ClickableCircumstanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable au.gov.welsarix.activitytest.viewmodels.ClickableCircumstanceViewModel ViewModel) {
        // Registers the new model in slot 0, which replaces any earlier registration, then sets
        // bit 0x1 so that both the label and the icon are re-read. A null model leaves the label
        // null and the icon GONE.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onViewModelChanged((au.gov.welsarix.activitytest.viewmodels.ClickableCircumstanceViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(au.gov.welsarix.activitytest.viewmodels.ClickableCircumstanceViewModel ViewModel, int fieldId) {
        // Field id 0 is the library's notice that all properties changed, so it is flagged like a
        // new model. Ids 270 and 499 set the label and tappable bits given in the flag mapping.
        // Other ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 499) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        int viewModelTappableViewVISIBLEViewGONE = 0;
        au.gov.welsarix.activitytest.viewmodels.ClickableCircumstanceViewModel viewModel = this.viewModel;
        boolean viewModelTappable = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd means model, tappable or initial. For example, a tappable change
                // (fieldId 499) sets 0x4. Then 0x4 & 0xd is nonzero but 0x4 & 0xb is zero, so only
                // the icon visibility is recomputed.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tappable
                        viewModelTappable = viewModel.isTappable();
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if(viewModelTappable) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.tappable ? View.VISIBLE : View.GONE
                    viewModelTappableViewVISIBLEViewGONE = ((viewModelTappable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xbL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.label
                            viewModelLabel = viewModel.getLabel();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.icon.setVisibility(viewModelTappableViewVISIBLEViewGONE);
        }
        // Only the initial bit attaches the listener, so later model changes never re-set it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabel);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        au.gov.welsarix.activitytest.viewmodels.ClickableCircumstanceViewModel viewModel = this.viewModel;



        // The model is read at click time, so a click goes to whichever model is current, and a
        // click with no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.label
        flag 2 (0x4L): viewModel.tappable
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.tappable ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.tappable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
