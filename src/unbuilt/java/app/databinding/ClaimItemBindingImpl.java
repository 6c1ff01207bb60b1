/*
 * Binds a ClaimItemModel to a MaterialCardView holding a coloured view and four text views, and
 * forwards card clicks to the model. setCcmModel, through variable id 307, stores the model and
 * sets bit 0x8 without observing it. The model's three LiveData values are observed in slots 0, 1
 * and 2, whose changes set bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x10. Colours and label
 * are read only on 0x8 or 0x10, while title, subtitle and visibility also follow their LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.ccm.model.ClaimItemModel;

import com.google.android.material.card.MaterialCardView;

public class ClaimItemBindingImpl extends CcmModelBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final MaterialCardView mboundView0;
    public final View mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    // listeners
    public final View.OnClickListener mCallback3;

    public ClaimItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ClaimItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observer slots, one for each LiveData read in executeBindings: title in
        // 0, subtitle in 1 and visibility in 2.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 attaches the click listener, so the listener is set on
                // invalidation, and setting a new model does not set it again.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setCcmModel((ClaimItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model itself is not registered, so a change inside it that does not go through its
     * LiveData reaches the views only after setCcmModel or invalidateAll.
     */
    @Override
    public void setCcmModel(ClaimItemModel CcmModel) {
        this.mCcmModel = CcmModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These casts depend on executeBindings having registered slots 0, 1 and 2 with
                // the title, subtitle and visibility LiveData respectively.
                return onChangeCcmModelTitleData((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeCcmModelSubtitleData((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeCcmModelVisibilityData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCcmModelTitleData(LiveData<String> CcmModelTitleData, int fieldId) {
        // Only field id 0 is handled for each LiveData slot. Any other id returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCcmModelSubtitleData(LiveData<String> CcmModelSubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCcmModelVisibilityData(LiveData<Integer> CcmModelVisibilityData, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> ccmModelTitleData = null;
        String ccmModelTitleDataGetValue = null;
        int ccmModelValueColor = 0;
        int valueInt = 0;
        ClaimItemModel ccmModel = mCcmModel;
        int ccmModelVisibilityDataSafeUnboxGoneVISIBLE = 0;
        int ccmModelAmountColor = 0;
        LiveData<String> ccmModelSubtitleData = null;
        String ccmModelSubtitleDataGetValue = null;
        LiveData<Integer> ccmModelVisibilityData = null;
        String ccmModelLabelText = null;
        Integer ccmModelVisibilityDataGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10|0x8|0x1, meaning invalidation, a new model or a new title value.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (ccmModel != null) {
                        ccmModelTitleData = ccmModel.getTitleData();
                    }
                    // This is called even when the model or its LiveData is null, so the slot is
                    // cleared instead of still observing the previous model's LiveData.
                    updateLiveDataRegistration(0, ccmModelTitleData);

                if (ccmModelTitleData != null) {
                    // getValue returns the LiveData's current value, which is null until one is
                    // set, and the title text is then cleared.
                    ccmModelTitleDataGetValue = ccmModelTitleData.getValue();
                }
            }
            // 0x18 covers only a new model or an invalidation, since no LiveData bit leads to
            // these getters. With a null model all three colours stay 0 and the label stays null.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (ccmModel != null) {
                        ccmModelValueColor = ccmModel.getValueColor();
                        ccmModelAmountColor = ccmModel.getAmountColor();
                        valueInt = ccmModel.getTitleColor();
                        ccmModelLabelText = ccmModel.getLabelText();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (ccmModel != null) {
                        ccmModelSubtitleData = ccmModel.getSubtitleData();
                    }
                    updateLiveDataRegistration(1, ccmModelSubtitleData);

                if (ccmModelSubtitleData != null) {
                    ccmModelSubtitleDataGetValue = ccmModelSubtitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (ccmModel != null) {
                        ccmModelVisibilityData = ccmModel.getVisibilityData();
                    }
                    updateLiveDataRegistration(2, ccmModelVisibilityData);

                if (ccmModelVisibilityData != null) {
                    ccmModelVisibilityDataGetValue = ccmModelVisibilityData.getValue();
                }

                // A null Integer unboxes to 0, which equals View.VISIBLE, so the card stays
                // visible until a value such as View.GONE is posted.
                ccmModelVisibilityDataSafeUnboxGoneVISIBLE = ViewDataBinding.safeUnbox(ccmModelVisibilityDataGetValue);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView0.setVisibility(ccmModelVisibilityDataSafeUnboxGoneVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Value colour goes both to view 1's background and to view 4's text, amount colour to
            // the label in view 2, and title colour to view 5.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(ccmModelValueColor));
            TextViewBindingAdapter.setText(this.mboundView2, ccmModelLabelText);
            this.mboundView2.setTextColor(ccmModelAmountColor);
            this.mboundView4.setTextColor(ccmModelValueColor);
            // valueInt holds getTitleColor, the text colour of the same view that shows the title
            // value below.
            this.mboundView5.setTextColor(valueInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, ccmModelSubtitleDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, ccmModelTitleDataGetValue);
        }
    }

    @Override
    public final void onClick(int _internalCallbackNumInstance, View callbackArg_0) {
        ClaimItemModel ccmModel = mCcmModel;
        boolean ccmModelJavaLangObjectNull = false;

        // A click that arrives before any model is set does nothing.
        ccmModelJavaLangObjectNull = (ccmModel) != (null);
        if (ccmModelJavaLangObjectNull) {
            ccmModel.onClick();
        }
    }

    // pending-binding bit flags; all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
