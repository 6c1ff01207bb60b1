/*
 * Binds a three-button footer to a ClaimDashboardViewObservable. The constructor maps the four
 * bound views and builds three ClickListener instances that call back into handleClick with ids 1
 * to 3. It then invalidates, so the first executeBindings attaches them. Each click reads the
 * observable field at click time, so setting a new observable needs no view update;
 * executeBindings only wires listeners on the full-invalidate bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.claimdashboard.ClaimDashboardViewObservable;

public class AddChildClaimDashboardFooterBinding extends ClaimDashboardBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Dirty-flag bits; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final View.OnClickListener mListener;
    @NonNull
    public final View.OnClickListener mListener3;
    @NonNull
    public final View.OnClickListener mListener1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AddChildClaimDashboardFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds four tagged views (indices 0 to 3). With no includes and no id-only
        // views, both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AddChildClaimDashboardFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (Button) bindings[1]
        );
        // Clears the tags mapBindings used to locate these views.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Listener ids pick the handleClick case: id 2 goes on firstButton, 3 on secondButton and
        // 1 on thirdButton, as wired in executeBindings.
        mListener = new ClickListener(this, 2);
        mListener3 = new ClickListener(this, 3);
        mListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind. It replaces rather than ORs, so the constructor's call
            // turns the initial -1 into just 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false and changes nothing.
        if (307 == variableId) {
            setViewObservable((ClaimDashboardViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(@Nullable ClaimDashboardViewObservable ViewObservable) {
        this.claimDashboardObservable = ViewObservable;
        synchronized (this) {
            // Bit 0x1 records the new observable; executeBindings has no branch for it, because
            // handleClick reads the field on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is registered and there is never a field change
        // to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during binding
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate, such as after construction; a later
        // setViewObservable (0x1 alone) skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(mListener);
            this.secondButton.setOnClickListener(mListener3);
            this.thirdButton.setOnClickListener(mListener1);
        }
    }

    @Override
    public final void handleClick(int id, View view) {
        // Each case copies the field to a local and does nothing when it is null, so clicks before
        // an observable is set are ignored.
        switch (id) {
            case 1: {
                ClaimDashboardViewObservable viewObservable = claimDashboardObservable;
                if (viewObservable != null) {
                    viewObservable.onThirdButtonClick();
                }
            }
            break;
            case 2: {
                ClaimDashboardViewObservable viewObservable = claimDashboardObservable;
                if (viewObservable != null) {
                    viewObservable.onFirstButtonClick(view);
                }
            }
            break;
            case 3: {
                ClaimDashboardViewObservable viewObservable = claimDashboardObservable;
                if (viewObservable != null) {
                    viewObservable.onSecondButtonClick();
                }
            }
            break;
        }
    }
}
