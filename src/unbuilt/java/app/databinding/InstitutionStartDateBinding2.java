/*
 * Binds an InstitutionStartDateViewObservable to a layout with two included child bindings and a
 * text view. Setters and change callbacks only set bits in dirtyFlags under the object lock.
 * executeBindings later takes and clears those bits and re-reads only the values whose bits are
 * set. It then re-registers the LiveData and observable those values depend on, pushes them into
 * the views and children, and runs the children's own pending bindings. The included bindings
 * share this binding's invalidation, pending check and lifecycle owner.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.institutionstartdate.InstitutionStartDateViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class InstitutionStartDateBinding2 extends InstitutionStartDateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Five binding slots; the container at slot 1 includes two layouts, and their bindings
        // land in slots 3 and 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(
                1,
                new String[] {"dhs_date_picker", "rei_view_next_cancel_buttons"},
                new int[] {3, 4},
                new int[] {R.layout.dhs_date_picker, R.layout.rei_view_next_cancel_buttons});
        // No view is located by id alone; each bound view is found through its binding tag.
        viewIdMap = null;
    }

    @NonNull
    public final LinearLayout container;
    /**
     * Bits 1 and 2 come from local fields 0 and 1, 4 from the institution-name LiveData, 8 from
     * the date model, 16 from a new view model and 32 from a full invalidate. The constructor
     * replaces the initial -1 with 32 through invalidateAll.
     */
    public long dirtyFlags = -1L;

    public InstitutionStartDateBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public InstitutionStartDateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the four cases of onFieldChange. The included bindings
        // come from slots 4 and 3, the scroll view from slot 0 and the DhsTextView from slot 2.
        super(bindingComponent, root, 4, (ReiViewNextCancelButtonsBinding) bindings[4], (DhsDatePickerBinding) bindings[3], (ScrollView) bindings[0], (DhsTextView) bindings[2]);
        // Marking the included bindings as contained routes their rebind requests through this
        // parent.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.titleBar);
        this.container = (LinearLayout) bindings[1];
        // Clears the binding tags mapBindings relied on, now that these views are resolved.
        this.container.setTag(null);
        this.scrollView.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 32 alone is enough: every mask in executeBindings
            // includes it.
            this.dirtyFlags = 32;
        }
        this.titleBar.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock first; the children are asked only when none are
            // set.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false, so the caller knows
        // nothing was applied.
        if (307 == variableId) {
            setViewModel((InstitutionStartDateViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable InstitutionStartDateViewObservable viewModel) {
        // Bit 16 reruns every view-model-dependent path. The view model object itself is not
        // registered for change events here.
        this.mViewObservable = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onDatePickerChanged((ReiViewNextCancelButtonsBinding) object, fieldId);
        case 1 :
            return onCancelButtonsChanged((DhsDatePickerBinding) object, fieldId);
        case 2 :
            return onDateTextChanged((LiveData<String>) object, fieldId);
        case 3 :
            return onErrorChanged((DatePickerModel) object, fieldId);
        }
        return false;
    }

    public final boolean onDatePickerChanged(ReiViewNextCancelButtonsBinding DatePicker, int fieldId) {
        // This handler and the three below react only to field id 0; any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    public final boolean onCancelButtonsChanged(DhsDatePickerBinding CancelButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    public final boolean onDateTextChanged(LiveData<String> dateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorChanged(DatePickerModel error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step, so changes arriving during the pass set
        // fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dateText = null;
        InstitutionStartDateViewObservable viewObservable = this.mViewObservable;
        DatePickerModel errorGet = null;

        // 0x3c is bits 4, 8, 16 and 32, so with only bit 1 or 2 set all reads are skipped and only
        // the children run. Example: after setViewModel only bit 16 is set; 16 ANDed with 0x3c,
        // 0x34, 0x38 and 0x30 is non-zero each time, so every path reruns.
        if ((dirtyFlags & 0x3cL) != 0) {

            if ((dirtyFlags & 0x34L) != 0) {
                // read viewObservable.getInstitutionName()
                LiveData<String> institutionName = null;
                if (viewObservable != null) {
                    institutionName = viewObservable.getInstitutionName();
                }
                // Registers slot 2 on the current LiveData, replacing any earlier one, so its
                // later changes reach onDateTextChanged; a null view model registers null.
                updateLiveDataRegistration(2, institutionName);


                // read viewObservable.getInstitutionName().getValue()
                dateText = institutionName != null ? institutionName.getValue() : null;
            }

            // 0x38 is bits 8, 16 and 32, so the date model is re-read and re-registered in slot 3
            // only when it reports a change, the view model changes or everything is invalidated.
            if ((dirtyFlags & 0x38L) != 0) {

                    if(viewObservable != null) {
                        // read viewObservable.getDateModel()
                        errorGet = viewObservable.getDateModel();
                    }
                updateRegistration(3, errorGet);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The toolbar receives the whole view observable, and only on a new view model or a
            // full invalidate.
            this.toolbar.setObservable(viewObservable);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // errorGet was assigned under this same mask, so it is null only when the view model
            // or its date model is null.
            this.titleBar.setModel(errorGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // errorText shows the institution-name value, which is null when the view model or its
            // LiveData is null.
            TextViewBindingAdapter.setText(this.errorText, dateText);
        }
        // Children run their pending bindings after receiving their new inputs above, so they see
        // those values.
        executeBindingsOn(titleBar);
        executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe their LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
