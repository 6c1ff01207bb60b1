package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.common.features.secure.profile.items.contact.ContactFooterItem;
import app.shared.core.ui.profile.items.contact.address.AddAddressItem;

/**
 * Binding of the address and contact lists' footers (list_view_item_address_footer,
 * list_view_item_contact_footer; item variable 366): a tap on the root adds an address or a
 * contact detail.
 */
public class ProfileFooterItemBinding extends ViewDataBinding {

    public Object item;

    public ProfileFooterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setOnClickListener(v -> {
            if (item instanceof AddAddressItem) {
                ((AddAddressItem) item).onClick();
            } else if (item instanceof ContactFooterItem) {
                ((ContactFooterItem) item).onClick();
            }
        });
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (366 == variableId) {
            this.item = variable;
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
    }
}
