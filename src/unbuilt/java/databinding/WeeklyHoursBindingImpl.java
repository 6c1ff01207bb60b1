/*
 * Binds a weekly-hours entry screen to its view model. From the inflated root it maps a scroll
 * view, a container, six text views, four included text-field bindings and an included next/cancel
 * binding. On each rebind it copies the view model's LiveData strings into the text views, hands
 * four TextFieldModel objects to the field bindings and passes the view model itself to the
 * next/cancel binding. A boolean LiveData switches between showing the date texts and the
 * non-reporter text. Setters and callbacks set bits in mDirtyFlags under the instance lock;
 * executeBindings clears them, refreshes what the set bits cover and then executes all five
 * children.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class WeeklyHoursBindingImpl extends WeeklyHoursBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are thirteen slots. The five included layouts are children of the view at index 1
        // and fill slots 7 to 11; four of them use the same bordered text-field layout.
        INCLUDES =
                new ViewDataBinding.IncludedLayouts(
                        13);
        INCLUDES.setIncludes(
                1,
                new String[] {
                        "dhs_text_field_with_border",
                        "dhs_text_field_with_border",
                        "dhs_text_field_with_border",
                        "dhs_text_field_with_border",
                        "rei_view_next_cancel_buttons"
                },
                new int[] {7, 8, 9, 10, 11},
                new int[] {
                        R.layout.dhs_text_field_with_border,
                        R.layout.dhs_text_field_with_border,
                        R.layout.dhs_text_field_with_border,
                        R.layout.dhs_text_field_with_border,
                        R.layout.rei_view_next_cancel_buttons
                });

        // The travel-hours view is found by id and goes into slot 12, which the constructor passes
        // to the superclass as a DhsTextView.
        VIEW_IDS =
                new SparseIntArray();
        VIEW_IDS.put(R.id.tiet_cam_travel_hours, 12);
    }

    @NonNull public final LinearLayout linearContainer;
    public final NextCancelAbstractBinding nextCancelBinding;
    // dirty flag
    public long mDirtyFlags = -1;

    public WeeklyHoursBindingImpl(
            @NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    public WeeklyHoursBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots 0, 2 to 10 and 12 go to the superclass. The four text-field bindings among them
        // are then registered as contained bindings, so their rebind requests are routed through
        // this binding.
        super(
                bindingComponent,
                root,
                13,
                (ScrollView) bindings[0],
                (TextFieldWithBorderBinding) bindings[9],
                (TextFieldWithBorderBinding) bindings[10],
                (TextFieldWithBorderBinding) bindings[7],
                (TextFieldWithBorderBinding) bindings[8],
                (DhsTextView) bindings[12],
                (DhsTextView) bindings[4],
                (DhsTextView) bindings[2],
                (DhsTextView) bindings[5],
                (DhsTextView) bindings[6],
                (DhsTextView) bindings[3]);
        this.scrollView.setTag(null);
        setContainedBinding(travelHoursField);
        setContainedBinding(travelMinutesField);
        setContainedBinding(workHoursField);
        setContainedBinding(workMinutesField);
        // Slots 1 and 11 are kept in this class's own fields. The next/cancel child is contained
        // in the same way as the text fields.
        this.linearContainer = (LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.nextCancelBinding = (NextCancelAbstractBinding) bindings[11];
        setContainedBinding(nextCancelBinding);
        this.weekEndDateText.setTag(null);
        this.activityNameText.setTag(null);
        this.weekRangeText.setTag(null);
        this.activityTypeText.setTag(null);
        this.nonReporterText.setTag(null);
        setRootTag(root);
        // This must come after every child field is assigned, because invalidateAll calls into all
        // five children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is the full-refresh bit and 0x2000 the new-view-model bit. Every mask tested
            // in executeBindings includes both, so either one makes the next pass re-read every
            // property and rewrite every view.
            mDirtyFlags = 0x4000L;
        }
        workHoursField.invalidateAll();
        workMinutesField.invalidateAll();
        travelHoursField.invalidateAll();
        travelMinutesField.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts, since executeBindings always ends by executing
        // all five.
        if (workHoursField.hasPendingBindings()) {
            return true;
        }
        if (workMinutesField.hasPendingBindings()) {
            return true;
        }
        if (travelHoursField.hasPendingBindings()) {
            return true;
        }
        if (travelMinutesField.hasPendingBindings()) {
            return true;
        }
        if (nextCancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 307 is the only accepted id. Any other id returns false, so the caller knows this layout
        // has no such variable.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.weeklyhours.WeeklyHoursViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(
            @Nullable
                    au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.weeklyhours.WeeklyHoursViewObservable viewModel) {
        // The field is stored before 0x2000 is raised. The view model itself is not registered for
        // callbacks; only the LiveData and models returned by its getters are observed after the
        // next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // All five children share the owner, so the LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        workHoursField.setLifecycleOwner(lifecycleOwner);
        workMinutesField.setLifecycleOwner(lifecycleOwner);
        travelHoursField.setLifecycleOwner(lifecycleOwner);
        travelMinutesField.setLifecycleOwner(lifecycleOwner);
        nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit map, each bit set only for fieldId 0: 0→0x1, 1→0x2 (activity type), 2→0x4
        // (travel hours model), 3→0x8, 4→0x10, 5→0x20 (travel minutes model), 6→0x40 (week end
        // date), 7→0x80 (week range), 8→0x100 (work minutes), 9→0x200 (work hours), 10→0x400,
        // 11→0x800 (activity name), 12→0x1000 (flag). Use the slot number, not the handler name,
        // to see which getter a slot tracks.
        switch (localFieldId) {
            case 0:
                return onChangeHoursTextField(
                        (TextFieldWithBorderBinding) object,
                        fieldId);
            case 1:
                return onChangeHoursLabel((LiveData<String>) object, fieldId);
            case 2:
                return onChangeHoursModel((TextFieldModel) object, fieldId);
            case 3:
                return onChangeWeekTextField(
                        (TextFieldWithBorderBinding) object,
                        fieldId);
            case 4:
                return onChangeMondayTextField(
                        (TextFieldWithBorderBinding) object,
                        fieldId);
            case 5:
                return onChangeWeekModel((TextFieldModel) object, fieldId);
            case 6:
                return onChangeWeekLabel((LiveData<String>) object, fieldId);
            case 7:
                return onChangeMondayLabel((LiveData<String>) object, fieldId);
            case 8:
                return onChangeMondayModel((TextFieldModel) object, fieldId);
            case 9:
                return onChangeSundayModel((TextFieldModel) object, fieldId);
            case 10:
                return onChangeSundayTextField(
                        (TextFieldWithBorderBinding) object,
                        fieldId);
            case 11:
                return onChangeSundayLabel((LiveData<String>) object, fieldId);
            case 12:
                return onChangeFlagLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Slots 0, 3, 4 and 10 take TextFieldWithBorderBinding objects. Their bits 0x1, 0x8, 0x10 and
     * 0x400 lie outside every mask in executeBindings, so they change no view directly.
     */
    public final boolean onChangeHoursTextField(TextFieldWithBorderBinding HoursTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHoursLabel(LiveData<String> HoursLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHoursModel(TextFieldModel HoursModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeWeekTextField(TextFieldWithBorderBinding WeekTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMondayTextField(TextFieldWithBorderBinding MondayTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeWeekModel(TextFieldModel WeekModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeWeekLabel(LiveData<String> WeekLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMondayLabel(LiveData<String> MondayLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMondayModel(TextFieldModel MondayModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSundayModel(TextFieldModel SundayModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSundayTextField(TextFieldWithBorderBinding SundayTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSundayLabel(LiveData<String> SundayLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 drives the visibility switch. Its mask 0x7000 also matches a new view model or a
     * full refresh.
     */
    public final boolean onChangeFlagLiveData(LiveData<Boolean> FlagLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a bit raised by another thread after this
        // point is kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHoursLabelgetValue = null;
        au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.weeklyhours.WeeklyHoursViewObservable viewModel =
                this.viewModel;
        java.lang.String viewModelWeekEndDategetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHoursLabel = null;
        int dateVisibility = 0;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel viewModelHoursModel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlagLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWeekLabel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel viewModelWorkHoursModel = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWeekEndDate = null;
        boolean viewModelFlagLiveDatagetValue = false;
        int nonReporterVisibility = 0;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel viewModelWorkMinutesModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel viewModelWeekModel = null;
        java.lang.String viewModelWeekLabelgetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWeekRange = null;
        java.lang.String viewModelWeekRangegetValue = null;

        // 0x7be6 is the union of all read masks. Example: a pass with only 0x400 set fails this
        // test, skips every read and write, and only runs the children at the end.
        if ((dirtyFlags & 0x7be6L) != 0) {

            // Each read mask is one property bit plus 0x6000. Example: a new week-range value sets
            // 0x80. Since 0x80 & 0x6080 is nonzero, the range is re-read and weekRangeText
            // rewritten; 0x80 & 0x6040 is zero, so the end-date text is left alone.
            if ((dirtyFlags & 0x6002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getActivityType()
                    viewModelHoursLabel = viewModel.getActivityType();
                }
                // This is also called with null when there is no view model, which drops the
                // previous LiveData's registration in slot 1.
                updateLiveDataRegistration(1, viewModelHoursLabel);


                // With no view model or no LiveData, the string stays null and the matching text
                // view is set to null below.
                if (viewModelHoursLabel != null) {
                    // read viewModel.getActivityType().getValue()
                    viewModelHoursLabelgetValue = viewModelHoursLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTravelHoursModel()
                    viewModelHoursModel = viewModel.getTravelHoursModel();
                }
                // Text-field models are registered so that whole-object changes set their bits.
                // The matching field binding receives the model only after all reads are done.
                updateRegistration(2, viewModelHoursModel);
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTravelMinutesModel()
                    viewModelWeekModel = viewModel.getTravelMinutesModel();
                }
                updateRegistration(5, viewModelWeekModel);
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getWeekEndDate()
                    viewModelWeekEndDate = viewModel.getWeekEndDate();
                }
                updateLiveDataRegistration(6, viewModelWeekEndDate);


                if (viewModelWeekEndDate != null) {
                    // read viewModel.getWeekEndDate().getValue()
                    viewModelWeekEndDategetValue = viewModelWeekEndDate.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getWeekRange()
                    viewModelWeekRange = viewModel.getWeekRange();
                }
                updateLiveDataRegistration(7, viewModelWeekRange);


                if (viewModelWeekRange != null) {
                    // read viewModel.getWeekRange().getValue()
                    viewModelWeekRangegetValue = viewModelWeekRange.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getWorkMinutesModel()
                    viewModelWorkMinutesModel = viewModel.getWorkMinutesModel();
                }
                updateRegistration(8, viewModelWorkMinutesModel);
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getWorkHoursModel()
                    viewModelWorkHoursModel = viewModel.getWorkHoursModel();
                }
                updateRegistration(9, viewModelWorkHoursModel);
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getActivityName()
                    viewModelWeekLabel = viewModel.getActivityName();
                }
                updateLiveDataRegistration(11, viewModelWeekLabel);


                if (viewModelWeekLabel != null) {
                    // read viewModel.getActivityName().getValue()
                    viewModelWeekLabelgetValue1 = viewModelWeekLabel.getValue();
                }
            }
            // Example: the flag LiveData holding true gives nonReporterVisibility VISIBLE and
            // dateVisibility GONE. False, a null value or no view model gives the reverse, because
            // safeUnbox turns a null Boolean into false.
            if ((dirtyFlags & 0x7000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFlagLiveData()
                    viewModelFlagLiveData = viewModel.getFlagLiveData();
                }
                updateLiveDataRegistration(12, viewModelFlagLiveData);


                if (viewModelFlagLiveData != null) {
                    // read viewModel.getFlagLiveData().getValue()
                    viewModelFlagLiveDatagetValue = ViewDataBinding.safeUnbox(viewModelFlagLiveData.getValue());
                }
                if ((dirtyFlags & 0x7000L) != 0) {
                    if (viewModelFlagLiveDatagetValue) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }


                // shown only while the flag is set
                nonReporterVisibility = (viewModelFlagLiveDatagetValue) ? View.VISIBLE : View.GONE;

                // hidden while the flag is set
                dateVisibility = (viewModelFlagLiveDatagetValue) ? View.GONE : View.VISIBLE;
            }
        }
        // Writes follow all reads and reuse each read's mask, so a view or child is updated
        // exactly when its source was re-read.
        if ((dirtyFlags & 0x6004L) != 0) {

            this.travelHoursField.setModel(viewModelHoursModel);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            this.travelMinutesField.setModel(viewModelWeekModel);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.workHoursField.setModel(viewModelWorkHoursModel);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.workMinutesField.setModel(viewModelWorkMinutesModel);
        }
        // The next/cancel child receives the view model itself, so it is refreshed only when a new
        // view model is set or on a full refresh.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.nextCancelBinding.setObservable(viewModel);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.weekEndDateText, viewModelWeekEndDategetValue);
        }
        // Both date texts share one visibility value, so they are shown or hidden together and
        // always opposite to nonReporterText.
        if ((dirtyFlags & 0x7000L) != 0) {

            this.weekEndDateText.setVisibility(dateVisibility);
            this.weekRangeText.setVisibility(dateVisibility);
            this.nonReporterText.setVisibility(nonReporterVisibility);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.activityNameText, viewModelWeekLabelgetValue1);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.weekRangeText, viewModelWeekRangegetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.activityTypeText, viewModelHoursLabelgetValue);
        }
        // Children run last, so models assigned above are bound within this same pass.
        ViewDataBinding.executeBindingsOn(workHoursField);
        ViewDataBinding.executeBindingsOn(workMinutesField);
        ViewDataBinding.executeBindingsOn(travelHoursField);
        ViewDataBinding.executeBindingsOn(travelMinutesField);
        ViewDataBinding.executeBindingsOn(nextCancelBinding);
    }
}
