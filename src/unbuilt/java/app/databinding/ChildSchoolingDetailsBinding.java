/*
 * Binds a child schooling details screen to a DetailsViewModel and its four sub-models: three
 * BooleanRadioModel radio questions (left alone, disabled, suitable care), a DatePickerModel start
 * date, and the child's name. Model property changes arrive through onFieldChange, which maps each
 * observed slot and field id to one dirty bit. executeBindings then snapshots those bits, re-reads
 * only the affected getters, and pushes the results into the matching views. In the other
 * direction, the three InverseBindingListeners copy a radio group's selection back into its model.
 * The click listener on the start date field opens the date picker through handleClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.DetailsViewModel;

import java.util.List;

import adapters.BindingAdapters2;
import adapters.ErrorBindingAdapter;

public class ChildSchoolingDetailsBinding extends ViewDataBindingBase implements ClickListener.ClickHandler {

    /**
     * Reverse path for the disabled question: reads the group's current selection and writes it
     * into viewModel.getDisabled(). If the view model or that sub-model is null, the selection is
     * dropped rather than throwing. Whether the view then refreshes depends on the model reporting
     * field 539, which sets dirty bit 0x4000.
     */
    public InverseBindingListener disabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The selection is read before any null checks, so it is taken even when it ends up
            // being discarded.
            String value = BindingAdapters2.getSelectedValue(ChildSchoolingDetailsBinding.this.disabledGroup);
            Object o1 = ChildSchoolingDetailsBinding.this.viewModel;
            boolean flag = (o1 != null);
            if(flag){
                Object o2 = ((o1) != null) ? ((DetailsViewModel)o1).getDisabled() : null;
                flag = (((o1) != null) && (o2 != null));
                if(flag){
                    ((BooleanRadioModel)o2).setValue(value);
                }
            }
        }
    };
    /**
     * Same reverse path as disabledListener, but from leftAloneGroup into
     * viewModel.getLeftAlone(). The matching forward bit for the value is 0x100.
     */
    public InverseBindingListener leftAloneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = BindingAdapters2.getSelectedValue(ChildSchoolingDetailsBinding.this.leftAloneGroup);
            Object o1 = ChildSchoolingDetailsBinding.this.viewModel;
            boolean flag = (o1 != null);
            if(flag){
                Object o2 = ((o1) != null) ? ((DetailsViewModel)o1).getLeftAlone() : null;
                flag = (((o1) != null) && (o2 != null));
                if(flag){
                    ((BooleanRadioModel)o2).setValue(value);
                }
            }
        }
    };
    /**
     * Same reverse path as disabledListener, but from suitableCareGroup into
     * viewModel.getSuitableCare(). The matching forward bit for the value is 0x2000000.
     */
    public InverseBindingListener suitableCareListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = BindingAdapters2.getSelectedValue(ChildSchoolingDetailsBinding.this.suitableCareGroup);
            Object o1 = ChildSchoolingDetailsBinding.this.viewModel;
            boolean flag = (o1 != null);
            if(flag){
                Object o2 = ((o1) != null) ? ((DetailsViewModel)o1).getSuitableCare() : null;
                flag = (((o1) != null) && (o2 != null));
                if(flag){
                    ((BooleanRadioModel)o2).setValue(value);
                }
            }
        }
    };

    /**
     * Attached only to startDateEditText, and only during a full rebind. It routes clicks back to
     * handleClick on this binding.
     */
    public final android.view.View.OnClickListener clickListener;

    // One bit per observed property; 0x20000000 forces a full rebind.
    public long dirtyFlags = -1L;

    /**
     * Bindings slot 0, the root view. Unlike the other views it is stored here instead of being
     * passed to the superclass.
     */
    public final ConstraintLayout rootLayout;

    public ChildSchoolingDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 13 is the size of the bindings array: slot 0 holds the root layout and slots 1 to 12
        // hold the views passed on to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, sViewsWithIds));
    }

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Null tells mapBindings that no view is found by id, so all 13 views must be found through
     * their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public ChildSchoolingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots. It matches updateRegistration slots 0 to 4 and
        // the five cases in onFieldChange. The array indexes here fix which view each superclass
        // field receives.
        super(bindingComponent, root, 5
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.LinearRadioGroup) bindings[5]
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.LinearRadioGroup) bindings[11]
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.LinearRadioGroup) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the tags that mapBindings used to find each view, so the views no longer carry
        // the lookup markers.
        this.disabledGroup.setTag(null);
        this.leftAloneGroup.setTag(null);
        this.suitableCareGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startDateEditText.setTag(null);
        this.startDateLayout.setTag(null);
        this.childNameView.setTag(null);
        this.disabledErrorView.setTag(null);
        this.disabledLabelView.setTag(null);
        this.leftAloneErrorView.setTag(null);
        this.leftAloneLabelView.setTag(null);
        this.suitableCareErrorView.setTag(null);
        this.suitableCareLabelView.setTag(null);
        // Associates this binding with the root view so the binding can later be found from it.
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Guarantees that the first executeBindings installs the listeners and fills every view,
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the rebind bit rather than OR-ing it in. That is enough because
                // 0x20000000 is included in every mask executeBindings tests, so all getters run
                // and all views are written.
                dirtyFlags = 0x20000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1L, until executeBindings
            // clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 307 is the only variable id this binding accepts. Any other id returns false and leaves
        // state untouched. A matching id with a non-DetailsViewModel value fails at the cast.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.DetailsViewModel viewModel) {
        // Moves observation slot 0 to the new model, so change events from the old model no longer
        // reach onFieldChange. A null model just clears the slot.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every value mask in executeBindings, so swapping the model
            // re-reads all of its getters and re-registers slots 1 to 4 against the new
            // sub-models.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    // fieldId values are the generated binding ids of the observed properties; 0 means all of them.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the view model, 1 leftAlone,
        // 2 disabled, 3 startDate, 4 suitableCare. A true return asks the base class for a rebind.
        // An unknown slot or field returns false and triggers none.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.DetailsViewModel) object, fieldId);
            case 1 :
                return onChangeLeftAlone((au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel) object, fieldId);
            case 2 :
                return onChangeDisabled((au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel) object, fieldId);
            case 3 :
                return onChangeStartDate((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
            case 4 :
                return onChangeSuitableCare((au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks everything derived from the view model (0x1). The other ids mark one
     * sub-property. 87 maps to 0x20, the childName bit. 278, 144, 467 and 497 map to the same
     * whole-sub-model bits (0x2, 0x4, 0x8, 0x10) that the sub-models set for their own fieldId 0.
     * So replacing a sub-model and changing all of its fields cost the same rebind.
     */
    public final boolean onChangeViewModel(au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.DetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 467) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 497) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Radio models share one field id layout: 270 label, 223 hidden, 539 value, 541 values, 181
     * error, 257 error visible. For leftAlone these map to bits 0x40 to 0x800 in that order.
     * fieldId 0 sets 0x2, which re-reads all of them.
     */
    public final boolean onChangeLeftAlone(au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel LeftAlone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 541) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same field id layout as onChangeLeftAlone, but mapped to bits 0x1000 to 0x20000. fieldId 0
     * sets 0x4, which re-reads every disabled property.
     */
    public final boolean onChangeDisabled(au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel Disabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 541) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The date model uses 270 label, 223 hidden, 181 error, 396 disabled and 539 value, mapped to
     * bits 0x40000 to 0x400000 in that order. It has no values or error-visible ids.
     */
    public final boolean onChangeStartDate(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel StartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same field id layout as the other radio models, mapped to bits 0x800000 to 0x10000000.
     * fieldId 0 sets 0x10.
     */
    public final boolean onChangeSuitableCare(au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel SuitableCare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 541) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that lands while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the view model once, so a concurrent setViewModel cannot mix two models within one
        // pass.
        DetailsViewModel viewModel = this.viewModel;
        String viewModelLeftAloneValue = null;
        String viewModelLeftAloneError = null;
        String viewModelLeftAloneLabel = null;
        List<String> viewModelLeftAloneValues = null;
        int viewModelLeftAloneVisibility = 0;
        int viewModelLeftAloneErrorVisibility = 0;
        String viewModelChildName = null;
        String viewModelDisabledValue = null;
        String viewModelDisabledError = null;
        String viewModelDisabledLabel = null;
        List<String> viewModelDisabledValues = null;
        int viewModelDisabledVisibility = 0;
        int viewModelDisabledErrorVisibility = 0;
        String viewModelStartDateValue = null;
        String viewModelStartDateError = null;
        String viewModelStartDateLabel = null;
        int viewModelStartDateLayoutVisibility = 0;
        boolean viewModelStartDateEnabled = false;
        String viewModelSuitableCareValue = null;
        String viewModelSuitableCareError = null;
        String viewModelSuitableCareLabel = null;
        List<String> viewModelSuitableCareValues = null;
        int viewModelSuitableCareVisibility = 0;
        int viewModelSuitableCareErrorVisibility = 0;

        // The first phase computes values only for groups with a dirty bit. The second phase
        // writes only the views whose mask matches. Unread values keep their defaults: null text,
        // and the visibility or enabled result a null model yields.
        if ((dirtyFlags & 0x3fffffffL) != 0) {
            // Worked case: leftAlone reports field 181, setting 0x400. That bit is inside
            // 0x20000fc3, so getLeftAlone is re-read and slot 1 re-registered. Of the inner masks
            // only 0x20000403 matches, so getError alone is read, and only leftAloneErrorView's
            // text is rewritten.
            if ((dirtyFlags & 0x20000fc3L) != 0) {
                BooleanRadioModel viewModelLeftAlone = null;
                if (viewModel != null) {
                    viewModelLeftAlone = viewModel.getLeftAlone();
                }
                // Re-registering on every pass keeps slot 1 observing whichever instance the view
                // model now returns. A null instance simply stops observation.
                updateRegistration(1, viewModelLeftAlone);
                if ((dirtyFlags & 0x20000803L) != 0) {
                    boolean viewModelLeftAloneErrorVisible = false;
                    if (viewModelLeftAlone != null) {
                        viewModelLeftAloneErrorVisible = viewModelLeftAlone.isErrorVisible();
                    }
                    if ((dirtyFlags & 0x20000803L) != 0) {
                        dirtyFlags |= ((viewModelLeftAloneErrorVisible) ? 0x200000000L : 0x100000000L);
                    }
                    // A missing model leaves the error-visible flag false, so the error view is
                    // hidden (GONE) by default.
                    viewModelLeftAloneErrorVisibility = ((viewModelLeftAloneErrorVisible) ? View.VISIBLE : View.GONE);
                }
                if ((dirtyFlags & 0x20000083L) != 0) {
                    boolean viewModelLeftAloneIsHidden = false;
                    if (viewModelLeftAlone != null) {
                        viewModelLeftAloneIsHidden = viewModelLeftAlone.isHidden();
                    }
                    if ((dirtyFlags & 0x20000083L) != 0) {
                        dirtyFlags |= ((viewModelLeftAloneIsHidden) ? 0x2000000000L : 0x1000000000L);
                    }
                    // The logic is inverted compared with errors: a missing model is treated as
                    // not hidden, so the question stays VISIBLE.
                    viewModelLeftAloneVisibility = ((viewModelLeftAloneIsHidden) ? View.GONE : View.VISIBLE);
                }
                if ((dirtyFlags & 0x20000103L) != 0 && viewModelLeftAlone != null) {
                    viewModelLeftAloneValue = viewModelLeftAlone.getValue();
                }
                if ((dirtyFlags & 0x20000403L) != 0 && viewModelLeftAlone != null) {
                    viewModelLeftAloneError = viewModelLeftAlone.getError();
                }
                if ((dirtyFlags & 0x20000043L) != 0 && viewModelLeftAlone != null) {
                    viewModelLeftAloneLabel = viewModelLeftAlone.getLabel();
                }
                if ((dirtyFlags & 0x20000203L) != 0 && viewModelLeftAlone != null) {
                    viewModelLeftAloneValues = viewModelLeftAlone.getValues();
                }
            }
            // Child name has no sub-model slot. Only the view model's field 87 (bit 0x20), a model
            // swap or a full rebind refresh it.
            if ((dirtyFlags & 0x20000021L) != 0) {
                if (viewModel != null) {
                    viewModelChildName = (viewModel.getChildName());

                }
            }
            if ((dirtyFlags & 0x2003f005L) != 0) {
                BooleanRadioModel viewModelDisabled = null;
                if (viewModel != null) {
                    viewModelDisabled = (viewModel.getDisabled());
                }
                // Slot 2 follows the current disabled sub-model for the same reason slot 1 follows
                // leftAlone.
                updateRegistration(2, viewModelDisabled);
                if ((dirtyFlags & 0x20010005L) != 0 && viewModelDisabled != null) {
                    viewModelDisabledError = viewModelDisabled.getError();
                }
                if ((dirtyFlags & 0x20002005L) != 0) {
                    boolean viewModelDisabledIsHidden = false;
                    if (viewModelDisabled != null) {
                        viewModelDisabledIsHidden = viewModelDisabled.isHidden();
                    }
                    if ((dirtyFlags & 0x20002005L) != 0) {
                        dirtyFlags |= ((viewModelDisabledIsHidden) ? 0x800000000L : 0x400000000L);
                    }
                    viewModelDisabledVisibility = ((viewModelDisabledIsHidden) ? View.GONE : View.VISIBLE);
                }
                if ((dirtyFlags & 0x20004005L) != 0 && viewModelDisabled != null) {
                    viewModelDisabledValue = (viewModelDisabled.getValue());
                }
                if ((dirtyFlags & 0x20001005L) != 0 && viewModelDisabled != null) {
                    viewModelDisabledLabel = viewModelDisabled.getLabel();
                }
                if ((dirtyFlags & 0x20008005L) != 0 && viewModelDisabled != null) {
                    viewModelDisabledValues = viewModelDisabled.getValues();
                }
                if ((dirtyFlags & 0x20020005L) != 0) {
                    boolean viewModelDisabledErrorVisible = false;
                    if (viewModelDisabled != null) {
                        viewModelDisabledErrorVisible = viewModelDisabled.isErrorVisible();
                    }
                    if ((dirtyFlags & 0x20020005L) != 0) {
                        dirtyFlags |= ((viewModelDisabledErrorVisible) ? 0x80000000L : 0x40000000L);
                    }
                    viewModelDisabledErrorVisibility = ((viewModelDisabledErrorVisible) ? View.VISIBLE : View.GONE);
                }
            }
            if ((dirtyFlags & 0x207c0009L) != 0) {
                DatePickerModel viewModelStartDate = null;
                if (viewModel != null) {
                    viewModelStartDate = (viewModel.getStartDate());
                }
                // Slot 3 tracks the start date model, whose isDisabled result below controls the
                // field's enabled state.
                updateRegistration(3, viewModelStartDate);
                if ((dirtyFlags & 0x20100009L) != 0 && viewModelStartDate != null) {
                    viewModelStartDateError = viewModelStartDate.getError();
                }
                if ((dirtyFlags & 0x20400009L) != 0 && viewModelStartDate != null) {
                    viewModelStartDateValue = (viewModelStartDate.getValue());
                }
                if ((dirtyFlags & 0x20080009L) != 0) {
                    boolean viewModelStartDateIsHidden = false;
                    if (viewModelStartDate != null) {
                        viewModelStartDateIsHidden = (viewModelStartDate.isHidden());
                    }
                    if ((dirtyFlags & 0x20080009L) != 0) {
                        dirtyFlags |= ((viewModelStartDateIsHidden) ? 0x80000000000L : 0x40000000000L);
                    }
                    viewModelStartDateLayoutVisibility = ((viewModelStartDateIsHidden) ? View.GONE : View.VISIBLE);
                }
                if ((dirtyFlags & 0x20200009L) != 0) {
                    boolean viewModelStartDateIsDisabled = false;
                    if (viewModelStartDate != null) {
                        viewModelStartDateIsDisabled = viewModelStartDate.isDisabled();
                    }
                    // The enabled state is the negation of isDisabled, so a null date model leaves
                    // the field enabled.
                    viewModelStartDateEnabled = !(viewModelStartDateIsDisabled);
                }
                if ((dirtyFlags & 0x20040009L) != 0 && viewModelStartDate != null) {
                    viewModelStartDateLabel = viewModelStartDate.getLabel();
                }
            }
            if ((dirtyFlags & 0x3f800011L) != 0) {
                BooleanRadioModel viewModelSuitableCare = null;
                if (viewModel != null) {
                    viewModelSuitableCare = (viewModel.getSuitableCare());
                }
                // Slot 4 tracks the suitable care model, mirroring the other two radio questions.
                updateRegistration(4, viewModelSuitableCare);
                if ((dirtyFlags & 0x21000011L) != 0) {
                    boolean viewModelSuitableCareIsHidden = false;
                    if (viewModelSuitableCare != null) {
                        viewModelSuitableCareIsHidden = (viewModelSuitableCare.isHidden());
                    }
                    if ((dirtyFlags & 0x21000011L) != 0) {
                        dirtyFlags |= ((viewModelSuitableCareIsHidden) ? 0x20000000000L : 0x10000000000L);
                    }
                    viewModelSuitableCareVisibility = ((viewModelSuitableCareIsHidden) ? View.GONE : View.VISIBLE);
                }
                if ((dirtyFlags & 0x20800011L) != 0) {
                    if (viewModelSuitableCare != null) {
                        viewModelSuitableCareLabel = (viewModelSuitableCare.getLabel());

                    }
                }
                if ((dirtyFlags & 0x28000011L) != 0) {
                    if (viewModelSuitableCare != null) {
                        viewModelSuitableCareError = (viewModelSuitableCare.getError());

                    }
                }
                if ((dirtyFlags & 0x30000011L) != 0) {
                    boolean viewModelSuitableCareErrorVisible = false;
                    if (viewModelSuitableCare != null) {
                        viewModelSuitableCareErrorVisible = viewModelSuitableCare.isErrorVisible();
                    }
                    if ((dirtyFlags & 0x30000011L) != 0) {
                        dirtyFlags |= ((viewModelSuitableCareErrorVisible) ? 0x8000000000L : 0x4000000000L);
                    }
                    viewModelSuitableCareErrorVisibility = ((viewModelSuitableCareErrorVisible) ? View.VISIBLE : View.GONE);
                }
                if ((dirtyFlags & 0x24000011L) != 0) {
                    if (viewModelSuitableCare != null) {
                        viewModelSuitableCareValues = (viewModelSuitableCare.getValues());

                    }
                }
                if ((dirtyFlags & 0x22000011L) != 0) {
                    if (viewModelSuitableCare != null) {
                        viewModelSuitableCareValue = (viewModelSuitableCare.getValue());

                    }
                }
            }
        }
        // A hidden question hides both its radio group and its label together.
        if ((dirtyFlags & 0x20002005L) != 0) {
            this.disabledGroup.setVisibility(viewModelDisabledVisibility);
            this.disabledLabelView.setVisibility(viewModelDisabledVisibility);
        }
        if ((dirtyFlags & 0x20004005L) != 0) {
            BindingAdapters2.setSelectedValue(this.disabledGroup, viewModelDisabledValue);
        }
        // Runs only on a full rebind, so the three inverse listeners and the click listener are
        // attached once after construction or invalidateAll rather than on every property change.
        if ((dirtyFlags & 0x20000000L) != 0) {
            BindingAdapters2.setValueChangeListener(this.disabledGroup, disabledListener);
            BindingAdapters2.setValueChangeListener(this.leftAloneGroup, leftAloneListener);
            BindingAdapters2.setValueChangeListener(this.suitableCareGroup, suitableCareListener);
            this.startDateEditText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x20008005L) != 0) {
            this.disabledGroup.setValues(viewModelDisabledValues);
        }
        if ((dirtyFlags & 0x20000083L) != 0) {
            this.leftAloneGroup.setVisibility(viewModelLeftAloneVisibility);
            this.leftAloneLabelView.setVisibility(viewModelLeftAloneVisibility);
        }
        if ((dirtyFlags & 0x20000103L) != 0) {
            BindingAdapters2.setSelectedValue(this.leftAloneGroup, viewModelLeftAloneValue);
        }
        if ((dirtyFlags & 0x20000203L) != 0) {
            this.leftAloneGroup.setValues(viewModelLeftAloneValues);
        }
        if ((dirtyFlags & 0x21000011L) != 0) {
            this.suitableCareGroup.setVisibility(viewModelSuitableCareVisibility);
            this.suitableCareLabelView.setVisibility(viewModelSuitableCareVisibility);
        }
        if ((dirtyFlags & 0x22000011L) != 0) {
            BindingAdapters2.setSelectedValue(this.suitableCareGroup, viewModelSuitableCareValue);
        }
        if ((dirtyFlags & 0x24000011L) != 0) {
            this.suitableCareGroup.setValues(viewModelSuitableCareValues);
        }
        // Any change to the date model's disabled state (bit 0x200000) reaches this setEnabled
        // call.
        if ((dirtyFlags & 0x20200009L) != 0) {
            this.startDateEditText.setEnabled(viewModelStartDateEnabled);
        }
        if ((dirtyFlags & 0x20400009L) != 0) {
            TextViewBindingAdapter.setText(this.startDateEditText, viewModelStartDateValue);
        }
        if ((dirtyFlags & 0x20040009L) != 0) {
            this.startDateLayout.setHint(viewModelStartDateLabel);
        }
        if ((dirtyFlags & 0x20080009L) != 0) {
            this.startDateLayout.setVisibility(viewModelStartDateLayoutVisibility);
        }
        if ((dirtyFlags & 0x20100009L) != 0) {
            // The start date error goes through ErrorBindingAdapter onto the TextInputLayout. The
            // radio errors are written as plain text into their own TextViews, with separate
            // visibility.
            ErrorBindingAdapter.setError(this.startDateLayout, viewModelStartDateError);
        }
        if ((dirtyFlags & 0x20000021L) != 0) {
            TextViewBindingAdapter.setText(this.childNameView, viewModelChildName);
        }
        if ((dirtyFlags & 0x20010005L) != 0) {
            TextViewBindingAdapter.setText(this.disabledErrorView, viewModelDisabledError);
        }
        if ((dirtyFlags & 0x20020005L) != 0) {
            this.disabledErrorView.setVisibility(viewModelDisabledErrorVisibility);
        }
        if ((dirtyFlags & 0x20001005L) != 0) {
            TextViewBindingAdapter.setText(this.disabledLabelView, viewModelDisabledLabel);
        }
        if ((dirtyFlags & 0x20000403L) != 0) {
            TextViewBindingAdapter.setText(this.leftAloneErrorView, viewModelLeftAloneError);
        }
        if ((dirtyFlags & 0x20000803L) != 0) {
            this.leftAloneErrorView.setVisibility(viewModelLeftAloneErrorVisibility);
        }
        if ((dirtyFlags & 0x20000043L) != 0) {
            TextViewBindingAdapter.setText(this.leftAloneLabelView, viewModelLeftAloneLabel);
        }
        if ((dirtyFlags & 0x28000011L) != 0) {
            TextViewBindingAdapter.setText(this.suitableCareErrorView, viewModelSuitableCareError);
        }
        if ((dirtyFlags & 0x30000011L) != 0) {
            this.suitableCareErrorView.setVisibility(viewModelSuitableCareErrorVisibility);
        }
        if ((dirtyFlags & 0x20800011L) != 0) {
            TextViewBindingAdapter.setText(this.suitableCareLabelView, viewModelSuitableCareLabel);
        }
    }

    @Override
    public final void handleClick(int clickId, android.view.View view) {
        // Reads the view model at click time. If it or its start date model is null, the click
        // does nothing.
        au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.DetailsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            DatePickerModel viewModelStartDate = viewModel.getStartDate();
            if (viewModelStartDate != null) {
                viewModelStartDate.showPicker();
            }
        }
    }
}
