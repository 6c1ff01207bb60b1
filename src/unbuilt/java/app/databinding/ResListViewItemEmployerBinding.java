/*
 * Binds one employer row in a list to an Employer item. Its name, status and detail fill three
 * text views. Taps on the card, the icon button and the inner layout are reported to a
 * SummaryContract.Presenter together with the row's selectedPosition. The item is observed as
 * local field 0, and its notices mark either the whole item or just one of the three texts dirty.
 * executeBindings re-reads and writes only what is marked and attaches the click listeners on a
 * full refresh. onBindingClick turns each listener's id into a presenter call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton;
import au.gov.welsarix.elvinor.expressplus.services.res.summary.SummaryContract;
import app.callback.BindingClickListener;
import app.summary.Employer;

public class ResListViewItemEmployerBinding extends ResListViewItemEmployerBindingBase implements BindingClickListener.ClickCallbackOwner {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final CardView qrDesc;
    public final TextView b64Overhead;
    public final TextView transactionDate;
    public final TextView tvLabel;
    public final DhsIconButton datePreferenceInputLabel;
    public final LinearLayout kbitmap;
    /**
     * Each listener is a BindingClickListener that calls onBindingClick with its fixed id: kid
     * uses 1, sessionKey 2 and nonce 3.
     */
    public final View.OnClickListener kid;
    public final View.OnClickListener nonce;
    public final View.OnClickListener sessionKey;
    // Dirty bits: 0x1 item, 0x2 presenter, 0x4 position, 0x8 name, 0x10 status, 0x20 detail, 0x40 invalidate all
    public long mDirtyFlags;

    static {
        // No included layouts and no id-only views; every mapped view, at indices 0 to 5, carries
        // a binding expression.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @SuppressWarnings("UnusedDeclaration")
    public ResListViewItemEmployerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // All bits stay set until invalidateAll at the end replaces them with 0x40.
        mDirtyFlags = -1L;
        this.qrDesc = (CardView) bindings[0];
        this.qrDesc.setTag(null);
        this.b64Overhead = (TextView) bindings[1];
        this.b64Overhead.setTag(null);
        this.transactionDate = (TextView) bindings[2];
        this.transactionDate.setTag(null);
        this.tvLabel = (TextView) bindings[3];
        this.tvLabel.setTag(null);
        this.datePreferenceInputLabel = (DhsIconButton) bindings[4];
        this.datePreferenceInputLabel.setTag(null);
        this.kbitmap = (LinearLayout) bindings[5];
        this.kbitmap.setTag(null);
        setRootTag(root);
        // listeners
        this.kid = new BindingClickListener(this, 1);
        this.nonce = new BindingClickListener(this, 3);
        this.sessionKey = new BindingClickListener(this, 2);
        invalidateAll();
    }

    public ResListViewItemEmployerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the only bit that attaches the click listeners, and it is part of every text
            // mask, so a full refresh redoes everything.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((Employer) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(Employer item, int fieldId) {
        // fieldId 0 marks the whole item with 0x1, which every text mask includes. The property
        // ids 311, 30 and 233 mark 0x8, 0x10 and 0x20, each gating a single text. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 311) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 233) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 307 is the item, 379 the presenter and 376 the position; other ids return
        // false.
        if (307 == variableId) {
            setItem((Employer) variable);
        } else if (379 == variableId) {
            setPresenter((SummaryContract.Presenter) variable);
        } else if (376 == variableId) {
            setSelectedPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable Employer item) {
        // Moves the change listener from the previous item to this one before storing it; a null
        // item unregisters.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setPresenter(@Nullable SummaryContract.Presenter presenter) {
        // The presenter is read at click time in onBindingClick rather than pushed into a view.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    public void setSelectedPosition(@Nullable Integer selectedPosition) {
        // The stored position is what onBindingClick passes to the presenter on the next tap.
        this.selectedPosition = selectedPosition;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(376);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Employer item = this.item;
        String itemDetail = null;
        String itemCurrentFormatted = null;
        String itemName = null;

        // 0x79 is the union of the three text masks 0x61, 0x51 and 0x49.
        if ((dirtyFlags & 0x79L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (item != null) {
                    // read item.detail
                    itemDetail = item.getDetail();
                }
            }
            // For example, when the item notifies property 30, flags are 0x10. Only this branch
            // runs, and only transactionDate is rewritten from getStatus(); name and detail stay
            // as they are.
            if ((dirtyFlags & 0x51L) != 0) {
                if (item != null) {
                    // read item.status
                    itemCurrentFormatted = item.getStatus();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
            }
        }
        // The listener objects are final, so attaching them on a full refresh is enough.
        if ((dirtyFlags & 0x40L) != 0) {
            this.qrDesc.setOnClickListener(kid);
            this.datePreferenceInputLabel.setOnClickListener(sessionKey);
            this.kbitmap.setOnClickListener(nonce);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.b64Overhead, itemName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.transactionDate, itemCurrentFormatted);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel, itemDetail);
        }
    }

    @Override
    public final void onBindingClick(int id, View view) {
        // Both values are read fresh on every click, so a presenter or position set after the last
        // binding pass is still used.
        SummaryContract.Presenter presenter = this.presenter;
        Integer selectedPosition = this.selectedPosition;
        boolean pressenterNonNull = false;

        switch (id) {
            // Id 3 comes from nonce on kbitmap and calls onEmployerActionClick. Ids 1 (kid on the
            // card) and 2 (sessionKey on the icon button) both call onEmployerClick. With a null
            // presenter the tap is dropped; a null selectedPosition is passed on unchanged.
            case 3: {
                pressenterNonNull = (presenter) != (null);
                if (pressenterNonNull) {
                    presenter.onEmployerActionClick(selectedPosition);
                }
                break;
            }
            case 1: {
                pressenterNonNull = (presenter) != (null);
                if (pressenterNonNull) {
                    presenter.onEmployerClick(selectedPosition);
                }
                break;
            }
            case 2: {
                pressenterNonNull = (presenter) != (null);
                if (pressenterNonNull) {
                    presenter.onEmployerClick(selectedPosition);
                }
                break;
            }
        }
    }
}
