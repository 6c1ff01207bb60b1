/*
 * Binds one form field and its presenter to a multi-line text question view. Setting either value,
 * or a change reported by the observed field, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the affected
 * values into questionView. Focus changes on the view return through handleFocusChange, which
 * hands them to the presenter together with the current field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.FocusChangeListener;
import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.widgets.TextQuestionMultiLineView;

public class FormFieldBinding11 extends TextQuestionBinding implements FocusChangeListener.FocusChangeHandler {

    // region Variables

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout mboundView0;

    /**
     * Single focus listener built once with id 1; it routes every focus event to
     * handleFocusChange, and executeBindings attaches it only on a full invalidation.
     */
    public final View.OnFocusChangeListener mCallback0;

    /**
     * Pending-update bitmask, guarded by locking this binding: 0x1 field replaced or all its
     * properties changed, 0x2 presenter replaced, 0x4 property 181 changed, 0x8 property 270
     * changed, 0x10 full invalidation. The constructor's invalidateAll replaces the -1 start value
     * with 0x10.
     */
    public long mDirtyFlags = -1L;

    // endregion

    // region Lifecycle

    public FormFieldBinding11(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        // Two views are mapped, index 0 the root ConstraintLayout and index 1 the question view;
        // with no includes or id map both are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FormFieldBinding11(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root,
                              @NonNull Object[] bindings) {
        // One observable slot is reserved, used by setFormField for the form field.
        super(bindingComponent,
              root,
              1,
              (TextQuestionMultiLineView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionView.setTag(null);
        setRootTag(root);
        this.mCallback0 = new FocusChangeListener(this, 1);
        // Only 0x10 is set, but every update mask in executeBindings contains it, so the first
        // pass attaches the listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Ids other than 307 and 379 change nothing and are reported as not set by returning
        // false.
        if(307 == variableId) {
            setFormField((au.gov.welsarix.elvinor.reviewforms.model.FormField)value);
        } else if(379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.reviewforms.FormPresenter)value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // endregion

    // region Properties and Binding Methods

    public void setFormField(@Nullable final FormField formField) {

        // Registering the field in slot 0 routes its property changes to onFieldChange; a
        // different object moves the observation to it and null drops it.
        updateRegistration(0,
                           formField);
        this.mFormField = formField;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setPresenter(@Nullable final FormPresenter presenter) {

        // The presenter is not registered, so only replacing it triggers a rebind; changes inside
        // it do not.
        this.mPresenter = presenter;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId,
                                 final Object object,
                                 final int fieldId) {
        boolean wasModified = false;
        switch(localFieldId) {
            case 0 :
                wasModified = updateFormFieldDirty((au.gov.welsarix.elvinor.reviewforms.model.FormField) object,
                                                   fieldId);
                break;
        }
        return wasModified;
    }

    public final boolean updateFormFieldDirty(final FormField formField,
                                              final int fieldId) {

        // handle field change here
        if(0 == fieldId) {

            synchronized(FormFieldBinding11.this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if(181 == fieldId) {

            synchronized(FormFieldBinding11.this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if(270 == fieldId) {

            synchronized(FormFieldBinding11.this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    // endregion

    // region Actions

    @Override
    public final void handleFocusChange(final int id,
                                        final View view,
                                        final boolean hasFocus) {

        // The field is read at event time and may be null; it is passed to the presenter as it is.
        final FormField formField = this.mFormField;
        final FormPresenter presenter = this.mPresenter;
        final boolean presenterNotNullValue = presenter != null;

        if(presenterNotNullValue) {
            presenter.onFocusChange(view,
                                    hasFocus,
                                    formField,
                                    this.questionView);
        }
    }

    // endregion

    // region Binding Ally

    @Override
    public void executeBindings() {

        long dirtyFlags;
        // Copying and clearing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final FormField formField = this.mFormField;
        final FormPresenter presenter = this.mPresenter;

        String mModelError = null;
        String mModelLabel = null;

        // 0x1D joins every bit that needs a value read from the field, leaving out the
        // presenter-only bit 0x2.
        if((0x1DL & dirtyFlags) != 0) {

            // A null field leaves the error and label null, so the view is cleared rather than
            // left showing old text.
            if(((0x15L & dirtyFlags) != 0) && (formField != null)) {

                mModelError = formField.getError();
            }

            if(((0x19L & dirtyFlags) != 0) && (formField != null)) {

                mModelLabel = formField.getLabel();
            }
        }

        // begin updates

        if((0x15L & dirtyFlags) != 0) {

            this.questionView.setError(mModelError);
        }

        if((0x11L & dirtyFlags) != 0) {

            // setBinding -> questionView
            this.questionView.setJsBinding(formField);
        }

        if((0x10L & dirtyFlags) != 0) {

            // setListener -> questionView.onFocusChangeListener
            this.questionView.setOnFocusChangeListener(mCallback0);
        }

        if((0x19L & dirtyFlags) != 0) {

            this.questionView.setQuestion(mModelLabel);
        }

        // The presenter also serves as the text-changed listener and is re-applied whenever it is
        // replaced or everything is invalidated.
        if((0x12L & dirtyFlags) != 0) {

            this.questionView.setTextChangedListener(presenter);
        }
    }

    // endregion
}
