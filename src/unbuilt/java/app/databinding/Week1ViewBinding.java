/*
 * Binds a Week1ViewObservable onto a scrolling screen of text views plus six included child
 * bindings: four bordered text fields, a primary button and a tertiary button. The observable
 * supplies LiveData strings, a LiveData boolean and ButtonModel or TextFieldModel objects.
 * executeBindings reads each member and registers it under its own local id, so that a later
 * change sets bit 1 << id; it then writes text and visibility into the views and hands each model
 * to a child through onChangeModel. Bit 0x20000 marks a new observable and 0x40000 a full
 * invalidation, and every view mask includes both. Invalidation, pending checks, the lifecycle
 * owner and execution are all passed down to the six children.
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
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.week1.Week1ViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class Week1ViewBinding extends Week1ViewBindingBase {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Sized to the 14 binding slots; the six included layouts sit inside slot 1, the
        // LinearLayout, and map to slots 7 to 12 in the order of the names.
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.setIncludes(1, new String[]{"dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_bt_button_primary", "dhs_bt_button_tertiary"}, new int[]{7, 8, 9, 10, 11, 12}, new int[]{R.layout.dhs_text_field_with_border, R.layout.dhs_text_field_with_border, R.layout.dhs_text_field_with_border, R.layout.dhs_text_field_with_border, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary});
        viewsWithIds = new SparseIntArray();
        // Slot 13 holds a view with an id but no binding expression.
        viewsWithIds.put(R.id.tiet_cam_travel_hours, 13);
    }

    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it.
     */
    public long dirtyFlags = -1;

    public Week1ViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 to 12 hold bound views and included layouts, 13 the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    public Week1ViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 reserves local observable ids 0 to 16, the same ids handled by onFieldChange. Slot 0
        // is the root ScrollView, slots 2 to 6 and 13 are text views, 7 to 10 the text field
        // bindings, and 11 and 12 the button bindings.
        super(bindingComponent, root, 17, (ButtonTertiaryBinding2) bindings[12], (ButtonPrimaryBinding) bindings[11], (TextFieldWithBorderBinding) bindings[9], (TextFieldWithBorderBinding) bindings[10], (TextFieldWithBorderBinding) bindings[7], (TextFieldWithBorderBinding) bindings[8], (ScrollView) bindings[0], (DhsTextView) bindings[13], (DhsTextView) bindings[4], (DhsTextView) bindings[2], (DhsTextView) bindings[5], (DhsTextView) bindings[6], (DhsTextView) bindings[3]);
        // Links each child binding to this one, so a child's rebind request is passed up to this
        // binding.
        setContainedBinding(this.tertiaryButton);
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.firstTextField);
        setContainedBinding(this.secondTextField);
        setContainedBinding(this.thirdTextField);
        setContainedBinding(this.fourthTextField);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        // Tags are cleared only on views with binding expressions; the id-only view in slot 13
        // keeps its tag.
        this.scrollView.setTag(null);
        this.titleView.setTag(null);
        this.activityNameView.setTag(null);
        this.weekEndDateView.setTag(null);
        this.activityTypeView.setTag(null);
        this.notificationView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass sees all views and children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the full-invalidation bit, then invalidates every child, so
            // the next pass re-reads all observable members and rebinds every child.
            dirtyFlags = 0x40000;
        }
        thirdTextField.invalidateAll();
        fourthTextField.invalidateAll();
        firstTextField.invalidateAll();
        secondTextField.invalidateAll();
        primaryButton.invalidateAll();
        tertiaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children count as pending because this binding's executeBindings runs theirs at its end.
        if (thirdTextField.hasPendingBindings()) {
            return true;
        }
        if (fourthTextField.hasPendingBindings()) {
            return true;
        }
        if (firstTextField.hasPendingBindings()) {
            return true;
        }
        if (secondTextField.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (tertiaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            // Only the observable's id is accepted; any other id returns false.
            setViewObservable((Week1ViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(@Nullable Week1ViewObservable viewObservable) {
        // The observable itself is not registered. Its members are registered one by one in
        // executeBindings, and since every mask there includes 0x20000, a new observable causes
        // all of them to be re-read and re-registered.
        this.viewObservable = viewObservable;
        synchronized (this) {
            dirtyFlags |= 0x20000;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        thirdTextField.setLifecycleOwner(lifecycleOwner);
        fourthTextField.setLifecycleOwner(lifecycleOwner);
        firstTextField.setLifecycleOwner(lifecycleOwner);
        secondTextField.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        tertiaryButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each local id to a handler that sets bit 1 << id. Ids 1, 4, 5, 9, 11 and 14 are handled
     * as child bindings; ids 0, 2, 3, 6, 7, 8, 10, 12, 13, 15 and 16 are the observable members
     * registered in executeBindings. For example a new value in the activity type LiveData (id 2)
     * sets 0x4, which passes only the 0x60004 mask, so just the activity type text is re-read and
     * re-set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeButtonModel1((ButtonModel) object, fieldId);
            case 1:
                return onChangeTextFieldBinding2((TextFieldWithBorderBinding) object, fieldId);
            case 2:
                return onChangeLiveDataString4((LiveData<String>) object, fieldId);
            case 3:
                return onChangeTextFieldModel8((TextFieldModel) object, fieldId);
            case 4:
                return onChangeTextFieldBinding10((TextFieldWithBorderBinding) object, fieldId);
            case 5:
                return onChangeTextFieldBinding20((TextFieldWithBorderBinding) object, fieldId);
            case 6:
                return onChangeTextFieldModel40((TextFieldModel) object, fieldId);
            case 7:
                return onChangeLiveDataString80((LiveData<String>) object, fieldId);
            case 8:
                return onChangeLiveDataString100((LiveData<String>) object, fieldId);
            case 9:
                return onChangePrimaryButtonBinding((ButtonPrimaryBinding) object, fieldId);
            case 10:
                return onChangeTextFieldModel400((TextFieldModel) object, fieldId);
            case 11:
                return onChangeTertiaryButtonBinding((ButtonTertiaryBinding2) object, fieldId);
            case 12:
                return onChangeButtonModel1000((ButtonModel) object, fieldId);
            case 13:
                return onChangeTextFieldModel2000((TextFieldModel) object, fieldId);
            case 14:
                return onChangeTextFieldBinding4000((TextFieldWithBorderBinding) object, fieldId);
            case 15:
                return onChangeLiveDataString8000((LiveData<String>) object, fieldId);
            case 16:
                return onChangeLiveDataBoolean((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to fieldId 0, a change of the whole value; any other field returns false and
     * leaves the bits untouched. Every handler below follows the same rule.
     */
    public final boolean onChangeButtonModel1(ButtonModel buttonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits set by the child-binding handlers (0x2 here, and 0x10, 0x20, 0x200, 0x800 and
     * 0x4000 below) appear in no mask of executeBindings. The rebind they request still ends with
     * executeBindingsOn for each child.
     */
    public final boolean onChangeTextFieldBinding2(TextFieldWithBorderBinding textFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * For a LiveData, a new value is reported with fieldId 0, so each posted value marks this bit.
     */
    public final boolean onChangeLiveDataString4(LiveData<String> liveDataString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextFieldModel8(TextFieldModel textFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextFieldBinding10(TextFieldWithBorderBinding textFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextFieldBinding20(TextFieldWithBorderBinding textFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextFieldModel40(TextFieldModel textFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLiveDataString80(LiveData<String> liveDataString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLiveDataString100(LiveData<String> liveDataString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePrimaryButtonBinding(ButtonPrimaryBinding primaryButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextFieldModel400(TextFieldModel textFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTertiaryButtonBinding(ButtonTertiaryBinding2 tertiaryButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeButtonModel1000(ButtonModel buttonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextFieldModel2000(TextFieldModel textFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextFieldBinding4000(TextFieldWithBorderBinding textFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLiveDataString8000(LiveData<String> liveDataString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLiveDataBoolean(LiveData<Boolean> liveDataBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets changes during the pass mark fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Week1ViewObservable viewObservable = this.viewObservable;
        ButtonModel viewObservablePrimaryButton = null;
        ButtonModel viewObservableTertiaryButton = null;
        TextFieldModel viewObservableFirstTextField = null;
        TextFieldModel viewObservableSecondTextField = null;
        TextFieldModel viewObservableThirdTextField = null;
        TextFieldModel viewObservableFourthTextField = null;
        String viewObservableTitle = null;
        String viewObservableActivityName = null;
        String viewObservableWeekEndDate = null;
        String viewObservableActivityType = null;
        int notificationViewVisibility = 0;
        int detailsVisibility = 0;

        // 0x7b5cd is the union of the member bits 0x1, 0x4, 0x8, 0x40, 0x80, 0x100, 0x400, 0x1000,
        // 0x2000, 0x8000 and 0x10000 with 0x20000 and 0x40000; the child-binding bits are left
        // out.
        if ((dirtyFlags & 0x7b5cdL) != 0) {

            if ((dirtyFlags & 0x60001L) != 0) {
                if (viewObservable != null) {
                    viewObservablePrimaryButton = viewObservable.getPrimaryButton();
                }
                // Registering even when the model is null drops the slot's earlier registration,
                // so the old model of a replaced observable stops marking this binding dirty.
                updateRegistration(0, viewObservablePrimaryButton);
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                LiveData<String> activityTypeData = null;
                if (viewObservable != null) {
                    activityTypeData = viewObservable.getActivityType();
                }
                // The LiveData is registered before its value is read; a null LiveData gives null
                // text, which clears the activity type view below.
                updateLiveDataRegistration(2, activityTypeData);
                if (activityTypeData != null) {
                    viewObservableActivityType = activityTypeData.getValue();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                if (viewObservable != null) {
                    viewObservableThirdTextField = viewObservable.getThirdTextField();
                }
                updateRegistration(3, viewObservableThirdTextField);
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                if (viewObservable != null) {
                    viewObservableFirstTextField = viewObservable.getFirstTextField();
                }
                updateRegistration(6, viewObservableFirstTextField);
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                LiveData<String> titleData = null;
                if (viewObservable != null) {
                    titleData = viewObservable.getTitle();
                }
                updateLiveDataRegistration(7, titleData);
                if (titleData != null) {
                    viewObservableTitle = titleData.getValue();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                LiveData<String> weekEndDateData = null;
                if (viewObservable != null) {
                    weekEndDateData = viewObservable.getWeekEndDate();
                }
                updateLiveDataRegistration(8, weekEndDateData);
                if (weekEndDateData != null) {
                    viewObservableWeekEndDate = weekEndDateData.getValue();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                if (viewObservable != null) {
                    viewObservableSecondTextField = viewObservable.getSecondTextField();
                }
                updateRegistration(10, viewObservableSecondTextField);
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                if (viewObservable != null) {
                    viewObservableTertiaryButton = viewObservable.getTertiaryButton();
                }
                updateRegistration(12, viewObservableTertiaryButton);
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                if (viewObservable != null) {
                    viewObservableFourthTextField = viewObservable.getFourthTextField();
                }
                updateRegistration(13, viewObservableFourthTextField);
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                LiveData<String> activityNameData = null;
                if (viewObservable != null) {
                    activityNameData = viewObservable.getActivityName();
                }
                updateLiveDataRegistration(15, activityNameData);
                if (activityNameData != null) {
                    viewObservableActivityName = activityNameData.getValue();
                }
            }
            // 0x70000 is 0x10000 for the boolean LiveData plus the new-observable and
            // full-invalidation bits.
            if ((dirtyFlags & 0x70000L) != 0) {
                LiveData<Boolean> notificationReporterData = null;
                if (viewObservable != null) {
                    notificationReporterData = viewObservable.getNotificationReporter();
                }
                updateLiveDataRegistration(16, notificationReporterData);
                // safeUnbox turns a null LiveData or a null value into false, so without a value
                // the notification is hidden and the details are shown.
                boolean notificationReporter = ViewDataBinding.safeUnbox(notificationReporterData != null ? notificationReporterData.getValue() : null);
                if ((dirtyFlags & 0x70000L) != 0) {
                    if (notificationReporter) {
                        // Records the chosen visibility branch in bits above 0x40000.
                        dirtyFlags |= 0x100000L | 0x400000L;
                    } else {
                        dirtyFlags |= 0x80000L | 0x200000L;
                    }
                }

                // the notification replaces the title and week end date
                notificationViewVisibility = notificationReporter ? View.VISIBLE : View.GONE;
                detailsVisibility = notificationReporter ? View.GONE : View.VISIBLE;
            }
        }
        // Each model reaches its child only when its own bit, a new observable or a full
        // invalidation is set.
        if ((dirtyFlags & 0x61000L) != 0) {

            tertiaryButton.onChangeModel(viewObservableTertiaryButton);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            primaryButton.onChangeModel(viewObservablePrimaryButton);
        }
        // Models are not paired by name: the observable's third text field model goes to
        // firstTextField, the first to secondTextField, the fourth to thirdTextField and the
        // second to fourthTextField, while each button model goes to the button of the same name.
        if ((dirtyFlags & 0x60008L) != 0) {

            firstTextField.onChangeModel(viewObservableThirdTextField);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            secondTextField.onChangeModel(viewObservableFirstTextField);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            thirdTextField.onChangeModel(viewObservableFourthTextField);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            fourthTextField.onChangeModel(viewObservableSecondTextField);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            // The binding adapter's setText leaves the view alone when the new text equals the
            // current one, so re-setting after a full invalidation does not disturb unchanged
            // views.
            TextViewBindingAdapter.setText(this.titleView, viewObservableTitle);
        }
        if ((dirtyFlags & 0x70000L) != 0) {

            // Applied only when the boolean's bits are set; otherwise both visibility values keep
            // their initial 0 and are not used.
            this.titleView.setVisibility(detailsVisibility);
            this.weekEndDateView.setVisibility(detailsVisibility);
            this.notificationView.setVisibility(notificationViewVisibility);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            TextViewBindingAdapter.setText(this.activityNameView, viewObservableActivityName);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            TextViewBindingAdapter.setText(this.weekEndDateView, viewObservableWeekEndDate);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            TextViewBindingAdapter.setText(this.activityTypeView, viewObservableActivityType);
        }
        // Children run their pending bindings after this binding has passed them their new models,
        // so each child draws with the model just set.
        ViewDataBinding.executeBindingsOn(thirdTextField);
        ViewDataBinding.executeBindingsOn(fourthTextField);
        ViewDataBinding.executeBindingsOn(firstTextField);
        ViewDataBinding.executeBindingsOn(secondTextField);
        ViewDataBinding.executeBindingsOn(primaryButton);
        ViewDataBinding.executeBindingsOn(tertiaryButton);
    }
}
