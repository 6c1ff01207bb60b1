/*
 * Binds a FormField and a FormPresenter to a clickable text view that shows the field's label. The
 * field is observed in slot 0, and its property id 270 or a whole-object change reloads the text,
 * while the presenter is only stored and read when a click arrives. The click listener is attached
 * to the text view on the invalidate-all pass started by the constructor. handleClick forwards the
 * field's action to the presenter when the presenter, the field and the action are all present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.viewmodel.ViewAction;

public class FormFieldLabelBinding extends ReviewFormBinding implements au.gov.welsarix.elvinor.expressplus.services.screens.generated.callbacks.BindingClickListener.ClickCallbackOwner {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final TextView labelText;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;
    // dirty flag bits, one for each variable and observed property
    private static final long DIRTY_BIT_field = 0x1L;
    private static final long DIRTY_BIT_presenter = 0x2L;
    /**
     * Set by property id 270 on the field; it re-runs only the getLabel read and the text update.
     */
    private static final long DIRTY_BIT_FIELD_LABEL = 0x4L;
    // set by invalidateAll so that every binding is executed again
    private static final long DIRTY_BIT_INVALIDATE_ALL = 0x8L;
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * Constructor that receives an array object to bind the views and more.
     *
     * @param bindingComponent Binding Component
     * @param root             The root View for this binding
     * @param bindings         The array with the views and more to bind
     */
    public FormFieldLabelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // One local field slot, used by the FormField registration in setField.
        super(bindingComponent, root, 1);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new au.gov.welsarix.elvinor.expressplus.services.screens.generated.callbacks.BindingClickListener(this, 1);
        // The listener is created just above because this first invalidate-all pass is what
        // attaches it to labelText.
        invalidateAll();
    }

    public FormFieldLabelBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects 2 views: index 0 is the root constraint layout and index 1 the label text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Registers the new field in slot 0 before storing it, so its property changes reach
     * onFieldChange; null leaves the slot empty.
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
     * Stored without registration and read only by handleClick; no view update tests the presenter
     * bit, so the pass this schedules writes nothing for it.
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
     * Example: setting a new field or firing property 270 rereads getLabel and rewrites labelText;
     * a null field sets the text to null. The listener is set only when the invalidate-all bit is
     * present, so later passes leave it in place.
     */
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        final java.lang.String fieldLabel;
        // Snapshot and reset happen inside one lock, so a change flagged during this pass is kept
        // for the next.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FormField field = this.formField;

        if ((dirtyFlags & (DIRTY_BIT_field | DIRTY_BIT_FIELD_LABEL | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {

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
            fieldLabel = null;
        }
        if ((dirtyFlags & DIRTY_BIT_INVALIDATE_ALL) != 0L) {
            this.labelText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & (DIRTY_BIT_field | DIRTY_BIT_FIELD_LABEL | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, fieldLabel);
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
     * Id 307 goes to setField and 379 to setPresenter; any other id returns false.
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
     * Field id 0, a whole-object change, marks the field bit; 270 marks the label bit, and both
     * lead to the same label reread. Any other id returns false so no rebind is requested.
     */
    public final boolean onFieldModelChanged(final FormField modelField, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= DIRTY_BIT_field;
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

    /**
     * Reads both fields at click time, so the latest setField and setPresenter values apply, and
     * the source id is ignored. The presenter receives the action's name and id and the field's
     * label only when presenter, field and action are all non-null; for example, a field whose
     * getAction() returns null makes the click a no-op.
     */
    @Override
    public final void handleClick(final int sourceId, final View view) {
        final FormPresenter presenter = formPresenter;
        final FormField field = formField;

        final boolean hasAction;
        final boolean formPresenter;
        final boolean fieldIsNull;

        // This local boolean shadows the formPresenter field and only records whether a presenter
        // is present.
        formPresenter = (presenter) != (null);
        fieldIsNull = (field) == (null);
        hasAction = (formPresenter) && (!fieldIsNull);

        if (hasAction) {

            // read field.action

            final ViewAction action = field.getAction();
            final boolean actionIsNull = (action) == (null);
            final boolean hasAction_1 = (formPresenter) && (!actionIsNull);

            if (hasAction_1) {

                // call presenter method
                presenter.updateField(action.getName(), action.getId(), field.getLabel());
            }
        }
    }
}
