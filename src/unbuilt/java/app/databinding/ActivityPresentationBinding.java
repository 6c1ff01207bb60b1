/*
 * Shows an activity presentation model as a clickable row: a title TextView and an icon whose
 * visibility both come from LiveData on the model, and a container whose click calls the model's
 * onItemClick. setPresentationModel marks the model dirty and requests a rebind. executeBindings
 * then fetches the title and visibility LiveData, registers them in observer slots 0 and 1, and
 * pushes their current values into the views. When either LiveData later changes, onFieldChange
 * sets only that value's bit, so the next pass refreshes only its view.
 */
package app.databinding;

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

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ActivityPresentationModel;

public class ActivityPresentationBinding extends ActivityPresentationBinding3 implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final IconTextView iconView;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;
    // State
    public long dirtyFlags = -1L;

    public ActivityPresentationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityPresentationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots, matching cases 0 and 1 in onFieldChange and the registrations made in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (IconTextView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bits: 0x1 title LiveData changed, 0x2 visibility LiveData changed, 0x4 new model, 0x8
        // full invalidation. The initial -1 holds every bit until the constructor's invalidateAll.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPresentationModel(@Nullable ActivityPresentationModel activityModel) {
        this.activityModel = activityModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 307 is also the id setVariable accepts. The old model's LiveData stay registered until
        // the next executeBindings replaces the registrations, since 0x4 is in both fetch masks.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((ActivityPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleDataChanged((LiveData<String>) object, fieldId);
            case 1:
                return onVisibilityDataChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleDataChanged(LiveData<String> ObservableData, int fieldId) {
        // Only fieldId 0 marks the title dirty. Returning true tells the caller a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVisibilityDataChanged(LiveData<Integer> ObservableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleDataGetValue = null;
        ActivityPresentationModel activityModel = this.activityModel;
        Integer visibilityDataGetValue = null;
        int visibilityDataGetValueInt = 0;

        // 0xd is 0x8|0x4|0x1, so the title is refetched after an invalidation, a new model or a
        // title change. For example, with flags 0x2 only the 0xe branch runs and the title view is
        // left untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<String> titleData = null;
                if (activityModel != null) {
                    titleData = activityModel.getTitle();
                }
                // Registering even a null LiveData matters: it drops the observer on the previous
                // model's title, so those changes stop reaching this binding.
                this.updateLiveDataRegistration(0, titleData);

                if (titleData != null) {
                    titleDataGetValue = titleData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Integer> visibilityData = null;
                if (activityModel != null) {
                    visibilityData = activityModel.getIconVisibility();
                }
                this.updateLiveDataRegistration(1, visibilityData);

                if (visibilityData != null) {
                    visibilityDataGetValue = visibilityData.getValue();
                }
                // safeUnbox turns a missing LiveData or a null value into 0, which is
                // View.VISIBLE, so the icon shows by default.
                visibilityDataGetValueInt = ViewDataBinding.safeUnbox(visibilityDataGetValue);
            }
        }
        // The listener is attached only on a full invalidation because it never changes; the model
        // it acts on is looked up at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.iconView.setVisibility(visibilityDataGetValueInt);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ActivityPresentationModel activityModel = this.activityModel;
        boolean activityModelJavaLangObjectNull = false;

        // A click before any model is set, or after it is cleared, is ignored.
        activityModelJavaLangObjectNull = (activityModel) != (null);
        if (activityModelJavaLangObjectNull) {
            activityModel.onItemClick();
        }
    }
}
