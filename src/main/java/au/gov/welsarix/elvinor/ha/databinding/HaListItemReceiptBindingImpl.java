/*
 * Fills a card's title, amount and date TextViews from an ItemCardModel, and hides the date line
 * when the date is null or empty. setModel sets dirty bit 0x1 and invalidateAll sets 0x2; each
 * then requests a rebind. executeBindings later takes and clears the dirty word under the object
 * lock. If bit 0x1 or 0x2 was set, it reads the model once and writes all three views. No listener
 * is attached to the model, so edits inside a model that is already set appear only after setModel
 * or invalidateAll is called again.
 */
package au.gov.welsarix.elvinor.ha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ha.BR;
import au.gov.welsarix.elvinor.ha.views.receipt.ItemCardModel;

public class HaListItemReceiptBindingImpl extends HaListItemReceiptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public HaListItemReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views into slots 0 to 3. With no ID map, only views
        // carrying binding tags are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private HaListItemReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Slot order follows the layout tags: 0 is the root card, 1 the title, 2 the amount and 3
        // the date. Clearing the tags removes the markers mapBindings used, and setRootTag links
        // the root view back to this binding.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.receiptItemPrimary.setTag(null);
        this.receiptItemSecondary.setTag(null);
        this.receiptItemTitle.setTag(null);
        setRootTag(root);
        // Called last so the first executeBindings writes every view. The field initializer's
        // all-ones value has already run and is replaced here by 0x2.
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

    /**
     * Accepts only BR.model; any other id returns false and leaves state unchanged. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ItemCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x1 but registers no observer, in line with the zero
     * observable slots passed to the base constructor and with onFieldChange returning false.
     */
    public void setModel(@Nullable ItemCardModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step. A setModel on another thread after this
        // point sets a fresh bit and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDate = null;
        java.lang.String modelTitle = null;
        java.lang.String modelAmount = null;
        int modelDateLength = 0;
        boolean modelDateLengthIsGreaterThanZero = false;
        int modelDateViewVISIBLEViewGONE = 0;
        au.gov.welsarix.elvinor.ha.views.receipt.ItemCardModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.date
                    modelDate = model.getDate();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.amount
                    modelAmount = model.getAmount();
                }
                // A null date leaves the length at 0, so null and empty both end up GONE. A
                // five-character date string gives length 5 and VISIBLE.
                if (modelDate != null) {
                    modelDateLength = modelDate.length();
                }


                // read model.date.length() > 0
                modelDateLengthIsGreaterThanZero = (modelDateLength) > (0);
            // Bits 0x4 and 0x8 record which branch the test took. They are set on the local copy
            // only, and no later step reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelDateLengthIsGreaterThanZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.date.length() > 0 ? View.VISIBLE : View.GONE
                modelDateViewVISIBLEViewGONE = (modelDateLengthIsGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every text is null, which TextView shows as empty, and the date
            // line is GONE.
            this.receiptItemPrimary.setText(modelAmount);
            this.receiptItemSecondary.setVisibility(modelDateViewVISIBLEViewGONE);
            this.receiptItemSecondary.setText(modelDate);
            this.receiptItemTitle.setText(modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.date.length() > 0 is false
        flag 3 (0x8L): model.date.length() > 0 is true
    flag mapping end*/
}
