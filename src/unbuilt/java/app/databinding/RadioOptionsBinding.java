/*
 * Binds a RadioObservable to a two-choice layout: a label shows the heading, and yesButton and
 * noButton show the model's first and second options. Three objects are observed: the second
 * option in slot 0, the first option in slot 1 and the model in slot 2. Each reported change sets
 * a bit in mDirtyFlags, and executeBindings reads the bits to refresh only the affected views.
 * Taps come back through handleClick, which asks the model to select the tapped option's index.
 * Bit 0x100 is the full-refresh bit and appears in every mask.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;

import app.listeners.BindingClickListener;

public class RadioOptionsBinding extends RadioChoiceBinding implements BindingClickListener.ClickCallbackOwner  {
    /**
     * There are no included layouts and no views looked up by id alone; every view comes from the
     * bindings array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener secondOptionClick;
    public final android.view.View.OnClickListener firstOptionClick;

    public RadioOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Mapped slots: 0 root layout, 1 label, 2 yesButton, 3 noButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RadioOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed objects: second option, first option and model.
        super(bindingComponent, root, 3
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yesButton.setTag(null);
        this.noButton.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        secondOptionClick = new BindingClickListener(this, 2);
        // The ids 2 and 1 given here match the sourceId cases that handleClick switches on.
        firstOptionClick = new BindingClickListener(this, 1);
        // Overwrites the all-ones initial flags with the refresh bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask in executeBindings, so this bit alone rewrites all views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 394 is accepted; other ids return false.
        if (394 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable Model) {
        // Moves observed slot 2 to the new model so changes from the old model stop arriving; the
        // option slots are re-pointed later, in executeBindings.
        updateRegistration(2, Model);
        this.observable = Model;
        synchronized(this) {
            // Bit 0x4 is in every mask, so a new model refreshes all three views and re-reads both
            // options.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(394);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 and 1 in executeBindings, 2 in
        // setModel. A true result tells the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondOption((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSelectableOption) object, fieldId);
            case 1 :
                return onChangeFirstOption((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSelectableOption) object, fieldId);
            case 2 :
                return onChangeModel((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSecondOption(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSelectableOption SecondOption, int fieldId) {
        // Field id 0 means the option reported that all its properties changed, so it takes bit
        // 0x1, the same bit as a replaced second option.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 440) { // selected
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 270) { // label
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstOption(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSelectableOption FirstOption, int fieldId) {
        // Same layout as onChangeSecondOption, using bits 0x2, 0x20 and 0x40 for the first option.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 440) { // selected
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 270) { // label
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 216) { // heading
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 279) { // first option
            // A new first-option object sets the same bit as an all-fields change on it, so
            // executeBindings re-reads the option and moves observed slot 1 to it.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 424) { // second option
            // Likewise, a new second option sets bit 0x1, so slot 0 is re-pointed on the next
            // pass.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so changes made during this pass
            // set new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model or option the dirty blocks still run, so the button ends up unchecked,
        // blue, clickable and with a null label.
        java.lang.String secondOptionLabel = null;
        int firstOptionSelectedViewControllerErrorHelperHelpTextWidgetColorWhiteViewControllerErrorHelperHelpTextWidgetColorBlue = 0;
        java.lang.String firstOptionLabel = null;
        int secondOptionSelectedViewControllerErrorHelperHelpTextWidgetColorWhiteViewControllerErrorHelperHelpTextWidgetColorBlue = 0;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSelectableOption firstOption = null;
        boolean secondOptionSelected = false;
        boolean firstOptionSelected = false;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable model = this.observable;
        boolean firstOptionSelectedViewControllerErrorHelperHelpTextWidgetColorWhiteViewControllerErrorHelperHelpTextWidgetColorBluePosition0 = false;
        java.lang.String modelLabelText = null;
        boolean secondOptionSelectedViewControllerErrorHelperHelpTextWidgetColorWhiteViewControllerErrorHelperHelpTextWidgetColorBluePosition0 = false;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSelectableOption secondOption = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x11d gathers every bit that affects the second option: 0x1 option replaced, 0x4
            // model replaced, 0x8 selected, 0x10 label, plus the refresh bit 0x100.
            if ((dirtyFlags & 0x11dL) != 0) {
                if (model != null) {
                    // read model::secondOption
                    secondOption = model.getSecondOption();
                }
                    // Re-registering whenever this block runs keeps slot 0 pointed at the option
                    // the model now returns.
                    updateRegistration(0, secondOption);
                    if((dirtyFlags & 0x115L) != 0) {
                        if(secondOption != null) {
                            // read model::secondOption.label
                            secondOptionLabel = secondOption.getLabel();
                        }
                    }
                // Example: a selected second option gives a checked noButton with dhs_white text
                // that is not clickable; an unselected one gives dhs_blue text and a clickable
                // button.
                if((dirtyFlags & 0x10dL) != 0) {
                    if(secondOption != null) {
                        // read model::secondOption.selected
                        secondOptionSelected = secondOption.isSelected();
                    }
                    if((dirtyFlags & 0x10dL) != 0) {
                        if(secondOptionSelected) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // read !model::secondOption.selected
                    secondOptionSelectedViewControllerErrorHelperHelpTextWidgetColorWhiteViewControllerErrorHelperHelpTextWidgetColorBluePosition0 = !secondOptionSelected;
                    // read model::secondOption.selected ? @color/dhs_white : @color/dhs_blue
                    secondOptionSelectedViewControllerErrorHelperHelpTextWidgetColorWhiteViewControllerErrorHelperHelpTextWidgetColorBlue = secondOptionSelected ? getColorFromResource(noButton, R.color.dhs_white) : getColorFromResource(noButton, R.color.dhs_blue);
                }
            }
            // 0x166 is the first-option counterpart: 0x2 replaced, 0x4 model, 0x20 selected, 0x40
            // label, 0x100 refresh.
            if ((dirtyFlags & 0x166L) != 0) {
                if (model != null) {
                    // read model::firstOption
                    firstOption = model.getFirstOption();
                }
                    // Keeps observed slot 1 on the current first option, in the same way as slot 0
                    // above.
                    updateRegistration(1, firstOption);
                    if((dirtyFlags & 0x146L) != 0) {
                        if(firstOption != null) {
                            // read model::firstOption.label
                            firstOptionLabel = firstOption.getLabel();
                        }
                    }
                if((dirtyFlags & 0x126L) != 0) {
                    if(firstOption != null) {
                        // read model::firstOption.selected
                        firstOptionSelected = firstOption.isSelected();
                    }
                    if((dirtyFlags & 0x126L) != 0) {
                        if(firstOptionSelected) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read !model::firstOption.selected
                    firstOptionSelectedViewControllerErrorHelperHelpTextWidgetColorWhiteViewControllerErrorHelperHelpTextWidgetColorBluePosition0 = !firstOptionSelected;
                    // read model::firstOption.selected ? @color/dhs_white : @color/dhs_blue
                    firstOptionSelectedViewControllerErrorHelperHelpTextWidgetColorWhiteViewControllerErrorHelperHelpTextWidgetColorBlue = firstOptionSelected ? getColorFromResource(yesButton, R.color.dhs_white) : getColorFromResource(yesButton, R.color.dhs_blue);
                }
            }
            // 0x184 holds the heading bit 0x80, the model bit 0x4 and the refresh bit 0x100.
            if((dirtyFlags & 0x184L) != 0) {
                if(model != null) {
                    // read model::heading
                    modelLabelText = model.getHeading();
                }
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when one of its
        // inputs may have changed.
        if ((dirtyFlags & 0x126L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yesButton, firstOptionSelected);
            this.yesButton.setTextColor(firstOptionSelectedViewControllerErrorHelperHelpTextWidgetColorWhiteViewControllerErrorHelperHelpTextWidgetColorBlue);
            // The third argument is the clickable flag, the inverse of selected, so the chosen
            // button stops responding to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.yesButton, firstOptionClick, firstOptionSelectedViewControllerErrorHelperHelpTextWidgetColorWhiteViewControllerErrorHelperHelpTextWidgetColorBluePosition0);
        }
        if ((dirtyFlags & 0x10dL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noButton, secondOptionSelected);
            this.noButton.setTextColor(secondOptionSelectedViewControllerErrorHelperHelpTextWidgetColorWhiteViewControllerErrorHelperHelpTextWidgetColorBlue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.noButton, secondOptionClick, secondOptionSelectedViewControllerErrorHelperHelpTextWidgetColorWhiteViewControllerErrorHelperHelpTextWidgetColorBluePosition0);
        }
        if ((dirtyFlags & 0x146L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yesButton, firstOptionLabel);
        }
        if ((dirtyFlags & 0x115L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noButton, secondOptionLabel);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The label shows the model's heading.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, modelLabelText);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        boolean modelNotNull = false;
        boolean firstOptionNotNull = false;
        // localize variables for thread safety
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSelectableOption firstOption;
        boolean secondOptionNotNull = false;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSelectableOption secondOption;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable model;
        // Reads observable at tap time rather than a value captured at bind time, and does nothing
        // when the model or the tapped option is null.
        switch(sourceId) {
            case 1: {

                model = observable;
                modelNotNull = (model) != (null);
                if (modelNotNull) {
                    firstOption = model.getFirstOption();

                    firstOptionNotNull = (firstOption) != (null);
                    if (firstOptionNotNull) {

                        // The selection is made on the model using the option's own index rather
                        // than the button position.
                        model.selectIndex(firstOption.getIndex());
                    }
                }
                break;
            }
            case 2: {

                model = observable;
                modelNotNull = (model) != (null);
                if (modelNotNull) {
                    secondOption = model.getSecondOption();

                    secondOptionNotNull = (secondOption) != (null);
                    if (secondOptionNotNull) {

                        model.selectIndex(secondOption.getIndex());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
