/*
 * Builds the sharer-age screen from two included layouts: a bordered text field fed by the view
 * observable's TextFieldModel, and a next/cancel bar that receives the view observable itself.
 * Each include has its own binding held as a child of this one, so invalidation, pending-work
 * checks and the lifecycle owner are forwarded to both children. executeBindings first pushes new
 * values into the children and then runs their pending bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharersage.SharersAgeViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SharersAgeBinding extends SharersAgeBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray sparseIds;

    public final ScrollView scrollView;

    public final LinearLayout linearLayout;

    public final AacNextCancelBtnBinding includedNextCancel;

    /**
     * Bits: 0x1 text field changed as a whole, 0x2 included text-field binding changed, 0x4 view
     * observable replaced, 0x8 full refresh. Masks: 0xd feeds the text field and 0xc the button
     * bar.
     */
    public long mDirtyFlags;

    static {
        // Four slots in all. The include entry on slot 1, the linear layout, has mapBindings bind
        // dhs_text_field_with_border into slot 2 and aac_next_cancel_btn into slot 3 as child
        // bindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1,
                new String[]{"dhs_text_field_with_border", "aac_next_cancel_btn"},
                new int[]{2, 3},
                new int[]{R.layout.dhs_text_field_with_border,
                        R.layout.aac_next_cancel_btn});
        sparseIds = null;
    }
    public SharersAgeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
    }
    public SharersAgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the local observable fields: the text field model (id 0) and the included
        // text-field binding (id 1).
        super(bindingComponent, root, 2
            , (DhsTextFieldWithBorderBinding) bindings[2]
            );
        this.mDirtyFlags = -1L;
        // Marking an include as contained ties its rebinding to this parent, so it runs from this
        // class's executeBindings.
        setContainedBinding(this.includedSharerAge);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.includedNextCancel = (AacNextCancelBtnBinding) bindings[3];
        setContainedBinding(this.includedNextCancel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so a full refresh also rewrites every view inside both
        // includes.
        this.includedSharerAge.invalidateAll();
        this.includedNextCancel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, because that work runs through this binding's
        // executeBindings.
        if (this.includedSharerAge.hasPendingBindings()) {
            return true;
        }
        if (this.includedNextCancel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharersage.SharersAgeViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(SharersAgeViewObservable ViewObservable) {
        // The view observable itself is not observed here. Only its text field is registered, and
        // that happens during executeBindings.
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedSharerAge.setLifecycleOwner(lifecycleOwner);
        this.includedNextCancel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewObservableTextField((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 1 :
                return onChangeIncludedSharerAge((DhsTextFieldWithBorderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewObservableTextField(TextFieldModel ViewObservableTextField, int fieldId) {
        // Example: a whole-object notice sets 0x1, which matches 0xd but not 0xc, so only the text
        // field child receives setModel again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludedSharerAge(DhsTextFieldWithBorderBinding IncludedSharerAge, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel viewObservableTextField = null;
        SharersAgeViewObservable viewObservable = mViewObservable;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewObservable != null) {
                    // read viewObservable.textField
                    viewObservableTextField = viewObservable.getTextField();
                }
                // Registered again on each pass that reads it, so a replaced view observable moves
                // observation to its new text field. A null field drops the registration.
                updateRegistration(0, viewObservableTextField);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.includedSharerAge.setModel(viewObservableTextField);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.includedNextCancel.setViewObservable(viewObservable);
        }
        // Runs after the child variables are set, so the children apply the new values in this
        // same pass. It runs even when no parent bit was set, so work the children scheduled on
        // their own is not left waiting.
        executeBindingsOn(this.includedSharerAge);
        executeBindingsOn(this.includedNextCancel);
    }

}
