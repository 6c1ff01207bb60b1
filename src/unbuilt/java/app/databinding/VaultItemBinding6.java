/*
 * Binds a vault item row to a VaultItemViewObservable: title, date and status text go into three
 * text views, and a thumbnail bitmap goes into the image view. An int from getVisibility sets the
 * inner layout's visibility. The observable is registered in slot 0, and each property change it
 * reports sets its own dirty bit, so executeBindings re-reads only the getters that bit covers. A
 * click on the image view calls openDocument on the current observable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VaultItemBinding6 extends VaultItemBinding5 implements app.listeners.ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Uses no includes or id lookups; the seven views fill binding slots 0 to 6.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
        /**
         * Created once with callback number 1 and installed on the image view, routing its clicks
         * to handleClick.
         */
        @Nullable
    public final View.OnClickListener mCallback11;

    public VaultItemBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public VaultItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the observable is the only field registered for change callbacks.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new app.listeners.ClickListener(this, 1);
        // Marks everything dirty so the first pass installs the click listener and calls every
        // getter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings, including the 0x10 test for
                // the listener, so a full invalidate redoes every step.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted and routed to setObservable; other ids return false.
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault.VaultItemViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(@Nullable au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault.VaultItemViewObservable Observable) {
        // Registering slot 0 first moves the change listener from any previous observable to the
        // new one.
        updateRegistration(0, Observable);
        this.vaultItem = Observable;
        synchronized(this) {
            // Bit 0x1 is in every read mask but not in the 0x10 listener test, so a new observable
            // refreshes all values without reinstalling the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault.VaultItemViewObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault.VaultItemViewObservable Observable, int fieldId) {
        // fieldId 0 marks bit 0x1, which refreshes every value the observable feeds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 287) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 326) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 380) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown field ids return false, so they cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so notifications that arrive during this pass
            // start a new batch.
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault.VaultItemViewObservable vaultItem = this.vaultItem;
        java.lang.String vaultItemStatusCamelCase = null;
        int vaultItemProgress = 0;
        android.graphics.Bitmap vaultItemThumbnail = null;
        int vaultItemVisibility = 0;
        java.lang.String vaultItemDate = null;
        java.lang.String vaultItemTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // Each getter runs only when its bits are set and the observable is non-null;
                // otherwise its local keeps its default of null or 0.
                if ((dirtyFlags & 0x15L) != 0 && vaultItem != null) {
                    // read vaultItem.visibility
                    vaultItemVisibility = vaultItem.getVisibility();
                }
                if ((dirtyFlags & 0x19L) != 0 && vaultItem != null) {
                    // read vaultItem.thumbnail
                    vaultItemThumbnail = vaultItem.getThumbnail();
                }
                // Title, date and status share mask 0x11 because no field id of their own is
                // handled. They refresh only on a new observable, a fieldId 0 change or a full
                // invalidate.
                if ((dirtyFlags & 0x11L) != 0 && vaultItem != null) {
                    // read vaultItem.date
                    vaultItemDate = vaultItem.getDate();
                    // read vaultItem.title
                    vaultItemTitle = vaultItem.getTitle();
                    // read vaultItem.statusCamelCase
                    vaultItemStatusCamelCase = vaultItem.getStatusCamelCase();
                }
                if ((dirtyFlags & 0x13L) != 0 && vaultItem != null) {
                    // read vaultItem.progress
                    vaultItemProgress = vaultItem.getProgress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView1.setVisibility(vaultItemProgress);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView2.setVisibility(vaultItemVisibility);
        }
        // The listener object never changes, so it is installed only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With a null observable, the thumbnail passed here is null.
            au.gov.welsarix.elvinor.expressplus.libs.binders.ImageViewBinders.setImageBitmap(this.mboundView3, vaultItemThumbnail);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With a null observable, all three text views receive null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vaultItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vaultItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vaultItemStatusCamelCase);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int _internalCallbackNum, View callbackArg_0) {
        // vaultItem
        au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault.VaultItemViewObservable vaultItem = this.vaultItem;
        // vaultItem != null
        boolean vaultItemJavaLangObjectNull = false;



        // The observable is read at click time, so a click while none is set does nothing.
        vaultItemJavaLangObjectNull = (vaultItem) != (null);
        if (vaultItemJavaLangObjectNull) {




            vaultItem.openDocument();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
