/*
 * Shows a SingleChoice as a clickable card with a label, an optional description and a selection
 * marker, and reports clicks to a FormPresenter. setSingleChoice, through variable id 307,
 * observes the choice in slot 0 and sets bit 0x1; field ids 440, 270 and 137 set 0x4, 0x8 and
 * 0x10, and invalidateAll sets 0x20. setFormPresenter, through id 379, stores the presenter and
 * sets 0x2, but no mask in executeBindings tests 0x2, so the presenter is read only when a click
 * arrives. Each view group has its own mask, so one property change touches only the views that
 * depend on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.SingleChoice;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SingleChoiceBindingImpl extends SingleChoiceReviewBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final CardView mboundView0;
    public final ConstraintLayout mboundView1;
    // listeners
    public final View.OnClickListener mCallback2;

    public SingleChoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 5 indices: 0 is the card, 1 the inner layout, 2 the label, 3 the description
        // and 4 the IconTextView. Views 2 to 4 are passed to the superclass, so they are cleared
        // below without being assigned here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SingleChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved, used for the SingleChoice; the presenter is held without
        // being observed.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (IconTextView) bindings[4]
            );
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (307 == variableId) {
            setSingleChoice((SingleChoice) variable);
        }
        else if (379 == variableId) {
            // Setting the presenter causes no view update, because bit 0x2 is not part of any
            // binding mask.
            setFormPresenter((FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSingleChoice(SingleChoice SingleChoice) {
        updateRegistration(0, SingleChoice);
        this.mSingleChoice = SingleChoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setFormPresenter(FormPresenter FormPresenter) {
        this.mFormPresenter = FormPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSingleChoice((SingleChoice) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is a change of the whole object. It sets the same bit as a new choice, so every
     * view is refreshed.
     */
    public final boolean onChangeSingleChoice(SingleChoice SingleChoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 440) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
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
        int singleChoiceIsSelectedViewVISIBLEViewINVISIBLE = 0;
        String singleChoiceDescription = null;
        int singleChoiceDescriptionLengthViewVISIBLEViewGONE = 0;
        String singleChoiceLabel = null;
        int singleChoiceIsSelectedViewVISIBLEViewINVISIBLEMboundView4AndroidColorColorRResIdWhite60MboundView1AndroidColorColorWhite = 0;
        SingleChoice singleChoice = mSingleChoice;
        int singleChoiceDescriptionLength = 0;

        // 0x3d is every bit except 0x2, so a change of presenter alone skips all reads.
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x31 is 0x20|0x10|0x1, meaning invalidation, field 137 or a new choice.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (singleChoice != null) {
                        // read singleChoice.description
                        singleChoiceDescription = singleChoice.getDescription();
                    }
                    if (singleChoiceDescription != null) {
                        singleChoiceDescriptionLength = singleChoiceDescription.length();
                    }

                    // Example: the description "Other" has length 5, so the view is VISIBLE. An
                    // empty or null description gives length 0 and GONE, which removes it from the
                    // layout.
                    boolean singleChoiceDescriptionLengthPositive = (singleChoiceDescriptionLength) > (0);
                if((dirtyFlags & 0x31L) != 0) {
                    if(singleChoiceDescriptionLengthPositive) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read (singleChoice.description.length()) > (0) ? View.VISIBLE : View.GONE
                    singleChoiceDescriptionLengthViewVISIBLEViewGONE = ((singleChoiceDescriptionLengthPositive) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (singleChoice != null) {
                        // read singleChoice.label
                        singleChoiceLabel = singleChoice.getLabel();
                    }
            }
            // 0x25 is 0x20|0x4|0x1, meaning invalidation, field 440 or a new choice. Field 270
            // reaches the label through 0x29 instead.
            if ((dirtyFlags & 0x25L) != 0) {
                    boolean singleChoiceIsSelected = false;
                    if (singleChoice != null) {
                        // read singleChoice.isSelected
                        singleChoiceIsSelected = singleChoice.isSelected();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(singleChoiceIsSelected) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read singleChoice.isSelected ? View.VISIBLE : View.INVISIBLE
                    singleChoiceIsSelectedViewVISIBLEViewINVISIBLE = ((singleChoiceIsSelected) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read singleChoice.isSelected ? @color/white_60 : @android:color/white
                    singleChoiceIsSelectedViewVISIBLEViewINVISIBLEMboundView4AndroidColorColorRResIdWhite60MboundView1AndroidColorColorWhite = ((singleChoiceIsSelected) ? (getColorFromResource(mboundView1, R.color.white_60)) : (getColorFromResource(mboundView1, android.R.color.white)));
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, singleChoiceLabel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, singleChoiceDescription);
            this.mboundView3.setVisibility(singleChoiceDescriptionLengthViewVISIBLEViewGONE);
        }
        // Only invalidation, including the one the constructor triggers, attaches the click
        // listener.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(singleChoiceIsSelectedViewVISIBLEViewINVISIBLEMboundView4AndroidColorColorRResIdWhite60MboundView1AndroidColorColorWhite));
            this.mboundView4.setVisibility(singleChoiceIsSelectedViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    public final void onClick(int _internalCallbackNumInstance, View callbackArg_0) {
        SingleChoice singleChoice = mSingleChoice;
        FormPresenter formPresenter = mFormPresenter;
        // localize variables for thread safety
        boolean singleChoiceJavaLangObjectNull = false;
        boolean formPresenterJavaLangObjectNull = false;
        String singleChoiceAction = null;
        String singleChoiceLabel = null;

        formPresenterJavaLangObjectNull = (formPresenter) != (null);
        singleChoiceJavaLangObjectNull = (singleChoice) != (null);
        // The presenter and the choice must both be set, or the click is dropped.
        if ((formPresenterJavaLangObjectNull) && (singleChoiceJavaLangObjectNull)) {
            if (singleChoice != null) {
                // read singleChoice.action
                singleChoiceAction = singleChoice.getAction();
                // read singleChoice.label
                singleChoiceLabel = singleChoice.getLabel();
            }
            // The clicked view is passed on together with the action and the label.
            formPresenter.onItemSelected(callbackArg_0, singleChoiceAction, singleChoiceLabel);
        }
    }

    // pending-binding bit flags; all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
