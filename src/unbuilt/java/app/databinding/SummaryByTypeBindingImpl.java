/*
 * Binds an income summary screen to a SummaryByTypeModel and a presenter. The model goes to the
 * included action bar and header bindings, its incomes and the presenter reach the RecyclerView
 * through IncomeTypesBindingAdapters, and its loading state decides whether the list or the footer
 * is shown. The model is observed as a whole and for two field ids, each of which refreshes only
 * one derived value; the presenter is stored but not observed. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all reach the two included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.inc.model.Income;
import au.gov.welsarix.elvinor.expressplus.services.inc.model.WhoEnum;
import au.gov.welsarix.elvinor.expressplus.services.inc.summarybytype.SummaryByTypeContract;
import au.gov.welsarix.elvinor.expressplus.services.inc.summarybytype.SummaryByTypeModel;
import au.gov.welsarix.centrelinkexpressplus.R;
import adapters.IncomeTypesBindingAdapters;

import java.util.List;
import java.util.Map;

public class SummaryByTypeBindingImpl extends SummaryByTypeBinding2 {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseIntArray;

    static {
        // Five slots: the root in slot 0 includes the action bar layout into slot 3 and the header
        // layout into slot 4, and no views are located by id alone.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0,
                new String[]{"inc_include_summary_by_type_view_actionbar", "inc_include_header"},
                new int[]{3, 4},
                new int[]{R.layout.inc_include_summary_by_type_view_actionbar,
                        R.layout.inc_include_header});
        sparseIntArray = null;
    }

    public final SummaryByTypeBinding actionBarBinding;
    public final LinearLayout headerLayout;
    public final HeaderBinding2 headerBinding;
    public final RecyclerView recyclerView;
    public final LinearLayout footerLayout;
    /**
     * Pending-change bits: 0x1 model replaced or changed as a whole, 0x2 presenter, 0x4 field 286,
     * 0x8 field 247, 0x10 full invalidation.
     */
    public long dirtyFlags;

    public SummaryByTypeBindingImpl(DataBindingComponent bindingComponent,
                                    View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }

    public SummaryByTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, id 0, which setModel uses for the model.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;


        this.actionBarBinding = (SummaryByTypeBinding) bindings[3];
        setContainedBinding(this.actionBarBinding);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.headerBinding = (HeaderBinding2) bindings[4];
        setContainedBinding(this.headerBinding);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.footerLayout = (LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (actionBarBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, a bit that every mask in executeBindings contains, so the next pass
            // refreshes everything; both included bindings are invalidated too.
            dirtyFlags = 16;
        }
        actionBarBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSummaryModelChanged((SummaryByTypeModel) object, fieldId);
        }
        return false;
    }

    public final boolean onSummaryModelChanged(SummaryByTypeModel summaryModel, int fieldId) {
        // Field 0 marks the whole model; 286 marks only the loading path (0x4) and 247 only the
        // incomes path (0x8), as the masks in executeBindings show; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 286) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 247) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        // Variable id 307 sets the model and 379 the presenter; any other id returns false.
        if (307 == variableId) {
            setModel((SummaryByTypeModel) variable);
        } else if (379 == variableId) {
            setPresenter((SummaryByTypeContract.Presenter) variable);
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        actionBarBinding.setLifecycleOwner(owner);
        headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public void setModel(SummaryByTypeModel model) {
        // Registering in slot 0 before storing also drops the previous model's registration, so
        // only the current model's changes reach onSummaryModelChanged.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(SummaryByTypeContract.Presenter presenter) {
        // The presenter is never registered, so changes inside it cause no rebind; only a new
        // presenter passed here sets 0x2.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Map<WhoEnum, List<Income>> incomes = null;
        int recyclerViewVisibility = 0;
        int footerVisibility = 0;
        SummaryByTypeModel model = this.model;
        SummaryByTypeContract.Presenter presenter = this.presenter;

        // 0x1d covers every bit but the presenter's 0x2, since the presenter is passed on directly
        // and nothing is read from it.
        if (((0x1d & dirtyFlags) != 0)) {
            if (((dirtyFlags & 0x19) != 0)) {

                if (model != null) {
                    incomes = model.getIncomes();
                }
            }
            if (((dirtyFlags & 0x15) != 0)) {
                // Without a model, loading counts as false, so the footer is hidden and the list
                // shown.
                boolean booleanLoading = false;
                if (model != null) {
                    booleanLoading = model.isLoading();
                }
                if (booleanLoading) {
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
                // While loading, the footer is shown and the list is hidden
                footerVisibility = booleanLoading ? 0 : 8;
                // Not loading leaves the list at 0, View.VISIBLE, and the footer at 8, View.GONE;
                // loading swaps the two.
                if (booleanLoading) {
                    recyclerViewVisibility = 8;
                }
            }
        }
        // Both included bindings receive the model object only when it is replaced, changed as a
        // whole or fully invalidated; the field-only bits 0x4 and 0x8 do not pass it again.
        if ((0x11 & dirtyFlags) != 0) {
            this.actionBarBinding.setModel(model);
            this.headerBinding.setHeader(model);
        }
        // A new presenter goes to the action bar binding and to the list's adapter hook together.
        if ((0x12 & dirtyFlags) != 0) {
            this.actionBarBinding.setPresenter(presenter);
            IncomeTypesBindingAdapters
                    .bindPresenter(this.recyclerView, presenter);
        }
        if ((0x15 & dirtyFlags) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((0x19 & dirtyFlags) != 0) {
            IncomeTypesBindingAdapters
                    .bindIncomes(this.recyclerView, incomes);
        }
        // The included bindings run after receiving their inputs, so they update within this same
        // pass.
        executeBindingsOn(actionBarBinding);
        executeBindingsOn(headerBinding);
    }

}
