/*
 * Renders a receipt's details from a ReceiptViewModel. Setting the model marks the binding dirty
 * and requests a rebind. executeBindings then reads eight LiveData values from it and writes them
 * into text views, the type list's visibility and an included bottom bar binding. Each LiveData is
 * registered under its own local id 0 to 7, and the receipt status value itself is also observed
 * under id 8. Change callbacks come through onFieldChange and set bit 1 << id in mDirtyFlags, so
 * the next pass refreshes only views whose mask holds that bit. Bits 512 (new view model) and 1024
 * (full invalidation) appear in every mask.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

import receipts.ReceiptViewModel;

public class ReceiptDetailsBinding extends ReceiptDetailsBindingBase {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final NestedScrollView mboundView0;
    public final LinearLayout mcontentContainer;
    public final BottomBarBinding receiptStateBinding;
    public final DhsMarkdownTextView descriptionText;
    public final LinearLayout typeList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView referenceText;
    /**
     * The starting -1 is overwritten by invalidateAll in the constructor; after that, bits 1 to
     * 256 track registrations 0 to 8, 512 a new view model and 1024 invalidation.
     */
    public long mDirtyFlags = -1L;

    /**
     * Reached for registration 1, the status LiveData; bit 2 is in mask 1538, so the next pass
     * re-reads the status.
     */
    public final boolean onChangeSubtitle(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Reached for registration 3, the reference LiveData; bit 8 is in mask 1544, which re-reads
     * the reference.
     */
    public final boolean onChangeStatus(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Reached for registration 5, the date LiveData; bit 32 is in mask 1568.
     */
    public final boolean onChangeDate(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Reached for registration 4, the type list visibility LiveData; bit 16 is in mask 1552.
     */
    public final boolean onChangeTypeCount(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Reached for registration 0, the description LiveData; bit 1 is in mask 1537.
     */
    public final boolean onChangeDescription(LiveData<Spanned> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reached for registration 6, the title LiveData; bit 64 is in mask 1600, which re-reads the
     * title.
     */
    public final boolean onChangeReference(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Reached for registration 7, when the LiveData swaps in a new status object; bit 128 is in
     * mask 1920, which re-reads and re-registers that object.
     */
    public final boolean onChangeReceiptState(LiveData<ReceiptStatusObservable> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Reached for registration 8, when the current status object reports a change itself; bit 256
     * is in mask 1920, so the bottom bar gets the object again.
     */
    public final boolean onChangeReceiptStateModel(ReceiptStatusObservable receiptStatusObservable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Reached for registration 2, the subtitle LiveData; bit 4 is in mask 1540.
     */
    public final boolean onChangeTitle(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 512 is in every mask, so a new view model re-reads all eight values. With null, each
     * text is set to null and the type list becomes visible, because safeUnbox yields 0.
     */
    public void setReceiptViewModel(ReceiptViewModel receiptViewModel) {
        this.receiptViewModel = receiptViewModel;
        synchronized (this) {
            mDirtyFlags |= 512;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so bits set during this pass stay
            // for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReceiptViewModel receiptViewModel = this.receiptViewModel;
        Spanned spanned;
        String status;
        String reference;
        String date;
        String title;
        ReceiptStatusObservable receiptStatusObservable;
        String subtitle;
        int i;
        // 2047 covers all eleven bits, so the fetch block runs whenever anything is dirty; the
        // else branch runs only when no bit is set.
        if ((j & 2047) != 0) {
            // 1537 is 1024|512|1: the description is re-read only on invalidation, a new view
            // model or a change in registration 0.
            if ((j & 1537) != 0) {
                LiveData<Spanned> liveData;
                if (receiptViewModel != null) {
                    liveData = receiptViewModel.getDescription();
                } else {
                    liveData = null;
                }
                // Registering with null removes the listener from the previous LiveData, so an old
                // view model is no longer observed.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    spanned = liveData.getValue();
                } else {
                    spanned = null;
                }
            } else {
                spanned = null;
            }
            if ((j & 1538) != 0) {
                LiveData<String> liveData;
                if (receiptViewModel != null) {
                    liveData = receiptViewModel.getStatus();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    status = liveData.getValue();
                } else {
                    status = null;
                }
            } else {
                status = null;
            }
            if ((j & 1540) != 0) {
                LiveData<String> liveData;
                if (receiptViewModel != null) {
                    liveData = receiptViewModel.getSubtitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    subtitle = liveData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((j & 1544) != 0) {
                LiveData<String> liveData;
                if (receiptViewModel != null) {
                    liveData = receiptViewModel.getReference();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    reference = liveData.getValue();
                } else {
                    reference = null;
                }
            } else {
                reference = null;
            }
            if ((j & 1552) != 0) {
                LiveData<Integer> liveData;
                if (receiptViewModel != null) {
                    liveData = receiptViewModel.getTypeListVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                // safeUnbox maps a missing value to 0, View.VISIBLE; for example, a held 8
                // (View.GONE) hides the type list.
                i = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                i = 0;
            }
            if ((j & 1568) != 0) {
                LiveData<String> liveData;
                if (receiptViewModel != null) {
                    liveData = receiptViewModel.getDate();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    date = liveData.getValue();
                } else {
                    date = null;
                }
            } else {
                date = null;
            }
            if ((j & 1600) != 0) {
                LiveData<String> liveData;
                if (receiptViewModel != null) {
                    liveData = receiptViewModel.getTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    title = liveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // 1920 is 1024|512|256|128: the status object is re-read when the LiveData replaces it
            // and also when the object itself changes.
            if ((j & 1920) != 0) {
                LiveData<ReceiptStatusObservable> liveData;
                if (receiptViewModel != null) {
                    liveData = receiptViewModel.getReceiptStatus();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    receiptStatusObservable = liveData.getValue();
                } else {
                    receiptStatusObservable = null;
                }
                // Observing the value under id 8 catches changes inside the current status object,
                // not just its replacement; re-registering moves the listener to the new object.
                updateRegistration(8, receiptStatusObservable);
            } else {
                receiptStatusObservable = null;
            }
        } else {
            subtitle = null;
            spanned = null;
            status = null;
            title = null;
            reference = null;
            date = null;
            i = 0;
            receiptStatusObservable = null;
        }
        // Writes follow all reads, each guarded by the same mask that decided whether its value
        // was fetched, so the nulls left for unfetched values never overwrite a view.
        if ((j & 1920) != 0) {
            this.receiptStateBinding.setObservable(receiptStatusObservable);
        }
        if ((j & 1537) != 0) {
            // The adapter skips the write when the text is unchanged, and the Spanned keeps its
            // spans on the markdown view.
            TextViewBindingAdapter.setText(this.descriptionText, spanned);
        }
        if ((j & 1552) != 0) {
            this.typeList.setVisibility(i);
        }
        if ((j & 1600) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((j & 1540) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((j & 1538) != 0) {
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        if ((j & 1568) != 0) {
            TextViewBindingAdapter.setText(this.dateText, date);
        }
        if ((j & 1544) != 0) {
            TextViewBindingAdapter.setText(this.referenceText, reference);
        }
        // Runs on every pass, so the bottom bar applies the status handed over above as well as
        // its own pending changes.
        executeBindingsOn(this.receiptStateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The bottom bar's pending work counts too, so both must be settled before this returns
        // false.
        return this.receiptStateBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 1024 rather than ORing it, because every mask contains it; the child is
            // invalidated too, so both fully rebind.
            this.mDirtyFlags = 1024;
        }
        this.receiptStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Registration id n maps to the handler that sets bit 1 << n; for example, id 3 sets 8 and
        // id 8 sets 256. Unknown ids return false.
        switch (i) {
            case 0:
                return onChangeDescription((LiveData) obj, i2);
            case 1:
                return onChangeSubtitle((LiveData) obj, i2);
            case 2:
                return onChangeTitle((LiveData) obj, i2);
            case 3:
                return onChangeStatus((LiveData) obj, i2);
            case 4:
                return onChangeTypeCount((LiveData) obj, i2);
            case 5:
                return onChangeDate((LiveData) obj, i2);
            case 6:
                return onChangeReference((LiveData) obj, i2);
            case 7:
                return onChangeReceiptState((LiveData) obj, i2);
            case 8:
                return onChangeReceiptStateModel((ReceiptStatusObservable) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bottom bar gets the same owner so its LiveData follow this screen's lifecycle.
        this.receiptStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 307 is handled; other ids return false.
        if (307 != i) {
            return false;
        }
        setReceiptViewModel((ReceiptViewModel) obj);
        return true;
    }

    static {
        // Twelve bound slots: 0 the scroll root, 1 the content container that holds the included
        // receipt state layout at slot 9, 2 to 8 the tagged text and list views, and 10 and 11 a
        // list and a button found only by id.
        IncludedLayouts includedLayouts = new IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"receipt_state_bt"}, new int[]{9}, new int[]{R.layout.receipt_state_bt});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_type_list, 10);
        sViewsWithIds.put(R.id.but_primary, 11);
    }

    public ReceiptDetailsBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills the twelve-slot array once by those indices for the constructor below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    public ReceiptDetailsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 9 local field ids cover registrations 0 to 8; slots 11 and 10 go to the base class.
        super(dataBindingComponent, view, 9, (Button) objArr[11], (LinearLayout) objArr[10]);
        NestedScrollView nestedScrollView = (NestedScrollView) objArr[0];
        this.mboundView0 = nestedScrollView;
        nestedScrollView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        this.mcontentContainer = linearLayout;
        linearLayout.setTag(null);
        BottomBarBinding bottomBarBinding = (BottomBarBinding) objArr[9];
        this.receiptStateBinding = bottomBarBinding;
        // Contained, so the bottom bar rebinds whenever this binding does.
        setContainedBinding(bottomBarBinding);
        this.descriptionText = (DhsMarkdownTextView) objArr[2];
        // The tags that located views during mapping are cleared once each view is held.
        this.descriptionText.setTag(null);
        this.typeList = (LinearLayout) objArr[3];
        this.typeList.setTag(null);
        this.titleText = (TextView) objArr[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) objArr[5];
        this.subtitleText.setTag(null);
        this.statusText = (TextView) objArr[6];
        this.statusText.setTag(null);
        this.dateText = (TextView) objArr[7];
        this.dateText.setTag(null);
        this.referenceText = (TextView) objArr[8];
        this.referenceText.setTag(null);
        setRootTag(view);
        // Sets bit 1024 so the first pass fills every view.
        invalidateAll();
    }
}
