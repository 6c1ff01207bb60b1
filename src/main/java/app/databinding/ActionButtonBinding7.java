/*
 * Binds one Button to a button model: the model's label becomes the button text, its visibility
 * sets the button's visibility (GONE when there is no model), and a click calls the model's
 * onClick. Setting the model, or a change the model reports, ORs bits into mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock and updates only
 * the view properties whose bits were set. The constructor's invalidateAll call replaces the
 * all-ones starting value of mDirtyFlags with 0x8, so the first pass also attaches the click
 * listener.
 */
package app.databinding;

import android.view.View;

import app.listeners.ClickListener;

public class ActionButtonBinding7 extends ItemBinding6 implements ClickListener.ClickHandler  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.Button button;
    // listeners
    public final View.OnClickListener clickListener;

    public ActionButtonBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's one bound view into a one-element array, which the
        // second constructor unpacks at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ActionButtonBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, is reserved; setItemModel registers the model in it.
        super(bindingComponent, root, 1
        );
        this.button = (android.widget.Button) bindings[0];
        // The tag only marked the button for lookup, so it is cleared once the button is held in a
        // field.
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-refresh bit. Every mask
                // executeBindings tests against the stored flags (0xf, 0xb, 0xd, 0x8) includes
                // 0x8, so one pass redoes everything.
                mDirtyFlags = 0x8L;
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
            // Only variable id 307 is accepted; any other id returns false so the caller knows it
            // was not set here.
            if (307 == variableId) {
                setItemModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItemModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ItemModel) {
        // Moves the slot-0 listener to the new model, so changes from the previous model stop
        // reaching onFieldChange. A null model leaves the slot empty.
        updateRegistration(0, ItemModel);
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the same id that setVariable accepts.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; events from any other slot are reported as not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ItemModel, int fieldId) {
        // Field id 0 means the whole model changed and dirties everything derived from it. Id 270
        // dirties only the label (0x2) and 545 only the visibility (0x4); returning true asks for
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under one lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel itemModel = this.itemModel;
        java.lang.String itemModelLabel = null;
        int buttonVisibility = 0;
        int itemModelVisibility = 0;
        boolean itemModelJavaLangObjectNull = false;

        // 0xf is the union of the model, label, visibility and full-refresh bits. Example: a
        // label-only change gives 0x2, which passes 0xf and 0xb but fails 0xd, so only the text is
        // updated.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xbL) != 0) {
                    if (itemModel != null) {
                        // read itemModel.label
                        itemModelLabel = itemModel.getLabel();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // read itemModel == null
                    itemModelJavaLangObjectNull = (itemModel) == (null);
                if((dirtyFlags & 0xdL) != 0) {
                    // Picks a branch bit, 0x20 for no model and 0x10 for a model. Only 0x10 is
                    // tested below, so the visibility getter runs only when there is a model to
                    // read.
                    if(itemModelJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                }
        }
        // the model's visibility is only read when a model is set
        if ((dirtyFlags & 0x10L) != 0) {
                    if (itemModel != null) {
                        // read itemModel.visibility
                        itemModelVisibility = itemModel.getVisibility();
                    }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                    // read itemModel == null ? View.GONE : itemModel.visibility
                    buttonVisibility = ((itemModelJavaLangObjectNull) ? (android.view.View.GONE) : (itemModelVisibility));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh, that is on the first pass or after
            // invalidateAll, not on every model change.
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no model the label stays null and is passed through as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, itemModelLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.button.setVisibility(buttonVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {

        // itemModel
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel itemModel = this.itemModel;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;



        // The model is read at click time, so a click while no model is set does nothing.
        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {




            itemModel.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): itemModel.label
        flag 2 (0x4L): itemModel.visibility
        flag 3 (0x8L): null
        flag 4 (0x10L): itemModel == null ? View.GONE : itemModel.visibility
        flag 5 (0x20L): itemModel == null ? View.GONE : itemModel.visibility
    flag mapping end*/
}
