/*
 * Binds a card's title, subtitle and detail texts, and the visibility of subtitle and detail, to a
 * PeriodCard model, and forwards taps on the container to that model. Setting the model or
 * invalidating raises bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views the bits call for. The click
 * listener is attached on passes that carry the initial-binding bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import app.tortaren.PeriodCard;

public class PeriodCardItemBinding extends ReceiptBinding20 implements ClickListener.ClickHandler {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone, so mapBindings fills its five slots from tagged views only.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }
    // views
    public final CardView cardView;
    public final LinearLayout container;
    public final TextView detailView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final View.OnClickListener clickListener;

    public PeriodCardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }
    public PeriodCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.detailView = (TextView) bindings[4];
        this.detailView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Replaces the all-ones start value with the initial-binding bit 0x2, so the first pass
        // attaches the click listener and writes the texts.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 307 is the only variable id this binding accepts; any other id returns false and leaves
        // state unchanged.
        if (307 == variableId) {
            setItemModel((PeriodCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is never passed to updateRegistration, and onFieldChange always returns false, so
     * changes inside the model go unseen; the views refresh only when this setter is called again.
     */
    public void setItemModel(PeriodCard itemModel) {
        this.itemModel = itemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeriodCard itemModel = this.itemModel;
        // Mask 0x3 covers the model bit and the initial bit. Example: right after construction
        // dirtyFlags is 0x2, and 0x2 & 0x3 is non-zero, so the texts are written; with no model
        // set yet they get null texts and visibility 0 (View.VISIBLE).
        long itemModelFlags = dirtyFlags & 0x3L;
        int detailVisibility;
        int subtitleVisibility;
        String title;
        String detail;
        String subtitle;

        if (itemModelFlags != 0 && itemModel != null) {
            detailVisibility = itemModel.getDetailVisibility();
            subtitleVisibility = itemModel.getSubtitleVisibility();
            title = itemModel.getTitle();
            detail = itemModel.getDetail();
            subtitle = itemModel.getSubtitle();
        } else {
            detailVisibility = 0;
            title = null;
            subtitle = null;
            detail = null;
            subtitleVisibility = 0;
        }
        // Only passes carrying bit 0x2, which invalidateAll sets, attach the listener; a model
        // change sets just 0x1 and leaves the listener already in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if (itemModelFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.detailView, detail);
            this.detailView.setVisibility(detailVisibility);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        PeriodCard itemModel = this.itemModel;
        // The field is read once into a local so a concurrent setItemModel can't null it between
        // the check and the call; taps before a model is set do nothing.
        boolean itemModelNotNull = itemModel != null;
        if (itemModelNotNull) {
            itemModel.dispatchTap();
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
