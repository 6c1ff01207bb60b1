/*
 * Binds the taxable income screen to a TaxableIncomeViewObservable: a title with its own
 * visibility, a message box whose visibility comes from the observable, an action tile list and an
 * included next/cancel buttons layout. setObservable registers the observable as local field 0,
 * and each executeBindings pass registers its three LiveData values as fields 1 to 3. A change in
 * any of them sets its own dirty bit, so only the views that depend on it are updated. The
 * included binding shares invalidation, pending checks, the lifecycle owner and the observable,
 * and it runs at the end of every pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ActionTileGroupModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTileList;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.taxableincome.TaxableIncomeViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TaxableIncomeBindingImpl extends TaxableIncomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six binding slots. Slot 1, contentLayout, contains the include_nltr_next_cancel_buttons
        // layout, whose binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"include_nltr_next_cancel_buttons"},
                new int[]{5},
                new int[]{R.layout.include_nltr_next_cancel_buttons});
        sViewsWithIds = null;
    }

    public final IncludeNltrNextCancelButtonsBinding nextCancelButtons;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final DhsActionTileList actionTileList;
    /**
     * Bits: 0x1 means the observable was replaced or changed, 0x2 title, 0x4 message box
     * visibility, 0x8 title visibility and 0x10 rebind all.
     */
    public long dirtyFlags = -1L;

    public TaxableIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    public TaxableIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The 4 reserves observed local fields 0 to 3: the observable and its three LiveData
        // values. Slots 0 and 2 become the base class's scrollView and messageBox.
        super(bindingComponent,
                root,
                4,
                (android.widget.ScrollView) bindings[0],
                (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox) bindings[2]);

        scrollView.setTag(null);
        messageBox.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextCancelButtons =
                (IncludeNltrNextCancelButtonsBinding) bindings[5];
        // Marks the include as a child of this binding, so its rebind requests go through this
        // parent and its bindings run from executeBindingsOn at the end of each pass.
        setContainedBinding(this.nextCancelButtons);
        titleText = (android.widget.TextView) bindings[3];
        titleText.setTag(null);
        actionTileList = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTileList) bindings[4];
        actionTileList.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setObservable(@Nullable TaxableIncomeViewObservable observable) {
        // Registration comes first, so property changes on the new observable that are reported
        // with fieldId 0 reach onObservableChanged. Passing null drops the old registration.
        updateRegistration(0, observable);
        this.mObservable = observable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts too, so pending work in the buttons keeps this binding
        // pending even when dirtyFlags is 0.
        if (nextCancelButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Invalidating the include along with this binding keeps its views in step on a full
        // refresh.
        nextCancelButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((TaxableIncomeViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it observes is tied to the same
        // lifecycle.
        nextCancelButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slots given to updateRegistration and
        // updateLiveDataRegistration: 0 observable, 1 title, 2 message box visibility and 3 title
        // visibility.
        switch (localFieldId) {
            case 0:
                return onObservableChanged((TaxableIncomeViewObservable) object, fieldId);
            case 1:
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 2:
                return onCountChanged((LiveData<Integer>) object, fieldId);
            case 3:
                return onVisibilityChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onObservableChanged(TaxableIncomeViewObservable observable, int fieldId) {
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

    public final boolean onTitleChanged(LiveData<String> title, int fieldId) {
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

    public final boolean onCountChanged(LiveData<Integer> count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onVisibilityChanged(LiveData<Integer> visibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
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
        TaxableIncomeViewObservable observable = this.mObservable;
        ActionTileGroupModel observableGetBulletsValue = null;
        int observableGetVisibilityValueSafeUnboxVisibilityValueOutInt = 0;
        java.lang.String observableGetTitleValue = null;
        int observableGetCountValue = 0;

        // Mask 0x1f covers every bit. Each inner block then tests its own mask, made of its bit
        // plus 0x1 and 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 is title (0x2) plus observable (0x1) plus all (0x10). For example, a title
            // LiveData change gives flags 0x2, which passes only this mask and the matching title
            // update below and leaves the other views untouched.
            if ((dirtyFlags & 0x13L) != 0) {
                LiveData<String> observableTitle = null;
                if (observable != null) {
                    observableTitle = observable.getTitle();
                }
                updateLiveDataRegistration(1, observableTitle);

                if (observableTitle != null) {
                    observableGetTitleValue = observableTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData<Integer> observableCount = null;
                if (observable != null) {
                    // Slot 2 observes getMessageBoxVisibility, and its value is applied to
                    // messageBox below.
                    observableCount = observable.getMessageBoxVisibility();
                }
                updateLiveDataRegistration(2, observableCount);

                // safeUnbox turns a missing LiveData or a null value into 0, which is
                // View.VISIBLE, so the message box shows until a value says otherwise.
                observableGetCountValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        observableCount != null ? observableCount.getValue() : null);
            }
            // The action tile group is read directly and not observed. It is refreshed only when
            // the observable is replaced, reports a change, or everything is invalidated.
            if ((dirtyFlags & 0x11L) != 0 && observable != null) {
                observableGetBulletsValue = observable.getActionTileGroup();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Integer> observableVisibility = null;
                if (observable != null) {
                    observableVisibility = observable.getTitleVisibility();
                }
                updateLiveDataRegistration(3, observableVisibility);

                // The same null rule applies: no LiveData or no value gives 0, so the title is
                // visible.
                observableGetVisibilityValueSafeUnboxVisibilityValueOutInt = androidx.databinding.ViewDataBinding.safeUnbox(
                        observableVisibility != null ? observableVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.messageBox.setVisibility(observableGetCountValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The include receives the same observable, null or not, so its own bindings follow a
            // replacement of the observable.
            this.nextCancelButtons.setObservable(observable);
            this.actionTileList.setContent(observableGetBulletsValue);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, observableGetTitleValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.titleText.setVisibility(observableGetVisibilityValueSafeUnboxVisibilityValueOutInt);
        }
        // Runs the include's pending bindings at the end of every pass, whatever flags were set
        // here.
        executeBindingsOn(nextCancelButtons);
    }
}
