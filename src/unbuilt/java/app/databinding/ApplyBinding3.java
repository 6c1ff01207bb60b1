/*
 * Binds a title and a description from a presentation model that exposes both as LiveData,
 * observed in slots 0 and 1. Bit 1 marks a new title value, bit 2 a new description, bit 4 a new
 * model and bit 8 a full rebind from invalidateAll. Setters and change callbacks only set bits and
 * request a rebind; executeBindings then re-reads, re-registers and writes only the side whose
 * mask was hit, while a new model or a full rebind refreshes both.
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
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ApplyPresentationModel;

public class ApplyBinding3 extends ApplyBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    /**
     * All bits set until invalidateAll in the constructor leaves bit 8 alone.
     */
    public long mDirtyFlags = -1L;

    public ApplyBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views, read by index in the other constructor: container, title, description.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    public ApplyBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the title LiveData, 1 for the description LiveData.
        super(bindingComponent, root, 2);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.setRootTag(root);
        // Last, because it schedules the first bind, which writes both text views.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks 13 and 14, so one full pass refreshes both texts.
            this.mDirtyFlags = 8L;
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
        // Any id but 307 returns false, telling the caller this layout lacks that variable.
        if (307 == variableId) {
            this.setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ApplyPresentationModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPresentationModel(@Nullable ApplyPresentationModel PresentationModel) {
        // Not observed itself; bit 4 is in both masks, so the next pass moves both LiveData
        // registrations to the new model, or drops them if it is null.
        this.presentationModel = PresentationModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean let;

        // Slot 0 is the title and slot 1 the description; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                let = this.onTitleChanged((LiveData) object, fieldId);
                break;
            case 1:
                let = this.onDescriptionChanged((LiveData) object, fieldId);
                break;
            default:
                let = false;
                break;
        }

        return let;
    }

    public final boolean onTitleChanged(LiveData<String> LiveData, int fieldId) {
        boolean let;

        // LiveData emissions arrive with field id 0; any other id returns false and schedules
        // nothing.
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

    /**
     * The description is a CharSequence rather than a String, so styled text can be bound.
     */
    public final boolean onDescriptionChanged(LiveData<CharSequence> LiveData, int fieldId) {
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

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock so an emission during the pass sets a bit for the
            // next pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String applyBinderViewmodelVVTITLE = null;
        CharSequence applyBinderViewmodelVVDESCRIPTION = null;
        ApplyPresentationModel applyBinderViewmodel = this.presentationModel;

        // 15 covers all four bits; the inner masks are 13 (bits 1, 4, 8) for the title and 14
        // (bits 2, 4, 8) for the description.
        long flag = dirtyFlags & 15L;
        if (flag != 0L) {
            // Example: only the description emitted, dirtyFlags = 2; 2 & 13 = 0 skips the title, 2
            // & 14 = 2 re-reads the description, and only descriptionText is written below.
            long flag0 = dirtyFlags & 13L;
            if (flag0 != 0L) {
                LiveData<String> titleData;
                if (applyBinderViewmodel != null) {
                    titleData = applyBinderViewmodel.getTitle();
                } else {
                    titleData = null;
                }

                // Registered on each pass through this block so slot 0 follows the current model;
                // with a null model it is cleared and the title is set to null.
                this.updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    applyBinderViewmodelVVTITLE = titleData.getValue();
                }
            }

            long flag1 = dirtyFlags & 14L;
            if (flag1 != 0L) {
                LiveData<CharSequence> descriptionData;
                if (applyBinderViewmodel != null) {
                    descriptionData = applyBinderViewmodel.getDescription();
                } else {
                    descriptionData = null;
                }

                this.updateLiveDataRegistration(1, descriptionData);
                if (descriptionData != null) {
                    applyBinderViewmodelVVDESCRIPTION = descriptionData.getValue();
                }
            }
        }

        // Writes reuse the masks of their reads, so a skipped read never overwrites a view with
        // the null default.
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, applyBinderViewmodelVVTITLE);
        }

        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, applyBinderViewmodelVVDESCRIPTION);
        }

    }
}
