/*
 * Binds an Integer error code and a String error text onto a LinearLayout that holds a
 * DhsTextView. Each setter stores its value, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values to the
 * views. The unboxed code becomes the container's visibility, and the text goes to errorText2. The
 * constructor ends with invalidateAll, so the first pass binds both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class ErrorTextBinding extends FieldErrorBinding {

    /**
     * Both static tables are null because this layout has no included layouts and no views found
     * by id alone, so mapBindings picks up only tagged views.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = null;
    }
    public final LinearLayout container;
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView errorText2;

    public ErrorTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the view tree; the next constructor reads slot 0
        // as the container and slot 1 as the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    public ErrorTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no objects, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.errorText2 = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[1];
        this.errorText2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for no variable and lies inside both executeBindings masks, 0x5
                // and 0x6, so a full invalidate runs every binding on the next pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than these two leaves the binding untouched and returns false.
        if (545 == variableId) {
            setErrorCode((java.lang.Integer) variable);
        }
        else if (181 == variableId) {
            setError((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorCode(java.lang.Integer ErrorCode) {
        this.errorCode = ErrorCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(545);
        super.requestRebind();
    }
    @Override
    public void setError(java.lang.String Error) {
        this.errorText = Error;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(181);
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
            // Copying and zeroing under the lock means a setter that runs during this pass marks a
            // fresh word and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer errorCode = this.errorCode;
        java.lang.String errorText = this.errorText;
        int errorCodeUnboxed = 0;

        // 0x5 is the errorCode bit plus the full-invalidate bit, and a null errorCode unboxes to
        // 0. For example, after invalidateAll with no code set, the flags are 0x4, so 0x4 & 0x5 is
        // nonzero and setVisibility receives 0.
        if ((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(errorCode)
                errorCodeUnboxed = ViewDataBinding.safeUnbox(errorCode);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.container.setVisibility(errorCodeUnboxed);
        }
        // 0x6 is the error bit plus the full-invalidate bit. Setting only the code (0x1) therefore
        // leaves the text view as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText2, errorText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorCode
        flag 1 (0x2L): error
        flag 2 (0x4L): null
    flag mapping end*/
}
