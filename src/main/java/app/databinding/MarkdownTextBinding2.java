/*
 * Binds one markdown text view to a DhsMarkDownTextViewObservable, keeping its text, visibility
 * and text style in step with the observable. Setting the observable, or a change notification
 * from it, sets bits in dirtyFlags and schedules a rebind. executeBindings then takes and clears
 * those bits under the lock and writes only the view properties whose bits are set. Bit 0x10 from
 * invalidateAll forces all three properties to be written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.TextStyleAdapter;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;

public class MarkdownTextBinding2 extends MarkdownTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MarkdownTextBinding2(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps one binding slot from the root; with no includes and no id-only views, bindings[0]
        // is the markdown view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public MarkdownTextBinding2(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView) bindings[0]
        );
        this.markdownView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit and is part of all three masks tested in
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 307 is the variable id for the view observable; any other id returns false and changes
        // nothing.
        if (307 == variableId) {
            setViewObservable((DhsMarkDownTextViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewObservable(DhsMarkDownTextViewObservable ViewObservable) {
        // Registering in local slot 0 sends the new observable's property changes to onFieldChange
        // with localFieldId 0; bit 0x1 then marks every bound property stale.
        updateRegistration(0, ViewObservable);
        this.mViewObservable = ViewObservable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((DhsMarkDownTextViewObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable(DhsMarkDownTextViewObservable Observable, int fieldId) {
        // Field id 0 means any property may have changed, so it sets 0x1, which every mask
        // includes; ids 270, 274 and 516 each set one bit, for text, visibility and style.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 516) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence observableGetMarkdownText = null;
        int observableGetVisibility = 0;
        int observableGetTextStyle = 0;
        DhsMarkDownTextViewObservable observable = this.mViewObservable;

        // Example: a change to field 274 alone leaves 0x4; 0x4 & 0x13 and 0x4 & 0x19 are zero
        // while 0x4 & 0x15 is not, so only visibility is read and set. With a null observable,
        // text is null and visibility and style stay 0.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0 && observable != null) {
                observableGetMarkdownText = observable.getText();
            }
            if ((dirtyFlags & 0x15L) != 0 && observable != null) {
                observableGetVisibility = observable.getTextVisibility();
            }
            if ((dirtyFlags & 0x19L) != 0 && observable != null) {
                observableGetTextStyle = observable.getTextStyle();
            }
        }

        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.markdownView, observableGetMarkdownText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.markdownView.setVisibility(observableGetVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextStyleAdapter.setTextStyle(this.markdownView, observableGetTextStyle);
        }
    }
}
