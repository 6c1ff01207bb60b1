/*
 * Binds a Week2ViewObservable to a scrolling form made of six included layouts (four bordered text
 * fields, a primary button and a tertiary button) and several text views. Each of the 17
 * observable slots owns bit 1<<n of dirtyFlags, the variable owns 0x20000 and a full refresh owns
 * 0x40000. Setters and change callbacks only OR in bits and request a rebind. executeBindings
 * re-reads from the variable only the models and LiveData whose slot, or the variable, changed,
 * and registers them so later changes return through onFieldChange. It then writes them into the
 * includes and text views and runs the includes. Lifecycle owner, invalidation and pending checks
 * are passed on to all six includes.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.week2.Week2ViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class Week2Binding extends Week2BaseBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;

    /**
     * Bit n, for n from 0 to 16, marks observable slot n. Bit 0x20000 marks the variable and bit
     * 0x40000 a full refresh. The value starts as -1 until the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout container;

    static {
        // There are fourteen binding slots. The container at slot 1 holds the six includes at
        // slots 7 to 12, and the view with id tiet_cam_travel_hours is found by its id and placed
        // in slot 13.
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.setIncludes(1,
            new String[] {"dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_bt_button_primary", "dhs_bt_button_tertiary"},
            new int[] {7, 8, 9, 10, 11, 12},
            new int[] {R.layout.dhs_text_field_with_border, R.layout.dhs_text_field_with_border, R.layout.dhs_text_field_with_border, R.layout.dhs_text_field_with_border, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary});
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.tiet_cam_travel_hours, 13);
    }

    public Week2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, sparseIntArray));
        }
        public Week2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Reserves 17 observable slots, one per case in onFieldChange. Binding slot 0 is the
            // root ScrollView, slots 2 to 6 and 13 are DhsTextViews, and slots 7 to 12 are the
            // includes, cast to match the layouts declared for them.
            super(bindingComponent, root, 17
                    , (ButtonTertiaryBinding2) bindings[12]
                    , (ButtonPrimaryBinding) bindings[11]
                    , (TextFieldWithBorderBinding) bindings[9]
                    , (TextFieldWithBorderBinding) bindings[10]
                    , (TextFieldWithBorderBinding) bindings[7]
                    , (TextFieldWithBorderBinding) bindings[8]
                    , (ScrollView) bindings[0]
                    , (DhsTextView) bindings[13]
                    , (DhsTextView) bindings[4]
                    , (DhsTextView) bindings[2]
                    , (DhsTextView) bindings[5]
                    , (DhsTextView) bindings[6]
                    , (DhsTextView) bindings[3]
            );
            // Each include is attached as a child, so its rebind requests are routed through this
            // binding.
            setContainedBinding(this.includedSummary);
            setContainedBinding(this.includedSave);
            setContainedBinding(this.includedTotal);
            setContainedBinding(this.includedChooseDay);
            setContainedBinding(this.includedBreak);
            setContainedBinding(this.includedExtra);
            this.container = (LinearLayout) bindings[1];
            // Tags used for mapping are cleared once each view has been captured.
            this.container.setTag(null);
            this.scrollView.setTag(null);
            this.titleLabel.setTag(null);
            this.weekLabel.setTag(null);
            this.errorLabel.setTag(null);
            this.hoursHint.setTag(null);
            this.loadingIndicator.setTag(null);
            setRootTag(root);
            // Sets 0x40000, which every mask in executeBindings includes, so the first pass reads
            // and writes everything.
            invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, because 0x40000 alone triggers every branch.
            dirtyFlags = 0x40000L;
        }
        includedSave.invalidateAll();
        includedSummary.invalidateAll();
        includedTotal.invalidateAll();
        includedChooseDay.invalidateAll();
        includedBreak.invalidateAll();
        includedExtra.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes the whole binding report pending work.
        if (includedSave.hasPendingBindings()) {
            return true;
        }
        if (includedSummary.hasPendingBindings()) {
            return true;
        }
        if (includedTotal.hasPendingBindings()) {
            return true;
        }
        if (includedChooseDay.hasPendingBindings()) {
            return true;
        }
        if (includedBreak.hasPendingBindings()) {
            return true;
        }
        if (includedExtra.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setWeek2Observable((Week2ViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeek2Observable(@Nullable Week2ViewObservable Week2Observable) {
        // The variable itself gets no registration; only the models and LiveData read from it in
        // executeBindings do. A getter that starts returning a different object is therefore
        // picked up only after this setter or invalidateAll.
        this.week2Observable = Week2Observable;
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Also passed to every include. The library observes LiveData registered through
        // updateLiveDataRegistration via this owner, so LiveData changes trigger no rebind until
        // an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        includedSave.setLifecycleOwner(lifecycleOwner);
        includedSummary.setLifecycleOwner(lifecycleOwner);
        includedTotal.setLifecycleOwner(lifecycleOwner);
        includedChooseDay.setLifecycleOwner(lifecycleOwner);
        includedBreak.setLifecycleOwner(lifecycleOwner);
        includedExtra.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1<<n. What each slot holds is fixed by the registration calls in
        // executeBindings: for example, slot 2 holds the getDateRange LiveData that feeds
        // hoursHint, and slot 0 holds the getTravelRate model given to includedSave.
        switch (localFieldId) {
            case 0 :
                return onChangeDayModel((ButtonModel) object, fieldId);
            case 1 :
                return onChangeStartField((TextFieldWithBorderBinding) object, fieldId);
            case 2 :
                return onChangeTitleLabel((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeWeekModel((TextFieldModel) object, fieldId);
            case 4 :
                return onChangeHoursField((TextFieldWithBorderBinding) object, fieldId);
            case 5 :
                return onChangeMinutesField((TextFieldWithBorderBinding) object, fieldId);
            case 6 :
                return onChangeWeekBreakModel((TextFieldModel) object, fieldId);
            case 7 :
                return onChangeWeekLabel((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeHoursHint((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeTravelRate((ButtonPrimaryBinding) object, fieldId);
            case 10 :
                return onChangeExtraModel((TextFieldModel) object, fieldId);
            case 11 :
                return onChangeTravelSummary((ButtonTertiaryBinding2) object, fieldId);
            case 12 :
                return onChangeSaveModel((ButtonModel) object, fieldId);
            case 13 :
                return onChangeTotalModel((TextFieldModel) object, fieldId);
            case 14 :
                return onChangeBreakField((TextFieldWithBorderBinding) object, fieldId);
            case 15 :
                return onChangeErrorLabel((LiveData<String>) object, fieldId);
            case 16 :
                return onChangeLoadingFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0, which the library sends for a whole-object change or
     * a new LiveData value. Other ids return false and request no rebind.
     */
    public final boolean onChangeDayModel(ButtonModel DayModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStartField(TextFieldWithBorderBinding StartField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleLabel(LiveData<String> TitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWeekModel(TextFieldModel WeekModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHoursField(TextFieldWithBorderBinding HoursField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMinutesField(TextFieldWithBorderBinding MinutesField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWeekBreakModel(TextFieldModel WeekBreakModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWeekLabel(LiveData<String> WeekLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHoursHint(LiveData<String> HoursHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTravelRate(ButtonPrimaryBinding TravelRate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExtraModel(TextFieldModel ExtraModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTravelSummary(ButtonTertiaryBinding2 TravelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSaveModel(ButtonModel SaveModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTotalModel(TextFieldModel TotalModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBreakField(TextFieldWithBorderBinding BreakField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorLabel(LiveData<String> ErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The slot 16 bit 0x10000 falls inside 0x70000, the mask that gates both the flag read and the
     * visibility writes.
     */
    public final boolean onChangeLoadingFlag(LiveData<Boolean> LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taken and cleared under the lock, so changes arriving while this runs set fresh bits and
        // cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null variable every getter is skipped, so each registration is dropped and the
        // includes and labels receive null.
        Week2ViewObservable week2Observable = this.week2Observable;
        ButtonModel travelRateDayModel = null;
        ButtonModel travelSummarySaveModel = null;
        TextFieldModel totalModelValue = null;
        TextFieldModel workHoursInputHours = null;
        TextFieldModel workHoursInputExtraModel = null;
        TextFieldModel extraHoursInputModel = null;
        java.lang.String titleLabelValue = null;
        java.lang.String errorLabelActivityNameValue = null;
        java.lang.String hoursHintDateRangeValue = null;
        java.lang.String weekLabelActivityTypeValue = null;
        int loadingIndicatorVisibility = 0;
        int labelVisibility = 0;

        // 0x7b5cd is the union of 0x60000 with the bits of the eleven registered slots (0, 2, 3,
        // 6, 7, 8, 10, 12, 13, 15 and 16). A change only in another slot skips every read and
        // write below.
        if ((dirtyFlags & 0x7b5cdL) != 0) {
            // Each block below tests 0x60000 plus one slot bit. It therefore runs only for a new
            // variable, a full refresh or a change in its own slot.
            if ((dirtyFlags & 0x60001L) != 0) {
                if (week2Observable != null) {
                    travelRateDayModel = week2Observable.getTravelRate();
                }
                updateRegistration(0, travelRateDayModel);
            }
            // Example: the date-range LiveData gets a new value, and onFieldChange(2, ...) sets
            // 0x4. Only the mask 0x60004 matches, so slot 2 is re-registered, its value is read,
            // and below only hoursHint's text is set.
            if ((dirtyFlags & 0x60004L) != 0) {
                LiveData<java.lang.String> dateRange = null;
                if (week2Observable != null) {
                    dateRange = week2Observable.getDateRange();
                }
                // Registered before the read so that later value changes arrive as slot 2. A null
                // LiveData leaves the text null.
                updateLiveDataRegistration(2, dateRange);
                if (dateRange != null) {
                    hoursHintDateRangeValue = dateRange.getValue();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                if (week2Observable != null) {
                    totalModelValue = week2Observable.getTotalModel();
                }
                updateRegistration(3, totalModelValue);
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                if (week2Observable != null) {
                    workHoursInputHours = week2Observable.getWorkHoursInput();
                }
                updateRegistration(6, workHoursInputHours);
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                LiveData<java.lang.String> title = null;
                if (week2Observable != null) {
                    title = week2Observable.getTitle();
                }
                // Same order for slot 7: register first, then read the current value for
                // titleLabel.
                updateLiveDataRegistration(7, title);
                if (title != null) {
                    titleLabelValue = title.getValue();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                LiveData<java.lang.String> activityName = null;
                if (week2Observable != null) {
                    activityName = week2Observable.getActivityName();
                }
                updateLiveDataRegistration(8, activityName);
                if (activityName != null) {
                    errorLabelActivityNameValue = activityName.getValue();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                if (week2Observable != null) {
                    extraHoursInputModel = week2Observable.getExtraHoursInput();
                }
                updateRegistration(10, extraHoursInputModel);
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                if (week2Observable != null) {
                    travelSummarySaveModel = week2Observable.getTravelSummary();
                }
                updateRegistration(12, travelSummarySaveModel);
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                if (week2Observable != null) {
                    workHoursInputExtraModel = week2Observable.getTravelHoursInput();
                }
                updateRegistration(13, workHoursInputExtraModel);
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                LiveData<java.lang.String> activityType = null;
                if (week2Observable != null) {
                    activityType = week2Observable.getActivityType();
                }
                updateLiveDataRegistration(15, activityType);
                if (activityType != null) {
                    weekLabelActivityTypeValue = activityType.getValue();
                }
            }
            // Kept in a local because the same mask, 0x70000, gates the visibility writes further
            // down, which keeps the two in step.
            long loadingFlagDirty = dirtyFlags & 0x70000L;
            if (loadingFlagDirty != 0) {
                LiveData<java.lang.Boolean> LoadingFlag = null;
                if (week2Observable != null) {
                    LoadingFlag = week2Observable.getLoadingFlag();
                }
                updateLiveDataRegistration(16, LoadingFlag);
                // safeUnbox turns a missing LiveData or a null value into false, so in that case
                // the labels show and the indicator is hidden.
                boolean loadingFlagValue = ViewDataBinding.safeUnbox(LoadingFlag != null ? LoadingFlag.getValue() : null);
                if (loadingFlagDirty != 0) {
                    if (loadingFlagValue) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                // the indicator shows while the flag is set, the labels otherwise
                loadingIndicatorVisibility = ((loadingFlagValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: a true value gives GONE here and VISIBLE for the indicator. Only
                // titleLabel and errorLabel take this value below, while weekLabel and hoursHint
                // keep their current visibility.
                labelVisibility = ((loadingFlagValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each write below uses the same mask as the block that read its value. A value is
        // therefore pushed only in a pass that just read it, and locals that were not read, still
        // null, are never written.
        if ((dirtyFlags & 0x61000L) != 0) {
                this.includedSummary.setViewModel(travelSummarySaveModel);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
                this.includedSave.setViewModel(travelRateDayModel);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
                this.includedTotal.setModel(totalModelValue);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
                this.includedChooseDay.setModel(workHoursInputHours);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
                this.includedBreak.setModel(workHoursInputExtraModel);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
                this.includedExtra.setModel(extraHoursInputModel);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.titleLabel, titleLabelValue);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
                this.titleLabel.setVisibility(labelVisibility);
                this.errorLabel.setVisibility(labelVisibility);
                this.loadingIndicator.setVisibility(loadingIndicatorVisibility);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
                TextViewBindingAdapter.setText(this.weekLabel, weekLabelActivityTypeValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            TextViewBindingAdapter.setText(this.errorLabel, errorLabelActivityNameValue);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            TextViewBindingAdapter.setText(this.hoursHint, hoursHintDateRangeValue);
        }
        // The includes run after their models were set above, so each one binds the new model in
        // this same pass.
        executeBindingsOn(includedBreak);
        executeBindingsOn(includedExtra);
        executeBindingsOn(includedTotal);
        executeBindingsOn(includedChooseDay);
        executeBindingsOn(includedSave);
        executeBindingsOn(includedSummary);
    }
}
