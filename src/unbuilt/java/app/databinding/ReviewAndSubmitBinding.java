/*
 * Lays out a scroll view holding a container with an included primary-button layout and a
 * ReviewInformationView. The only variable is the view observable. executeBindings takes its
 * next-button ButtonModel, watches it in slot 1 and hands it to the included button binding, whose
 * own pending work then runs in the same pass. Invalidation, pending-state checks and the
 * lifecycle owner are all passed down to that included binding so the two stay in step.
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

import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables.AbstractNonLodgementTaxReturnNextButtonViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.reviewandsubmit.ReviewAndSubmitViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReviewAndSubmitBinding extends ReviewAndSubmitBinding4 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. The include at slot 1, the container, places the button
        // layout's binding in slot 2, and sViewsWithIds puts the ReviewInformationView, found by
        // its id, in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"dhs_bt_button_primary"},
            new int[] {2},
            new int[] {R.layout.dhs_bt_button_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nltr_fragment_review_information_view, 3);
    }
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ButtonPrimaryBinding buttonBinding;
    // State
    public long dirtyFlags = -1L;

    public ReviewAndSubmitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ReviewAndSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ScrollView) bindings[0]
            , (ReviewInformationView) bindings[3]
            );
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.buttonBinding = (ButtonPrimaryBinding) bindings[2];
        setContainedBinding(this.buttonBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bits: 0x1 view observable replaced or changed, 0x2 next-button model changed, 0x4 full
        // invalidation.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included button binding may have pending work of its own even when this binding's
        // bits are clear.
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewObservable(@Nullable ReviewAndSubmitViewObservable viewObservable) {
        // Registering in slot 0 makes later property changes on this observable reach
        // onViewObservableChanged and set 0x1.
        updateRegistration(0, viewObservable);
        this.viewObservable = viewObservable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full pass redraws the button as well.
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((ReviewAndSubmitViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same lifecycle.
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewObservableChanged((ReviewAndSubmitViewObservable) object, fieldId);
            case 1:
                return onInformationChanged((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onViewObservableChanged(ReviewAndSubmitViewObservable ViewObservable, int fieldId) {
        // Only fieldId 0 marks the observable dirty. Other property ids return false and cause no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onInformationChanged(ButtonModel Information, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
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
        ButtonModel buttonModelButtonBindingViewModel = null;
        AbstractNonLodgementTaxReturnNextButtonViewObservable viewObservable = this.viewObservable;

        // Mask 0x7 covers every bit, so any pending change refetches the next button. A null
        // observable yields a null model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewObservable != null) {
                buttonModelButtonBindingViewModel = viewObservable.getNextButton();
            }
            // Re-registering slot 1 moves observation to the current ButtonModel, and passing null
            // stops watching the old one.
            this.updateRegistration(1, buttonModelButtonBindingViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.buttonBinding.setViewModel(buttonModelButtonBindingViewModel);
        }
        // Runs unconditionally, so the included binding applies its pending bindings in this pass,
        // after it has received the new model.
        executeBindingsOn(buttonBinding);
    }
}
