/*
 * Abstract binding base adding a bindable VaultItemViewObservable slot and nothing else; concrete
 * subclasses store the observable and push its values into views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultItemViewObservable;

public abstract class VaultItemBinding3 extends ViewDataBinding {

    @Bindable
    public VaultItemViewObservable vaultItem;

    public VaultItemBinding3(Object bindingComponent, View root, int index) {
        super(bindingComponent, root, index);
    }
}
