/*
 * Keeps a toolbar title and the visibility of an included busy-barrier layout in step with two
 * LiveData values read from the bound model. bindModel sets dirty bit 0x4. Changes to the title or
 * visibility LiveData arrive through onFieldChange as local fields 0 and 1 and set bits 0x1 and
 * 0x2, and invalidateAll sets bit 0x8. executeBindings re-reads the model's LiveData, re-registers
 * them in their slots, applies their values, and then runs the barrier's own bindings. The barrier
 * binding also receives invalidation, pending checks and the lifecycle owner from this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.dortavan.presentationmodel.DortaVanPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Binds DortaVanPresentationModel's title and visibility LiveData to the toolbar and to the
 * included busy barrier.
 */
public class DortaVanBinding2 extends DortaVanBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots, matching the count given to mapBindings: slot 0 is the root, slot 1 the
        // toolbar, slot 2 the barrier binding and slot 3 the toolbar frame.
        sIncludes = new IncludedLayouts(4);
        // The barrier layout is included inside the view at slot 0, and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(0, new String[]{"dhs_busy_barrier"}, new int[]{2}, new int[]{R.layout.dhs_busy_barrier});
        sViewsWithIds = new SparseIntArray();
        // The frame is located by its view id rather than a binding tag and lands in slot 3.
        sViewsWithIds.put(R.id.fl_toolbar, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final BusyBarrierBinding mboundView2;

    public DortaVanBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DortaVanBinding2(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Two local fields are declared: slot 0 for the title LiveData and slot 1 for the
        // visibility LiveData, matching updateLiveDataRegistration and onFieldChange below.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (BusyBarrierBinding) bindings[2];
        // Ties the barrier binding to this one. invalidateAll, hasPendingBindings and
        // setLifecycleOwner below also pass their calls on to it.
        setContainedBinding(this.mboundView2);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in both masks, 0xd and 0xe, so a full refresh re-reads both the title and
            // the visibility. The barrier is invalidated as well.
            mDirtyFlags = 0x8L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the barrier counts as pending here, even when this binding's own
        // flags are clear.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The barrier gets the same owner as this binding, so anything it observes follows the
        // same lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 307 is the only one handled. A non-null value of any other type makes the
        // cast throw.
        if (307 == variableId) {
            bindModel((DortaVanPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void bindModel(@Nullable DortaVanPresentationModel Model) {
        // Only the reference is stored here. The model's LiveData are read and registered later,
        // in executeBindings.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The unchecked casts rely on slot 0 holding the title LiveData and slot 1 the
                // visibility LiveData, as registered in executeBindings.
                return onChangeTitleData((LiveData<String>) object, fieldId);
            case 1:
                return onChangeVisibilityData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitleData(LiveData<String> TitleData, int fieldId) {
        // Only field id 0 counts as a change. It sets bit 0x1, which mask 0xd picks up to refresh
        // the title.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVisibilityData(LiveData<Integer> VisibilityData, int fieldId) {
        // Only field id 0 counts as a change. It sets bit 0x2, which mask 0xe picks up to refresh
        // the barrier's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under the lock means a LiveData change during
        // the update sets new bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibilityDataGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> titleData = null;
        DortaVanPresentationModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.Integer> visibilityData = null;
        java.lang.Integer visibilityDataGetValue1 = null;
        java.lang.String titleDataGetValue = null;

        // 0xf covers all four bits, 0xd is 0x8 | 0x4 | 0x1 (title), and 0xe is 0x8 | 0x4 | 0x2
        // (visibility). Example: a new visibility value gives 0x2, which matches 0xe but not 0xd,
        // so the toolbar title is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.getTitle()
                    titleData = model.getTitle();
                }
                // Registering again on every such pass moves the observation to whatever title
                // LiveData the current model returns.
                updateLiveDataRegistration(0, titleData);


                // With no model or no LiveData, the title stays null and the toolbar title is set
                // to null.
                if (titleData != null) {
                    // read model.title.getValue()
                    titleDataGetValue = titleData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.getVisibility()
                    visibilityData = model.getVisibility();
                }
                // Same re-registration as slot 0, for the visibility LiveData in slot 1.
                updateLiveDataRegistration(1, visibilityData);


                if (visibilityData != null) {
                    // read model.visibility.getValue()
                    visibilityDataGetValue1 = visibilityData.getValue();
                }

                // read safeUnbox(model.visibility.getValue())
                visibilityDataGetValue = ViewDataBinding.safeUnbox(visibilityDataGetValue1);
            }
        }
        // batch finished

        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView2.getRoot().setVisibility(visibilityDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.toolbar.setTitle(titleDataGetValue);
        }
        // Runs the barrier's pending bindings after this binding's own views are updated.
        executeBindingsOn(mboundView2);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
