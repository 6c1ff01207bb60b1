/*
 * Fills a card's title, amount and date text views from an item model that is read once per rebind
 * and not observed for later changes. Setting the model ORs 0x1 into mDirtyFlags and invalidateAll
 * sets 0x2. executeBindings clears those bits and, if either was set, copies the model's three
 * strings into the views. It hides the date line when the date is empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ha.views.receipt.ItemCardModel;

public class ItemCardBinding2 extends ItemCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CardView cardView;

    public ItemCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four views: the card at slot 0 and three text views at slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since nothing on the model is watched; the base class
        // receives the text views at slots 2, 3 and 1 in its own parameter order, and the setTag
        // calls below reach them through its fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.amountView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass writes all views even without a
                // model.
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
        if (307 == variableId) {
            setItemCardModel((au.gov.welsarix.elvinor.ha.views.receipt.ItemCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemCardModel(@Nullable au.gov.welsarix.elvinor.ha.views.receipt.ItemCardModel itemCardModel) {
        this.mItemCardModel = itemCardModel;
        synchronized(this) {
            // 0x1 is the only change bit besides invalidation, because the model's values are
            // copied rather than observed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is no field change to handle, so every call returns
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemCardModel itemCardModel = this.mItemCardModel;
        java.lang.String itemCardModelTitle = null;
        int itemCardModelDateVisibility = 0;
        java.lang.String itemCardModelAmount = null;
        java.lang.String itemCardModelDate = null;

        // Either the model bit or the invalidation bit triggers the full set of reads and writes;
        // there is no finer split.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all three strings null, so the views are cleared and the
                // date line is hidden.
                if (itemCardModel != null) {
                    // read itemCardModel.Date
                    itemCardModelDate = itemCardModel.getDate();
                    // read itemCardModel.Title
                    itemCardModelTitle = itemCardModel.getTitle();
                    // read itemCardModel.Amount
                    itemCardModelAmount = itemCardModel.getAmount();
                }

                // A null date counts as length 0: null and "" both give false, while "abc" (length
                // 3) gives true.
                boolean hasDate = (itemCardModelDate != null ? itemCardModelDate.length() : 0) > 0;
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasDate) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // the date line is hidden when there is no date
                itemCardModelDateVisibility = hasDate ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.amountView.setText(itemCardModelAmount);
            // GONE removes the date line from the layout so it takes no space, rather than leaving
            // a blank gap.
            this.subtitleView.setVisibility(itemCardModelDateVisibility);
            this.subtitleView.setText(itemCardModelDate);
            this.titleView.setText(itemCardModelTitle);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
