/*
 * Data binding for a two-option radio control with an optional heading. It shows a RadioObservable
 * model, and through it a first and a second DhsSelectableOption. Changes from the model or from
 * either option arrive in onFieldChange, set bits in dirtyFlags, and request a rebind.
 * executeBindings then copies and clears the flags and updates only the views whose bits are set.
 * Taps on either touch area go through a ClickListener tagged 1 or 2 into handleClick, which
 * writes the chosen option's index back into the model. The view state changes only if the model
 * or option then reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSelectableOption;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Databinding layout for handling content of model {@link RadioObservable}.
 */
public class RadioPairBinding extends AbstractRadioPairBinding implements ClickListener.ClickHandler {
    /**
     * Both stay null, which tells mapBindings there are no included layouts and no views found by
     * id only.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    // views
    public final ConstraintLayout container;
    /**
     * Touch areas are separate from the radio buttons; the click listeners go on these views, not
     * on the buttons.
     */
    public final View firstTouchArea;
    public final View secondTouchArea;

    // listeners
    public final View.OnClickListener secondClickListener;
    /**
     * Built once in the constructor with tags 1 and 2 and attached in the first executeBindings.
     */
    public final View.OnClickListener firstClickListener;

    // tag 1 selects the first option, tag 2 the second one
    @Override
    public final void handleClick(int tag, View view) {

        // A missing model or a missing option makes the tap a no-op, with no error. Example:
        // tapping the second area calls model.setSelectedIndex(secondOption.getIndex()); the
        // colours and check states change only once that results in an isSelected change being
        // reported.
        switch (tag) {
            case 2: {

                final RadioObservable radioObservable = model;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (radioObservable) != (null);
                if (modelJavaLangObjectNull) {

                    final DhsSelectableOption dhsSelectableOption = radioObservable.getSecondOption();
                    // model.getSecondOption() != null
                    boolean modelSecondLabelJavaLangObjectNull = false;

                    modelSecondLabelJavaLangObjectNull = (dhsSelectableOption) != (null);
                    if (modelSecondLabelJavaLangObjectNull) {


                        radioObservable.setSelectedIndex(dhsSelectableOption.getIndex());
                    }
                }
                break;
            }
            case 1: {

                final RadioObservable radioObservable = model;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (radioObservable) != (null);
                if (modelJavaLangObjectNull) {

                    final DhsSelectableOption dhsSelectableOption = radioObservable.getFirstOption();
                    // model.getFirstOption() != null
                    boolean modelFirstLabelJavaLangObjectNull = false;

                    modelFirstLabelJavaLangObjectNull = (dhsSelectableOption) != (null);
                    if (modelFirstLabelJavaLangObjectNull) {


                        radioObservable.setSelectedIndex(dhsSelectableOption.getIndex());
                    }
                }
                break;
            }
        }
    }

