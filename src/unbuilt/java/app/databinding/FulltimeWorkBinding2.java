/*
 * Binds a FulltimeWorkViewObservable to a scrolling screen that includes an option list binding
 * and a next/cancel button binding. Setting the observable marks bit 0x4. executeBindings then
 * fetches the observable's options model and registers it in slot 1, so model changes set bit 0x2.
 * It passes the model to the option list and the observable to the buttons, then runs both
 * includes. Invalidation, pending-binding checks and the lifecycle owner are passed on to both
 * includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.fulltimework.FulltimeWorkViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class FulltimeWorkBinding2 extends FulltimeWorkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final NextCancelAbstractBinding nextCancelButtons;
    /**
     * Bits: 0x1 option list binding change (slot 0), 0x2 options model change (slot 1), 0x4 new
     * observable, 0x8 full rebind.
     */
    public long dirtyFlags;

    // Constructor
    public FulltimeWorkBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: 0 the ScrollView root, 1 the LinearLayout, and 2 and 3 the two
        // includes declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FulltimeWorkBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observable slot count, local ids 0 and 1.
        super(bindingComponent, root, 2,
                (ScrollView) bindings[0],
                (IndexOptionsBinding3) bindings[2]);
        scrollView.setTag(null);
        setContainedBinding(indexOptions);
        dirtyFlags = -1L;
        containerLayout = (LinearLayout)bindings[1];
        containerLayout.setTag(null);
        nextCancelButtons = (NextCancelAbstractBinding)bindings[3];
        setContainedBinding(nextCancelButtons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (307 == variableId) {
            setViewObservable((FulltimeWorkViewObservable) value);
            return true;
        }
        return false;
    }

    public void setViewObservable(@Nullable FulltimeWorkViewObservable viewObservable) {
        // The observable itself is not registered for change events; only its options model is, in
        // executeBindings.
        this.fulltimeWork = viewObservable;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectionListModel indexOptionsModel = null;
        AbstractOptionListViewObservable viewObservable = this.fulltimeWork;
        // 0xE is a model notification, a new observable or a full rebind; the model fetch and the
        // setModel call share this mask.
        long mediator = dirtyFlags & 0xEL;
        if (mediator != 0) {
            indexOptionsModel = (viewObservable != null) ? viewObservable.getOptionsModel() : null;
            // Slot 1 moves to the current model, so notifications from an older model no longer
            // set 0x2; a null model leaves the slot empty.
            updateRegistration(1, indexOptionsModel);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            indexOptions.setModel(indexOptionsModel);
        }
        // Example: a model notification sets only 0x2, which 0xE matches and 0xC does not, so the
        // buttons keep their observable and setModel is the only update.
        if ((dirtyFlags & 0xCL) != 0) {
            nextCancelButtons.setObservable(viewObservable);
        }
        // Includes run last, so they see the inputs set above in the same pass.
        executeBindingsOn(indexOptions);
        executeBindingsOn(nextCancelButtons);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks, so every update runs on the next pass; the includes are
            // invalidated too because they keep their own bits.
            dirtyFlags = 0x8L;
        }
        indexOptions.invalidateAll();
        nextCancelButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (indexOptions.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries an IndexOptionsBinding3 and sets 0x1; slot 1 carries the
        // SelectionListModel registered in executeBindings and sets 0x2.
        switch (localFieldId) {
            case 0:
                return onQuestionTextChanged((IndexOptionsBinding3) object, fieldId);
            case 1:
                return onButtonsModelChanged((SelectionListModel) object, fieldId);
        }
        return false;
    }

    public final boolean onQuestionTextChanged(IndexOptionsBinding3 indexOptionsQuestionText, int fieldId) {
        // Only field id 0 marks the bit; other ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onButtonsModelChanged(SelectionListModel modelButtonsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner, so any LiveData they observe follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        indexOptions.setLifecycleOwner(lifecycleOwner);
        nextCancelButtons.setLifecycleOwner(lifecycleOwner);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The LinearLayout at index 1 holds the two included layouts, bound at indexes 2 and 3.
        sIncludes.setIncludes(1, new String[]{"dhs_index_option_list_question_bt_text", "rei_view_next_cancel_buttons"}, new int[]{2, 3}, new int[]{R.layout.dhs_index_option_list_question_bt_text,R.layout.rei_view_next_cancel_buttons});
        sViewsWithIds = null;
    }
}
