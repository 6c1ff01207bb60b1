/*
 * Binds a child selection card: the title from a SelectChildViewModel goes into labelView, and a
 * click on the card calls the view model's onClick. Setting the view model marks bit 0x1 and
 * requests a rebind, while invalidateAll marks bit 0x2. executeBindings then takes and clears the
 * flags under the lock and applies only the steps that their bits select.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectChildItemBinding extends SelectChildBinding implements app.listeners.ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the chevron is found by its id and stored at binding index 2; the root card at
        // index 0 and the label at index 1 are not listed here.
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.iv_chevron, 2);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
        /**
         * Built once in the constructor with callback number 1, so every click on the card is
         * routed to handleClick.
         */
        @Nullable
    public final View.OnClickListener mCallback1;

    public SelectChildItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill 3 binding slots, then hands the resulting array to the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SelectChildItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the fact that no observable is ever registered. The chevron
        // (index 2) and the label (index 1) go to the parent's view fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags after the lookup leaves the views untagged once they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listeners.ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings installs the click listener and sets
        // the label text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Only bit 0x2 is set, and both the 0x2 mask and the
                // 0x3 mask in executeBindings include it, so a full invalidate redoes both steps.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false, which tells the caller
        // this binding does not own that variable.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SelectChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SelectChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reruns the title read and text update (mask 0x3) but not the click listener
            // setup (mask 0x2).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no observable change can mark this binding dirty; the title
        // is re-read only after setViewModel or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means flags set during the rest of
            // this pass start a new batch instead of being lost.
            mDirtyFlags = 0;
        }
        au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SelectChildViewModel viewModel = this.mViewModel;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the title null, and that null is passed on to the
                // label.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The callback object never changes, so the listener is set only on a full invalidate.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int _internalCallbackNum, View callbackArg_0) {
        // viewModel
        au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SelectChildViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, so a click after it has been set to null does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
