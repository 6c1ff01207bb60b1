/*
 * Holds view references for a payment search filter layout, found by id: a title text view, a
 * spinner container and the spinner, plus a search view observable. The view model is stored
 * through setViewModel or through variable id 23. invalidateAll and a whole-object change on local
 * field 0 set the dirty flags, and executeBindings only clears them without writing anything to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search.SearchViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Binding for the payment history search filter layout.
 */
public class PaymentSearchBinding extends SearchFilterBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids are matched while the layout is mapped and placed at binding slots 1 to 3,
        // which the constructor casts to the title, the container and the spinner; slot 0 is the
        // root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tv_title, 1);
        sViewsWithIds.put(R.ViewIds.fl_spinner, 2);
        sViewsWithIds.put(R.ViewIds.spinner_payment, 3);
    }
    public final ConstraintLayout mboundView0;

    @Override
    public void setViewModel(SearchViewObservable viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    /**
     * Bit 0x1 marks a change on local field 0 and 0x2 a full invalidate; the value -1 keeps the
     * binding pending until the constructor runs invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public PaymentSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PaymentSearchBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (Spinner) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((SearchViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservableChanged((SearchViewObservable) object, fieldId);
        }
        return false;
    }

    public final boolean onObservableChanged(SearchViewObservable observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false until the next invalidate or
        // field change.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
