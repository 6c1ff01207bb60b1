/*
 * Binds one advance row from a presentation model that exposes seven LiveData values: title,
 * subtitle, date, amount and status texts, a date text color and a row background color. Each
 * LiveData has its own observer slot (0 to 6) and its own dirty bit (1, 2, 4 up to 64), while bit
 * 128 marks a new model and bit 256 a full rebind. Setters and change callbacks only set bits and
 * request a rebind, and executeBindings then re-reads and re-registers just the LiveData whose
 * mask was hit and writes only the matching views. Every mask includes 128 and 256, so a new model
 * or invalidateAll refreshes all seven.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.BindingAdapters;
import au.gov.welsarix.elvinor.expressplus.services.advances.model.Advance;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceItemPresentationModel;

public class AdvanceItemBinding3 extends AdvanceItemBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;
    /**
     * All bits set until the constructor's invalidateAll replaces it with bit 256.
     */
    public long mDirtyFlags = -1L;

    public AdvanceItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views come from the layout, in the order the other constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }

    public AdvanceItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven slots, one per LiveData registered in executeBindings: 0 title, 1 subtitle, 2
        // date, 3 amount, 4 date color, 5 status, 6 background.
        super(bindingComponent, root, 7);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.setRootTag(root);
        // Must follow the field assignments, since it schedules the first bind, which writes all
        // six views.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 alone suffices because every mask in executeBindings contains it.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 307 returns false, so the caller knows this layout has no such
        // variable.
        if (307 == variableId) {
            this.setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceItemPresentationModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPresentationModel(@Nullable AdvanceItemPresentationModel PresentationModel) {
        // The model itself is not observed, only its LiveData once executeBindings registers them.
        // Bit 128 is in every mask, so a new model, or null, re-reads and re-registers all seven.
        this.presentationModel = PresentationModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean let;

        // Each slot maps to one LiveData registered in executeBindings; an unknown slot reports no
        // change, and a true result tells the caller to schedule a rebind.
        switch (localFieldId) {
            case 0:
                let = this.onSpannedChanged((LiveData) object, fieldId);
                break;
            case 1:
                let = this.onSubtitleChanged((LiveData) object, fieldId);
                break;
            case 2:
                let = this.onDateChanged((LiveData) object, fieldId);
                break;
            case 3:
                let = this.onAmountChanged((LiveData) object, fieldId);
                break;
            case 4:
                let = this.onTextColorChanged((LiveData) object, fieldId);
                break;
            case 5:
                let = this.onStatusChanged((LiveData) object, fieldId);
                break;
            case 6:
                let = this.onColorChanged((LiveData) object, fieldId);
                break;
            default:
                let = false;
                break;
        }

        return let;
    }

    public final boolean onSpannedChanged(LiveData<Spanned> LiveData, int fieldId) {
        boolean let;

        // LiveData changes are reported with field id 0, the only id each of these handlers
        // accepts; each sets its slot's bit: 1 for the title here, then 2, 4, 8, 16, 32 and 64 for
        // the others.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                let = true;
                break;
            default:
                let = false;
        }

        return let;
    }

    public final boolean onSubtitleChanged(LiveData<String> LiveData, int fieldId) {
        boolean let;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }

                let = true;
                break;
            default:
                let = false;
        }

        return let;
    }

    public final boolean onDateChanged(LiveData<String> LiveData, int fieldId) {
        boolean let;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }

                let = true;
                break;
            default:
                let = false;
        }

        return let;
    }

    public final boolean onAmountChanged(LiveData<String> LiveData, int fieldId) {
        boolean let;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }

                let = true;
                break;
            default:
                let = false;
        }

        return let;
    }

    /**
     * Slot 4 is the date's text color, not its text; bit 16 drives only the setTextColor call.
     */
    public final boolean onTextColorChanged(LiveData<Integer> LiveData, int fieldId) {
        boolean let;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }

                let = true;
                break;
            default:
                let = false;
        }

        return let;
    }

    public final boolean onStatusChanged(LiveData<String> LiveData, int fieldId) {
        boolean let;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }

                let = true;
                break;
            default:
                let = false;
        }

        return let;
    }

    /**
     * Slot 6 is the row background; bit 64 drives only the container's background.
     */
    public final boolean onColorChanged(LiveData<Integer> LiveData, int fieldId) {
        boolean let;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }

                let = true;
                break;
            default:
                let = false;
        }

        return let;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock so changes arriving mid-pass set bits for the next
            // pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String itemBindingViewmodelVVSUBTITLE = null;
        String itemBindingViewmodelVVAMOUNT = null;
        String itemBindingViewmodelVVDATE = null;
        String itemBindingViewmodelVVSTATUS = null;
        // Read once so all seven values come from the same model even if a setter runs meanwhile.
        Advance itemBindingViewmodel = this.presentationModel;
        Integer colorValue = null;
        int textColorValue = 0;

        // 511 is all nine bits, so any pending change enters this block; each inner mask is one
        // LiveData bit plus 128 and 256.
        long flag = dirtyFlags & 511L;
        Spanned itemBindingViewmodelVVVALUE = null;
        if (flag != 0L) {
            // Example: only the subtitle emitted, dirtyFlags = 2; 2 & 385 = 0 skips the title, 2 &
            // 386 = 2 re-reads the subtitle, every other mask gives 0, and only subtitleText is
            // written below.
            long flag0 = dirtyFlags & 385L;
            if (flag0 != 0L) {
                LiveData<Spanned> itemBindingViewmodelVV;
                if (itemBindingViewmodel != null) {
                    itemBindingViewmodelVV = itemBindingViewmodel.getTitle();
                } else {
                    itemBindingViewmodelVV = null;
                }

                // Re-registering on each pass moves slot 0 to the current model's title LiveData,
                // and with a null model drops the old observer so the previous model no longer
                // triggers rebinds.
                this.updateLiveDataRegistration(0, itemBindingViewmodelVV);
                if (itemBindingViewmodelVV != null) {
                    itemBindingViewmodelVVVALUE = itemBindingViewmodelVV.getValue();
                }
            }

            long flag1 = dirtyFlags & 386L;
            // Shared by the subtitle, date, amount and status blocks: each reassigns it when the
            // model is non-null, and with a null model it stays null in all of them, so no block
            // reads another block's LiveData.
            LiveData<String> itemBindingViewmodelVVxx = null;
            if (flag1 != 0L) {

                if (itemBindingViewmodel != null) {
                    itemBindingViewmodelVVxx = itemBindingViewmodel.getSubtitle();
                }

                this.updateLiveDataRegistration(1, itemBindingViewmodelVVxx);
                if (itemBindingViewmodelVVxx != null) {
                    itemBindingViewmodelVVSUBTITLE = itemBindingViewmodelVVxx.getValue();
                }
            }

            long flag2 = dirtyFlags & 388L;
            if (flag2 != 0L) {

                if (itemBindingViewmodel != null) {
                    itemBindingViewmodelVVxx = itemBindingViewmodel.getDate();
                }

                this.updateLiveDataRegistration(2, itemBindingViewmodelVVxx);
                if (itemBindingViewmodelVVxx != null) {
                    itemBindingViewmodelVVDATE = itemBindingViewmodelVVxx.getValue();
                }
            }

            long flag3 = dirtyFlags & 392L;
            if (flag3 != 0L) {

                if (itemBindingViewmodel != null) {
                    itemBindingViewmodelVVxx = itemBindingViewmodel.getAmount();
                }

                this.updateLiveDataRegistration(3, itemBindingViewmodelVVxx);
                if (itemBindingViewmodelVVxx != null) {
                    itemBindingViewmodelVVAMOUNT = itemBindingViewmodelVVxx.getValue();
                }
            }

            long flag4 = dirtyFlags & 400L;
            // Shared the same way by the date color and background blocks.
            LiveData<Integer> itemBindingViewmodelVVx = null;
            if (flag4 != 0L) {

                if (itemBindingViewmodel != null) {
                    itemBindingViewmodelVVx = itemBindingViewmodel.getDateTextColor();
                }

                this.updateLiveDataRegistration(4, itemBindingViewmodelVVx);
                // safeUnbox turns a null LiveData or null value into 0, so the date color falls
                // back to 0 instead of throwing.
                textColorValue = ViewDataBinding.safeUnbox(itemBindingViewmodelVVx != null ? itemBindingViewmodelVVx.getValue() : null);
            }

            long flag5 = dirtyFlags & 416L;
            if (flag5 != 0L) {

                if (itemBindingViewmodel != null) {
                    itemBindingViewmodelVVxx = itemBindingViewmodel.getStatus();
                }

                this.updateLiveDataRegistration(5, itemBindingViewmodelVVxx);
                if (itemBindingViewmodelVVxx != null) {
                    itemBindingViewmodelVVSTATUS = itemBindingViewmodelVVxx.getValue();
                }
            }

            long flag6 = dirtyFlags & 448L;
            if (flag6 != 0L) {

                if (itemBindingViewmodel != null) {
                    itemBindingViewmodelVVx = itemBindingViewmodel.getBackgroundColor();
                }

                this.updateLiveDataRegistration(6, itemBindingViewmodelVVx);
                if (itemBindingViewmodelVVx != null) {
                    // Left as a possibly null Integer; how null is applied is up to
                    // BindingAdapters.setBackgroundColor.
                    colorValue = itemBindingViewmodelVVx.getValue();
                }
            }
        }

        // Views are written outside the read block, each under the same mask as its read, so a
        // pass touches only views whose inputs changed and never writes a value that was not read.
        if ((dirtyFlags & 448L) != 0L) {
            BindingAdapters.setBackgroundColor(this.container, colorValue);
        }

        if ((dirtyFlags & 385L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, itemBindingViewmodelVVVALUE);
        }

        if ((dirtyFlags & 388L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, itemBindingViewmodelVVDATE);
        }

        // dateText has two masks, 388 for its text and 400 for its color, so a color change alone
        // leaves the text as it is.
        if ((dirtyFlags & 400L) != 0L) {
            this.dateText.setTextColor(textColorValue);
        }

        if ((dirtyFlags & 392L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, itemBindingViewmodelVVAMOUNT);
        }

        if ((dirtyFlags & 386L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, itemBindingViewmodelVVSUBTITLE);
        }

        if ((dirtyFlags & 416L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, itemBindingViewmodelVVSTATUS);
        }

    }
}
