/*
 * Binds one checkable option, its position and an item listener to a row made of a root container,
 * two text views and an options container. Changes to the option's observed fields set distinct
 * bits in mDirtyFlags. executeBindings takes and clears those bits and reapplies only the view
 * properties whose masks they hit. A click on the container goes through a ClickListener back to
 * handleClick, which forwards the current option and index to the item listener. The index and
 * listener are read only at click time, never during executeBindings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import adapters.BindingAdapters;
import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListMultiTextView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsCheckableOption;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

public class DhsIndexOptionListBinding extends MultiTextBinding implements ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    // OnClickListener
    public final android.view.View.OnClickListener clickListener;

    public DhsIndexOptionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four binding slots: 0 is the root ConstraintLayout, and slots 1 to 3 go to the
        // superclass as two DhsTextViews and a LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DhsIndexOptionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.optionsContainer.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 is in every mask in executeBindings, so a full rebind reapplies each view
            // property and re-attaches the click listener.
            mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Three variable ids are accepted, each routed to one setter; an unknown id returns false.
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsCheckableOption) variable);
        } else if (252 == variableId) {
            setIndex((java.lang.Integer) variable);
        } else if (92 == variableId) {
            setClickHandler((au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListMultiTextView.ItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsCheckableOption) object, fieldId);
        }
        return false;
    }

    /**
     * Each observed field id sets its own bit: 52 sets 0x8 (background), 126 sets 0x10 (hint
     * text), 484 sets 0x20 (sub labels), 84 sets 0x40 (title visibility). Field id 0 sets 0x1,
     * which every view-value mask contains, so it refreshes all of them but not the click
     * listener.
     */
    public final boolean onModelChanged(DhsCheckableOption Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 484) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DhsCheckableOption Model = options;
        Drawable backgroundDrawableModel;
        List modelSubLabels;
        int modelVisibility;
        String modelData;
        int modelCheckedUint41UintVISIBLEUint40MODEL;

        // Mask 0xf9 is the union of all view masks, every bit except 0x2 and 0x4, so index or
        // handler changes alone skip every read.
        if ((dirtyFlags & 0xf9L) != 0) {
            // read options.data
            modelData = ((dirtyFlags & 0x91L) != 0 && Model != null) ? Model.getData() : null;
            // Example: field 84 sets 0x40; 0x40 & 0xc1 is non-zero, so checked is read and the
            // title becomes VISIBLE when checked and INVISIBLE otherwise; a null option counts as
            // unchecked.
            long checkedFlags = dirtyFlags & 0xc1L;
            if (checkedFlags != 0) {
                // read options.checked
                boolean modelChecked = (Model != null) ? Model.isChecked() : false;
                if (checkedFlags != 0) {
                    if (modelChecked) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read !modelChecked ? INVISIBLE : VISIBLE
                modelCheckedUint41UintVISIBLEUint40MODEL = ((!modelChecked) ? (View.INVISIBLE) : (View.VISIBLE));
            } else {
                // Placeholder only; title visibility is applied under the same 0xc1 mask, so this
                // value never reaches the view.
                modelCheckedUint41UintVISIBLEUint40MODEL = 0;
            }
            // read options.subLabels
            modelSubLabels = ((dirtyFlags & 0xa1L) != 0 && Model != null) ? Model.getSubLabels() : null;
            // read options.visibility
            modelVisibility = ((dirtyFlags & 0x81L) != 0 && Model != null) ? Model.getVisibility() : 0;
            // read options.backgroundDrawable
            backgroundDrawableModel = ((dirtyFlags & 0x89L) != 0 && Model != null) ? Model.getBackgroundDrawable() : null;
        } else {
            // None of these defaults reach the views, because each apply block that uses them
            // tests a mask contained in 0xf9.
            modelSubLabels = null;
            backgroundDrawableModel = null;
            modelData = null;
            modelCheckedUint41UintVISIBLEUint40MODEL = 0;
            modelVisibility = 0;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.titleView.setVisibility(modelCheckedUint41UintVISIBLEUint40MODEL);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.optionsContainer.setVisibility(modelVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // With a null option the list passed here is null.
            BindingAdapters.bindSubLabels(this.optionsContainer, modelSubLabels, R.layout.dhs_text_view_sub_heading);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, backgroundDrawableModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Same listener instance for every click; it is only attached again after
            // invalidateAll.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, modelData);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // options
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsCheckableOption options = this.options;
        // selectedOption
        au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListMultiTextView.ItemListener selectedOption = this.selectedOption;
        // selectedIndex
        java.lang.Integer selectedIndex = this.selectedIndex;
        // selectedOption
        boolean selectedOptioncont = (selectedOption) != (null);



        // The item listener is optional; with none set the click is ignored, while a null option
        // or index is still forwarded as is.
        if (selectedOptioncont) {


            selectedOption.onItemClick(options, selectedIndex);
        }
    }
    // Setter Stubs
    public void setObservable(DhsCheckableOption Observable) {
        // Registers the option as local field 0 before storing it, so its notifications reach
        // onModelChanged; bit 0x1 then refreshes every bound property.
        updateRegistration(0, Observable);
        this.options = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setIndex(java.lang.Integer Index) {
        // Bit 0x2 is tested by no executeBindings mask; the stored index only matters when
        // handleClick reads it.
        this.selectedIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    public void setClickHandler(IndexOptionsListMultiTextView.ItemListener ClickHandler) {
        // As with setIndex, bit 0x4 starts a rebind pass that updates no view; handleClick picks
        // up the listener when a click arrives.
        this.selectedOption = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
