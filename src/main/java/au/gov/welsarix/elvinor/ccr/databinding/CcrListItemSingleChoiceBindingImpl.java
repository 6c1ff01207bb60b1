/*
 * Renders one single-choice option as a card. The option's label fills a TextView, and its
 * selected state drives the inner layout's background colour and the tick's visibility. The
 * SingleChoice model is observed through slot 0, so onFieldChange turns label and selected
 * notifications into separate dirty bits, and executeBindings updates only the views those bits
 * touch. A click on the card passes the current model to the presenter's onChoiceMade. The
 * presenter is read only at click time, so replacing it triggers no view update.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.R;

public class CcrListItemSingleChoiceBindingImpl extends CcrListItemSingleChoiceBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public CcrListItemSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: 0 is the CardView root, 1 the inner ConstraintLayout, 2 the label
        // TextView and 3 the tick IconTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CcrListItemSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (IconTextView) bindings[3]
            );
        this.itemTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tickView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit and is in every mask used by executeBindings, so
                // the first pass sets the label, background, tick and click listener.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only model and presenter are accepted, and any other id returns false.
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.ccr.model.SingleChoice) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.ccr.model.SingleChoice Model) {
        // Stops observing any previous model and observes the new one in slot 0. A null model only
        // unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in both the label mask 0x19 and the selection mask 0x15, so a new model
            // refreshes the text, background and tick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 appears in no mask, so only the click handler ever sees the new presenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the model, and no other slot is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.ccr.model.SingleChoice) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(au.gov.welsarix.elvinor.ccr.model.SingleChoice Model, int fieldId) {
        // A whole-object notification counts as a new model and refreshes everything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other model properties have no binding here, and returning false schedules no pass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets notifications that arrive mid-pass set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.ccr.model.SingleChoice model = mModel;
        int modelSelectedViewVISIBLEViewINVISIBLE = 0;
        java.lang.String modelLabel = null;
        android.graphics.drawable.Drawable cardFillColor = null;
        boolean modelSelected = false;
        int cardViewColors = 0;

        // 0x1d is every view-related bit, so a presenter-only change (0x2) skips all model reads.
        if ((dirtyFlags & 0x1dL) != 0) {


                if (((dirtyFlags & 0x19L) != 0) && (model != null)) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
                // If the selection may have changed, selected picks the white_60 colour and a
                // visible tick, and unselected picks the platform white and an INVISIBLE tick,
                // which keeps its space in the layout. The colour is resolved through the inner
                // layout and wrapped as a drawable for its background.
                if ((dirtyFlags & 0x15L) != 0) {
                    // A null model leaves modelSelected false, so the row is drawn unselected.
                    if (model != null) {
                        // read model.selected
                        modelSelected = model.isSelected();
                    }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(modelSelected) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read model.selected ? @color/white_60 : @android:color/white
                    cardViewColors = ViewDataBinding.getColorFromResource(mboundView1, modelSelected ? R.color.white_60 : android.R.color.white);
                    // read model.selected ? View.VISIBLE : View.INVISIBLE
                    modelSelectedViewVISIBLEViewINVISIBLE = (modelSelected) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read Converters.convertColorToDrawable(cardViewColors)
                    cardFillColor = androidx.databinding.adapters.Converters.convertColorToDrawable(cardViewColors);
                }
        }
        // Set only when the label or model bit, or the full-invalidate bit, is present.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTextView, modelLabel);
        }
        // Attached only on a full invalidate. The click handler reads the model and presenter when
        // it runs, so it needs no reattaching when they change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
        // Example: the model reports selected becoming true, so only 0x4 is set. 0x4 & 0x15 is
        // nonzero, so this block sets the white_60 background and shows the tick, while 0x19
        // misses and the label text is left as it was.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, cardFillColor);
            this.tickView.setVisibility(modelSelectedViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    // callback 5
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        au.gov.welsarix.elvinor.ccr.model.SingleChoice Model = mModel;
        // presenter
        au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract.Presenter Presenter = mPresenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // Passes the model bound at click time, or null if none is set. A null presenter makes the
        // click do nothing.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            Presenter.onChoiceMade(Model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): selected
        flag 3 (0x8L): label
        flag 4 (0x10L): null
        flag 5 (0x20L): model.selected == false
        flag 6 (0x40L): model.selected == true
        flag 7 (0x80L): model.selected == false
        flag 8 (0x100L): model.selected == true
    flag mapping end*/
}
