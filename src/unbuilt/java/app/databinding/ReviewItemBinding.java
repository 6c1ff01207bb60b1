/*
 * Binds one review entry to a ReviewViewModel2: a label, a value, a note, and an error indicator
 * whose visibility also controls the note. The item is observed at local field 0, and each
 * property change it reports sets a bit in mDirtyFlags. executeBindings takes and clears those
 * bits under the lock and rewrites only the affected views. The presenter is kept in a field but
 * no view here depends on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.fie.review.ReviewViewModel2;
import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.review.ReviewContract;

public class ReviewItemBinding extends ReviewBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    public final LinearLayout root;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView errorContainer;
    public final TextView noteText;

    /**
     * Bits: 0x1 item replaced or changed as a whole, 0x4 label, 0x8 value, 0x10 error state, 0x20
     * note, 0x40 full refresh.
     */
    public long mDirtyFlags = -1L;

    public ReviewItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and four text views, read by index in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    public ReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // Clearing the tags removes the markers mapBindings used to locate each view.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.errorContainer = (TextView) bindings[3];
        this.errorContainer.setTag(null);
        this.noteText = (TextView) bindings[4];
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x40, so a full refresh rewrites all four
            // views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setItem((ReviewViewModel2) variable);
        }
        else if (379 == variableId) {
            setPresenter((ReviewContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ReviewViewModel2 Item) {
        // Registering the item at local field 0 routes its property notifications to
        // onItemChanged.
        updateRegistration(0, Item);
        this.model = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setPresenter(ReviewContract.Presenter Presenter) {
        // Only stored: no dirty bit is set and no rebind is requested, since executeBindings does
        // not read it.
        this.presenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ReviewViewModel2) object, fieldId);
        }
        return false;
    }
    /**
     * Unrecognised property ids return false and leave the flags as they are.
     */
    public final boolean onItemChanged(ReviewViewModel2 Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 99: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 196: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 246: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 245: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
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
        String modelNote = null;
        String androidxDatabindingViewDataBindingSafeUnboxModelValue = null;
        String androidxDatabindingViewDataBindingSafeUnboxModelLabel = null;
        String modelValue = null;
        int modelErrorViewVISIBLEViewGONE = 0;
        ReviewViewModel2 model = this.model;
        boolean modelError = false;
        String modelLabel = null;

        // 0x7d is the union of the four masks below, so any relevant pending bit enters this
        // block.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {
                        modelValue = null;
                if (model != null) {
                    modelValue = model.getValue();
                }

                        androidxDatabindingViewDataBindingSafeUnboxModelValue = modelValue;
            }
            // Label and value are fetched independently, so a label-only change (0x4) never calls
            // getValue.
            if ((dirtyFlags & 0x45L) != 0) {
                        modelLabel = null;
                if (model != null) {
                    modelLabel = model.getLabel();
                }

                        androidxDatabindingViewDataBindingSafeUnboxModelLabel = modelLabel;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                        modelNote = null;
                if (model != null) {
                    modelNote = model.getNote();
                }
            }
            // A null item counts as no error, so both the error view and the note become GONE.
            if ((dirtyFlags & 0x51L) != 0) {

                if (model != null) {
                    modelError = model.hasError();
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(modelError) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                        // hasError true gives View.VISIBLE for both errorContainer and noteText;
                        // false gives View.GONE.
                        modelErrorViewVISIBLEViewGONE = (modelError) ? (View.VISIBLE) : (View.GONE);
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, androidxDatabindingViewDataBindingSafeUnboxModelLabel);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, androidxDatabindingViewDataBindingSafeUnboxModelValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.errorContainer.setVisibility(modelErrorViewVISIBLEViewGONE);
            // The note shares the error's visibility, so it appears only together with an error,
            // whatever its text.
            this.noteText.setVisibility(modelErrorViewVISIBLEViewGONE);
        }
        // On a note-only change (0x20) the text is rewritten but the visibility is left alone,
        // because 0x20 is not in mask 0x51.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.noteText, modelNote);
        }
    }
}
