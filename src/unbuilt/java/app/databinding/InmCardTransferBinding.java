/*
 * Binds an INMPresentationModel to a card transfer screen made of a root LinearLayout, a transfer
 * section, a balance section and four included child bindings. The model's balance and transfer
 * visibility LiveData are observed in local slots 0 and 1, so their updates set bits 0x1 and 0x2;
 * a new model sets 0x4 and invalidateAll sets 0x8. executeBindings rereads the LiveData and sets
 * both section visibilities, then hands the model to every child and runs the children's bindings.
 * Invalidation, pending checks and the lifecycle owner are passed to all four children so they
 * stay in step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class InmCardTransferBinding extends InmTransferFundsBinding  {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // The table is sized for the 9 binding slots that mapBindings fills.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        // The three includes inside view index 1 go to slots 5, 6 and 7, each paired by position
        // with its name and layout resource.
        includedLayouts.setIncludes(1,
            new String[] {"inm_card_transfer_funds_imaccount", "inm_card_transfer_funds_arrows", "inm_card_transfer_funds_basiccards"},
            new int[] {5, 6, 7},
            new int[] {R.layout.inm_card_transfer_funds_imaccount, R.layout.inm_card_transfer_funds_arrows, R.layout.inm_card_transfer_funds_basiccards});
        // View index 2 includes a second imaccount layout, stored in slot 8.
        includedLayouts.setIncludes(2,
            new String[] {"inm_card_transfer_funds_imaccount"},
            new int[] {8},
            new int[] {R.layout.inm_card_transfer_funds_imaccount});
        // No views are found by id alone; all of them come from tags and includes.
        viewIds = null;
    }

    // bit 0: balance visibility data, bit 1: transfer visibility data, bit 2: presentation model, bit 3: full rebind
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final LinearLayout transferLayout;
    public final InmBinding imAccountBinding;
    public final INMBinding6 arrowsBinding;
    public final INMBinding basicCardsBinding;
    public final LinearLayout balanceLayout;
    public final IncludedViewBinding extraRootBinding;
    public final InmBinding secondImAccountBinding;
    public final IncludedViewBinding secondExtraRootBinding;

    public InmCardTransferBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns 9 entries: indices 0 to 4 are tagged views and 5 to 8 are the
        // included child bindings described by includedLayouts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includedLayouts, viewIds));
    }

    public InmCardTransferBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local field slots, 0 and 1, are reserved for the two LiveData values.
        super(bindingComponent, view,2
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        transferLayout = (LinearLayout) bindings[1];
        transferLayout.setTag(null);
        imAccountBinding = (InmBinding) bindings[5];
        // Making the child a contained binding routes its rebind requests through this binding.
        setContainedBinding(this.imAccountBinding);
        arrowsBinding = (INMBinding6) bindings[6];
        setContainedBinding(this.arrowsBinding);
        basicCardsBinding = (INMBinding) bindings[7];
        setContainedBinding(this.basicCardsBinding);
        balanceLayout = (LinearLayout) bindings[2];
        balanceLayout.setTag(null);
        // Views at indices 3 and 4 may be absent, in which case the wrapper is left null; bind
        // itself would throw on a null root.
        extraRootBinding = (bindings[3] != null) ? IncludedViewBinding.bind((View) bindings[3]) : null;
        secondImAccountBinding = (InmBinding) bindings[8];
        setContainedBinding(this.secondImAccountBinding);
        secondExtraRootBinding = (bindings[4] != null) ? IncludedViewBinding.bind((View) bindings[4]) : null;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setPresentationModel(INMPresentationModel presentationModel) {
        // Only the field and bit 0x4 change here; the LiveData registrations move to the new
        // model's values on the next executeBindings.
        this.presentationModel = presentationModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the balance LiveData and slot 1 the transfer LiveData, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onFirstDataChanged((LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onSecondDataChanged((LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstDataChanged(LiveData<java.lang.Integer> FirstData, int fieldId) {
        // LiveData updates arrive with field id 0; only that id sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondDataChanged(LiveData<java.lang.Integer> SecondData, int fieldId) {
        // Same rule for the transfer LiveData, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes flagged during binding wait
        // for the next pass.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        INMPresentationModel presentationModel = this.presentationModel;
        int transferVisibility = 0;
        int balanceVisibility = 0;

        // 0xf is any of the four bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlagsLocal & 0xfL) != 0) {
            // 0xd is bits 0x1, 0x4 and 0x8: a new balance value, a new model or a full rebind. For
            // example, a transfer-only change gives 0x2 & 0xd = 0 and leaves the balance alone.
            if ((dirtyFlagsLocal & 0xdL) != 0) {
                    LiveData<java.lang.Integer> firstData = null;

                    if (presentationModel != null) {
                        // read PresentationModel.balanceVisibility
                        firstData = presentationModel.getBalanceVisibility();
                    }
                    // Slot 0 is pointed at the current LiveData and the old one is dropped; with a
                    // null model this passes null and slot 0 stops observing.
                    updateLiveDataRegistration(0, firstData);

                    // safeUnbox turns a missing LiveData or a null value into 0.
                    balanceVisibility = ViewDataBinding.safeUnbox(firstData != null ? firstData.getValue() : null);
            }
            // 0xe is bits 0x2, 0x4 and 0x8, the transfer counterpart of 0xd.
            if ((dirtyFlagsLocal & 0xeL) != 0) {
                    LiveData<java.lang.Integer> secondData = null;

                    if (presentationModel != null) {
                        // read PresentationModel.transferVisibility
                        secondData = presentationModel.getTransferVisibility();
                    }
                    updateLiveDataRegistration(1, secondData);

                    transferVisibility = ViewDataBinding.safeUnbox(secondData != null ? secondData.getValue() : null);
            }
        }
        // Each visibility is written under the same mask as its read, so it always uses the value
        // read in this pass.
        if ((dirtyFlagsLocal & 0xeL) != 0) {

            this.transferLayout.setVisibility(transferVisibility);
        }
        // 0xc is a new model (0x4) or a full rebind (0x8); LiveData-only changes leave the
        // children's model untouched.
        if ((dirtyFlagsLocal & 0xcL) != 0) {

                this.imAccountBinding.bindModel(presentationModel);
                this.arrowsBinding.setInmModel(presentationModel);
                this.basicCardsBinding.setPresentationModel(presentationModel);
                this.secondImAccountBinding.bindModel(presentationModel);
        }
        if ((dirtyFlagsLocal & 0xdL) != 0) {

            this.balanceLayout.setVisibility(balanceVisibility);
        }

        // The children run after they have received the model, so they bind the new model in this
        // same pass.
        ViewDataBinding.executeBindingsOn(imAccountBinding);
        ViewDataBinding.executeBindingsOn(arrowsBinding);
        ViewDataBinding.executeBindingsOn(basicCardsBinding);
        ViewDataBinding.executeBindingsOn(secondImAccountBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding counts as pending if its own flags or any of the four children have work
        // left.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (imAccountBinding.hasPendingBindings()) {
            return true;
        }
        if (arrowsBinding.hasPendingBindings()) {
            return true;
        }
        if (basicCardsBinding.hasPendingBindings()) {
            return true;
        }
        if (secondImAccountBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, which every mask in executeBindings includes, and
            // then each child is invalidated as well.
            dirtyFlags = 0x8L;
        }
        imAccountBinding.invalidateAll();
        arrowsBinding.invalidateAll();
        basicCardsBinding.invalidateAll();
        secondImAccountBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registrations need a lifecycle owner to observe, so every child gets the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        imAccountBinding.setLifecycleOwner(lifecycleOwner);
        arrowsBinding.setLifecycleOwner(lifecycleOwner);
        basicCardsBinding.setLifecycleOwner(lifecycleOwner);
        secondImAccountBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 307 is the only id accepted; any other returns false.
        if (307 == variableId) {
            setPresentationModel((INMPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
