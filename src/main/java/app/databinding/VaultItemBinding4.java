/*
 * Binds one VaultItemViewObservable to the root TextView, showing the value of getStatusCamelCase.
 * setObservable registers the object and flags bit 0x1, invalidateAll flags 0x2, and
 * executeBindings reads and writes the text whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultItemViewObservable;

public class VaultItemBinding4 extends VaultItemBinding3 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView mboundView0;
    /**
     * Starts at -1, and the constructor's invalidateAll resets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public VaultItemBinding4(@NonNull DataBindingComponent component, @NonNull View root) {
        // One slot, the root view itself, with no includes and no extra id views.
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    public VaultItemBinding4(DataBindingComponent component, View root,
                              Object[] bindings) {
        // 1 is the count of observed fields; the observable uses local id 0.
        super(component, root, 1);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((VaultItemViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVaultObservable((VaultItemViewObservable) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVaultObservable(VaultItemViewObservable VaultObservable, int fieldId) {
        // Only a whole-object change (field 0) triggers a rebind. A change reported for a single
        // property id returns false, so the text is not refreshed for it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the object in the inherited vaultItem field. 307 is the same variable id that
     * setVariable maps to this setter.
     */
    public void setObservable(@Nullable VaultItemViewObservable vaultItemViewObservable) {
        updateRegistration(0, vaultItemViewObservable);
        this.vaultItem = vaultItemViewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so later changes schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VaultItemViewObservable vaultItem = this.vaultItem;
        String vaultStatusCamelCase = null;

        // Example: setObservable(null) sets 0x1, which matches 0x3, so null is passed as the text.
        if ((dirtyFlags & 0x3L) != 0) {


            if (vaultItem != null) {
                // read vaultObservable.statusCamelCase
                vaultStatusCamelCase = vaultItem.getStatusCamelCase();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // android:text
            TextViewBindingAdapter.setText(mboundView0, vaultStatusCamelCase);
        }
    }
}
