/*
 * Concrete data binding that pushes a presentation model onto a card layout and a parallax layout.
 * Setting the model, or a change in either of two LiveData values it exposes, sets bits in
 * mDirtyFlags and requests a rebind; executeBindings snapshots and clears those bits and updates
 * only the views whose inputs changed. Bit 0x1 marks a change-set change, 0x2 a visibility change,
 * 0x4 a new model and 0x8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders;
import au.gov.welsarix.elvinor.expressplus.libs.binders.ParallaxLayoutBinders;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.ParallaxLayoutBindable;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable;

public class CardsBinding extends ParallaxCardBinding {

    /**
     * Both null: no included layouts and no id-only views, so mapBindings fills its three slots
     * from tagged views alone (0 root, 1 parallax layout, 2 card layout).
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;

    // views
    public final android.widget.RelativeLayout cardRoot;
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll call replaces it with 0x8.
     */
    public long mDirtyFlags = -1;

    public CardsBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, CardsBinding.INCLUDES, CardsBinding.VIEW_IDS));
    }

    public CardsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 reserves two observer slots for the LiveData objects watched below; the card and
        // parallax layouts come from slots 2 and 1 of the mapped array.
        super(bindingComponent, root, 2, (CardLayoutBindable) bindings[2], (ParallaxLayoutBindable) bindings[1]);
        this.cardLayout.setTag(null);
        this.parallaxLayout.setTag(null);
        this.cardRoot = (android.widget.RelativeLayout) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x8 is inside every mask tested in executeBindings, so
            // one pass refreshes all views.
            mDirtyFlags = 0x8L;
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
        // Only variable id 307 is accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresentationModel(@Nullable final au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel PresentationModel) {
        this.presentationModel = PresentationModel;
        synchronized (this) {
            // Bit 0x4 falls within 0xd, 0xe and 0xc, so a new model re-reads both LiveData values
            // and rebinds the parallax layout too.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 holds the change-set LiveData and slot 1 the visibility LiveData, matching the
        // registrations in executeBindings; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChangeSetLiveData((androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>>) object, fieldId);
            case 1 :
                return onChangeCountLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeChangeSetLiveData(final androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> ChangeSetLiveData, final int fieldId) {
        // Only field id 0 sets a bit; any other id is ignored and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeCountLiveData(final androidx.lifecycle.LiveData<java.lang.Integer> CountLiveData, final int fieldId) {
        switch (fieldId) {
            case 0:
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
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer liveDataGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxLiveDataGetLiveDataGetCount = 0;
        java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet> liveDataGet1 = null;
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel = this.presentationModel;
         androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> liveData = null;
         androidx.lifecycle.LiveData<java.lang.Integer> liveData1 = null;


        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 or 0x1: a lone change-set update (0x1) passes here but fails 0xe and
            // 0xc, so only the change sets are rebound.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (presentationModel != null) {
                        // read presentationModel.getChangeSets()
                        liveData = presentationModel.getChangeSets();
                    }
                // Runs even when liveData is null, replacing whatever slot 0 observed before so an
                // old model's LiveData stops driving this binding.
                updateLiveDataRegistration(0, liveData);


                if (liveData != null) {
                    // read presentationModel.getChangeSets().getValue()
                    liveDataGet1 = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (presentationModel != null) {
                        // read presentationModel.getCardsVisibility()
                        liveData1 = presentationModel.getCardsVisibility();
                    }
                updateLiveDataRegistration(1, liveData1);


                if (liveData1 != null) {
                    // read presentationModel.getCardsVisibility().getValue()
                    liveDataGet = liveData1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(presentationModel.getCardsVisibility().getValue())
                androidxDatabindingViewDataBindingSafeUnboxLiveDataGetLiveDataGetCount = androidx.databinding.ViewDataBinding.safeUnbox(liveDataGet);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // safeUnbox turned a null value into 0, which equals View.VISIBLE, so a missing value
            // leaves the card layout visible.
            this.cardLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLiveDataGetLiveDataGetCount);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ChangeSetBinders.setChangeSets(this.cardLayout, liveDataGet1);
        }
        // 0xc excludes both LiveData bits, so the parallax binder runs only for a new model or a
        // full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            ParallaxLayoutBinders.bindPresentationModel(this.parallaxLayout, presentationModel);
        }
    }
}
