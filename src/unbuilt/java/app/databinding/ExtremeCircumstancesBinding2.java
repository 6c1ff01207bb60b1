/*
 * Binds an ExtremeCircumstancesViewObservable to a scroll view whose inner LinearLayout hosts
 * three included layouts, each driven by its own child binding. The observable's index options go
 * to panel, its intro text to footer, and the observable itself to footerBinding. Then each child
 * runs its own pass inside this binding's executeBindings. Dirty bits in pendingFlags record which
 * source changed. Invalidation, pending checks and the lifecycle owner are all forwarded to the
 * three children so parent and includes stay in step.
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
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstances.ExtremeCircumstancesViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ExtremeCircumstancesBinding2 extends ExtremeCircumstancesBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIds;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final AacViewBinding footerBinding;

    // One dirty bit per observed field; 0x20 requests a full rebind.
    public long pendingFlags = -1L;

    static {
        // Five binding slots; slot 1, the LinearLayout, hosts three includes placed in slots 2, 3
        // and 4, matched by the parallel arrays of layout names and resource ids.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(
            1,
            new String[]{"dhs_text_view_bindable", "dhs_index_option_list_question_bt_text", "aac_next_cancel_btn"},
            new int[]{2, 3, 4},
            new int[]{R.layout.dhs_text_view_bindable, R.layout.dhs_index_option_list_question_bt_text, R.layout.aac_next_cancel_btn});

        // No extra views are found by id, so only tagged views and the includes are mapped.
        viewIds = null;
    }

    public ExtremeCircumstancesBinding2(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includedLayouts, viewIds));
    }

    public ExtremeCircumstancesBinding2(DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The 4 reserves local field ids 0 to 3 for the observers handled in onFieldChange; slots
        // 3, 0 and 2 fill the superclass's child and scroll-view fields.
        super(component, root, 4, (IndexOptionsBinding3) bindings[3], (ScrollView) bindings[0], (DhsTextBinding4) bindings[2]);

        // Registers this include as a child of this binding.
        setContainedBinding(panel);

        scrollView.setTag(null);

        setContainedBinding(footer);

        containerLayout = (LinearLayout) bindings[1];

        containerLayout.setTag(null);

        footerBinding = (AacViewBinding) bindings[4];

        setContainedBinding(footerBinding);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 32L;
        }

        // Children are invalidated too, so a full rebind of this layout also fully rebinds every
        // include.
        footer.invalidateAll();
        panel.invalidateAll();
        footerBinding.invalidateAll();

        requestRebind();
    }

    public void setViewObservable(@Nullable ExtremeCircumstancesViewObservable viewObservable) {
        // The observable itself is not registered for changes; only the objects it returns are,
        // inside executeBindings.
        this.viewObservable = viewObservable;

        synchronized (this) {
            pendingFlags |= 16L;
        }

        notifyPropertyChanged(307);

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }

        // Pending work in any child counts, because the children are bound inside this binding's
        // executeBindings.
        if (footer.hasPendingBindings()) {
            return true;
        }

        if (panel.hasPendingBindings()) {
            return true;
        }

        if (footerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (307 == variableId) {
            setViewObservable((ExtremeCircumstancesViewObservable) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        footer.setLifecycleOwner(lifecycleOwner);
        panel.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets one low bit, 0x1 to 0x8, and only for the all-properties id; any other
        // property id returns false and schedules nothing.
        switch (localFieldId) {
            case 0: {
                return onSectionModelChanged((SelectionListModel) object, fieldId);
            }
            case 1: {
                return onHeaderChanged((DhsTextBinding4) object, fieldId);
            }
            case 2: {
                return onFooterChanged((IndexOptionsBinding3) object, fieldId);
            }
            case 3: {
                return onObservableChanged((DhsLabelObservable) object, fieldId);
            }
        }

        return false;
    }

    public final boolean onSectionModelChanged(SelectionListModel sectionModel, int propertyId) {
        if (propertyId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                pendingFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    public final boolean onHeaderChanged(DhsTextBinding4 header, int propertyId) {
        if (propertyId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                pendingFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    public final boolean onFooterChanged(IndexOptionsBinding3 footer, int propertyId) {
        if (propertyId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                pendingFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    public final boolean onObservableChanged(DhsLabelObservable observable, int propertyId) {
        if (propertyId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                pendingFlags |= 8L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = pendingFlags;

            pendingFlags = 0L;
        }

        ExtremeCircumstancesViewObservable observable = this.viewObservable;

        SelectionListModel indexOptions = null;
        DhsLabelObservable introText = null;

        // Masks: 0x31 refreshes the index options (full 0x20, observable 0x10, their own field
        // 0x1), 0x38 the intro text (its bit 0x8), 0x30 the observable handed to footerBinding.
        if ((dirtyFlags & 0x39L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                if (observable != null) {
                    indexOptions = observable.getIndexOptions();
                }

                // Re-registering on each refresh moves local field 0's observer to whatever
                // options object is now current, including null.
                updateRegistration(0, indexOptions);
            }

            if ((dirtyFlags & 0x38L) != 0L) {
                if (observable != null) {
                    introText = observable.getIntroText();
                }

                // The same happens for local field 3 and the intro text.
                updateRegistration(3, introText);
            }
        }

        if ((dirtyFlags & 0x31L) != 0L) {
            panel.setModel(indexOptions);
        }

        if ((dirtyFlags & 0x38L) != 0L) {
            footer.setViewObservable(introText);
        }

        // Only a new observable or a full rebind changes what footerBinding receives.
        if ((dirtyFlags & 0x30L) != 0L) {
            footerBinding.setObservable(observable);
        }

        // The children bind last, after they have received their new inputs from the steps above.
        executeBindingsOn(footer);
        executeBindingsOn(panel);
        executeBindingsOn(footerBinding);
    }
}
