/*
 * Binds an income-entry form to an InputModel, its Income and its IncomeFormState, and wires the
 * form's clicks to an InputContract.Presenter. Setters and observable callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * pushes just the matching values into the views. Four inverse listeners and the switch listener
 * carry user edits back into the model, so text and checked state flow both ways. The included
 * action bar binding gets the same model, presenter and lifecycle owner, and is rebound at the end
 * of each pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.common.views.Switch;
import au.gov.welsarix.elvinor.expressplus.services.inc.input.InputContract;
import au.gov.welsarix.elvinor.expressplus.services.inc.input.InputModel;
import au.gov.welsarix.elvinor.expressplus.services.inc.model.FrequencyEnum;
import au.gov.welsarix.elvinor.expressplus.services.inc.model.Income;
import au.gov.welsarix.elvinor.expressplus.services.inc.model.IncomeTypeEnum;
import au.gov.welsarix.centrelinkexpressplus.R;
import binding.ContentBindingAdapter;
import income.input.IncomeFormState;

import com.dynatrace.android.callback.Callback;

public class IncomeInputBinding extends InputBinding3 {

    /**
     * Holds one include entry: the action bar layout sits under view index 0 and is found at
     * binding slot 10 of the 11 slots mapped.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    /**
     * Null, so no view is found by id alone; mapBindings relies on the binding tags and the
     * include entry.
     */
    @Nullable
    public static final android.util.SparseIntArray SPARSE_INT_VALUES;

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final InputBinding5 includedActionBar;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final Switch partneredSwitch;
    @NonNull
    public final android.widget.EditText titleEdit;
    @NonNull
    public final android.widget.EditText amountEdit;
    @NonNull
    public final android.widget.EditText frequencyEdit;
    @NonNull
    public final android.widget.LinearLayout startDateContainer;
    @NonNull
    public final android.widget.TextView startDateText;
    @NonNull
    public final android.widget.LinearLayout endDateContainer;
    @NonNull
    public final android.widget.TextView endDateText;
    /**
     * Created lazily in executeBindings and then reused; setValue only changes which presenter it
     * forwards to.
     */
    @Nullable
    public StartDateClickListener startDateClickListener;
    @Nullable
    public FrequencyClickListener frequencyClickListener;
    @Nullable
    public EndDateClickListener endDateClickListener;
    /**
     * Two-way path for the switch: when the user toggles it, the checked state is written through
     * model.setSelfSelected. With no model set, the change is dropped.
     */
    @NonNull
    public androidx.databinding.InverseBindingListener switchCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.isSelfSelected()
            boolean switchCheckedModelIsSelfSelected = partneredSwitch.isChecked();
            // Reads the field when the change happens, so a model swapped in by setInputModel
            // after the listener was attached still receives the change.
            InputModel model = IncomeInputBinding.this.model;
            if (model != null) {
                model.setSelfSelected(switchCheckedModelIsSelfSelected);
            }
        }
    };
    @NonNull
    public androidx.databinding.InverseBindingListener titleTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEdit)
            String titleEditJavaLangObjectNullTitleEditGetTextStringTrim = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEdit);
            InputModel model = IncomeInputBinding.this.model;
            if (model != null) {
                Income incomeModel = model.getIncome();
                if (incomeModel != null) {
                    incomeModel.setTitle(titleEditJavaLangObjectNullTitleEditGetTextStringTrim);
                }
            }
        }
    };
    @NonNull
    public androidx.databinding.InverseBindingListener amountTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountEdit)
            String amountEditJavaLangObjectNullAmountEditGetTextStringTrim = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountEdit);
            InputModel model = IncomeInputBinding.this.model;
            if (model != null) {
                Income incomeModel = model.getIncome();
                if (incomeModel != null) {
                    incomeModel.setAmount(amountEditJavaLangObjectNullAmountEditGetTextStringTrim);
                }
            }
        }
    };
    @NonNull
    public androidx.databinding.InverseBindingListener startDateTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(startDateText)
            String startDateTextJavaLangObjectNullStartDateTextGetTextStringTrim = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(startDateText);
            InputModel model = IncomeInputBinding.this.model;
            if (model != null) {
                Income incomeModel = model.getIncome();
                if (incomeModel != null) {
                    incomeModel.setStartDate(startDateTextJavaLangObjectNullStartDateTextGetTextStringTrim);
                }
            }
        }
    };
    @NonNull
    public androidx.databinding.InverseBindingListener endDateTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(endDateText)
            String endDateTextJavaLangObjectNullEndDateTextGetTextStringTrim = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(endDateText);
            InputModel model = IncomeInputBinding.this.model;
            if (model != null) {
                Income incomeModel = model.getIncome();
                if (incomeModel != null) {
                    incomeModel.setEndDate(endDateTextJavaLangObjectNullEndDateTextGetTextStringTrim);
                }
            }
        }
    };
    /**
     * Pending view updates, guarded by synchronized(this). The bits are: 0x1 model, 0x2 Income,
     * 0x4 errors, 0x8 presenter, 0x10 self-selected, 0x20 partnered, 0x40 dates-editable, 0x80
     * title, 0x100 amount, 0x200 frequency, 0x400 start date, 0x800 end date, 0x1000 amount error,
     * 0x2000 frequency error and 0x4000 full rebind. The constructor's invalidateAll replaces the
     * initial -1 with 0x4000.
     */
    public long dirtyFlags = -1L;

    static {
        // Eleven binding slots: indexes 0 to 9 are this layout's own views and index 10 is the
        // included action bar.
        INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        INCLUDED_LAYOUTS.setIncludes(
            0, new String[]{"inc_include_input_view_actionbar"},
            new int[]{10},
            new int[]{R.layout.inc_include_input_view_actionbar}
        );
        SPARSE_INT_VALUES = null;
    }

    public IncomeInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into an 11-element array indexed by binding slot, which the
        // three-argument constructor then casts field by field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDED_LAYOUTS, SPARSE_INT_VALUES));
    }

    public IncomeInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 reserves observable slots 0, 1 and 2, which match the updateRegistration calls for
        // the model, its Income and its errors, and the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Slot 10 holds the included action bar binding rather than a view, as set up by the
        // include entry.
        this.includedActionBar = (InputBinding5) bindings[10];
        // Makes the include a child of this binding, so its rebind requests go through this
        // binding. executeBindings still runs the include's pass explicitly at its end.
        setContainedBinding(this.includedActionBar);
        final android.widget.LinearLayout bindingLocal0 = (android.widget.LinearLayout) bindings[0];
        rootLayout = bindingLocal0;
        // Each setTag(null) clears the tag that mapBindings matched on to find that view.
        rootLayout.setTag(null);
        final android.widget.TextView bindingLocal1 = (android.widget.TextView) bindings[1];
        typeText = bindingLocal1;
        typeText.setTag(null);
        final Switch bindingLocal2 = (Switch) bindings[2];
        partneredSwitch = bindingLocal2;
        partneredSwitch.setTag(null);
        final android.widget.EditText bindingLocal3 = (android.widget.EditText) bindings[3];
        titleEdit = bindingLocal3;
        titleEdit.setTag(null);
        final android.widget.EditText bindingLocal4 = (android.widget.EditText) bindings[4];
        amountEdit = bindingLocal4;
        amountEdit.setTag(null);
        final android.widget.EditText bindingLocal5 = (android.widget.EditText) bindings[5];
        frequencyEdit = bindingLocal5;
        frequencyEdit.setTag(null);
        final android.widget.LinearLayout bindingLocal6 = (android.widget.LinearLayout) bindings[6];
        startDateContainer = bindingLocal6;
        startDateContainer.setTag(null);
        final android.widget.TextView bindingLocal7 = (android.widget.TextView) bindings[7];
        startDateText = bindingLocal7;
        startDateText.setTag(null);
        final android.widget.LinearLayout bindingLocal8 = (android.widget.LinearLayout) bindings[8];
        endDateContainer = bindingLocal8;
        endDateContainer.setTag(null);
        final android.widget.TextView bindingLocal9 = (android.widget.TextView) bindings[9];
        endDateText = bindingLocal9;
        endDateText.setTag(null);
        // Marks the root as belonging to this binding, so DataBindingUtil.getBinding on the root
        // returns this instance.
        setRootTag(root);
        // Sets the 0x4000 bit so the first pass evaluates every expression and attaches the
        // two-way listeners.
        invalidateAll();
    }

    public void setInputModel(@Nullable InputModel InputModel) {
        // Moves observable slot 0 onto the new model and drops the observer on any previous one. A
        // null model just unregisters.
        updateRegistration(0, InputModel);
        this.model = InputModel;
        synchronized (this) {
            // Only bit 0x1 is set, yet every model-derived mask in executeBindings includes 0x1. A
            // new model therefore refreshes all of its dependent views, but not the presenter
            // click listeners.
            dirtyFlags |= 1L;
        }
        // Notifies observers of variable id 307 before the rebind is queued; the same id selects
        // this setter in setVariable.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setPresenter(@Nullable InputContract.Presenter presenter) {
        // The presenter is not registered as an observable. Only a new setPresenter call sets bit
        // 0x8.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. Bits raised during this pass stay in the field,
            // and their setters request another pass, so the updates are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        InputModel model = this.model;
        // presenter
        InputContract.Presenter presenter = this.presenter;
        // income type display value
        String typeJavaLangObjectNullTypeGetDisplayValue = null;
        // income title
        String modelGetIncomeJavaLangObjectNullModelIncomeGetTitle = null;
        // income amount
        String modelGetIncomeJavaLangObjectNullModelIncomeGetAmount = null;
        // income start date
        String modelGetIncomeJavaLangObjectNullModelIncomeGetStartDate = null;
        // income end date
        String modelGetIncomeJavaLangObjectNullModelIncomeGetEndDate = null;
        // income frequency value
        String typeJavaLangObjectNullTypeGetValue = null;
        // amount error
        String errorsJavaLangObjectNullErrorsGetAmount1 = null;
        // frequency error
        String errorsJavaLangObjectNullErrorsGetFrequency = null;
        // model.isSelfSelected()
        boolean modelIsSelfSelected = false;
        // visibility of the partnered switch
        int samAndroidxDatabindingViewDataBindingSafeUnboxModelIsPartner = 0;
        // visibility of the end date container
        int samAndroidxDatabindingViewDataBindingSafeUnboxModelIsDatesEdi1 = 0;
        FrequencyClickListener frequencyListener = null;
        StartDateClickListener startDateListener = null;
        EndDateClickListener endDateListener = null;

        // 0x7ff7 is every bit except 0x8, so a change to the presenter alone skips all model
        // reads.
        if ((dirtyFlags & 0x7ff7L) != 0) {
            // Re-reads the Income on any Income-related bit. updateRegistration(1, ...) follows
            // the current Income, so replacing the Income moves the observer to the new object.
            if ((dirtyFlags & 0x4f83L) != 0) {
                // read model.getIncome()
                Income modelIncome = model != null ? model.getIncome() : null;
                updateRegistration(1, modelIncome);
                if ((dirtyFlags & 0x4003L) != 0) {
                    // Runs on bits 0x3 (new model or Income) or a full rebind. The display value
                    // becomes null when the Income or its type is null, and the text adapter shows
                    // null as empty text.
                    IncomeTypeEnum type = modelIncome != null ? modelIncome.getIncomeType() : null;
                    typeJavaLangObjectNullTypeGetDisplayValue = type != null ? type.getDisplayValue() : null;
                }
                // A null Income leaves the string null, which clears the end date text further
                // down.
                if ((dirtyFlags & 0x4803L) != 0 && modelIncome != null) {
                    modelGetIncomeJavaLangObjectNullModelIncomeGetEndDate = modelIncome.getEndDate();
                }
                if ((dirtyFlags & 0x4203L) != 0) {
                    FrequencyEnum type2 = modelIncome != null ? modelIncome.getFrequency() : null;
                    typeJavaLangObjectNullTypeGetValue = type2 != null ? type2.getValue() : null;
                }
                // Example: the Income reports field 29, and onIncomeChanged sets 0x100. Both 0x100
                // & 0x4f83 and 0x100 & 0x4103 are nonzero, while every other mask ANDs to zero. So
                // only getAmount is read, and only the amount text is set below.
                if ((dirtyFlags & 0x4103L) != 0 && modelIncome != null) {
                    modelGetIncomeJavaLangObjectNullModelIncomeGetAmount = modelIncome.getAmount();
                }
                if ((dirtyFlags & 0x4403L) != 0 && modelIncome != null) {
                    modelGetIncomeJavaLangObjectNullModelIncomeGetStartDate = modelIncome.getStartDate();
                }
                if ((dirtyFlags & 0x4083L) != 0 && modelIncome != null) {
                    modelGetIncomeJavaLangObjectNullModelIncomeGetTitle = modelIncome.getTitle();
                }
            }
            // The end date container is VISIBLE only when isDatesEditable is true. It is GONE when
            // that is false or when there is no model.
            if ((dirtyFlags & 0x4041L) != 0) {
                boolean modelIsDatesEditable = false;
                if (model != null) {
                    // read model.isDatesEditable()
                    modelIsDatesEditable = model.isDatesEditable();
                }
                if ((dirtyFlags & 0x4041L) != 0) {
                    if (modelIsDatesEditable) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                samAndroidxDatabindingViewDataBindingSafeUnboxModelIsDatesEdi1 = modelIsDatesEditable ? View.VISIBLE : View.GONE;
            }
            // With no model, the switch is set unchecked, because modelIsSelfSelected keeps its
            // false default.
            if ((dirtyFlags & 0x4011L) != 0 && model != null) {
                modelIsSelfSelected = model.isSelfSelected();
            }
            // Errors are re-read when the model, its errors object (0x4) or a single error bit
            // changes, and slot 2 follows the current errors object. Example: the errors report
            // field 200, which sets 0x2000. That bit matches 0x7005 and 0x6005 but not 0x5005, so
            // only the frequency error is read and applied.
            if ((dirtyFlags & 0x7005L) != 0) {
                // read model.getErrors()
                IncomeFormState errors = model != null ? model.getErrors() : null;
                updateRegistration(2, errors);
                if ((dirtyFlags & 0x5005L) != 0 && errors != null) {
                    errorsJavaLangObjectNullErrorsGetAmount1 = errors.getAmount();
                }
                if ((dirtyFlags & 0x6005L) != 0 && errors != null) {
                    errorsJavaLangObjectNullErrorsGetFrequency = errors.getFrequency();
                }
            }
            // isPartnered decides whether the switch is shown at all: VISIBLE when true, GONE when
            // false or when there is no model.
            if ((dirtyFlags & 0x4021L) != 0) {
                boolean modelIsPartnered = false;
                if (model != null) {
                    // read model.isPartnered()
                    modelIsPartnered = model.isPartnered();
                }
                if ((dirtyFlags & 0x4021L) != 0) {
                    if (modelIsPartnered) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                samAndroidxDatabindingViewDataBindingSafeUnboxModelIsPartner = modelIsPartnered ? View.VISIBLE : View.GONE;
            }
        }
        // The listener objects are made once and then reused, with setValue pointing them at the
        // current presenter. With a null presenter this block is skipped and the locals stay null,
        // so the three views below get null click listeners, which removes the earlier ones.
        if ((dirtyFlags & 0x4008L) != 0 && presenter != null) {
            if (frequencyClickListener == null) {
                frequencyClickListener = new FrequencyClickListener();
            }
            frequencyListener = frequencyClickListener.setValue(presenter);
            if (startDateClickListener == null) {
                startDateClickListener = new StartDateClickListener();
            }
            startDateListener = startDateClickListener.setValue(presenter);
            if (endDateClickListener == null) {
                endDateClickListener = new EndDateClickListener();
            }
            endDateListener = endDateClickListener.setValue(presenter);
        }
        // Pushes the model down to the included bar only on bit 0x1 or a full rebind.
        if ((dirtyFlags & 0x4001L) != 0) {
            this.includedActionBar.setInputModel(model);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            this.includedActionBar.setPresenter(presenter);
            this.frequencyEdit.setOnClickListener(frequencyListener);
            this.startDateContainer.setOnClickListener(startDateListener);
            this.endDateContainer.setOnClickListener(endDateListener);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, typeJavaLangObjectNullTypeGetDisplayValue);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            // The adapter skips the call when the checked state already matches, so setting it
            // from the model does not re-trigger switchCheckedListener for an unchanged value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.partneredSwitch, modelIsSelfSelected);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            this.partneredSwitch.setVisibility(samAndroidxDatabindingViewDataBindingSafeUnboxModelIsPartner);
        }
        // The inverse listeners are attached only on bit 0x4000, so once per invalidateAll. They
        // read this.model when they fire, so a model swap needs no reattachment.
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.partneredSwitch, (androidx.databinding.adapters.CompoundButtonBindingAdapter.OnCheckedChanged)null, switchCheckedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startDateText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, startDateTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endDateText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, endDateTextListener);
        }
        if ((dirtyFlags & 0x4083L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, modelGetIncomeJavaLangObjectNullModelIncomeGetTitle);
        }
        if ((dirtyFlags & 0x4103L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountEdit, modelGetIncomeJavaLangObjectNullModelIncomeGetAmount);
        }
        if ((dirtyFlags & 0x5005L) != 0) {
            // Each error goes through ContentBindingAdapter.setError under its own bit, so one
            // field's error can change without touching the other's.
            ContentBindingAdapter.setError(this.amountEdit, errorsJavaLangObjectNullErrorsGetAmount1);
        }
        if ((dirtyFlags & 0x4203L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frequencyEdit, typeJavaLangObjectNullTypeGetValue);
        }
        if ((dirtyFlags & 0x6005L) != 0) {
            ContentBindingAdapter.setError(this.frequencyEdit, errorsJavaLangObjectNullErrorsGetFrequency);
        }
        if ((dirtyFlags & 0x4403L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateText, modelGetIncomeJavaLangObjectNullModelIncomeGetStartDate);
        }
        // Applies the visibility computed from isDatesEditable.
        if ((dirtyFlags & 0x4041L) != 0) {
            this.endDateContainer.setVisibility(samAndroidxDatabindingViewDataBindingSafeUnboxModelIsDatesEdi1);
        }
        if ((dirtyFlags & 0x4803L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateText, modelGetIncomeJavaLangObjectNullModelIncomeGetEndDate);
        }
        // Runs the include's pending bindings in the same pass, after its model and presenter were
        // set above.
        executeBindingsOn(includedActionBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first and then the include's, so pending work in either one
        // reports true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x4000 alone satisfies every mask in executeBindings,
                // so any bits set earlier add nothing.
                dirtyFlags = 0x4000L;
        }
        // The include is invalidated as well, so both bindings redraw in full together.
        includedActionBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, which tells the caller the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (307 == variableId) {
            setInputModel((InputModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((InputContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include shares the same lifecycle owner.
        this.includedActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 is the model, 1 its Income
        // and 2 its errors. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onInputModelChanged((InputModel) object, fieldId);
            case 1 :
                return onIncomeChanged((Income) object, fieldId);
            case 2 :
                return onInstalmentAmountChanged((IncomeFormState) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its dirty bit and returns true so that a rebind follows. Field
     * id 0, which notifyChange sends, sets 0x1 and re-evaluates everything that depends on the
     * model. Unknown ids return false and change nothing.
     */
    public final boolean onInputModelChanged(InputModel InputModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 449) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 360) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the Income. Id 0 sets 0x2, which covers all Income fields; each other id
     * sets one bit for the title, amount, frequency, start date or end date.
     */
    public final boolean onIncomeChanged(Income Income, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 467) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the errors object. Id 0 sets 0x4, which covers both error strings; ids 29
     * and 200 set the amount-error and frequency-error bits.
     */
    public final boolean onInstalmentAmountChanged(IncomeFormState InstalmentAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized (this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized (this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bridges a click on the end date container to the presenter's onEndDateClicked.
     */
    public static class EndDateClickListener implements android.view.View.OnClickListener{
        public InputContract.Presenter value;
        /**
         * Returns null for a null presenter, so the caller can pass the result straight to
         * setOnClickListener to clear the listener.
         */
        public EndDateClickListener setValue(InputContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The Callback enter and exit hooks bracket the handler, and finally keeps the exit
            // call paired even when the presenter throws.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onEndDateClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same shape as EndDateClickListener, forwarding to onStartDateClicked.
     */
    public static class StartDateClickListener implements android.view.View.OnClickListener{
        public InputContract.Presenter value;
        public StartDateClickListener setValue(InputContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onStartDateClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    public static class FrequencyClickListener implements android.view.View.OnClickListener{
        public InputContract.Presenter value;
        /**
         * As with the other listeners, a null presenter yields null here.
         */
        public FrequencyClickListener setValue(InputContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onCancelClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
}
