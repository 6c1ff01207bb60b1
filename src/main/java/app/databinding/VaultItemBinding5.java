/*
 * Abstract base that holds the bindable VaultItemViewObservable for a vault item layout. Its
 * constructor only forwards the component, root view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultItemViewObservable;

public abstract class VaultItemBinding5 extends ViewDataBinding {
    @Bindable
    public VaultItemViewObservable vaultItem;

    public VaultItemBinding5(Object _bindingComponent,
                             View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
