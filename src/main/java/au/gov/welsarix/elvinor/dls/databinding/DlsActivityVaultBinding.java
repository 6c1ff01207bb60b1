package au.gov.welsarix.elvinor.dls.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable;

/**
 * Binding of layout/dls_activity_vault: the vault's search bar and loading indicator, shown as
 * the VaultViewObservable says.
 */
public abstract class DlsActivityVaultBinding extends ViewDataBinding {
    @NonNull
    public final View progress;

    @NonNull
    public final View searchBar;

    @Bindable
    protected VaultViewObservable mViewObservable;

    protected DlsActivityVaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View progress, View searchBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.searchBar = searchBar;
    }

    public abstract void setViewObservable(@Nullable VaultViewObservable viewObservable);

    @Nullable
    public VaultViewObservable getViewObservable() {
        return mViewObservable;
    }
}
