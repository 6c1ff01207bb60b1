package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.common.features.secure.profile.items.contact.ProfileDetailRow;

/**
 * Binding of a profile list's detail row (list_view_item_address, list_view_item_contact; item
 * variable 366): the row's title and value, and its edit button, shown only for an editable row.
 */
public class ProfileDetailItemBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView valueText;
    public final TextView editButton;
    public ProfileDetailRow item;
    public long mDirtyFlags = -1L;

    public ProfileDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    public ProfileDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.valueText = (TextView) bindings[2];
        this.editButton = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        titleText.setTag(null);
        valueText.setTag(null);
        editButton.setTag(null);
        editButton.setOnClickListener(v -> {
            if (item != null) {
                item.onEdit();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (366 == variableId) {
            this.item = (ProfileDetailRow) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(366);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        titleText.setText(item == null ? null : item.getTitle());
        valueText.setText(item == null ? null : item.getValue());
        editButton.setVisibility(item != null && item.getEditable() ? View.VISIBLE : View.GONE);
    }
}