    /**
     * Bit layout, traced from the code: 0x1 model replaced, 0x2 first option object, 0x4 second
     * option object, 0x8 heading, 0x10 heading visibility, 0x20 first selected, 0x40 first label,
     * 0x80 second selected, 0x100 second label, 0x200 full refresh. The constructor's
     * invalidateAll replaces this starting value with 0x200.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects 6 views from the layout into an array: 0 container, 1 label, 2 and 3
     * touch areas, 4 and 5 radio buttons. The next constructor depends on that order.
     */
    public RadioPairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    @Override
    public void setModel(@Nullable RadioObservable model) {
        // Registering first puts the new model under local field 0, so its later property changes
        // reach onFieldChange case 0. Bit 0x1 is in every update mask, so a new model re-reads all
        // values except the click listeners.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same variable id that setVariable accepts for the model.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public RadioPairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 is the number of observed local fields this class registers: the model (0), the
        // first option (1) and the second option (2).
        super(bindingComponent, root, 3
            , (RadioButton) bindings[4] /* firstOption */
            , (RadioButton) bindings[5] /* secondOption */
            , (TextView) bindings[1] /* label */);

        container = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find the views, so they don't
        // linger on the views.
        this.container.setTag(null);

        this.firstTouchArea = (View) bindings[2];
        this.firstTouchArea.setTag(null);

        this.secondTouchArea = (View) bindings[3];
        this.secondTouchArea.setTag(null);

        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        this.label.setTag(null);
        // Links the binding to the root view so the framework can find it from the view later.
        setRootTag(root);

        secondClickListener = new ClickListener(this, 2);
        firstClickListener = new ClickListener(this, 1);

        // Sets the full-refresh bit and requests the first pass, which attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including one added while a pass runs, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change reported during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RadioObservable model = this.model;

        String firstLabel = null;
        boolean firstChecked = false;
        int firstTextColor = 0;
        int firstBackgroundColor = 0;
        String secondLabel = null;
        boolean secondChecked = false;
        int secondTextColor = 0;
        int secondBackgroundColor = 0;
        String modelHeading = null;
        int modelHeadingVisibility = 0;
        DhsSelectableOption modelFirstLabel = null;
        DhsSelectableOption modelSecondLabel = null;

        // 0x3ff covers all ten bits that onFieldChange, setModel and invalidateAll can set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x263 = full refresh, model, first option object, first selected or first label. Any
            // of these requires the first option to be fetched again.
            if ((dirtyFlags & 0x263L) != 0) {

                    if (model != null) {
                        // read model.firstOption
                        modelFirstLabel = model.getFirstOption();
                    }
                // Points local field 1 at the current first option. When the option object
                // changes, its listener moves with it, and a null option leaves nothing
                // registered.
                updateRegistration(1, modelFirstLabel);


                    if ((dirtyFlags & 0x243L) != 0 && modelFirstLabel != null) {
                        // read model.firstOption.label
                        firstLabel = modelFirstLabel.getLabel();
                    }

                // With no model or no first option, firstChecked stays false, so the button shows
                // as unchecked, not as left over from before.
                if((dirtyFlags & 0x223L) != 0) {
                    if (modelFirstLabel != null) {
                        // read model.firstOption.isSelected
                        firstChecked = modelFirstLabel.isSelected();
                    }
                    if(firstChecked) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }

                    // a checked option shows white text on blue, an unchecked one blue text on white
                    firstTextColor = firstChecked
                            ? ViewDataBinding.getColorFromResource(firstOption, R.color.dhs_white)
                            : ViewDataBinding.getColorFromResource(firstOption, R.color.dhs_blue);
                    // Example: a selected first option gets a blue background drawable and white
                    // text, and an unselected one the reverse.
                    firstBackgroundColor = firstChecked
                            ? ViewDataBinding.getColorFromResource(firstOption, R.color.dhs_blue)
                            : ViewDataBinding.getColorFromResource(firstOption, R.color.dhs_white);
                }
            }
            // Heading visibility is read only on a full refresh, a new model or its own change
            // (0x211).
            if((dirtyFlags & 0x211L) != 0) {

                    if (model != null) {
                        // read model.headingVisibility
                        modelHeadingVisibility = model.getHeadingVisibility();
                    }
            }
            // The heading text is read only on a full refresh, a new model or its own change
            // (0x209).
            if((dirtyFlags & 0x209L) != 0) {

                        if (model != null) {
                            // read model.heading
                            modelHeading = model.getHeading();
                        }
            }
            // 0x385 mirrors the first-option mask for the second option: full refresh, model,
            // second option object, second selected or second label.
            if ((dirtyFlags & 0x385L) != 0) {

                    if (model != null) {
                        // read model.secondOption
                        modelSecondLabel = model.getSecondOption();
                    }
                // Moves local field 2 to the current second option, just as field 1 follows the
                // first.
                updateRegistration(2, modelSecondLabel);


                    if ((dirtyFlags & 0x305L) != 0 && modelSecondLabel != null) {
                        // read model.secondOption.label
                        secondLabel = modelSecondLabel.getLabel();
                    }

                if((dirtyFlags & 0x285L) != 0) {
                    if (modelSecondLabel != null) {
                        // read model.secondOption.isSelected
                        secondChecked = modelSecondLabel.isSelected();
                    }
                    if(secondChecked) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }

                    // Same colour rule as the first option: selected means a blue background and
                    // white text, unselected means white and blue.
                    secondBackgroundColor = secondChecked
                            ? ViewDataBinding.getColorFromResource(secondOption, R.color.dhs_blue)
                            : ViewDataBinding.getColorFromResource(secondOption, R.color.dhs_white);
                    secondTextColor = secondChecked
                            ? ViewDataBinding.getColorFromResource(secondOption, R.color.dhs_white)
                            : ViewDataBinding.getColorFromResource(secondOption, R.color.dhs_blue);
                }
            }
        }
        // 0x200 is only set by invalidateAll, so the listeners are attached once
        if ((dirtyFlags & 0x200L) != 0) {
                this.firstTouchArea.setOnClickListener(firstClickListener);
                this.secondTouchArea.setOnClickListener(secondClickListener);
        }
        // Background, check state and text colour are written together, so they always match the
        // same isSelected reading.
        if ((dirtyFlags & 0x223L) != 0) {
                ViewBindingAdapter.setBackground(this.firstOption, Converters.convertColorToDrawable(firstBackgroundColor));
                CompoundButtonBindingAdapter.setChecked(this.firstOption, firstChecked);
                this.firstOption.setTextColor(firstTextColor);
        }
        // A null label, from a missing model or option, is passed on as is and clears the button
        // text.
        if ((dirtyFlags & 0x243L) != 0) {
            TextViewBindingAdapter.setText(this.firstOption, firstLabel);
        }
        if ((dirtyFlags & 0x285L) != 0) {
                ViewBindingAdapter.setBackground(this.secondOption, Converters.convertColorToDrawable(secondBackgroundColor));
                CompoundButtonBindingAdapter.setChecked(this.secondOption, secondChecked);
                this.secondOption.setTextColor(secondTextColor);
        }
        if ((dirtyFlags & 0x305L) != 0) {
            TextViewBindingAdapter.setText(this.secondOption, secondLabel);
        }
        // The heading label only changes on the bits that caused modelHeading to be read, so it is
        // never set to an unread null.
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.label, modelHeading);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.label.setVisibility(modelHeadingVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs the flags, which is harmless because 0x200 is in
            // every mask and already forces every update.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object anyObj, int fieldId) {
        // The local field ids follow the updateRegistration calls: 0 is the model, 1 the first
        // option, 2 the second. Returning true tells ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeObservable((RadioObservable) anyObj, fieldId);
            }
            case 1: {
                return onChangeFirstLabel((DhsSelectableOption) anyObj, fieldId);
            }
            case 2: {
                return onChangeSecondLabel((DhsSelectableOption) anyObj, fieldId);
            }
        }
        return false;
    }

    // field ids mark the heading (0x8), heading visibility (0x10) and the first (0x2) or second (0x4) option dirty
    private boolean onChangeObservable(RadioObservable anyObj, int fieldId) {
        // Field id 0 is the data-binding id for a change to every property, so the whole model is
        // marked as replaced (0x1).
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 279) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 424) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property of the model is ignored and no rebind follows.
        return false;
    }
    // field id 440 marks the selected state dirty, 270 the label
    private boolean onChangeFirstLabel(DhsSelectableOption anyObj, int fieldId) {
        // A change to every property of the first option is treated like a new first option (0x2),
        // which re-reads both its label and its selected state.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 440) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same mapping as the first option, shifted to the second option's bits: 0x4 for the whole
     * object, 0x80 for selected and 0x100 for the label.
     */
    private boolean onChangeSecondLabel(DhsSelectableOption anyObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 440) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((RadioObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
