/*
 * Binds an OngoingSelectionViewObservable to a LinearLayout of three included bindings: an option
 * list, a primary button and a tertiary button. setObservable stores the observable and flags it.
 * executeBindings reads its question, primary and tertiary models, registers each in its own slot
 * and hands each to its included binding. Each model's change notification sets only its own dirty
 * bit, so a later pass re-reads and rebinds only that model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class OngoingSelectionBinding2 extends OngoingSelectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        // Four slots: the root LinearLayout in slot 0 hosts all three includes, whose bindings
        // land in slots 1, 2 and 3.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[] {"dhs_index_option_list_question_bt_text", "dhs_bt_button_primary", "dhs_bt_button_tertiary"},
                new int[] {1, 2, 3},
                new int[] {R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary});
    }
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final IndexOptionsBinding3 indexOptionBinding;
    @NonNull
    public final ValueInputBinding primaryButtonBinding;
    @NonNull
    public final ItemBinding5 tertiaryButtonBinding;

    public OngoingSelectionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    public OngoingSelectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observed slots for the primary model (0), the tertiary model (1) and the
        // question (2), and this order must match onFieldChange.
        super(bindingComponent, root, 3);
        this.indexOptionBinding = (IndexOptionsBinding3) bindings[1];
        setContainedBinding(this.indexOptionBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButtonBinding = (ValueInputBinding) bindings[2];
        // Each include is marked contained, so its rebind requests route through this binding.
        setContainedBinding(this.primaryButtonBinding);
        this.tertiaryButtonBinding = (ItemBinding5) bindings[3];
        setContainedBinding(this.tertiaryButtonBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask checked in executeBindings, so it forces every model
                // to be re-read; all three included bindings are invalidated too.
                mDirtyFlags = 0x10L;
        }
        indexOptionBinding.invalidateAll();
        primaryButtonBinding.invalidateAll();
        tertiaryButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (indexOptionBinding.hasPendingBindings()) {
            return true;
        }
        if (primaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (tertiaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.ongoingselection.OngoingSelectionViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        indexOptionBinding.setLifecycleOwner(lifecycleOwner);
        primaryButtonBinding.setLifecycleOwner(lifecycleOwner);
        tertiaryButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.ongoingselection.OngoingSelectionViewObservable Observable) {
        // Unlike the models, the observable is stored without updateRegistration, so its own
        // notifications never reach onFieldChange; bit 0x8 makes the next pass re-read all three
        // models.
        this.mViewObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-handler map: 0 is the primary model, 1 the tertiary model and 2 the question;
        // unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onPrimaryModelChanged((ButtonModel) object, fieldId);
            case 1 :
                return onSelectionChanged((ButtonModel) object, fieldId);
            case 2 :
                return onQuestionChanged((SelectionListModel) object, fieldId);
        }
        return false;
    }
    public final boolean onPrimaryModelChanged(ButtonModel ViewObservablePrimaryModel, int fieldId) {
        // Only field id 0, the all-properties notification, sets bit 0x1, and finer property
        // changes return false. The two handlers below do the same with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectionChanged(ButtonModel ViewObservableSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onQuestionChanged(SelectionListModel ViewObservableQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps notifications that arrive during the pass
            // for the next one.
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.ongoingselection.OngoingSelectionViewObservable Observable = mViewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel primaryModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel selection = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel question = null;

        // Bit map: 0x1 primary, 0x2 tertiary, 0x4 question, 0x8 observable, 0x10 full refresh. The
        // 0x1f mask skips the whole block when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x1|0x8|0x10. For example, if only the question model changed, dirtyFlags is
            // 0x4, so 0x4 & 0x19 is 0 and the primary model is neither re-read nor re-registered.
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (Observable != null) {
                        // read Observable.getPrimaryModel()
                        primaryModel = Observable.getPrimaryModel();
                    }
                updateRegistration(0, primaryModel);
            }
            // 0x1a is 0x2|0x8|0x10; the tertiary model is stored in the local named selection and
            // registered in slot 1.
            if (((dirtyFlags & 0x1aL) != 0)) {
                    if (Observable != null) {
                        // read Observable.getTertiaryModel()
                        selection = Observable.getTertiaryModel();
                    }
                updateRegistration(1, selection);
            }
            // 0x1c is 0x4|0x8|0x10; with a null observable the question stays null, and
            // updateRegistration clears slot 2.
            if (((dirtyFlags & 0x1cL) != 0)) {
                    if (Observable != null) {
                        // read Observable.getQuestion()
                        question = Observable.getQuestion();
                    }
                updateRegistration(2, question);
            }
        }
        // Each included binding gets a new model only under the same mask that re-read it, so
        // untouched includes keep their current model.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.indexOptionBinding.setModel(question);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.primaryButtonBinding.setViewModel(primaryModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.tertiaryButtonBinding.setViewModel(selection);
        }
        executeBindingsOn(indexOptionBinding);
        executeBindingsOn(primaryButtonBinding);
        executeBindingsOn(tertiaryButtonBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
