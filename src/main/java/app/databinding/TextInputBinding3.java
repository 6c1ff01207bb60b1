/*
 * Two-way binds a TextFieldModel's value to a text input field and shows an error message as that
 * field's hint. The model and error setters and the model callbacks set bits in dirtyFlags;
 * executeBindings takes and clears them and updates only the affected view properties. Model
 * changes reach the view through executeBindings, and text typed by the user flows back into the
 * model through editTextListener. Bit 0x1 is the model being replaced or reporting field id 0, 0x2
 * is the error message, 0x4 is model field id 539 and 0x8 is a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.widget.ui.DhsTextInputEditText;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TextInputBinding3 extends TextInputFieldBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Lists views that have no binding expressions so that mapBindings still places them in the
     * array, at indices 2 and 3 after the root and the input field.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Runs when the input text changes and copies the current text into the model; while no model
     * is set it does nothing, so text typed before setModel is not stored.
     */
    public InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelValue
            String textFieldModelValue = TextViewBindingAdapter.getTextString(inputField);
            // Set it to the actual source
            TextFieldModel viewModel = TextInputBinding3.this.model;
            boolean viewModelJavaLangObjectNull = false;
            // Holds whether a model is present.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setValue(textFieldModelValue);
            }
        }
    };
    // One bit per binding expression that still has to be evaluated
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.tv_search_view_icon, 2);
        viewIds.put(R.id.tv_clear, 3);
    }

    public TextInputBinding3(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: the two tagged for expressions plus the two taken from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        // The error message is a plain field and is not observed, so the hint only changes when
        // this setter is called again.
        this.errorMessage = errorMessage;
        synchronized (this) {
            dirtyFlags |= (long) 0x2;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setModel(TextFieldModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= (long) 0x1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * Any field id other than 0 and 539 returns false and causes no rebind.
     */
    public final boolean onViewModelChanged(TextFieldModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= (long) 0x1;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                dirtyFlags |= (long) 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextFieldModel model = this.model;
        String errorMessage = this.errorMessage;
        String modelValue = null;

        // 0xf covers all four bits; 0xa (0x2 plus 0x8) drives the hint and 0xd (0x1, 0x4 and 0x8)
        // drives the text.
        if ((dirtyFlags & 0xfL) != 0) {


                if (((dirtyFlags & 0xdL) != 0)) {
                        if (model != null) {
                            modelValue = model.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.inputField.setHint(errorMessage);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText leaves the view unchanged when the text is equal, so
            // a value that editTextListener has just written back does not reset the field.
            TextViewBindingAdapter.setText(this.inputField, modelValue);
        }
        // The watcher is attached only on a full invalidation, which the constructor triggers, so
        // it is installed once rather than on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextListener);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TextFieldModel) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((TextFieldModel) variable);
        }
        else if (227 == variableId) {
            setErrorMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public TextInputBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (DhsTextInputEditText) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            );
        // Clears the tags of the views held by the superclass; invalidateAll then sets 0x8, so the
        // first pass sets the hint, the text and the watcher.
        this.root.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
