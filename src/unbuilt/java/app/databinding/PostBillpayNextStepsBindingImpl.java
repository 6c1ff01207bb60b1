/*
 * Binds a next-steps panel to a PostBillpayNextStepsPresentationModel. It shows a title, an icon
 * drawable and a subtitle, each taken from its own LiveData. The three LiveData sources sit in
 * local slots 0 to 2 and mark bits 1, 2 and 4 when they fire. Replacing the model marks bit 8, and
 * invalidateAll marks bit 16. executeBindings takes and clears the bits, refetches and re-observes
 * only the sources whose mask is hit, and then applies the values to the matching views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.PostBillpayNextStepsPresentationModel;

public class PostBillpayNextStepsBindingImpl extends PostBillpayNextStepsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;

    /**
     * Bit layout: 1 = icon LiveData, 2 = title LiveData, 4 = subtitle LiveData, 8 = presentation
     * model replaced, 16 = full invalidation.
     */
    public long dirtyFlags = -1L;

    public PostBillpayNextStepsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the title, the icon and the subtitle, indexed 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    public PostBillpayNextStepsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields, one for each LiveData.
        super(bindingComponent, root, 3);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        iconImage = (ImageView) bindings[2];
        iconImage.setTag(null);
        subtitleText = (TextView) bindings[3];
        subtitleText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in the masks 25, 26 and 28, so every view is rebound.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((PostBillpayNextStepsPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresentationModel(PostBillpayNextStepsPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
        synchronized (this) {
            // Bit 8 is also in all three masks, so a new model re-reads and re-observes every
            // LiveData.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order here differs from the view order: slot 0 is the icon, 1 is the title and 2 is
        // the subtitle, matching the registrations in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeIconData((LiveData<Drawable>) object, fieldId);
            case 1:
                return onChangeTitleData((LiveData<String>) object, fieldId);
            case 2:
                return onChangeSubtitleData((LiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIconData(LiveData<Drawable> IconData, int fieldId) {
        // Only field id 0, a change to the LiveData value, marks a bit; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleData(LiveData<String> TitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubtitleData(LiveData<String> SubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        LiveData<android.graphics.drawable.Drawable> iconDataLiveData = null;
        android.graphics.drawable.Drawable iconData = null;
        LiveData<String> subtitleDataLiveData = null;
        String subtitleData = null;
        LiveData<java.lang.String> titleDataLiveData = null;
        java.lang.String titleData = null;

        synchronized (this) {
            // A snapshot taken under the lock, and then cleared, so updates that arrive mid-pass
            // mark bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PostBillpayNextStepsPresentationModel presentationModel = this.presentationModel;

        if ((dirtyFlags & 31) != 0) {

            // Mask 25 is 16 | 8 | 1. For example, a lone subtitle change gives dirtyFlags 4; 4 &
            // 25 and 4 & 26 are both 0, so only the block under mask 28 runs.
            if ((dirtyFlags & 25) != 0) {
                if (presentationModel != null) {
                    iconDataLiveData = presentationModel.getIcon();
                }

                // Moves the slot 0 observer onto the current icon LiveData; with no model, null is
                // passed and the slot watches nothing.
                updateLiveDataRegistration(0, iconDataLiveData);

                if (iconDataLiveData != null) {
                    iconData = iconDataLiveData.getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (presentationModel != null) {
                    titleDataLiveData = presentationModel.getTitle();
                }

                updateLiveDataRegistration(1, titleDataLiveData);

                if (titleDataLiveData != null) {
                    titleData = titleDataLiveData.getValue();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (presentationModel != null) {
                    subtitleDataLiveData = presentationModel.getSubtitle();
                }

                updateLiveDataRegistration(2, subtitleDataLiveData);

                if (subtitleDataLiveData != null) {
                    subtitleData = subtitleDataLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 26) != 0) {
            // The views are applied in layout order (title, icon, subtitle), while the fetches
            // above follow slot order.
            TextViewBindingAdapter.setText(this.titleText, titleData);
        }
        if ((dirtyFlags & 25) != 0) {
            // The icon drawable can be null when there is no model or no value, and it is passed
            // through as is.
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconData);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleData);
        }
    }
}
