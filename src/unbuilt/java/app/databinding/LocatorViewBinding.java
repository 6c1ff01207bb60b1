/*
 * Concrete binding for a locator screen that shows a status message from a LocatorViewObservable.
 * Slot 0 observes the observable itself and slot 1 its status-text LiveData; their changes set
 * bits 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings copies and clears the bits under
 * the lock, re-reads and re-registers the status LiveData on any bit, and attaches the click
 * listener to firstImage only on a full invalidate. The listener is built with this class as its
 * ClickHandler, and onClick calls clearMarkerInfo when an observable is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.LocatorViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class LocatorViewBinding extends LocatorBinding4 implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with these ids are found by id instead of by binding tag and land at indices 3 and
        // 4, which the constructor passes to the base as the second image and the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close_left, 3);
        sViewsWithIds.put(R.id.lv_markers, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout constraintLayout;
    // listeners
    public final View.OnClickListener callback;
    // status bit flags
    public long mDirtyFlags = -1;

    public LocatorViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is constraintLayout, 1 is messageText, 2 is firstImage, and 3 and 4 come
        // from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LocatorViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            );
        // Only the tagged views at indices 0 to 2 have their tags cleared; the id-matched views at
        // 3 and 4 are left alone.
        this.firstImage.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickListener(this, 1);
        // The listener is created before invalidateAll, so the first executeBindings, which sees
        // 0x4, can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (307 == variableId) {
            setObservable((LocatorViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(@Nullable LocatorViewObservable Observable) {
        // Registering slot 0 makes property changes of this observable arrive as localFieldId 0,
        // setting 0x1 so the status LiveData is fetched again.
        updateRegistration(0, Observable);
        this.viewObservable = Observable;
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
                return onObservableChanged((LocatorViewObservable) object, fieldId);
            case 1 :
                return onDataChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(LocatorViewObservable Observable, int fieldId) {
        // Only fieldId 0 marks a change; returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached from slot 1, which holds the getStatusText() LiveData; its bit 0x2 refreshes
     * messageText.
     */
    public final boolean onDataChanged(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        LocatorViewObservable observable = this.viewObservable;
        java.lang.String dataLasData = null;
        androidx.lifecycle.LiveData<java.lang.String> data = null;

        // Any of the three bits re-reads getStatusText(), so the LiveData of a replaced observable
        // is re-registered in slot 1. Example: the LiveData emits and 0x2 is set; 0x2 & 0x7 is
        // non-zero, so messageText gets the new value, while 0x2 & 0x4 is zero and the listener is
        // left as is.
        if ((dirtyFlags & 0x7L) != 0) {



                if (observable != null) {
                    data = observable.getStatusText();
                }
                updateLiveDataRegistration(1, data);


                if (data != null) {
                    dataLasData = data.getValue();
                }
        }
        // The listener object never changes, so it is set only on a full invalidate (0x4).
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstImage.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, dataLasData);
        }
    }

    @Override
    public final void onClick(int __internalCallbackId, View callbackArg_0) {
        // localize variables for thread safety
        // viewObservable != null
        boolean viewObservableJavaLangObjectNull = false;
        // viewObservable
        LocatorViewObservable viewObservable = this.viewObservable;



        viewObservableJavaLangObjectNull = (viewObservable) != (null);
        // With no observable set the click does nothing; the callback id and the view argument are
        // not used.
        if (viewObservableJavaLangObjectNull) {


            viewObservable.clearMarkerInfo();
        }
    }
    /* flag mapping
        flag 0 (0x1L): observable
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
