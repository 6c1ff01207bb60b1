/*
 * Binds a TextFieldModel two ways to a search edit field and sets the field's hint from a label
 * string. The setters and the observed model's change callbacks set bits in mDirtyFlags.
 * executeBindings then writes only the parts whose bits are set: the hint, the text and, on a full
 * invalidation, the text watcher. Text changes in the edit field travel back through
 * inputEditTextandroidTextAttrChanged into the model's setValue. The icon and clear ImageViews are
 * located by id and passed to the superclass without any bound data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SearchFieldBinding2 extends TextInputBinding7 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The icon and clear views carry no bound values, so they are located by id into slots 2 and 3
     * of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_search_view_icon, 2);
        sViewsWithIds.put(R.id.tv_clear, 3);
    }


    public long mDirtyFlags = -1L;


    public SearchFieldBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    public void setLabelText(String labelText) {
        this.mLabelText = labelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    public void setInputModel(TextFieldModel inputModel) { 
        // Keeps observer slot 0 on the current model, so its change callbacks come back through
        // onFieldChange index 0.
        updateRegistration(0, inputModel);
        this.mInputModel = inputModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }


    public final boolean onWidgetModelChanged(TextFieldModel object, int fieldId) {
        // Field id 0 sets 0x1, the same bit as setInputModel, and field id 539 sets 0x4. Both bits
        // fall inside the text mask 0xd, so either one re-reads the value. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 539) {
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
        TextFieldModel inputModel = mInputModel;
        String labelText = mLabelText;
        String inputModelValue = null;

        // The bits are 0x1 for a model set or replaced, 0x2 for the label, 0x4 for field 539 and
        // 0x8 for invalidateAll. For example, setLabelText alone gives 0x2, which passes 0xa and
        // updates the hint but fails 0xd, so the current text is not overwritten.
        if ((dirtyFlags & 0xdL) != 0) {

            if (inputModel != null) {
                // read inputModel.value
                inputModelValue = inputModel.getValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.inputEditText.setHint(labelText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.inputEditText, inputModelValue);
        }
        // Only invalidateAll sets 0x8, so the watcher is installed on the first pass and on later
        // full invalidations, not on each model change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditTextandroidTextAttrChanged);
        }
    }
    /**
     * Called by the installed watcher when the text changes. It reads the current text and stores
     * it in whichever model is set at that moment, and does nothing while the model is null.
     */
    public androidx.databinding.InverseBindingListener inputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the input model
            java.lang.String modelValue = TextViewBindingAdapter.getTextString(inputEditText);
            au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel model = mInputModel;
            boolean modelJavaLangObjectNull = false;
            // The flag holds true when a model is present.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setValue(modelValue);
            }
        }
    };


    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }


    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                return onWidgetModelChanged((TextFieldModel) object, fieldId);
        }
        return false;
    }


    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setInputModel((TextFieldModel) variable);
        }
        else if (227 == variableId) {
            setLabelText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public SearchFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observer slot, for the model. The container and the edit text are bindings[0]
        // and bindings[1], and the clear view at bindings[3] is passed ahead of the icon at
        // bindings[2].
        super(bindingComponent, root, 1
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            ,(au.gov.welsarix.widget.ui.DhsTextInputEditText) bindings[1]
            ,(android.widget.ImageView) bindings[3]
            ,(android.widget.ImageView) bindings[2]);
        this.inputContainer.setTag(null);
        this.inputEditText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
