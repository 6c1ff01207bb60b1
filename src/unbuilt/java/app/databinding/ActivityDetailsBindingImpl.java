/*
 * Binds an ActivityDetailsViewModel and its six field models (one TextFieldModel, two
 * DatePickerModels, three BooleanRadioModels) to a details screen with three text inputs, three
 * radio groups, two icons and thirteen labels. Property changes reach onFieldChange, which maps
 * each (slot, fieldId) pair to one bit of mDirtyFlags0. executeBindings later takes and clears
 * those bits under the object lock, re-reads only the getters whose masks match, and pushes the
 * results onto the views. User input flows back through four inverse listeners that copy a radio
 * selection or typed text into the matching field model, and through four ClickListener callbacks
 * that land in handleClick. The listeners and click handlers do nothing until setModel supplies a
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindingadapters.ContentBindingAdapter;
import app.bindingadapters.ErrorBindingAdapter;
import app.bindingadapters.RadioGroupBindingAdapter;
import app.listeners.ClickListener;

import au.gov.welsarix.elvinor.expressplus.libs.widget.LinearRadioGroup;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.ActivityDetailsViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * Implements ClickHandler so that the ClickListener objects built in the constructor call back
 * into handleClick with their own ids.
 */
public class ActivityDetailsBindingImpl extends ActivityDetailsBinding implements ClickListener.ClickHandler {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled in the static block so that the scroll view lands in bindings[25], the slot the
     * constructor casts to NestedScrollView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set on leftIcon when listeners are installed; its id 1 makes handleClick call
     * onCasualHelpIconClicked.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Set on inputFirst, the end-date field; its id 4 makes handleClick open the end date picker.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Set on rightIcon; its id 2 makes handleClick call onImprovingSkillHelpIconClicked.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Set on inputThird, the start-date field; its id 3 makes handleClick open the start date
     * picker.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers

