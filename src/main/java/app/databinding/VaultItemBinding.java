/*
 * Abstract base that carries the bindable VaultItemViewObservable for an item layout; its
 * constructor only passes the binding component, root view and observed-field count up to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VaultItemBinding extends ViewDataBinding {

    @Bindable
    public au.gov.welsarix.elvinor.common.viewobservables.vault.VaultItemViewObservable vaultItemObservable;

    public VaultItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
