/*
 * Turns a click on the root ConstraintLayout into a call to the presenter's
 * onAddNewEmployerClicked. The constructor builds one BindingClickListener with callback id 1 and
 * this as its owner, and that listener calls back into onClick. executeBindings attaches the
 * listener to the root only on the invalidate-all pass. onClick reads mPresenter when the click
 * happens, so a presenter set or replaced later takes effect without reattaching the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class EmployerAddButtonBinding extends EmployerListBinding3 implements au.gov.welsarix.centrelinkexpressplus.generated.callback.BindingClickListener.ClickCallbackOwner {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // The plus icon is found by id and fills slot 1, which the constructor casts to
        // IconTextView.
        VIEW_ID_MAP.put(R.id.plus_icon_view, 1);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener;

    public EmployerAddButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP));
    }
    public EmployerAddButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new au.gov.welsarix.centrelinkexpressplus.generated.callback.BindingClickListener(this, 1);
        // Sets the only bit that executeBindings acts on, so the first pass attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.erdi.views.earnings.employerlist.EmployerListContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable au.gov.welsarix.elvinor.expressplus.services.erdi.views.earnings.employerlist.EmployerListContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; onClick picks up the new presenter at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no local field is ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2, from invalidateAll, leads to a view write; a presenter change alone leaves the
        // listener as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg0) {

        // The presenter is read fresh on each click; callbackId is not checked, since this binding
        // creates only one listener.
        au.gov.welsarix.elvinor.expressplus.services.erdi.views.earnings.employerlist.EmployerListContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter set, the click does nothing.
        if (presenterJavaLangObjectNull) {


            presenter.onAddNewEmployerClicked();
        }
    }
}