    public InverseBindingListener casualInverseListener = new InverseBindingListener() {
        // Installed on radioGroupFirst only by the invalidateAll pass of executeBindings. On each
        // selection change it reads the selected value string and stores it in model.getCasual().
        // The model is looked up at event time, so a later setModel needs no reinstall. If the
        // view model or its casual model is null, the selection is dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of model.casual.value
            //         is model.casual.setValue((value))
            java.lang.String value = RadioGroupBindingAdapter.getSelectedValue(radioGroupFirst);
            // localize variables for thread safety
            // model
            ActivityDetailsViewModel model = viewModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.casual
            au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel modelCasual = null;
            // model.casual != null
            boolean modelCasualJavaLangObjectNull = false;



            // Both null checks must pass before setValue runs; a missing model at either level
            // turns the user's choice into a no-op rather than an exception.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCasual = model.getCasual();

                modelCasualJavaLangObjectNull = (modelCasual) != (null);
                if (modelCasualJavaLangObjectNull) {




                    modelCasual.setValue(((java.lang.String) (value)));
                }
            }
        }
    };
    /**
     * Same pattern as the casual listener, but for radioGroupSecond. The selected value goes into
     * model.getImprovingSkill(), and a null view model or null improvingSkill model drops the
     * selection.
     */
    public InverseBindingListener improvingSkillInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.improvingSkill.value
            //         is model.improvingSkill.setValue((value))
            java.lang.String value = RadioGroupBindingAdapter.getSelectedValue(radioGroupSecond);
            // localize variables for thread safety
            // model
            ActivityDetailsViewModel model = viewModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.improvingSkill
            au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel modelImprovingSkill = null;
            // model.improvingSkill != null
            boolean modelImprovingSkillJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // The sub-model is fetched fresh on every event, so if the view model replaces its
                // improvingSkill object, later selections go to the new one.
                modelImprovingSkill = model.getImprovingSkill();

                modelImprovingSkillJavaLangObjectNull = (modelImprovingSkill) != (null);
                if (modelImprovingSkillJavaLangObjectNull) {




                    modelImprovingSkill.setValue(((java.lang.String) (value)));
                }
            }
        }
    };
    /**
     * Radio listener for radioGroupThird. It writes the selected value into
     * model.getPreviousPaidWork() and skips the write when either object is null.
     */
    public InverseBindingListener previousPaidWorkInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.previousPaidWork.value
            //         is model.previousPaidWork.setValue((value))
            java.lang.String value = RadioGroupBindingAdapter.getSelectedValue(radioGroupThird);
            // localize variables for thread safety
            // model.previousPaidWork
            au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel modelPreviousPaidWork = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.previousPaidWork != null
            boolean modelPreviousPaidWorkJavaLangObjectNull = false;
            // model
            ActivityDetailsViewModel model = viewModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPreviousPaidWork = model.getPreviousPaidWork();

                modelPreviousPaidWorkJavaLangObjectNull = (modelPreviousPaidWork) != (null);
                if (modelPreviousPaidWorkJavaLangObjectNull) {




                    modelPreviousPaidWork.setValue(((java.lang.String) (value)));
                }
            }
        }
    };
    /**
     * Passed to TextViewBindingAdapter.setTextWatcher for inputSecond, so it runs as the user
     * edits the field. Each time, it copies the current text string of inputSecond into
     * model.getHoursWorked().setValue. As with the radio listeners, a null view model or null
     * hoursWorked model means the text is not stored.
     */
    public InverseBindingListener hoursWorkedInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.hoursWorked.value
            //         is model.hoursWorked.setValue((value))
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputSecond);
            // model.hoursWorked
            au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel modelHoursWorked = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            ActivityDetailsViewModel model = viewModel;
            // model.hoursWorked != null
            boolean modelHoursWorkedJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelHoursWorked = model.getHoursWorked();

                modelHoursWorkedJavaLangObjectNull = (modelHoursWorked) != (null);
                if (modelHoursWorkedJavaLangObjectNull) {




                    modelHoursWorked.setValue(((java.lang.String) (value)));
                }
            }
        }
    };
    /**
     * The root view from bindings[0]. Unlike the other views it is kept here rather than handed to
     * the superclass constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * One bit per observable input: bits 0x1 to 0x40 mark whole field models, 0x4 marks the view
     * model itself, and higher bits mark single properties. Bit 0x4000000000000 is the full-rebind
     * bit. The field starts at -1, but the constructor's invalidateAll overwrites it with just the
     * full-rebind bit. Every read and write of it happens inside synchronized(this).
     */
    public long mDirtyFlags0 = -1;
    /**
     * Second flag word. It is cleared wherever mDirtyFlags0 is reset and is also consulted by
     * hasPendingBindings.
     */
    public long mDirtyFlags1 = -1;

    static {
        sIncludes = null;
        // Only the scroll view is located by id; slot 25 is the last index of the 26-element
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.scroll_view, 25);
    }

    /**
     * mapBindings walks the inflated root into a 26-slot array (indices 0 to 25), which the
     * three-argument constructor then casts into typed views.
     */
    public ActivityDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public ActivityDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed-object slots, matching localFieldId 0 to 6 in
        // onFieldChange and the updateRegistration calls in executeBindings. The superclass
        // receives the views in this fixed order, so the casts must stay aligned with the
        // superclass constructor's parameters.
        super(bindingComponent, root, 7
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (LinearRadioGroup) bindings[6]
            , (LinearRadioGroup) bindings[11]
            , (LinearRadioGroup) bindings[23]
            , (NestedScrollView) bindings[25]
            , (TextInputEditText) bindings[21]
            , (TextInputEditText) bindings[15]
            , (TextInputEditText) bindings[18]
            , (TextInputLayout) bindings[20]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[19]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
        );
        // Each bound view's tag is reset to null once mapping is done.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.radioGroupFirst.setTag(null);
        this.radioGroupSecond.setTag(null);
        this.radioGroupThird.setTag(null);
        // bindings[0] is the root of the layout and is cast to ConstraintLayout here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputFirst.setTag(null);
        this.inputSecond.setTag(null);
        this.inputThird.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        this.labelThird.setTag(null);
        this.labelFourth.setTag(null);
        this.labelFifth.setTag(null);
        this.labelSixth.setTag(null);
        this.labelSeventh.setTag(null);
        this.labelEighth.setTag(null);
        this.labelNinth.setTag(null);
        this.labelTenth.setTag(null);
        this.labelEleventh.setTag(null);
        this.labelTwelfth.setTag(null);
        this.labelThirteenth.setTag(null);
        // setRootTag ties this binding to the root view. The ClickListener objects created next
        // carry the ids 1 to 4 that handleClick switches on.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        // Leaves only the full-rebind bit set and requests a rebind. The first executeBindings
        // therefore installs every listener and fills every view, because that bit is in all
        // masks.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 307 is the variable id this binding accepts; the same id is passed to
        // notifyPropertyChanged in setModel.
        if (307 == variableId) {
            setModel((ActivityDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the bound view model, which may be null. The listeners installed earlier stay in
     * place and read viewModel at event time.
     */
    public void setModel(@Nullable ActivityDetailsViewModel Model) {
        // Slot 2 is the view-model slot, so property changes on the new model arrive in
        // onFieldChange as localFieldId 2 and go on to onChangeModel.
        updateRegistration(2, Model);
        this.viewModel = Model;
        synchronized (this) {
            // Bit 0x4 is part of every per-field mask in executeBindings, so a new model refreshes
            // every model-driven view. It is not part of the listener-install test, so listeners
            // are not reinstalled.
            mDirtyFlags0 |= 0x4L;
        }
        notifyPropertyChanged(307);
        // Schedules executeBindings rather than running it now; several setModel calls before the
        // next frame are merged into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match executeBindings: 0 hoursWorked, 1 startDate, 2 model, 3 casual,
        // 4 previousPaidWork, 5 improvingSkill, 6 endDate.
        switch (localFieldId) {
            case 0:
                return onChangeHoursWorked((TextFieldModel) object, fieldId);
            case 1:
                return onChangeStartDate((DatePickerModel) object, fieldId);
            case 2:
                return onChangeModel((ActivityDetailsViewModel) object, fieldId);
            case 3:
                return onChangeCasual((BooleanRadioModel) object, fieldId);
            case 4:
                return onChangePreviousPaidWork((BooleanRadioModel) object, fieldId);
            case 5:
                return onChangeImprovingSkill((BooleanRadioModel) object, fieldId);
            case 6:
                return onChangeEndDate((DatePickerModel) object, fieldId);
        }
        // An unknown slot sets no bit and asks for no rebind.
        return false;
    }

    /**
     * Maps hoursWorked property ids to bits, each of which appears in exactly one write mask in
     * executeBindings. Example: fieldId 181 sets 0x200; mask 0x4000000000205 then matches, so
     * getError is re-read and ErrorBindingAdapter.setError updates layoutSecond. Because 0x200 is
     * also in the outer mask 0x4000000003f85, the hoursWorked model itself is fetched again first.
     */
    public final boolean onChangeHoursWorked(TextFieldModel HoursWorked, int fieldId) {
        // fieldId 0 sets 0x1. Every inner hoursWorked mask ends in 0x5 (bits 0x1 and 0x4), so this
        // redoes all eight hoursWorked outputs at once.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags0 |= 0x1L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags0 |= 0x80L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                mDirtyFlags0 |= 0x100L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags0 |= 0x200L;
            }
            return true;
        } else if (fieldId == 396) {
            synchronized (this) {
                mDirtyFlags0 |= 0x400L;
            }
            return true;
        } else if (fieldId == 536) {
            synchronized (this) {
                mDirtyFlags0 |= 0x800L;
            }
            return true;
        } else if (fieldId == 292) {
            synchronized (this) {
                mDirtyFlags0 |= 0x1000L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags0 |= 0x2000L;
            }
            return true;
        }
        // Ids not listed here do not touch any view of this layout.
        return false;
    }

    /**
     * Same scheme for the start-date model, bits 0x2 and 0x4000 to 0x80000. Example: fieldId 375
     * sets 0x8000, matched only by mask 0x4000000008006, which re-reads getHint and calls
     * layoutThird.setHint.
     */
    public final boolean onChangeStartDate(DatePickerModel StartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags0 |= 0x2L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags0 |= 0x4000L;
            }
            return true;
        } else if (fieldId == 375) {
            synchronized (this) {
                mDirtyFlags0 |= 0x8000L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                mDirtyFlags0 |= 0x10000L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags0 |= 0x20000L;
            }
            return true;
        } else if (fieldId == 396) {
            synchronized (this) {
                mDirtyFlags0 |= 0x40000L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags0 |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles property changes on the view model itself. Several ids reuse the whole-object bit of
     * a field model: 233 to 0x1, 467 to 0x2, 72 to 0x8, 382 to 0x10, 241 to 0x20 and 172 to 0x40.
     * That makes executeBindings fetch that field model again, re-register its slot and redo all
     * its outputs. The remaining ids map to the heading, subheading and help-text bits.
     */
    public final boolean onChangeModel(ActivityDetailsViewModel Model, int fieldId) {
        // fieldId 0 sets the same bit as setModel, refreshing every model-driven view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags0 |= 0x4L;
            }
            return true;
        } else if (fieldId == 216) {
            synchronized (this) {
                mDirtyFlags0 |= 0x100000L;
            }
            return true;
        } else if (fieldId == 483) {
            synchronized (this) {
                mDirtyFlags0 |= 0x200000L;
            }
            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                mDirtyFlags0 |= 0x8L;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                mDirtyFlags0 |= 0x400000L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags0 |= 0x800000L;
            }
            return true;
        } else if (fieldId == 241) {
            synchronized (this) {
                mDirtyFlags0 |= 0x20L;
            }
            return true;
        } else if (fieldId == 242) {
            synchronized (this) {
                mDirtyFlags0 |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 243) {
            synchronized (this) {
                mDirtyFlags0 |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 233) {
            synchronized (this) {
                mDirtyFlags0 |= 0x1L;
            }
            return true;
        } else if (fieldId == 467) {
            synchronized (this) {
                mDirtyFlags0 |= 0x2L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                mDirtyFlags0 |= 0x40L;
            }
            return true;
        } else if (fieldId == 382) {
            synchronized (this) {
                mDirtyFlags0 |= 0x10L;
            }
            return true;
        } else if (fieldId == 383) {
            synchronized (this) {
                mDirtyFlags0 |= 0x4000000L;
            }
            return true;
        } else if (fieldId == 384) {
            synchronized (this) {
                mDirtyFlags0 |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Casual radio model bits 0x8 and 0x10000000 to 0x200000000. Example: fieldId 183 sets
     * 0x200000000; mask 0x400020000000c re-reads getValidatorHide and updates labelSecond's
     * visibility.
     */
    public final boolean onChangeCasual(BooleanRadioModel Casual, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags0 |= 0x8L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags0 |= 0x10000000L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                mDirtyFlags0 |= 0x20000000L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags0 |= 0x40000000L;
            }
            return true;
        } else if (fieldId == 541) {
            synchronized (this) {
                mDirtyFlags0 |= 0x80000000L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags0 |= 0x100000000L;
            }
            return true;
        } else if (fieldId == 183) {
            synchronized (this) {
                mDirtyFlags0 |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Previous-paid-work radio model, bits 0x10 and 0x400000000 to 0x2000000000. Only label,
     * hidden, value and visible values are observed; ids 181 and 183 return false here because
     * this layout shows no error label for this group.
     */
    public final boolean onChangePreviousPaidWork(BooleanRadioModel PreviousPaidWork, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags0 |= 0x10L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags0 |= 0x400000000L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                mDirtyFlags0 |= 0x800000000L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags0 |= 0x1000000000L;
            }
            return true;
        } else if (fieldId == 541) {
            synchronized (this) {
                mDirtyFlags0 |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Improving-skill radio model, bits 0x20 and 0x4000000000 to 0x80000000000. It uses the same
     * fieldId set as the casual model, so error text and error visibility are tracked too.
     */
    public final boolean onChangeImprovingSkill(BooleanRadioModel ImprovingSkill, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags0 |= 0x20L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags0 |= 0x4000000000L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                mDirtyFlags0 |= 0x8000000000L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags0 |= 0x10000000000L;
            }
            return true;
        } else if (fieldId == 541) {
            synchronized (this) {
                mDirtyFlags0 |= 0x20000000000L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags0 |= 0x40000000000L;
            }
            return true;
        } else if (fieldId == 183) {
            synchronized (this) {
                mDirtyFlags0 |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * End-date model, bits 0x40 and 0x100000000000 to 0x2000000000000. Example: fieldId 396 sets
     * 0x1000000000000; mask 0x5000000000044 re-reads isReadOnly and calls inputFirst.setEnabled.
     */
    public final boolean onChangeEndDate(DatePickerModel EndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags0 |= 0x40L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags0 |= 0x100000000000L;
            }
            return true;
        } else if (fieldId == 375) {
            synchronized (this) {
                mDirtyFlags0 |= 0x200000000000L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                mDirtyFlags0 |= 0x400000000000L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags0 |= 0x800000000000L;
            }
            return true;
        } else if (fieldId == 396) {
            synchronized (this) {
                mDirtyFlags0 |= 0x1000000000000L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags0 |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags0;
            mDirtyFlags0 = 0;
            mDirtyFlags1 = 0;
        }
        // Read once so the whole pass works against one model even if setModel runs concurrently.
        ActivityDetailsViewModel model = viewModel;
        // These defaults are what a view receives when the model is null. The visibility ints
        // start at 0, which is View.VISIBLE, so a missing model leaves those views shown with null
        // text.
        String hoursWorkedError = null;
        String hoursWorkedValue = null;
        String hoursWorkedDhsType = null;
        boolean hoursWorkedEnabled = false;
        int hoursWorkedVisibility = 0;
        String hoursWorkedLabel = null;
        int hoursWorkedMaxLength = 0;
        int hoursWorkedInputType = 0;
        String previousPaidWorkInfoText = null;
        String startDateValue = null;
        int startDateVisibility = 0;
        String startDateLabel = null;
        String startDateError = null;
        String startDateHint = null;
        boolean startDateEnabled = false;
        String casualHelpText = null;
        int casualHelpVisibility = 0;
        String casualLabel = null;
        int casualVisibility = 0;
        String casualError = null;
        List<String> casualVisibleValues = null;
        int casualErrorVisibility = 0;
        String casualValue = null;
        int improvingSkillHelpVisibility = 0;
        String improvingSkillHelpText = null;
        int previousPaidWorkInfoTextVisibility = 0;
        String subHeading = null;
        String heading = null;
        List<String> previousPaidWorkVisibleValues = null;
        String previousPaidWorkValue = null;
        String previousPaidWorkLabel = null;
        int previousPaidWorkVisibility = 0;
        List<String> improvingSkillVisibleValues = null;
        String improvingSkillValue = null;
        String improvingSkillError = null;
        String improvingSkillLabel = null;
        int improvingSkillErrorVisibility = 0;
        int improvingSkillVisibility = 0;
        boolean endDateEnabled = false;
        String endDateLabel = null;
        int endDateVisibility = 0;
        String endDateHint = null;
        String endDateError = null;
        String endDateValue = null;

        // 0x7ffffffffffff covers bits 0 to 50, every bit onFieldChange and invalidateAll can set,
        // so phase one is skipped only when nothing relevant is dirty.
        if ((dirtyFlags & 0x7ffffffffffffL) != 0) {
            // Any hoursWorked property bit (0x80 to 0x2000), its whole-object bit 0x1, the model
            // bit 0x4 or the full-rebind bit triggers a fresh read of model.getHoursWorked().
            if ((dirtyFlags & 0x4000000003f85L) != 0) {
                // read model.hoursWorked
                TextFieldModel modelHoursWorked = (model != null) ? model.getHoursWorked() : null;
                // Re-registering on each read keeps slot 0 observing the current hoursWorked
                // object. With a null model, null is passed and the slot no longer follows any
                // object.
                updateRegistration(0, modelHoursWorked);

                if ((dirtyFlags & 0x4000000000205L) != 0 && modelHoursWorked != null) {
                    hoursWorkedError = modelHoursWorked.getError();
                }
                if ((dirtyFlags & 0x4000000002005L) != 0 && modelHoursWorked != null) {
                    hoursWorkedValue = modelHoursWorked.getValue();
                }
                if ((dirtyFlags & 0x4000000000005L) != 0 && modelHoursWorked != null) {
                    hoursWorkedDhsType = modelHoursWorked.getDhsType();
                }
                if ((dirtyFlags & 0x4000000000405L) != 0) {
                    // A null hoursWorked model counts as not read-only, so inputSecond is enabled.
                    hoursWorkedEnabled = !((modelHoursWorked != null) ? modelHoursWorked.isReadOnly() : false);
                }
                // The visibility is only ever set to GONE. When the field is not hidden, or the
                // model is null, it stays 0 and the layout and label remain visible.
                if ((dirtyFlags & 0x4000000000105L) != 0 && ((modelHoursWorked != null) ? modelHoursWorked.isHidden() : false)) {
                    hoursWorkedVisibility = View.GONE;
                }
                if ((dirtyFlags & 0x4000000000085L) != 0 && modelHoursWorked != null) {
                    hoursWorkedLabel = modelHoursWorked.getLabel();
                }
                if ((dirtyFlags & 0x4000000001005L) != 0 && modelHoursWorked != null) {
                    hoursWorkedMaxLength = modelHoursWorked.getMaxLength();
                }
                if ((dirtyFlags & 0x4000000000805L) != 0 && modelHoursWorked != null) {
                    hoursWorkedInputType = modelHoursWorked.getInputType();
                }
            }
            // The info text is read straight from the view model, so it depends only on bit
            // 0x4000000 (fieldId 383) and the model and full-rebind bits.
            if ((dirtyFlags & 0x4000004000004L) != 0 && model != null) {
                previousPaidWorkInfoText = model.getPreviousPaidWorkInfoText();
            }
            // Start-date block. The outer mask 0x40000000fc006 groups the six property bits 0x4000
            // to 0x80000 with the whole-object bit 0x2.
            if ((dirtyFlags & 0x40000000fc006L) != 0) {
                // read model.startDate
                DatePickerModel modelStartDate = (model != null) ? model.getStartDate() : null;
                updateRegistration(1, modelStartDate);

                if ((dirtyFlags & 0x4000000080006L) != 0 && modelStartDate != null) {
                    startDateValue = modelStartDate.getValue();
                }
                if ((dirtyFlags & 0x4000000010006L) != 0 && ((modelStartDate != null) ? modelStartDate.isHidden() : false)) {
                    startDateVisibility = View.GONE;
                }
                if ((dirtyFlags & 0x4000000004006L) != 0 && modelStartDate != null) {
                    startDateLabel = modelStartDate.getLabel();
                }
                if ((dirtyFlags & 0x4000000020006L) != 0 && modelStartDate != null) {
                    startDateError = modelStartDate.getError();
                }
                if ((dirtyFlags & 0x4000000008006L) != 0 && modelStartDate != null) {
                    startDateHint = modelStartDate.getHint();
                }
                if ((dirtyFlags & 0x4000000040006L) != 0) {
                    // As with hoursWorked, a null date model leaves inputThird enabled.
                    startDateEnabled = !((modelStartDate != null) ? modelStartDate.isReadOnly() : false);
                }
            }
            if ((dirtyFlags & 0x4000000400004L) != 0 && model != null) {
                casualHelpText = model.getCasualHelpText();
            }
            // casualHelpVisibility only turns GONE when the model exists and reports the help
            // hidden; with a null model labelThird stays visible.
            if ((dirtyFlags & 0x4000000800004L) != 0 && ((model != null) ? model.isCasualHelpHidden() : false)) {
                casualHelpVisibility = View.GONE;
            }
            if ((dirtyFlags & 0x40003f000000cL) != 0) {
                // read model.casual
                BooleanRadioModel modelCasual = (model != null) ? model.getCasual() : null;
                // Slot 3 is the casual model. Replacing it on the view model is only noticed
                // because fieldId 72 on the model sets 0x8 and brings execution back here.
                updateRegistration(3, modelCasual);

                if ((dirtyFlags & 0x400001000000cL) != 0 && modelCasual != null) {
                    casualLabel = modelCasual.getLabel();
                }
                if ((dirtyFlags & 0x400002000000cL) != 0) {
                    boolean casualHidden = (modelCasual != null) ? modelCasual.isHidden() : false;
                    dirtyFlags |= casualHidden ? 0x4000000000000000L : 0x2000000000000000L;
                    // One value drives three views: leftIcon, radioGroupFirst and labelFirst all
                    // share it in phase two.
                    casualVisibility = casualHidden ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x400010000000cL) != 0 && modelCasual != null) {
                    casualError = modelCasual.getError();
                }
                if ((dirtyFlags & 0x400008000000cL) != 0 && modelCasual != null) {
                    casualVisibleValues = modelCasual.getVisibleValues();
                }
                if ((dirtyFlags & 0x400020000000cL) != 0) {
                    // Error visibility is the inverse of getValidatorHide. A null casual model
                    // counts as not hiding, so labelSecond becomes VISIBLE but with null text.
                    boolean casualErrorShown = !((modelCasual != null) ? modelCasual.getValidatorHide() : false);
                    dirtyFlags |= casualErrorShown ? 0x1000000000000000L : 0x800000000000000L;
                    casualErrorVisibility = casualErrorShown ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x400004000000cL) != 0 && modelCasual != null) {
                    casualValue = modelCasual.getValue();
                }
            }
            if ((dirtyFlags & 0x4000001000004L) != 0) {
                // A null view model counts as not hidden, so rightIcon and labelEighth stay
                // visible.
                boolean improvingSkillHelpHidden = (model != null) ? model.isImprovingSkillHelpHidden() : false;
                dirtyFlags |= improvingSkillHelpHidden ? 0x40000000000000L : 0x20000000000000L;
                improvingSkillHelpVisibility = improvingSkillHelpHidden ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x4000002000004L) != 0 && model != null) {
                improvingSkillHelpText = model.getImprovingSkillHelpText();
            }
            if ((dirtyFlags & 0x4000008000004L) != 0) {
                // Unlike the other flags, this one is a positive "visible" test. A null model
                // yields false, so labelTenth is set to GONE while most other views default to
                // visible.
                boolean isPreviousPaidWorkInfoTextVisible = (model != null) ? model.isPreviousPaidWorkInfoTextVisible() : false;
                if (!isPreviousPaidWorkInfoTextVisible) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                previousPaidWorkInfoTextVisibility = isPreviousPaidWorkInfoTextVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4000000200004L) != 0 && model != null) {
                subHeading = model.getSubHeading();
            }
            if ((dirtyFlags & 0x4000000100004L) != 0 && model != null) {
                heading = model.getHeading();
            }
            // Previous-paid-work block, observed through slot 4. No error or validator values are
            // read for this group.
            if ((dirtyFlags & 0x4003c00000014L) != 0) {
                // read model.previousPaidWork
                BooleanRadioModel modelPreviousPaidWork = (model != null) ? model.getPreviousPaidWork() : null;
                updateRegistration(4, modelPreviousPaidWork);

                if ((dirtyFlags & 0x4002000000014L) != 0 && modelPreviousPaidWork != null) {
                    previousPaidWorkVisibleValues = modelPreviousPaidWork.getVisibleValues();
                }
                if ((dirtyFlags & 0x4001000000014L) != 0 && modelPreviousPaidWork != null) {
                    previousPaidWorkValue = modelPreviousPaidWork.getValue();
                }
                if ((dirtyFlags & 0x4000400000014L) != 0 && modelPreviousPaidWork != null) {
                    previousPaidWorkLabel = modelPreviousPaidWork.getLabel();
                }
                if ((dirtyFlags & 0x4000800000014L) != 0) {
                    boolean previousPaidWorkHidden = (modelPreviousPaidWork != null) ? modelPreviousPaidWork.isHidden() : false;
                    dirtyFlags |= previousPaidWorkHidden ? 0x100000000000000L : 0x80000000000000L;
                    previousPaidWorkVisibility = previousPaidWorkHidden ? View.GONE : View.VISIBLE;
                }
            }
            // Improving-skill block, slot 5. It mirrors the casual block, except that visibility
            // is only switched to GONE and otherwise left at 0.
            if ((dirtyFlags & 0x40fc000000024L) != 0) {
                // read model.improvingSkill
                BooleanRadioModel modelImprovingSkill = (model != null) ? model.getImprovingSkill() : null;
                updateRegistration(5, modelImprovingSkill);

                if ((dirtyFlags & 0x4020000000024L) != 0 && modelImprovingSkill != null) {
                    improvingSkillVisibleValues = modelImprovingSkill.getVisibleValues();
                }
                if ((dirtyFlags & 0x4010000000024L) != 0 && modelImprovingSkill != null) {
                    improvingSkillValue = modelImprovingSkill.getValue();
                }
                if ((dirtyFlags & 0x4040000000024L) != 0 && modelImprovingSkill != null) {
                    improvingSkillError = modelImprovingSkill.getError();
                }
                if ((dirtyFlags & 0x4004000000024L) != 0 && modelImprovingSkill != null) {
                    improvingSkillLabel = modelImprovingSkill.getLabel();
                }
                if ((dirtyFlags & 0x4080000000024L) != 0) {
                    boolean improvingSkillErrorShown = !((modelImprovingSkill != null) ? modelImprovingSkill.getValidatorHide() : false);
                    dirtyFlags |= improvingSkillErrorShown ? 0x400000000000000L : 0x200000000000000L;
                    improvingSkillErrorVisibility = improvingSkillErrorShown ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x4008000000024L) != 0 && ((modelImprovingSkill != null) ? modelImprovingSkill.isHidden() : false)) {
                    improvingSkillVisibility = View.GONE;
                }
            }
            // End-date block, slot 6. The outer mask 0x7f00000000044 combines bits 0x100000000000
            // to 0x2000000000000, whole-object bit 0x40 and the model bit.
            if ((dirtyFlags & 0x7f00000000044L) != 0) {
                // read model.endDate
                DatePickerModel modelEndDate = (model != null) ? model.getEndDate() : null;
                updateRegistration(6, modelEndDate);

                if ((dirtyFlags & 0x5000000000044L) != 0) {
                    // A null end-date model leaves inputFirst enabled.
                    endDateEnabled = !((modelEndDate != null) ? modelEndDate.isReadOnly() : false);
                }
                if ((dirtyFlags & 0x4100000000044L) != 0 && modelEndDate != null) {
                    endDateLabel = modelEndDate.getLabel();
                }
                if ((dirtyFlags & 0x4400000000044L) != 0) {
                    boolean endDateHidden = (modelEndDate != null) ? modelEndDate.isHidden() : false;
                    dirtyFlags |= endDateHidden ? 0x10000000000000L : 0x8000000000000L;
                    endDateVisibility = endDateHidden ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x4200000000044L) != 0 && modelEndDate != null) {
                    endDateHint = modelEndDate.getHint();
                }
                if ((dirtyFlags & 0x4800000000044L) != 0 && modelEndDate != null) {
                    endDateError = modelEndDate.getError();
                }
                if ((dirtyFlags & 0x6000000000044L) != 0 && modelEndDate != null) {
                    endDateValue = modelEndDate.getValue();
                }
            }
        }
        // Only the full-rebind bit reaches this block, so listeners are installed once after
        // invalidateAll and not on ordinary property changes. Clicks and input are therefore inert
        // until the first pass runs.
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            this.leftIcon.setOnClickListener(mCallback1);
            this.rightIcon.setOnClickListener(mCallback2);
            RadioGroupBindingAdapter.setSelectedValueListener(this.radioGroupFirst, this.casualInverseListener);
            RadioGroupBindingAdapter.setSelectedValueListener(this.radioGroupSecond, this.improvingSkillInverseListener);
            RadioGroupBindingAdapter.setSelectedValueListener(this.radioGroupThird, this.previousPaidWorkInverseListener);
            this.inputFirst.setOnClickListener(mCallback4);
            // Only the after-change inverse listener is supplied; the before, on and after
            // callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.inputSecond, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, hoursWorkedInverseListener);
            this.inputThird.setOnClickListener(mCallback3);
        }
        // Uses the same mask as the casualVisibility read above, so the three views change
        // together.
        if ((dirtyFlags & 0x400002000000cL) != 0) {
            this.leftIcon.setVisibility(casualVisibility);
            this.radioGroupFirst.setVisibility(casualVisibility);
            this.labelFirst.setVisibility(casualVisibility);
        }
        // rightIcon and labelEighth share the improving-skill help visibility.
        if ((dirtyFlags & 0x4000001000004L) != 0) {
            this.rightIcon.setVisibility(improvingSkillHelpVisibility);
            this.labelEighth.setVisibility(improvingSkillHelpVisibility);
        }
        // The selected casual value is pushed into radioGroupFirst; the inverse listener carries
        // user changes back the other way.
        if ((dirtyFlags & 0x400004000000cL) != 0) {
            RadioGroupBindingAdapter.setSelectedValue(this.radioGroupFirst, casualValue);
        }
        if ((dirtyFlags & 0x400008000000cL) != 0) {
            this.radioGroupFirst.setValues(casualVisibleValues);
        }
        // radioGroupSecond and labelNinth share the improving-skill visibility.
        if ((dirtyFlags & 0x4008000000024L) != 0) {
            this.radioGroupSecond.setVisibility(improvingSkillVisibility);
            this.labelNinth.setVisibility(improvingSkillVisibility);
        }
        if ((dirtyFlags & 0x4010000000024L) != 0) {
            RadioGroupBindingAdapter.setSelectedValue(this.radioGroupSecond, improvingSkillValue);
        }
        if ((dirtyFlags & 0x4020000000024L) != 0) {
            this.radioGroupSecond.setValues(improvingSkillVisibleValues);
        }
        // radioGroupThird and labelEleventh share the previous-paid-work visibility.
        if ((dirtyFlags & 0x4000800000014L) != 0) {
            this.radioGroupThird.setVisibility(previousPaidWorkVisibility);
            this.labelEleventh.setVisibility(previousPaidWorkVisibility);
        }
        if ((dirtyFlags & 0x4001000000014L) != 0) {
            RadioGroupBindingAdapter.setSelectedValue(this.radioGroupThird, previousPaidWorkValue);
        }
        if ((dirtyFlags & 0x4002000000014L) != 0) {
            this.radioGroupThird.setValues(previousPaidWorkVisibleValues);
        }
        // inputFirst shows and opens the end date; its enabled state follows the end-date model's
        // read-only flag.
        if ((dirtyFlags & 0x5000000000044L) != 0) {
            this.inputFirst.setEnabled(endDateEnabled);
        }
        if ((dirtyFlags & 0x6000000000044L) != 0) {
            TextViewBindingAdapter.setText(this.inputFirst, endDateValue);
        }
        if ((dirtyFlags & 0x4000000000405L) != 0) {
            this.inputSecond.setEnabled(hoursWorkedEnabled);
        }
        // The input type is only applied when ViewDataBinding reports a build SDK level of at
        // least 3; otherwise inputSecond keeps the type it had.
        if ((dirtyFlags & 0x4000000000805L) != 0 && ViewDataBinding.getBuildSdkInt() >= 3) {
            this.inputSecond.setInputType(hoursWorkedInputType);
        }
        if ((dirtyFlags & 0x4000000001005L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.inputSecond, hoursWorkedMaxLength);
        }
        if ((dirtyFlags & 0x4000000002005L) != 0) {
            // Writes the hours value to inputSecond. The same field also feeds
            // hoursWorkedInverseListener, so typed text and model value travel through this one
            // view.
            TextViewBindingAdapter.setText(this.inputSecond, hoursWorkedValue);
        }
        if ((dirtyFlags & 0x4000000000005L) != 0) {
            ContentBindingAdapter.setDhsType(this.inputSecond, hoursWorkedDhsType);
        }
        // inputThird is the start-date field, counterpart of inputFirst for the end date.
        if ((dirtyFlags & 0x4000000040006L) != 0) {
            this.inputThird.setEnabled(startDateEnabled);
        }
        if ((dirtyFlags & 0x4000000080006L) != 0) {
            TextViewBindingAdapter.setText(this.inputThird, startDateValue);
        }
        // layoutFirst wraps inputFirst and carries the end-date hint, visibility and error.
        if ((dirtyFlags & 0x4200000000044L) != 0) {
            this.layoutFirst.setHint(endDateHint);
        }
        if ((dirtyFlags & 0x4400000000044L) != 0) {
            this.layoutFirst.setVisibility(endDateVisibility);
        }
        if ((dirtyFlags & 0x4800000000044L) != 0) {
            ErrorBindingAdapter.setError(this.layoutFirst, endDateError);
        }
        // labelSixth shares the hours visibility and also receives the hours label further down.
        if ((dirtyFlags & 0x4000000000105L) != 0) {
            this.layoutSecond.setVisibility(hoursWorkedVisibility);
            this.labelSixth.setVisibility(hoursWorkedVisibility);
        }
        if ((dirtyFlags & 0x4000000000205L) != 0) {
            ErrorBindingAdapter.setError(this.layoutSecond, hoursWorkedError);
        }
        // layoutThird wraps the start-date input and carries its hint, visibility and error.
        if ((dirtyFlags & 0x4000000008006L) != 0) {
            this.layoutThird.setHint(startDateHint);
        }
        if ((dirtyFlags & 0x4000000010006L) != 0) {
            this.layoutThird.setVisibility(startDateVisibility);
        }
        if ((dirtyFlags & 0x4000000020006L) != 0) {
            ErrorBindingAdapter.setError(this.layoutThird, startDateError);
        }
        // labelFirst, labelSecond and labelThird carry the casual label, error and help text.
        if ((dirtyFlags & 0x400001000000cL) != 0) {
            TextViewBindingAdapter.setText(this.labelFirst, casualLabel);
        }
        if ((dirtyFlags & 0x400010000000cL) != 0) {
            TextViewBindingAdapter.setText(this.labelSecond, casualError);
        }
        if ((dirtyFlags & 0x400020000000cL) != 0) {
            this.labelSecond.setVisibility(casualErrorVisibility);
        }
        if ((dirtyFlags & 0x4000000400004L) != 0) {
            TextViewBindingAdapter.setText(this.labelThird, casualHelpText);
        }
        if ((dirtyFlags & 0x4000000800004L) != 0) {
            this.labelThird.setVisibility(casualHelpVisibility);
        }
        if ((dirtyFlags & 0x4100000000044L) != 0) {
            TextViewBindingAdapter.setText(this.labelFourth, endDateLabel);
        }
        // labelFifth shows the heading and labelThirteenth the subheading; both come straight from
        // the view model.
        if ((dirtyFlags & 0x4000000100004L) != 0) {
            TextViewBindingAdapter.setText(this.labelFifth, heading);
        }
        if ((dirtyFlags & 0x4000000000085L) != 0) {
            TextViewBindingAdapter.setText(this.labelSixth, hoursWorkedLabel);
        }
        // labelSeventh is the improving-skill error line. Its visibility is driven by
        // getValidatorHide rather than by whether the error text is null.
        if ((dirtyFlags & 0x4040000000024L) != 0) {
            TextViewBindingAdapter.setText(this.labelSeventh, improvingSkillError);
        }
        if ((dirtyFlags & 0x4080000000024L) != 0) {
            this.labelSeventh.setVisibility(improvingSkillErrorVisibility);
        }
        if ((dirtyFlags & 0x4000002000004L) != 0) {
            TextViewBindingAdapter.setText(this.labelEighth, improvingSkillHelpText);
        }
        if ((dirtyFlags & 0x4004000000024L) != 0) {
            TextViewBindingAdapter.setText(this.labelNinth, improvingSkillLabel);
        }
        if ((dirtyFlags & 0x4000004000004L) != 0) {
            TextViewBindingAdapter.setText(this.labelTenth, previousPaidWorkInfoText);
        }
        if ((dirtyFlags & 0x4000008000004L) != 0) {
            this.labelTenth.setVisibility(previousPaidWorkInfoTextVisibility);
        }
        if ((dirtyFlags & 0x4000400000014L) != 0) {
            TextViewBindingAdapter.setText(this.labelEleventh, previousPaidWorkLabel);
        }
        if ((dirtyFlags & 0x4000000004006L) != 0) {
            TextViewBindingAdapter.setText(this.labelTwelfth, startDateLabel);
        }
        if ((dirtyFlags & 0x4000000200004L) != 0) {
            TextViewBindingAdapter.setText(this.labelThirteenth, subHeading);
        }
    }

    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        switch(callbackId) {
            // From leftIcon via mCallback1.
            case 1: {
                // localize variables for thread safety
                // viewModel
                ActivityDetailsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCasualHelpIconClicked();
                }
                break;
            }
            // From inputFirst via mCallback4. The end-date model is fetched at click time, so the
            // current object is used even if it was replaced after the listener was set.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.endDate != null
                boolean viewModelEndDateJavaLangObjectNull = false;
                // viewModel.endDate
                DatePickerModel viewModelEndDate = null;
                // viewModel
                ActivityDetailsViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelEndDate = viewModel.getEndDate();

                    viewModelEndDateJavaLangObjectNull = (viewModelEndDate) != (null);
                    if (viewModelEndDateJavaLangObjectNull) {




                        viewModelEndDate.showPicker();
                    }
                }
                break;
            }
            // From rightIcon via mCallback2.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ActivityDetailsViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onImprovingSkillHelpIconClicked();
                }
                break;
            }
            // From inputThird via mCallback3; it opens the start-date picker the same way case 4
            // opens the end-date one.
            case 3: {
                // localize variables for thread safety
                // viewModel
                ActivityDetailsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.startDate != null
                boolean viewModelStartDateJavaLangObjectNull = false;
                // viewModel.startDate
                DatePickerModel viewModelStartDate = null;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelStartDate = viewModel.getStartDate();

                    viewModelStartDateJavaLangObjectNull = (viewModelStartDate) != (null);
                    if (viewModelStartDateJavaLangObjectNull) {




                        viewModelStartDate.showPicker();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assignment replaces any pending bits rather than adding to them; the
                // full-rebind bit already covers everything they could request.
                mDirtyFlags0 = 0x4000000000000L;
                mDirtyFlags1 = 0;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags0 != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

}
