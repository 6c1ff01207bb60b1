/*
 * Binds a receipt screen to a ReceiptViewObservable. Title, body and a text colour go to plain
 * views, and the value of the count LiveData is passed to setVisibility on container mboundView5.
 * A ButtonModel goes to an included primary button, and two IconButtonModel values go to two
 * included label item bindings. Change callbacks OR bits into mDirtyFlags; executeBindings takes
 * and clears them, re-reads each value whose mask is hit and pushes only those. Bits 0x1 to 0x20
 * follow local field ids 0 to 5, bits 0x40, 0x80 and 0x100 follow three property ids on the
 * observable, and 0x200 marks a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ReceiptViewObservable;

public class ReceiptViewBinding2 extends ReceiptItemBinding {

    public ReceiptViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        // The array has nine slots, 0 to 8. Slots 6, 7 and 8 are filled from the include table
        // below, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ReceiptViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field ids and matches cases 0 to 5 in onFieldChange; slots
        // 7, 4, 2 and 3 go to the parent constructor in that order.
        super(bindingComponent, root, 6
                , (ItemBinding) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The field named mboundView3 holds slot 8, the primary button include, while slot 3
        // itself goes to the parent as a plain View.
        this.mboundView3 = (DhsButtonPrimaryBinding) bindings[8];
        setContainedBinding(this.mboundView3);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ItemBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        // receiptLabel comes from the parent but is itself a binding, so it is registered as a
        // child here just like mboundView6 and later flushed and polled with it.
        setContainedBinding(this.receiptLabel);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial flags with 0x200, which every mask in
        // executeBindings contains, so the first pass reads every value.
        invalidateAll();
    }

    public static final IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(9);
        // Container 1 hosts the primary button at slot 8, and container 5 hosts two copies of the
        // same horizontal label item layout at slots 6 and 7.
        sIncludes.setIncludes(1, 
            new String[] {"dhs_button_primary"},
            new int[] {8},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary});
        sIncludes.setIncludes(5, 
            new String[] {"dhs_label_text_item_horizontal", "dhs_label_text_item_horizontal"},
            new int[] {6, 7},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_label_text_item_horizontal,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_label_text_item_horizontal});
        // No view is mapped by resource id, so every slot comes from tags or from the include
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final DhsButtonPrimaryBinding mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final ItemBinding mboundView6;

    @Override
    public void setViewObservable(@Nullable ReceiptViewObservable viewObservable) {
        // Registering under local id 0 before storing moves the listener to the new observable;
        // passing null only drops the old listener.
        updateRegistration(0, viewObservable);
        this.mViewObservable = viewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false and changes nothing.
        if (307 == variableId) {
            setViewObservable((ReceiptViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock the change handlers use, so a bit set
        // during this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at defaults, so a null observable still pushes null text, colour 0,
        // visibility 0 and null models instead of skipping those views.
        int viewObservableTextColor = 0;
        au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ReceiptViewObservable viewObservable = mViewObservable;
        java.lang.String viewObservableTitle = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel viewObservableButton = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel viewObservableSecondLabel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel viewObservableFirstLabel = null;
        LiveData<Integer> viewObservableCount = null;
        java.lang.String viewObservableBody = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewObservableCountGetValue = 0;
        java.lang.Integer viewObservableCountGetValue = null;

        // Each mask combines 0x1 (observable replaced), 0x200 (invalidated) and one change bit:
        // textColor 0x80, title 0x100, button 0x2, secondLabel 0x8, firstLabel 0x4, body 0x40 and
        // count 0x20. For example, field id 410 sets 0x80, which only 0x281 includes, so only the
        // colour is re-read.
        if ((dirtyFlags & 0x281L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.textColor
                    viewObservableTextColor = viewObservable.getTextColor();
                }
        }
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.title
                    viewObservableTitle = viewObservable.getTitle();
                }
        }
        if ((dirtyFlags & 0x203L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.button
                    viewObservableButton = viewObservable.getButton();
                }
                // Each model is registered under its own local id (1 button, 3 secondLabel, 2
                // firstLabel), so a notification from it sets only its own bit.
                updateRegistration(1, viewObservableButton);
        }
        if ((dirtyFlags & 0x209L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.secondLabel
                    viewObservableSecondLabel = viewObservable.getSecondLabel();
                }
                updateRegistration(3, viewObservableSecondLabel);
        }
        if ((dirtyFlags & 0x205L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.firstLabel
                    viewObservableFirstLabel = viewObservable.getFirstLabel();
                }
                updateRegistration(2, viewObservableFirstLabel);
        }
        if ((dirtyFlags & 0x241L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.body
                    viewObservableBody = viewObservable.getBody();
                }
        }
        if ((dirtyFlags & 0x221L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.count
                    viewObservableCount = viewObservable.getCount();
                }
                // The count LiveData is watched under local id 5, and its current value is read at
                // once, so a LiveData with no value yet gives null.
                updateLiveDataRegistration(5, viewObservableCount);


                if (viewObservableCount != null) {
                    // read viewObservable.count.getValue()
                    viewObservableCountGetValue = viewObservableCount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewObservable.count.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewObservableCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewObservableCountGetValue);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            this.mboundView3.setModelObservable(viewObservableButton);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // The count is passed to setVisibility unchanged; with no observable or no value it is
            // 0, which equals View.VISIBLE.
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewObservableCountGetValue);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.mboundView6.setItem(viewObservableSecondLabel);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            this.receiptLabel.setItem(viewObservableFirstLabel);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewObservableTitle);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewObservableBody);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.bodyText.setTextColor(viewObservableTextColor);
            // One colour drives two views: the body text colour and the divider background, which
            // is converted to a drawable. Both update whenever mask 0x281 is hit.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewObservableTextColor));
        }
        // The children are flushed after their models were set above, so the new label and button
        // models apply within this same pass.
        executeBindingsOn(mboundView6);
        executeBindingsOn(receiptLabel);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        // This reports pending work if this binding has any dirty bit or if any of the three child
        // bindings has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (receiptLabel.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x200 is part of every mask and
                // so already forces a full re-read.
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated as well, so their views are rebuilt together with this
        // binding's views.
        mboundView6.invalidateAll();
        receiptLabel.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are: 0 observable, 1 button model, 2 first label, 3 second label, 4 an
        // ItemBinding, 5 count LiveData. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onObservableChange((ReceiptViewObservable) object, fieldId);
            case 1 :
                return onSummaryModelChange((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 2 :
                return onFirstLabelChange((au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel) object, fieldId);
            case 3 :
                return onSecondLabelChange((au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel) object, fieldId);
            case 4 :
                return onLabelItemChange((ItemBinding) object, fieldId);
            case 5 :
                return onCountChange((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (the whole object) sets 0x1, which re-reads everything. Ids 409, 410 and 411 set
     * 0x40, 0x80 and 0x100, which hit only the body (0x241), colour (0x281) and title (0x301)
     * masks.
     */
    public final boolean onObservableChange(ReceiptViewObservable viewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 409) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 410) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 411) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * This sets 0x2, which only mask 0x203 includes, so just the button model is re-read and given
     * to mboundView3.
     */
    public final boolean onSummaryModelChange(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * This sets 0x4, which only mask 0x205 includes, so just the first label is re-read and given
     * to receiptLabel.
     */
    public final boolean onFirstLabelChange(au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel LabelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * This sets 0x8, which only mask 0x209 includes, so just the second label is re-read and given
     * to mboundView6.
     */
    public final boolean onSecondLabelChange(au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel LabelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLabelItemChange(ItemBinding Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * This sets 0x20, which only mask 0x221 includes, so the count is re-read and setVisibility is
     * called again on mboundView5.
     */
    public final boolean onCountChange(LiveData<Integer> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to all three children, so they share the lifecycle used for the
        // count LiveData here.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        receiptLabel.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }
}
