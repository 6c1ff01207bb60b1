/*
 * Binds a DhsPrimarySecondaryButtonObservable to a LinearLayout that holds a Button and an
 * included dhs_button_primary layout (WidgetModelBinding). The observable's primaryButton model is
 * handed to the included binding through setModel. The secondaryButton model's label and
 * visibility are applied to the Button field named primaryButton, and a click on that Button calls
 * secondaryButton.onClick(). Four observation slots track the observable, both button models and
 * the included binding, and their notifications set bits that executeBindings tests with masks.
 * Invalidating, lifecycle and pending-binding checks are forwarded to the included binding, so
 * both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.listeners.ClickListener;

public class PrimarySecondaryButtonBinding2 extends PrimarySecondaryButtonBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // The three-slot array is the container (0), the Button (1) and the included layout's
        // binding (2); the include is declared as a child of slot 0.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, 
            new String[] {"dhs_button_primary"},
            new int[] {2},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary});
        viewIds = null;
    }
    public final android.widget.LinearLayout container;

    public final Button primaryButton;
    public final android.view.View.OnClickListener clickListener;

    public PrimarySecondaryButtonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    public PrimarySecondaryButtonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observation slots: 0 for the secondary model, 1 for the observable, 2 for
        // the primary model and 3 for the included binding, matching the switch in onFieldChange.
        super(bindingComponent, root, 4
            , (WidgetModelBinding) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.primaryButton = (Button) bindings[1];
        this.primaryButton.setTag(null);
        // Registering the included binding as contained makes executeBindingsOn and the parent's
        // lifecycle apply to it.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit for no variable; it is inside every mask below, so a full
                // invalidate re-reads all models and wires the click listener.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated here too, or
        // it would keep stale content.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one, so callers that
        // wait on this binding also wait for the child.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe LiveData under the same lifecycle
        // as the parent.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setButtonObservable((au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.DhsPrimarySecondaryButtonObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonObservable(au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.DhsPrimarySecondaryButtonObservable ButtonObservable) {
        // Slot 1 now follows the new observable, and its notifications reach
        // onButtonObservableChanged.
        updateRegistration(1, ButtonObservable);
        this.buttonObservable = ButtonObservable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 1 :
                return onButtonObservableChanged((au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.DhsPrimarySecondaryButtonObservable) object, fieldId);
            case 2 :
                return onButtonModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 3 :
                return onInnerBindingChanged((WidgetModelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (whole object) marks 0x2, which forces both button models to be re-read; ids 385
     * and 439 mark only 0x4 or 0x1 and re-read one side.
     */
    public final boolean onButtonObservableChanged(au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.DhsPrimarySecondaryButtonObservable ButtonObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 385) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 439) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onButtonModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the secondary model, 270 marks 0x10 and 545 marks 0x20, so a single property change
     * refreshes only the label or only the visibility.
     */
    public final boolean onLabelModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change in the included binding sets 0x8, which no mask below includes; the
     * pass then only runs executeBindingsOn for the child.
     */
    public final boolean onInnerBindingChanged(WidgetModelBinding InnerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.DhsPrimarySecondaryButtonObservable buttonObservable = this.buttonObservable;
        java.lang.String secondaryButtonLabel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonObservableSecondaryButton = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel primaryButton = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonObservablePrimaryButton = null;
        int secondaryButtonVisibility = 0;

        // 0x77 is every bit except 0x8, the included binding's own bit. For example, if only the
        // label changed (0x10), this block runs, 0x73 matches, 0x63 does not and 0x53 does, so
        // only the label is re-read and set.
        if ((dirtyFlags & 0x77L) != 0) {


                if ((dirtyFlags & 0x73L) != 0) {
                        if (buttonObservable != null) {
                            // read buttonObservable.secondaryButton
                            buttonObservableSecondaryButton = buttonObservable.getSecondaryButton();
                        }
                        // Slot 0 is re-pointed at whatever secondary model is current, so a
                        // swapped model stops notifying and the new one starts; a null model
                        // leaves nothing observed.
                        updateRegistration(0, buttonObservableSecondaryButton);


                        // 0x63 is visibility, observable, secondary model or full invalidate. With
                        // no secondary model, the visibility stays 0 and is applied as such.
                        if ((dirtyFlags & 0x63L) != 0) {
                            if (buttonObservableSecondaryButton != null) {
                                // read buttonObservable.secondaryButton.visibility
                                secondaryButtonVisibility = buttonObservableSecondaryButton.getVisibility();
                            }
                        }
                        if ((dirtyFlags & 0x53L) != 0) {
                            if (buttonObservableSecondaryButton != null) {
                                // read buttonObservable.secondaryButton.label
                                secondaryButtonLabel = buttonObservableSecondaryButton.getLabel();
                            }
                        }
                }
                // 0x46 is primary model, observable or full invalidate; a label or visibility
                // change on the secondary model never re-reads the primary one.
                if ((dirtyFlags & 0x46L) != 0) {
                        if (buttonObservable != null) {
                            // read buttonObservable.primaryButton
                            buttonObservablePrimaryButton = buttonObservable.getPrimaryButton();
                        }
                        // Slot 2 follows the current primary model, so its whole-object change
                        // (fieldId 0 sets 0x4) lands back in this branch.
                        updateRegistration(2, buttonObservablePrimaryButton);
                        primaryButton = buttonObservablePrimaryButton;
                }
        }
        // The click listener is attached only on a full invalidate and reads this.buttonObservable
        // when a click happens, so replacing the observable does not require rewiring.
        if ((dirtyFlags & 0x40L) != 0) {
            this.primaryButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, secondaryButtonLabel);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            this.primaryButton.setVisibility(secondaryButtonVisibility);
        }
        // A null primary model is passed through as well, because the child's setModel receives
        // whatever the observable returned.
        if ((dirtyFlags & 0x46L) != 0) {
            this.includedBinding.setModel(primaryButton);
        }
        // Runs the child's pending bindings now, so the included button updates in the same pass
        // as the parent.
        executeBindingsOn(includedBinding);
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // buttonObservable != null
        boolean buttonObservableJavaLangObjectNull = false;
        au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.DhsPrimarySecondaryButtonObservable buttonObservable = this.buttonObservable;

        // buttonObservable.secondaryButton != null
        boolean buttonObservableSecondaryButtonJavaLangObjectNull = false;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonObservableSecondaryButton = null;



        // Does nothing when no observable is set, or when it has no secondary model.
        buttonObservableJavaLangObjectNull = (buttonObservable) != (null);
        if (buttonObservableJavaLangObjectNull) {




            buttonObservableSecondaryButton = buttonObservable.getSecondaryButton();

            buttonObservableSecondaryButtonJavaLangObjectNull = (buttonObservableSecondaryButton) != (null);
            if (buttonObservableSecondaryButtonJavaLangObjectNull) {


                buttonObservableSecondaryButton.onClick();
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonObservable.secondaryButton
        flag 1 (0x2L): buttonObservable
        flag 2 (0x4L): buttonObservable.primaryButton
        flag 3 (0x8L): inner,null
        flag 4 (0x10L): buttonObservable.secondaryButton.label
        flag 5 (0x20L): buttonObservable.secondaryButton.visibility
        flag 6 (0x40L): null
    flag mapping end*/
}
