/*
 * Binds a FormField and a FormPresenter to a clickable card with two text views: labelText shows
 * the field's description and valueText its label. The field is observed in slot 0, and only its
 * property id 270 has a bit of its own. So a description change on the same field appears only
 * after the field is set again, the whole object reports a change, or invalidateAll runs. The
 * card's click listener is built with this binding as owner, and handleClick reads the current
 * presenter and field at click time to forward the field's action.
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

import au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.ViewAction;

public class FormFieldCardBinding extends CcrFormTextBinding implements au.gov.welsarix.elvinor.expressplus.services.screens.generated.callbacks.BindingClickListener.ClickCallbackOwner {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;
    // dirty flag bits, one for each variable and observed property
    private static final long DIRTY_BIT_field = 0x1L;
    private static final long DIRTY_BIT_presenter = 0x2L;
    /**
     * Set by property id 270 on the field; only the getLabel read and the valueText update follow
     * it.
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
    public FormFieldCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Hands the text views at indices 2 and 1 to the parent, which holds them as labelText and
        // valueText, and reserves one local field slot for the field registration.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new au.gov.welsarix.elvinor.expressplus.services.screens.generated.callbacks.BindingClickListener(this, 1);
        // The listener must exist before this first pass, because only invalidate-all passes
        // attach it to the card.
        invalidateAll();
    }

    public FormFieldCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects 3 views: index 0 is the card and indices 1 and 2 are the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
     * Example: property 270 fires, so only getLabel is read and valueText updated; labelText keeps
     * its description. A new field or a whole-object change rereads both getLabel and
     * getDescription and updates both views.
     */
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        final java.lang.String fieldLabel;
        final java.lang.String fieldLabelText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FormField field = this.formField;

        if ((dirtyFlags & (DIRTY_BIT_field | DIRTY_BIT_FIELD_LABEL | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {

            if ((dirtyFlags & (DIRTY_BIT_field | DIRTY_BIT_FIELD_LABEL | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                if (field != null) {
                    // read Field.label
                    fieldLabelText = field.getLabel();
                } else {
                    fieldLabelText = null;
                }

            } else {
                fieldLabelText = null;
            }

            // The description has no property bit of its own, so it is reread only for a new or
            // wholly changed field, or on invalidate-all.
            if ((dirtyFlags & (DIRTY_BIT_field | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                if (field != null) {
                    // read Field.description
                    fieldLabel = field.getDescription();
                } else {
                    fieldLabel = null;
                }

            } else {
                fieldLabel = null;
            }

        } else {
            fieldLabel = null;
            fieldLabelText = null;
        }
        if ((dirtyFlags & (DIRTY_BIT_field | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, fieldLabel);
        }
        if ((dirtyFlags & (DIRTY_BIT_field | DIRTY_BIT_FIELD_LABEL | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, fieldLabelText);
        }
        // The listener is attached only on invalidate-all passes, which the constructor's
        // invalidateAll guarantees at least once.
        if ((dirtyFlags & DIRTY_BIT_INVALIDATE_ALL) != 0L) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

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
     * Field id 0, a whole-object change, marks the field bit so both texts are reread; 270 marks
     * only the label bit, and any other id returns false so no rebind is requested.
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
     * the source id is not consulted. Nothing happens when the presenter, the field or the field's
     * action is null; otherwise the presenter receives the action's name and id and the field's
     * label. Example: with a presenter set but setField never called, a click does nothing.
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
