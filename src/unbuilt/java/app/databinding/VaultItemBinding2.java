/*
 * Binds a VaultItemViewObservable to a row of three text views under a clickable root layout.
 * Setting the observable, or a whole-object change from it, marks bit 0x1, while invalidateAll
 * marks 0x2. executeBindings rereads the title, description and amount whenever either bit is set,
 * and attaches the root click listener only on a 0x2 pass. A click is routed through handleClick
 * to the observable's openDocument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault.VaultItemViewObservable;

import app.listeners.ClickListener;

public class VaultItemBinding2 extends VaultItemBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View.OnClickListener mCallback1;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;
    /**
     * Bit 0x1 is the observable and 0x2 a full invalidation; the starting -1L is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        // There are no included layouts or id-only views, so mapBindings fills all four slots from
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public VaultItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout at 0, then amount, description and title text at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public VaultItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the item observable; no views are handed to the
        // superclass.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Slot 0 is the only registered observable, and changes from other slots are not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVaultItemObservable((VaultItemViewObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole object, marks the row dirty. Notifications for a
     * single property return false and leave the texts as they are until the next whole change or
     * invalidation.
     */
    public final boolean onChangeVaultItemObservable(VaultItemViewObservable VaultItemObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * updateRegistration moves the observer from the old item to the new one, then bit 0x1 forces
     * all three texts to be reread; 307 is the id setVariable routes here.
     */
    public void setViewObservable(@Nullable VaultItemViewObservable VaultItemObservable) {
        updateRegistration(0, VaultItemObservable);
        this.mVaultItemObservable = VaultItemObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * Flags are copied and cleared under the lock before any reads, so a change arriving mid-pass
     * sets fresh bits for the next one. A null observable leaves all three texts null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VaultItemViewObservable vaultItemObservable = mVaultItemObservable;
        java.lang.String vaultItemObservableTitle = null;
        CharSequence vaultItemObservableAmountText = null;
        CharSequence vaultItemObservableDescriptionText = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (vaultItemObservable != null) {
                    // read vaultItemObservable.title
                    vaultItemObservableTitle = vaultItemObservable.getTitle();
                    // read vaultItemObservable.descriptionText
                    vaultItemObservableDescriptionText = vaultItemObservable.getDescriptionText();
                    // read vaultItemObservable.amountText
                    vaultItemObservableAmountText = vaultItemObservable.getAmountText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on a full invalidation; later item changes keep it,
            // since handleClick reads the current observable at click time.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, vaultItemObservableAmountText);
            TextViewBindingAdapter.setText(this.descriptionText, vaultItemObservableDescriptionText);
            TextViewBindingAdapter.setText(this.titleText, vaultItemObservableTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2, which mask 0x3 also matches, so one full pass both reattaches the click listener
     * and rereads the texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any id but 307 returns false, and a value of the wrong type fails its cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (307 == variableId) {
                setViewObservable((VaultItemViewObservable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * sourceId is not checked because mCallback1 is the only listener; a null observable makes the
     * click a no-op.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        // localize variables for thread safety
        // vaultItemObservable != null
        boolean vaultItemObservableJavaLangObjectNull = false;
        // vaultItemObservable
        VaultItemViewObservable vaultItemObservable = mVaultItemObservable;



        vaultItemObservableJavaLangObjectNull = (vaultItemObservable) != (null);
        if (vaultItemObservableJavaLangObjectNull) {


            vaultItemObservable.openDocument();
        }
    }
}
