/*
 * Binds a provider dashboard layout with a primary and a secondary button inside a constraint
 * layout, and routes their clicks to the view observable. Two ClickListener instances are made
 * once in the constructor, with ids 1 and 2, and attached on the first full rebind. Each click
 * calls onProviderClick with its id, which reads the current observable and calls the matching
 * handler. Setting the observable only flags a change and requests a rebind, because the click
 * path reads it at click time.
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
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.providerdashboard.ProviderDashboardViewObservable;

public class ProviderDashboardBinding3 extends ProviderDashboardBinding2 implements ClickListener.ClickHandler  {
    /**
     * Both tables are null: there are no included layouts and no views looked up by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 view observable, 0x2 full rebind
    public long mDirtyFlags = -1L;
    @NonNull
	public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener secondaryButtonClickListener;
    @Nullable
    public final View.OnClickListener primaryButtonClickListener;

    public ProviderDashboardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root constraint layout, and 1 and 2 the buttons passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ProviderDashboardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[1]
            );
        // primaryButton and secondaryButton are assigned by the superclass constructor, which runs
        // first, so they can be used here.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        secondaryButtonClickListener = new ClickListener(this, 1);
        primaryButtonClickListener = new ClickListener(this, 2);
        // invalidateAll comes after the listeners are assigned, because the bind it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full rebind bit, the only bit executeBindings acts on.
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
        // Id 307 is the only variable this binding accepts.
        if (307 == variableId) {
            setViewObservable((ProviderDashboardViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(@Nullable ProviderDashboardViewObservable ViewObservable) {
        // The observable is read at click time, so the 0x1 flag here leads to no view writes and
        // the next click uses the new value.
        this.viewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(primaryButtonClickListener);
            this.secondaryButton.setOnClickListener(secondaryButtonClickListener);
        }
    }

    @Override
    public final void onProviderClick(int position, @Nullable View item) {
        // localize variables for thread safety
        ProviderDashboardViewObservable viewObservable = this.viewObservable;
        // viewObservable != null
        boolean viewObservableJavaLangObjectNull = false;



        // A null observable makes the click do nothing, and positions other than 1 and 2 are
        // ignored.
        switch(position) {
            case 1: {
                viewObservableJavaLangObjectNull = (viewObservable) != (null);
                if (viewObservableJavaLangObjectNull) {


                    viewObservable.onSecondaryButtonClicked();
                }
                break;
            }
            case 2: {
                viewObservableJavaLangObjectNull = (viewObservable) != (null);
                if (viewObservableJavaLangObjectNull) {


                    viewObservable.onPrimaryButtonClicked();
                }
                break;
            }
        }
    }
}
