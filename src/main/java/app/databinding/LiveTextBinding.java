/*
 * Keeps one text view in step with the text LiveData of a bound observable. Setting the
 * observable, a LiveData change and invalidateAll each set a bit in mDirtyFlags. executeBindings
 * takes and clears those bits under the instance lock, fetches the LiveData again, re-registers it
 * as local field 0 and writes its current value to the view. A change that arrives during a bind
 * sets fresh bits for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

/**
 * Text view bound to observable live text.
 */
public class LiveTextBinding extends ObservableBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x4; bit 0x1 marks a LiveData value change and 0x2 a
     * new observable.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView0;

    public LiveTextBinding(DataBindingComponent bindingComponent, View root) {
        // There are no includes and no views mapped only by id, so mapBindings returns a one-slot
        // array that holds the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public LiveTextBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Only variable id 307 is accepted; any other id returns false and changes nothing.
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLiveText) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLiveText observable) {
        this.observable = observable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 so the next bind reads the new value; any other id is ignored and
     * returns false.
     */
    public final boolean onLiveDataChanged(LiveData<String> text, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> liveDataText = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLiveText observable = this.observable;
        String liveDataTextGetValue = null;
        // Mask 0x7 covers all three bits, so any change re-reads the LiveData. A null observable
        // or a null LiveData leaves the value null, and registering null drops the previous
        // LiveData observation.
        if ((dirtyFlags & 0x7L) != 0) {
            if (observable != null) {
                liveDataText = observable.getText();
            }
            updateLiveDataRegistration(0, liveDataText);
            if (liveDataText != null) {
                liveDataTextGetValue = liveDataText.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, liveDataTextGetValue);
        }
    }
}
