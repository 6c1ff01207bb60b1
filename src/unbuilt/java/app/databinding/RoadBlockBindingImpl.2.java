/*
 * Binds a road-block layout to an observable and a presenter. A text view shows the observable's
 * title, and a tap anywhere on the root layout calls the presenter's dismiss. The setters flag
 * mDirtyFlags and schedule a rebind. executeBindings updates the title when the observable or
 * initial bit is set and attaches the click listener on the first pass only. Neither variable is
 * registered for change notices, so a title change inside the observable shows only after
 * setObservable is called again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoadBlockBindingImpl extends RoadBlockBinding3  implements app.listeners.ClickListener.ClickHandler  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public RoadBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, with the root layout at 0 and the title text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RoadBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, matching the setters, which never call updateRegistration.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the initial pass. It satisfies both the 0x4 and 0x5 tests, so the
            // listener is attached and the title is written.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 307 and 379 select the observable and presenter setters. Anything else returns
        // false.
        if (307 == variableId) {
            setObservable((roadblock.RoadBlockObservable) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.RoadBlockContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObservable(@Nullable roadblock.RoadBlockObservable Observable) {
        this.mObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.RoadBlockContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is set, but executeBindings tests only 0x4 and 0x5, so a new presenter
            // changes no view. The presenter is read when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with no registered fields no change notice reaches this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String observableTitle = null;
        roadblock.RoadBlockObservable observable = mObservable;

        // Mask 0x5 means observable or initial. A null observable leaves the title null, and that
        // null is still written to the text view.
        if ((dirtyFlags & 0x5L) != 0) {


                if (observable != null) {
                    // read observable.title
                    observableTitle = observable.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, observableTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.RoadBlockContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read at click time, and with none set the click does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.dismiss();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): observable
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
