/*
 * Binds a clickable row to INMPresentationModel: a LinearLayout background plus two TextViews.
 * Three LiveData values are observed: the icon drawable sets the root background, the label sets
 * mboundView1 and the description sets mboundView2. Bits are 0x1 for the icon, 0x2 for the
 * description, 0x4 for the label, 0x8 for a new model and 0x10 for a full invalidation. Each
 * output's mask joins its own bit with 0x8 and 0x10, so a change to one LiveData touches only its
 * own view. Clicks on the root go through a ClickListener with source id 1 to the model's
 * onItemClicked.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel;

public class InmPresentationBinding2 extends InmBinding implements ClickListener.ClickHandler {
    public static final IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_IDS = null;

    public final LinearLayout mboundView0;

    public final TextView mboundView1;

    public final TextView mboundView2;

    public final View.OnClickListener mCallback2;

    public long mDirtyFlags = -1L;

    public InmPresentationBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, InmPresentationBinding2.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    public InmPresentationBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 3, one observed slot each for the icon, description and label
        // LiveData.
        super(bindingComponent, root, 3);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the full-invalidation bit, which appears in every mask in
            // executeBindings.
            mDirtyFlags = 16L;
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
            // Variable id 307 is routed to bindModel, the overridden base-class setter; other ids
            // return false.
            bindModel((INMPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateLiveDataRegistration indices in executeBindings: 0 for
        // the icon, 1 for the description, 2 for the label.
        switch (localFieldId) {
            case 0:
                return onIconChanged((LiveData<Drawable>) object, fieldId);
            case 1:
                return onDescriptionChanged((LiveData<String>) object, fieldId);
            case 2:
                return onLabelChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onIconChanged(LiveData<Drawable> LiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onDescriptionChanged(LiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onLabelChanged(LiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void bindModel(@Nullable INMPresentationModel Model) {
        this.model = Model;
        synchronized (this) {
            // 0x8 is included in all three masks (0x19, 0x1a, 0x1c), so a new model re-fetches and
            // re-observes every LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxModelLabelGet = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxModelIconGet = null;
        String androidxDatabindingViewDataBindingSafeUnboxModelDescriptionGet = null;
        INMPresentationModel model = this.model;
        LiveData<String> modelLabel = null;
        LiveData<Drawable> modelIcon = null;
        LiveData<String> modelDescription = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1. Example: a label change sets 0x4, 0x4 & 0x19 is 0, and the
            // icon is not re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    modelIcon = model.getIcon();
                }

                // Registers the icon before reading it, so later emissions from this LiveData come
                // back through onFieldChange slot 0; null drops the previous model's observer.
                updateLiveDataRegistration(0, modelIcon);


                if (modelIcon != null) {
                    androidxDatabindingViewDataBindingSafeUnboxModelIconGet = modelIcon.getValue();
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2: the description or a wider change.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    modelDescription = model.getDescription();
                }

                updateLiveDataRegistration(1, modelDescription);


                if (modelDescription != null) {
                    androidxDatabindingViewDataBindingSafeUnboxModelDescriptionGet = modelDescription.getValue();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4: the label or a wider change.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (model != null) {
                    modelLabel = model.getLabel();
                }

                updateLiveDataRegistration(2, modelLabel);


                if (modelLabel != null) {
                    androidxDatabindingViewDataBindingSafeUnboxModelLabelGet = modelLabel.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full invalidation, because handleClick reads the model when the
            // click happens.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setBackground(Drawable) exists from API 16. On older builds this branch is skipped
            // and the background is left unchanged.
            if (getBuildSdkInt() >= 16) {
                // A null drawable, from a missing model or an empty LiveData, removes the row's
                // background.
                this.mboundView0.setBackground(androidxDatabindingViewDataBindingSafeUnboxModelIconGet);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Labels go to mboundView1 and descriptions to mboundView2, the reverse of their slot
            // order.
            TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxModelLabelGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxModelDescriptionGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Uses the model bound at click time; with no model bound the click is ignored.
        INMPresentationModel model = this.model;
        // model != null
        boolean androidxDatabindingViewDataBindingSafeUnboxModelJavaLangObjectNull = false;
        androidxDatabindingViewDataBindingSafeUnboxModelJavaLangObjectNull = (model) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxModelJavaLangObjectNull) {

            model.onItemClicked();
        }
    }
}
