/*
 * Binds one advance row to an AdvanceItemPresentationModel by observing six LiveData values from
 * the model and pushing them into five TextViews. Each observed value, the model variable and a
 * full invalidation each own one bit of dirtyFlags. The change callbacks only set bits and request
 * a rebind; executeBindings later takes the bits and updates only the views whose bits are set.
 * The model's title LiveData feeds the text of amountText, and a separate title-visibility
 * LiveData sets that view's visibility. A pass run before a model is set writes null text to every
 * view and leaves amountText visible.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.advances.model.Advance;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceItemPresentationModel;

public class AdvanceItemBindingImpl extends AdvanceItemBinding {

    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray sparseIntArray = null;
    public final RelativeLayout rootLayout;
    public final TextView summaryText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView referenceText;
    public final TextView statusText;
    /**
     * Pending-change bits: 0x1 title, 0x2 summary, 0x4 reference, 0x8 title visibility, 0x10 date,
     * 0x20 status, 0x40 model variable, 0x80 full invalidation; every read and write of it happens
     * under the instance lock.
     */
    public long dirtyFlags;

    public AdvanceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for six view slots, with no included layouts and no views found only by
        // id, and passes the resulting array to the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray));
    }

    public AdvanceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of local observable slots, matching ids 0 to 5 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 6);
        // Starts with every bit set; the invalidateAll call at the end narrows this to the single
        // full-invalidation bit before the first pass.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag removes the layout's binding tag from each view once it has been
        // captured.
        this.rootLayout.setTag(null);
        this.summaryText = (TextView) bindings[1];
        this.summaryText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.referenceText = (TextView) bindings[4];
        this.referenceText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means pending work; this binding has no included bindings to ask.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x80, which every mask in executeBindings
            // contains, so the next pass re-reads and rewrites all six values.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots used in executeBindings: 0 title, 1 summary, 2
        // reference, 3 title visibility, 4 date, 5 status; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((LiveData<CharSequence>) object, fieldId);
            case 1:
                return onSpannedChanged((LiveData<Spanned>) object, fieldId);
            case 2:
                return onReferenceChanged((LiveData<String>) object, fieldId);
            case 3:
                return onTitleVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 4:
                return onDateChanged((LiveData<String>) object, fieldId);
            case 5:
                return onStatusChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(LiveData<CharSequence> title, int fieldId) {
        // Only field id 0, the whole-value change that a LiveData observer reports, marks the
        // title bit; other ids return false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSpannedChanged(LiveData<Spanned> spanned, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onReferenceChanged(LiveData<String> reference, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleVisibilityChanged(LiveData<Integer> titleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDateChanged(LiveData<String> date, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStatusChanged(LiveData<String> status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        // Only variable id 307 is accepted; for any other id this returns false and nothing is
        // stored.
        if (307 == variableId) {
            setItemModel((AdvanceItemPresentationModel) variable);
        } else {
            set = false;
        }
        return set;
    }

    public void setItemModel(AdvanceItemPresentationModel itemModel) {
        // The model itself is never registered; bit 0x40 makes executeBindings fetch and register
        // each of its LiveData members again.
        this.presentationModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleVisibilityValue = 0;
        String statusGetValue = null;
        String dateGetValue = null;
        AdvanceItemPresentationModel itemModel = this.presentationModel;
        CharSequence titleGetValue = null;
        LiveData<CharSequence> title = null;
        LiveData<Spanned> spanned = null;
        LiveData<String> reference = null;
        Spanned spannedGetValue = null;
        LiveData<String> status = null;
        LiveData<String> date = null;
        LiveData<Integer> titleVisibility = null;
        String referenceGetValue = null;

        // 0xff covers all eight bits, so any pending change enters the fetch phase.
        if (((0xff & dirtyFlags) != 0)) {


            // Each mask joins one value's bit with 0x40 and 0x80, so a new model or a full
            // invalidation refreshes every value while one LiveData change refreshes only its own;
            // a date change leaves flags at 0x10, which passes only the 0xd0 test, so only
            // dateText is rewritten.
            if (((dirtyFlags & 0xc1) != 0)) {
                if (itemModel != null) {
                    title = itemModel.getTitle();
                }
                // Registering even when title is null drops the observer on the previous model's
                // LiveData, so a replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, title);
                if (title != null) {
                    titleGetValue = title.getValue();
                }
            }
            if (((dirtyFlags & 0xc2) != 0)) {
                if (itemModel != null) {
                    spanned = itemModel.getSummary();
                }
                updateLiveDataRegistration(1, spanned);
                if (spanned != null) {
                    spannedGetValue = spanned.getValue();
                }
            }
            if (((dirtyFlags & 0xc4) != 0)) {
                if (itemModel != null) {
                    reference = itemModel.getReference();
                }
                updateLiveDataRegistration(2, reference);
                if (reference != null) {
                    referenceGetValue = reference.getValue();
                }
            }
            if (((dirtyFlags & 0xc8) != 0)) {
                if (itemModel != null) {
                    titleVisibility = itemModel.getTitleVisibility();
                }
                updateLiveDataRegistration(3, titleVisibility);
                if (titleVisibility != null) {
                    // safeUnbox turns a missing Integer into 0, which is View.VISIBLE, so an unset
                    // visibility shows amountText.
                    titleVisibilityValue = ViewDataBinding.safeUnbox(titleVisibility.getValue());
                }
            }
            if (((dirtyFlags & 0xd0) != 0)) {
                if (itemModel != null) {
                    date = itemModel.getDate();
                }
                updateLiveDataRegistration(4, date);
                if (date != null) {
                    dateGetValue = date.getValue();
                }
            }
            if (((dirtyFlags & 0xe0) != 0)) {
                if (itemModel != null) {
                    status = itemModel.getStatus();
                }
                updateLiveDataRegistration(5, status);
                if (status != null) {
                    statusGetValue = status.getValue();
                }
            }
        }
        // Views are written only after every value has been read, each guarded by the same mask as
        // the block that read its value, so a view whose value was not re-read keeps its current
        // content.
        if ((dirtyFlags & 0xc2) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, spannedGetValue);
        }
        if ((dirtyFlags & 0xc1) != 0) {
            // amountText shows the title value, while its visibility follows the separate
            // title-visibility value written next.
            TextViewBindingAdapter.setText(this.amountText, titleGetValue);
        }
        if ((dirtyFlags & 0xc8) != 0) {
            this.amountText.setVisibility(titleVisibilityValue);
        }
        if ((dirtyFlags & 0xd0) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateGetValue);
        }
        if ((dirtyFlags & 0xc4) != 0) {
            TextViewBindingAdapter.setText(this.referenceText, referenceGetValue);
        }
        if ((dirtyFlags & 0xe0) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusGetValue);
        }
    }

}
