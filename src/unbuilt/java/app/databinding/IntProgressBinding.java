/*
 * Drives a single progress bar from a nullable Integer progress value. setProgressValue stores the
 * value, sets dirty bit 1 and requests a rebind, and executeBindings unboxes it and writes it to
 * the bar. Nothing is registered as observable, so only the setter, setVariable or invalidateAll
 * lead to updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IntProgressBinding extends ProgressBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public long dirtyFlags = -1L;

    public IntProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view, the progress bar, which lands at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, IntProgressBinding.sIncludes, IntProgressBinding.sViewsWithIds));
    }

    public IntProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        // Zero observable slots are requested, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ProgressBar) objects[0]
        );
        this.progressBar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.Integer progressValue = this.progressValue;
        int progressValueJavaLangIntegerZero = 0;

        // Mask 3 covers the value bit 1 and the full-refresh bit 2. safeUnbox turns null into 0,
        // so setProgressValue(null) sets the bar to 0 rather than throwing.
        if ((dirtyFlags & 3) != 0) {


                progressValueJavaLangIntegerZero = ViewDataBinding.safeUnbox(progressValue);
        }
        if ((dirtyFlags & 3) != 0) {
            this.progressBar.setProgress(progressValueJavaLangIntegerZero);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 2 is the full-refresh bit; assigning it drops any pending value bit, which
                // mask 3 covers anyway.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 387 maps to this layout; the cast means a non-Integer value passed
        // under that id fails with ClassCastException.
        if (387 == variableId) {
            setProgressValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressValue(@Nullable java.lang.Integer ProgressValue) {
        this.progressValue = ProgressValue;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(387);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
