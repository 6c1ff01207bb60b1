/*
 * Shows a primary and a secondary line of text taken from one presentation model, each read from a
 * LiveData of String. setPresentationModel stores the model and sets bit 0x4, and each LiveData
 * change comes in through onFieldChange and marks only its own text. executeBindings then takes
 * the marks, re-reads and re-registers just the affected LiveData, and writes the values into the
 * two TextViews. With no included layouts, pending work is only this binding's own flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InmResultBinding extends InmBinding6  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray sparseIntArray;
    static {
        // Both values are null, so mapBindings resolves no includes or id-only views and fills
        // just the three slots read in the constructor.
        includedLayouts = null;
        sparseIntArray = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;

    public InmResultBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }
    public InmResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local slots: 0 watches the primary text LiveData and 1 the secondary,
        // matching the indexes used in executeBindings.
        super(bindingComponent, root, 2
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[2];
        this.secondaryText.setTag(null);
        // The parameter root shadows the field of the same name in this constructor, so the view
        // passed in is what gets tagged.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in 0xf, 0xd and 0xe, so the next pass re-reads and rewrites both texts.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than 307 returns false. A value of another type fails the cast
        // with ClassCastException.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so swapping the model re-reads both LiveData and moves
            // both observations to the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return observePrimaryText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return observeSecondaryText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean observePrimaryText(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false with the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeSecondaryText(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed under the lock, so a change during this pass
            // sets new bits for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presentationModelPrimaryTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> presentationModelSecondaryText = null;
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel = this.presentationModel;
        androidx.lifecycle.LiveData<java.lang.String> presentationModelPrimaryText = null;
        java.lang.String presentationModelSecondaryTextGetValue = null;

        // 0xf covers all four bits. If none is set, no getter runs and both setText calls below
        // are skipped as well.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8. For example, when only the secondary LiveData changes the
            // flags are 0x2 and 0x2 & 0xd = 0, so the primary text is neither re-read nor
            // rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getPrimaryText()
                        presentationModelPrimaryText = presentationModel.getPrimaryText();
                    }
                    // Null is registered when there is no model, which drops the old observation
                    // in slot 0 so a replaced model stops marking this view.
                    updateLiveDataRegistration(0, presentationModelPrimaryText);


                    // A null model, a null LiveData or a LiveData with no value all leave the
                    // value null, and that null is still passed to setText.
                    if (presentationModelPrimaryText != null) {
                        // read presentationModel.getPrimaryText().getValue()
                        presentationModelPrimaryTextGetValue = presentationModelPrimaryText.getValue();
                    }
            }
            // 0xe = 0x2 | 0x4 | 0x8 is the secondary counterpart of the mask above, using slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getSecondaryText()
                        presentationModelSecondaryText = presentationModel.getSecondaryText();
                    }
                    updateLiveDataRegistration(1, presentationModelSecondaryText);


                    if (presentationModelSecondaryText != null) {
                        // read presentationModel.getSecondaryText().getValue()
                        presentationModelSecondaryTextGetValue = presentationModelSecondaryText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Each text is written under the same mask that read it, so a value left null by a
            // skipped read never reaches the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, presentationModelPrimaryTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, presentationModelSecondaryTextGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presentationModel.primaryText
        flag 1 (0x2L): presentationModel.secondaryText
        flag 2 (0x4L): presentationModel
        flag 3 (0x8L): null
    flag mapping end*/
}
