/*
 * Connects a card button layout to its data. The label of a Button model is shown in a TextView,
 * and a click on that TextView is passed to the employer list presenter together with the same
 * Button. Setters record which input changed as a bit in a mask and ask for a rebind.
 * executeBindings later takes the mask and updates only the views that depend on the changed bits.
 * The click listener is attached once, on the first full bind, and reads the presenter and button
 * when the click happens, so swapping the presenter needs no view update.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.erdi.BR;

public class ErdiEmployerCardButtonBindingImpl extends ErdiEmployerCardButtonBinding implements au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and needs no id-to-index table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ErdiEmployerCardButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 slots: index 0 is the root LinearLayout and index 1 is
        // the label TextView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ErdiEmployerCardButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; neither variable is registered for change
        // events, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener(this, 1);
        // Sets the full-bind bit, so the first executeBindings both attaches the listener and sets
        // the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit; assigning it replaces any pending bits, which it
                // covers anyway since it matches both the 0x6 and the 0x4 tests.
                mDirtyFlags = 0x4L;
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

    /**
     * Returns false for any id other than presenter and button, and the value is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract.Presenter) variable);
        }
        else if (BR.button == variableId) {
            setButton((au.gov.welsarix.elvinor.erdi.model.Button) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit 0x1 is in no executeBindings test, so a new presenter changes no
            // view; the click callback picks it up by reading the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setButton(@Nullable au.gov.welsarix.elvinor.erdi.model.Button Button) {
        this.mButton = Button;
        synchronized(this) {
            // The button bit 0x2 falls in the 0x6 test, so the label is rewritten but the listener
            // is not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.button);
        super.requestRebind();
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
            // The mask is copied and zeroed under the same lock the setters use, so bits set by a
            // setter during this pass stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.erdi.model.Button button = mButton;
        java.lang.String buttonLabel = null;
        // 0x6 matches a button change or a full bind. After setButton alone the mask is 0x2: 0x2 &
        // 0x6 is 0x2, so the label is recomputed, while 0x2 & 0x4 is 0, so the listener is
        // skipped. A null button leaves the label null, and that null is still passed to setText.
        if ((dirtyFlags & 0x6L) != 0) {
            if (button != null) {
                buttonLabel = button.getLabel();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, buttonLabel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract.Presenter mPresenter = this.mPresenter;
        // button
        au.gov.welsarix.elvinor.erdi.model.Button mButton = this.mButton;

        // With no presenter the click is dropped; a null button is still passed on as it is.
        if ((mPresenter) != null) {
            mPresenter.onCardButtonSelected(mButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): button
        flag 2 (0x4L): null
    flag mapping end*/
}
