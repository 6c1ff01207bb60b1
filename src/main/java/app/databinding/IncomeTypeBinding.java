/*
 * Binds an IncomeTypeEnum to a single TextView that shows its display value, and forwards taps on
 * that view to a presenter. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * parts they mark. The click listener built in the constructor calls back into handleClick, which
 * reads the type and presenter current at the moment of the tap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.generated.callback.BindingClickListener;
import au.gov.welsarix.elvinor.inc.incometypes.IncomeTypesContract;
import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;

public class IncomeTypeBinding extends IncomeTypesBinding implements BindingClickListener.ClickCallbackOwner {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIncludes;
    /**
     * Root TextView of the layout, taken from index 0 of the mapped bindings array.
     */
    public final TextView mboundView0;
    /**
     * Built with source id 1, which comes back as sourceId in handleClick; it is the only listener
     * here, so handleClick ignores the id.
     */
    public final View.OnClickListener clickListener;
    /**
     * Bit 0 marks a new type, bit 1 a new presenter and bit 2 a full refresh from invalidateAll.
     * The constructor starts it at -1, and invalidateAll then replaces that.
     */
    public long mDirtyFlags;

    static {
        includes = null;
        sparseIncludes = null;
    }

    public IncomeTypeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view, the root TextView, into the array that the next
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sparseIncludes));
    }

    public IncomeTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (TextView) bindings[0];
        // Clears the layout tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // An unknown id leaves variableSet false, so the caller can tell that this binding did not
        // handle the variable.
        if (307 == variableId) {
            setType((IncomeTypeEnum) variable);

        } else if (379 == variableId) {
            setP((IncomeTypesContract.Presenter) variable);

        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setType(IncomeTypeEnum type) {
        this.incomeType = type;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setP(IncomeTypesContract.Presenter p) {
        this.presenter = p;
        synchronized (this) {
            // No binding expression reads this bit, because the presenter is only used when a
            // click arrives.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the refresh bit, which
            // every check in executeBindings covers.
            mDirtyFlags = 0b100L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IncomeTypeEnum type = this.incomeType;
        String typeDisplayValue = null;

        // Mask 0b101 fires for a new type or a full refresh. Example: after setType alone the
        // flags are 0b001, so the text is reset but the listener is not reattached. A null type
        // leaves typeDisplayValue null, which clears the text.
        if ((dirtyFlags & 0b101L) != 0 && type != null) {
            typeDisplayValue = type.getDisplayValue();
        }
        if ((dirtyFlags & 0b100L) != 0) {
            this.mboundView0.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0b101L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, typeDisplayValue);
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {

        IncomeTypeEnum type = this.incomeType;
        IncomeTypesContract.Presenter p = this.presenter;
        boolean presentationModelJavaLangObjectNull = false;

        // A tap that arrives before setP has been called does nothing.
        presentationModelJavaLangObjectNull = (p) != (null);
        if (presentationModelJavaLangObjectNull) {

            p.selectIncomeType(type);
        }
    }
}
