/*
 * Makes the whole employer list footer clickable and turns each click into an add-new-employer
 * call on the list presenter. The only bound data is the presenter, and storing it changes no
 * view, because the click callback reads the field when it fires. The listener is set on the root
 * only while the full-bind bit is pending, which after construction means the first
 * executeBindings.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;

public class ErdiEmployerListFooterBindingImpl extends ErdiEmployerListFooterBinding implements au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The plus icon has no binding expression, so its id is listed here and mapBindings puts
        // it at index 1 by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plus_icon_view, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ErdiEmployerListFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout that takes the click, and index 1 is the
        // plus icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ErdiEmployerListFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the presenter is a plain variable and is not observed, so
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-bind bit, one place lower than in the bindings with two
                // variables, because only the presenter bit sits below it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x1 is tested nowhere in executeBindings, so this only sends the change notice and
            // schedules a pass that sets nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Setting the presenter alone gives a mask of 0x1, and 0x1 & 0x2 = 0, so the listener is
        // not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract.Presenter mPresenter = this.mPresenter;

        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = ((mPresenter) != (null));
        // A click with no presenter set does nothing.
        if (presenterJavaLangObjectNull) {
            mPresenter.onAddNewEmployerClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
