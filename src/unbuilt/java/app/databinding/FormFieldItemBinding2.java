/*
 * Binds a FormField to a clickable card with an icon and two text views, showing the field's
 * description as the title and its label as the subtitle. Setting the field registers it as
 * observed slot 0. Its change id 270 refreshes only the label, while a whole-object change
 * refreshes both texts. A click reads the current field and presenter. When both exist and the
 * field has an action, the click forwards the action's name and id, with the field's label, to the
 * presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ktx.R;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.ViewAction;

public class FormFieldItemBinding2 extends FormFieldIconBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // Slot 3 is the icon view, looked up by id. The constructor passes it, with the text views
        // in slots 2 and 1, to the base class and takes the card from slot 0.
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.icon, 3);
    }

    public final CardView cardView;
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public FormFieldItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    public FormFieldItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (IconTextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public void setField(@Nullable FormField field) {
        updateRegistration(0, field);
        this.field = field;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setPresenter(@Nullable FormPresenter presenter) {
        // The presenter is not shown by any view and is read only inside handleClick.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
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
            case 0:
                return onChangeField((FormField) object, fieldId);
        }
        return false;
    }

    /**
     * Change id 0 marks bit 0x1, which refreshes both texts, and 270 marks 0x4, which refreshes
     * the label only. Other ids are ignored.
     */
    public final boolean onChangeField(FormField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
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
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormField field = this.field;
        String fieldDescription = null;
        String fieldLabel = null;
        // Mask 0xd combines 0x1, 0x4 and 0x8. For example, a 270 change (0x4) re-reads only the
        // label, and the description lookup below is skipped because 0x4 fails mask 0x9.
        if ((dirtyFlags & 0xdL) != 0) {
            if (field != null) {
                fieldLabel = field.getLabel();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (field != null) {
                    fieldDescription = field.getDescription();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.title, fieldDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, fieldLabel);
        }
        // The click listener is constant, so it is attached only on the full-invalidate bit set by
        // the constructor's invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        FormField field = this.field;
        FormPresenter presenter = this.presenter;

        // Both the presenter and the field must be set before a click does anything. A field
        // without an action also produces no call.
        boolean allowAction = (presenter != null) && (field != null);
        if (allowAction) {
            ViewAction action = field.getAction();

            if (action != null) {
                presenter.updateField(action.getName(), action.getId(), field.getLabel());
            }
        }
    }
}
