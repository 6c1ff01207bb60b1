/*
 * Binds an ApplyReceiptPresentationModel to a LinearLayout holding two TextViews. The heading text
 * and the heading value both go to the first TextView, and the body Spanned goes to the second.
 * Replacing the model, or a change in any of its three LiveData, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears the bits under the lock, re-reads only
 * the LiveData whose group is dirty, registers them as observed fields 0 to 2, and writes their
 * current values to the views.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ApplyReceiptPresentationModel;

public class ApplyReceiptBinding2 extends ApplyReceiptBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-work bits: 1 heading value changed, 2 heading text changed, 4 body text changed, 8
     * model replaced, 16 full invalidation. The -1 start is replaced by 16 when the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ApplyReceiptBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ApplyReceiptBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed LiveData slots, the same 0 to 2 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 16 falls inside every mask executeBindings tests, so
                // each branch runs on the next pass.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 307 is the one id accepted; any other id returns false and leaves the binding unchanged.
        if (307 == variableId) {
            setPresentationModel((ApplyReceiptPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 8, so the rebind reads the new one. The model itself is
     * not observed; only its LiveData are registered later, in executeBindings.
     */
    public void setPresentationModel(@Nullable ApplyReceiptPresentationModel PresentationModel) {
        this.mPresentationModel = PresentationModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 heading value, 1 heading
        // text, 2 body text. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePresentationModelHeadingValue((LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePresentationModelHeadingText((LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresentationModelBodyText((LiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePresentationModelHeadingValue(LiveData<java.lang.Integer> PresentationModelHeadingValue, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the group dirty; other ids return
        // false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePresentationModelHeadingText(LiveData<java.lang.String> PresentationModelHeadingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePresentationModelBodyText(LiveData<android.text.Spanned> PresentationModelBodyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change arriving during the pass sets fresh
        // bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer presentationModelHeadingValueGetValue = null;
        ApplyReceiptPresentationModel presentationModel = mPresentationModel;
        Spanned presentationModelBodyTextGetValue = null;
        java.lang.String presentationModelHeadingTextGetValue = null;
        LiveData<Spanned> presentationModelBodyText = null;
        LiveData<java.lang.String> presentationModelHeadingText = null;
        LiveData<java.lang.Integer> presentationModelHeadingValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 1, 8 and 16. If only the body text changed, the flags are 4, and 4 &
            // 0x19 is 0, so the heading value is neither read nor rebound.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (presentationModel != null) {
                        // read PresentationModel.getHeadingValue()
                        presentationModelHeadingValue = presentationModel.getHeadingValue();
                    }
                    // Called even with null, so a removed model drops the old observer in slot 0
                    // and the value stays null.
                    updateLiveDataRegistration(0, presentationModelHeadingValue);


                    if (presentationModelHeadingValue != null) {
                        // read PresentationModel.getHeadingValue().getValue()
                        presentationModelHeadingValueGetValue = presentationModelHeadingValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (presentationModel != null) {
                        // read PresentationModel.getHeadingText()
                        presentationModelHeadingText = presentationModel.getHeadingText();
                    }
                    updateLiveDataRegistration(1, presentationModelHeadingText);


                    if (presentationModelHeadingText != null) {
                        // read PresentationModel.getHeadingText().getValue()
                        presentationModelHeadingTextGetValue = presentationModelHeadingText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (presentationModel != null) {
                        // read PresentationModel.getBodyText()
                        presentationModelBodyText = presentationModel.getBodyText();
                    }
                    updateLiveDataRegistration(2, presentationModelBodyText);


                    if (presentationModelBodyText != null) {
                        // read PresentationModel.getBodyText().getValue()
                        presentationModelBodyTextGetValue = presentationModelBodyText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, presentationModelHeadingTextGetValue);
        }
        // When both groups are dirty this runs after setText on the same view, so bindValue acts
        // on the view after the heading text was applied.
        if ((dirtyFlags & 0x19L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.BindingAdapters.bindValue(this.mboundView1, presentationModelHeadingValueGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, presentationModelBodyTextGetValue);
        }
    }
}
