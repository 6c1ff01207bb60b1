/*
 * Binds a FormField and a FormPresenter to a TextActionQuestionView. The field's error and label
 * become the view's error and question text, the field itself is handed over through setJsBinding,
 * and the presenter becomes the view's listener. The field is observed as an Observable in slot 0,
 * and its property ids 181 and 270 set separate bits, so an error or label change redraws only
 * that part. The presenter is not observed and changes only through setPresenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.ccr.widgets.TextActionQuestionView;

public class TextActionQuestionBinding extends CcrFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final TextActionQuestionView questionView;
    // dirty flag bits, one for each variable and observed property
    private static final long DIRTY_BIT_field = 0x1L;
    private static final long DIRTY_BIT_presenter = 0x2L;
    /**
     * Bits for field property ids 181 and 270, set by onFieldModelChanged; each triggers only its
     * getError or getLabel read and the matching view update.
     */
    private static final long DIRTY_BIT_FIELD_ERROR = 0x4L;
    private static final long DIRTY_BIT_FIELD_LABEL = 0x8L;
    // set by invalidateAll so that every binding is executed again
    private static final long DIRTY_BIT_INVALIDATE_ALL = 0x10L;
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * Constructor that receives an array object to bind the views and more.
     *
     * @param bindingComponent Binding Component
     * @param root             The root View for this binding
     * @param bindings         The array with the views and more to bind
     */
    public TextActionQuestionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // One local field slot, used by the FormField registration in setField.
        super(bindingComponent, root, 1);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionView = (TextActionQuestionView) bindings[1];
        this.questionView.setTag(null);
        setRootTag(root);
        // Narrows the initial all-ones flags to the invalidate-all bit and schedules the first
        // pass, which writes error, field, listener and question once.
        invalidateAll();
    }

    public TextActionQuestionBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects 2 views: index 0 is the root constraint layout and index 1 the question view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Registers the new field in slot 0 before storing it, so its property changes reach
     * onFieldChange; an earlier field in that slot is dropped, and null leaves the slot empty.
     */
    public void setField(@Nullable final FormField field) {
        updateRegistration(0, field);
        this.formField = field;
        synchronized (this) {
            dirtyFlags |= DIRTY_BIT_field;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * Stored without any registration, so only another setPresenter or invalidateAll passes a
     * different listener to the view.
     */
    public void setPresenter(@Nullable final FormPresenter presenter) {
        this.formPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= DIRTY_BIT_presenter;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    /**
     * Example: the field fires property 181, so only the error bit is set; getError() is read and
     * setError runs, while the question text, the field hand-off and the listener stay as they
     * were. A new field sets the field bit, which is in every field mask, so error, field and
     * question are all rewritten.
     */
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        final java.lang.String fieldLabel;
        final java.lang.String fieldError;
        // Snapshot and reset happen inside one lock, so a change flagged during this pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FormField field = this.formField;
        final FormPresenter presenter = this.formPresenter;

        if ((dirtyFlags & (DIRTY_BIT_field | DIRTY_BIT_FIELD_ERROR | DIRTY_BIT_FIELD_LABEL | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {

            if ((dirtyFlags & (DIRTY_BIT_field | DIRTY_BIT_FIELD_ERROR | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                if (field != null) {
                    // read Field.error
                    fieldError = field.getError();
                } else {
                    fieldError = null;
                }

            } else {
                fieldError = null;
            }

            if ((dirtyFlags & (DIRTY_BIT_field | DIRTY_BIT_FIELD_LABEL | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                if (field != null) {
                    // read Field.label
                    fieldLabel = field.getLabel();
                } else {
                    fieldLabel = null;
                }

            } else {
                fieldLabel = null;
            }

        } else {
            fieldError = null;
            fieldLabel = null;
        }
        if ((dirtyFlags & (DIRTY_BIT_field | DIRTY_BIT_FIELD_ERROR | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            this.questionView.setError(fieldError);
        }
        // setJsBinding runs only when the field object is replaced or on invalidate-all; property
        // changes on the same field do not pass it again.
        if ((dirtyFlags & (DIRTY_BIT_field | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            this.questionView.setJsBinding(field);
        }
        if ((dirtyFlags & (DIRTY_BIT_presenter | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            this.questionView.setListener(presenter);
        }
        if ((dirtyFlags & (DIRTY_BIT_field | DIRTY_BIT_FIELD_LABEL | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            this.questionView.setQuestion(fieldLabel);
        }
    }

    /**
     * True while any dirty bit is set; there are no included bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 307 goes to setField and 379 to setPresenter; any other id returns false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(final int variableId, final @Nullable Object value) {
        boolean variableSet = true;
        if (307 == variableId) {
            setField((FormField) value);
        } else if (379 == variableId) {
            setPresenter((FormPresenter) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Overwrites the flags with the one bit that every mask contains, then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = DIRTY_BIT_INVALIDATE_ALL;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldModelChanged((FormField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 reports a change of the whole object and is treated like a new field; 181 and 270
     * mark only the error or label bit, and any other id returns false so no rebind is requested.
     */
    public final boolean onFieldModelChanged(final FormField modelField, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= DIRTY_BIT_field;
                }
                return true;
            case 181:
                synchronized (this) {
                    dirtyFlags |= DIRTY_BIT_FIELD_ERROR;
                }
                return true;
            case 270:
                synchronized (this) {
                    dirtyFlags |= DIRTY_BIT_FIELD_LABEL;
                }
                return true;
        }
        return false;
    }
}
