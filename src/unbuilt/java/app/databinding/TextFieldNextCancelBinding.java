/*
 * Binds a scroll view to an AbstractTextFieldViewObservable; the scroll view holds an included
 * bordered text field and an included next/cancel bar. executeBindings takes the first text field
 * model from the observable, listens to it for changes and hands it to the text field binding. The
 * observable itself goes to the button bar, and both included bindings then run. A change reported
 * by the registered model sets bit 0x2, and the next pass re-reads and re-pushes that model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TextFieldNextCancelBinding extends ScrollTextFieldBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the scroll view, 1 is the linear layout holding both includes, and 2
        // and 3 are the text field and button bar bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_text_field_with_border", "aac_next_cancel_btn"},
            new int[] {2, 3},
            new int[] {R.layout.dhs_text_field_with_border,
                R.layout.aac_next_cancel_btn});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final AacViewBinding mboundView2;

    public TextFieldNextCancelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TextFieldNextCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the included text field binding, 1 for the
        // TextFieldModel registered in executeBindings.
        super(bindingComponent, root, 2
            , (ScrollView) bindings[0]
            , (TextInputBinding8) bindings[2]
            );
        this.scrollView.setTag(null);
        setContainedBinding(this.mTextFieldContainer);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AacViewBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks, 0xe and 0xc, so the next pass re-reads the model and
                // re-pushes both values.
                mDirtyFlags = 0x8L;
        }
        mTextFieldContainer.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTextFieldContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((AbstractTextFieldViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(@Nullable AbstractTextFieldViewObservable ViewObservable) {
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            // Example: setting the observable sets 0x4. Both 0x4 & 0xe and 0x4 & 0xc are nonzero,
            // so the model is re-read and the new observable reaches the button bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mTextFieldContainer.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextFieldChanged((TextInputBinding8) object, fieldId);
            case 1 :
                return onTextFieldModelChanged((TextFieldModel) object, fieldId);
        }
        return false;
    }
    public final boolean onTextFieldChanged(TextInputBinding8 TextField, int fieldId) {
        // Bit 0x1 is outside both executeBindings masks, so a change on the included text field
        // binding re-pushes nothing; the next pass just clears the bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTextFieldModelChanged(TextFieldModel TextFieldModel, int fieldId) {
        // Bit 0x2 matches 0xe but not 0xc: a model change re-pushes the model to the text field,
        // while the button bar keeps its observable.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        AbstractTextFieldViewObservable viewObservable = mViewObservable;
        TextFieldModel textFieldViewObservableTextFieldOneGetModel = null;
        if ((dirtyFlags & 0xeL) != 0) {



                // A null observable leaves the model null, which drops the registration on local
                // field 1 and hands the text field a null model.
                if (viewObservable != null) {
                    // read viewObservable.textFieldOne
                    textFieldViewObservableTextFieldOneGetModel = viewObservable.getTextFieldOne();
                }
                // Once the model is registered, its change events come back through
                // onTextFieldModelChanged. A model the observable has replaced is no longer
                // listened to.
                updateRegistration(1, textFieldViewObservableTextFieldOneGetModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mTextFieldContainer.setModel(textFieldViewObservableTextFieldOneGetModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setObservable(viewObservable);
        }
        // The included bindings run last, so the values just given to them show in this pass.
        executeBindingsOn(mTextFieldContainer);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textField
        flag 1 (0x2L): textField.model
        flag 2 (0x4L): viewObservable
        flag 3 (0x8L): null
    flag mapping end*/
}
