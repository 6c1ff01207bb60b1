/*
 * Connects clickable rows of an option layout to a DeductionItem. When the item is replaced or the
 * binding is invalidated, executeBindings wraps the item in three reusable listener objects and
 * installs them on mboundView5, mboundView3 and mboundView4, which forward clicks to
 * onOptionOneClick, onOptionTwoClick and onOptionThreeClick. Pending work is kept in dirtyFlags:
 * bit 0x1 marks a new view model and bit 0x2 a full invalidation. Setters set a bit and request a
 * rebind, and executeBindings takes and clears the bits under the instance lock before touching
 * views. The item is not observed for property changes, so only setViewModel or invalidateAll
 * refreshes the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;

import deductionitems.DeductionItem;

public class OptionGroupBindingImpl extends ViewModelBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because there is no included layout and no view found by id alone,
        // so the four bindings slots hold only the views bound below.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this value
     * with 0x2.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final LinearLayout mboundView5;

    // Listeners
    public OptionOneListener mViewModelOptionOneAndroidViewViewOnClickListener;
    /**
     * These listener fields start null, are created on the first bind that has a model, and are
     * then reused; setValue points each one at the current item instead of allocating a new
     * listener on every rebind.
     */
    public OptionTwoListener mViewModelOptionTwoAndroidViewViewOnClickListener;
    public OptionThreeListener mViewModelOptionThreeAndroidViewViewOnClickListener;

    public OptionGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for four slots, which the next constructor reads in the order
        // mboundView1, mboundView3, mboundView4, mboundView5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OptionGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding registers no observable, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[1];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[2];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[3];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings runs even before a view model is
        // set; with no model, all three rows receive a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. A pending 0x1 bit is dropped, but the 0x3 mask in
            // executeBindings treats 0x2 exactly the same way.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the setters use to change them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 207 is handled. Any other id returns false, telling the caller this
        // binding has no such variable. A non-null value of another type makes the cast throw
        // ClassCastException.
        if (207 == variableId) {
            setViewModel((DeductionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeductionItem ViewModel) {
        // mViewModel is inherited from ViewModelBindingBase. Setting bit 0x1 and calling
        // requestRebind defers the view work to executeBindings instead of doing it here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id, 207, that setVariable accepts, so observers of this binding see the
        // variable change.
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local field is registered, so every call returns false
        // and marks nothing dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter that runs during the rest of
        // this method sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OptionOneListener viewModelOptionOneAndroidViewViewOnClickListener = null;
        OptionTwoListener viewModelOptionTwoAndroidViewViewOnClickListener = null;
        OptionThreeListener viewModelOptionThreeAndroidViewViewOnClickListener = null;
        DeductionItem viewModel = mViewModel;

        // Bit 0x1 (new model) or 0x2 (invalidation) rebuilds the listeners. With a null model this
        // block is skipped and the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel::onOptionOneClick
                viewModelOptionOneAndroidViewViewOnClickListener = (((mViewModelOptionOneAndroidViewViewOnClickListener == null) ? (mViewModelOptionOneAndroidViewViewOnClickListener = new OptionOneListener()) : mViewModelOptionOneAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onOptionTwoClick
                viewModelOptionTwoAndroidViewViewOnClickListener = (((mViewModelOptionTwoAndroidViewViewOnClickListener == null) ? (mViewModelOptionTwoAndroidViewViewOnClickListener = new OptionTwoListener()) : mViewModelOptionTwoAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onOptionThreeClick
                viewModelOptionThreeAndroidViewViewOnClickListener = (((mViewModelOptionThreeAndroidViewViewOnClickListener == null) ? (mViewModelOptionThreeAndroidViewViewOnClickListener = new OptionThreeListener()) : mViewModelOptionThreeAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // Example: setViewModel(null) sets 0x1, the block above is skipped, and all three rows get
        // a null listener, so clicks on them do nothing. The mapping is mboundView5 to option one,
        // mboundView3 to option two and mboundView4 to option three; mboundView1 gets no listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView3.setOnClickListener(viewModelOptionTwoAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOptionThreeAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOptionOneAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OptionOneListener implements View.OnClickListener{
        /**
         * Holds the item this listener forwards to. While the listener is attached to a view, this
         * value is never null, because setValue returns null instead of the listener for a null
         * item.
         */
        public DeductionItem value;
        @Override
        public void onClick(View arg0) {
                // The Callback ENTER and EXIT calls bracket the handler, and the finally block
                // keeps EXIT paired with ENTER even if onOptionOneClick throws.
                Callback.onClick_ENTER(arg0);
                try {
                    this.value.onOptionOneClick(arg0);
                } finally {
                    Callback.onClick_EXIT();
                }
        }

        /**
         * Returns this so the result can go straight into setOnClickListener, or null for a null
         * item so the view is left without a listener.
         */
        public OptionOneListener setValue(DeductionItem value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as OptionOneListener, but clicks go to onOptionTwoClick; executeBindings
     * attaches this listener to mboundView3.
     */
    public static class OptionTwoListener implements View.OnClickListener{
        public DeductionItem value;
        @Override
        public void onClick(View arg0) {
                Callback.onClick_ENTER(arg0);
                try {
                    this.value.onOptionTwoClick(arg0);
                } finally {
                    Callback.onClick_EXIT();
                }
        }

        public OptionTwoListener setValue(DeductionItem value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern again, forwarding to onOptionThreeClick; executeBindings attaches this listener
     * to mboundView4.
     */
    public static class OptionThreeListener implements View.OnClickListener{
        public DeductionItem value;
        @Override
        public void onClick(View arg0) {
                Callback.onClick_ENTER(arg0);
                try {
                    this.value.onOptionThreeClick(arg0);
                } finally {
                    Callback.onClick_EXIT();
                }
        }

        public OptionThreeListener setValue(DeductionItem value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

}
