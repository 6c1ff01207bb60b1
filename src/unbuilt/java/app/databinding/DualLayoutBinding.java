/*
 * Binds a LabeledTextList to two LinearLayouts: the visibility of one follows the list's
 * getVisibility(), and the other is handed to bindTextItems with the list's values and a bold text
 * item layout. The setter and the field callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and touches only
 * the views whose bits are set. The observable sits in local-field slot 0, so its property changes
 * arrive through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import bindings.BindingAdapters;
import app.form.bindings.LabeledTextList;

import java.util.List;

public class DualLayoutBinding extends DualLayoutBase {

    /**
     * This and viewIndexes stay null because the layout has no included layouts and no views
     * looked up by id, so mapBindings fills its two slots from tagged views.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewIndexes;

    public final LinearLayout visibilityContainer;

    /**
     * Bit flags: 0x1 is the whole observable, 0x2 is field 545, 0x4 is field 539 and 0x8 is a full
     * rebind; zero means nothing is pending.
     */
    public long dirtyFlags;

    public final LinearLayout itemContainer;

    static {
        includes = null;
        viewIndexes = null;
    }

    public DualLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                includes, viewIndexes));
    }

    public DualLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1);
        // The all-ones value holds only until invalidateAll below overwrites it with the
        // full-rebind bit.
        this.dirtyFlags = -1;
        this.visibilityContainer = (LinearLayout)objects[0];
        this.visibilityContainer.setTag(null);
        this.itemContainer = (LinearLayout)objects[1];
        this.itemContainer.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With no variable set yet, visibility becomes 0 and
        // bindTextItems receives a null list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false, so the caller knows the
        // value was not applied.
        if (307 == variableId) {
            setLabelObservable((LabeledTextList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabelObservable(LabeledTextList LabelObservable) {
        // Registering before storing moves the slot-0 listener to the new object; a null argument
        // just drops the old listener.
        updateRegistration(0, LabelObservable);
        this.labelObservable = LabelObservable;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelObservableChanged((LabeledTextList) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole object changed, while 545 and 539 mark only the visibility or only
     * the values. Unlisted ids return false and leave the flags unchanged.
     */
    public final boolean onLabelObservableChanged(LabeledTextList LabelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<String> observableValues = null;
        LabeledTextList LabelObservable = this.labelObservable;
        int LabelObservableVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers bits 0x1, 0x4 and 0x8. For example, field 545 alone gives 0x2, which
            // skips this read and leaves the item list untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (LabelObservable != null) {
                    // read labelObservable.values
                    observableValues = LabelObservable.getValues();
                }
            }
            // 0xb covers 0x1, 0x2 and 0x8; a null observable leaves visibility at 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0xbL) != 0) {
                if (LabelObservable != null) {
                    // read labelObservable.getVisibility()
                    LabelObservableVisibility = LabelObservable.getVisibility();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            this.visibilityContainer.setVisibility(LabelObservableVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindTextItems(this.itemContainer, observableValues, R.layout.dhs_text_view_bold);
        }
    }
}
