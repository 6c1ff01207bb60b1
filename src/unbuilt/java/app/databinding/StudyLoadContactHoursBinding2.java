/*
 * Binds a StudyLoadContactHoursViewObservable to a scrollable form of four included layouts inside
 * a LinearLayout. Its question model drives contactHoursHeader, its date picker model
 * contactHoursSummary, its text field model contactHoursInput, and the observable itself the
 * next/cancel include. The three models are registered for change notifications, and each input
 * owns one bit in mDirtyFlags (0x4 date picker, 0x8 question, 0x20 text field, 0x40
 * setStudyLoadContactHours, 0x80 invalidateAll). executeBindings updates only the children whose
 * mask matches, then runs all four children's bindings; invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach every include.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.StudyLoadContactHoursViewObservable;

public class StudyLoadContactHoursBinding2 extends StudyLoadContactHoursBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.LinearLayout mboundView0;
    public final app.databinding.NextCancelBindingBase mboundView5;

    static {
        // Six slots: 0 is the ScrollView root, 1 the LinearLayout, and 2 to 5 the includes, in the
        // order of the layout names below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_index_option_list_question_bt_text", "dhs_date_picker", "dhs_text_field_with_border", "sd_next_cancel"},
            new int[] {2, 3, 4, 5},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_date_picker, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_with_border, au.gov.welsarix.centrelinkexpressplus.R.layout.sd_next_cancel});
        sViewsWithIds = null;
    }

    public StudyLoadContactHoursBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public StudyLoadContactHoursBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are passed. The base takes the option list include (slot 2), the text
        // field include (slot 4), the date picker include (slot 3) and the root; mboundView5 is
        // slot 5.
        super(bindingComponent, root, 6
            , (app.databinding.IndexOptionsBinding3) bindings[2]
            , (app.databinding.TextInputBinding8) bindings[4]
            , (app.databinding.AmountInputBinding) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView5 = (app.databinding.NextCancelBindingBase) bindings[5];
        setContainedBinding(this.mboundView5);
        setContainedBinding(this.contactHoursHeader);
        setContainedBinding(this.contactHoursInput);
        setContainedBinding(this.contactHoursSummary);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is inside every mask in executeBindings, so the next pass refreshes all
                // children.
                mDirtyFlags = 0x80L;
        }
        contactHoursHeader.invalidateAll();
        contactHoursSummary.invalidateAll();
        contactHoursInput.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes this report true even when its own flags are clear.
        if (contactHoursHeader.hasPendingBindings()) {
            return true;
        }
        if (contactHoursSummary.hasPendingBindings()) {
            return true;
        }
        if (contactHoursInput.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; other ids return false.
        if (307 == variableId) {
            setStudyLoadContactHours((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.StudyLoadContactHoursViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStudyLoadContactHours(au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.StudyLoadContactHoursViewObservable StudyLoadContactHours) {
        this.viewObservable = StudyLoadContactHours;
        synchronized(this) {
            // 0x40 is in masks 0xc4, 0xc8, 0xe0 and 0xc0, so a new observable fetches all three
            // models again and updates all four children.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contactHoursHeader.setLifecycleOwner(lifecycleOwner);
        contactHoursSummary.setLifecycleOwner(lifecycleOwner);
        contactHoursInput.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit 1 << n, from 0x1 to 0x20. Slots 2, 3 and 5 hold the date picker,
        // question and text field models registered in executeBindings, and reach
        // onOptionListChanged, onDatePickerChanged and onActionChanged respectively. The cast in
        // each case must match the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onSummaryChanged((app.databinding.IndexOptionsBinding3) object, fieldId);
            case 1 :
                return onDetailChanged((app.databinding.AmountInputBinding) object, fieldId);
            case 2 :
                return onOptionListChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
            case 3 :
                return onDatePickerChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
            case 4 :
                return onTextFieldChanged((app.databinding.TextInputBinding8) object, fieldId);
            case 5 :
                return onActionChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
        }
        return false;
    }
    public final boolean onSummaryChanged(app.databinding.IndexOptionsBinding3 Summary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }
    public final boolean onDetailChanged(app.databinding.AmountInputBinding Detail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Receives the date picker model (local field 2); field id 0 sets 0x4, which mask 0xc4
     * matches.
     */
    public final boolean onOptionListChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel OptionList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Receives the question model (local field 3); field id 0 sets 0x8, which mask 0xc8 matches.
     */
    public final boolean onDatePickerChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel DatePicker, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
                }
            }
        }
        return false;
    }
    public final boolean onTextFieldChanged(app.databinding.TextInputBinding8 TextField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Receives the text field model (local field 5); field id 0 sets 0x20, which mask 0xe0
     * matches.
     */
    public final boolean onActionChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel Action, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so changes arriving mid-pass set fresh bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudyLoadContactHoursViewObservable studyLoadContactHoursViewObservable = this.viewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel textFieldModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel questionModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel datePickerModel = null;

        // 0xc4 covers a date picker change, a new observable or invalidate. Example: the date
        // picker model reports field 0 and flags become 0x4; 0x4 & 0xc4 is non-zero but 0x4 &
        // 0xc8, 0xe0 and 0xc0 are all zero, so only the date picker model is fetched again and
        // only contactHoursSummary gets a new model.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (studyLoadContactHoursViewObservable != null) {
                    datePickerModel = studyLoadContactHoursViewObservable.getDatePicker();
                }
                // Passing null, as when the observable is null, removes the listener on slot 2.
                updateRegistration(2, datePickerModel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (studyLoadContactHoursViewObservable != null) {
                    questionModel = studyLoadContactHoursViewObservable.getQuestion();
                }
                updateRegistration(3, questionModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (studyLoadContactHoursViewObservable != null) {
                    textFieldModel = studyLoadContactHoursViewObservable.getTextField();
                }
                updateRegistration(5, textFieldModel);
        }
        // The next/cancel include takes the whole observable, so only a new observable or
        // invalidate reaches it.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView5.setObservable(studyLoadContactHoursViewObservable);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.contactHoursHeader.setModel(questionModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.contactHoursInput.setModel(textFieldModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.contactHoursSummary.setModel(datePickerModel);
        }
        // All four children run after their models are set, including those not updated in this
        // pass.
        executeBindingsOn(contactHoursHeader);
        executeBindingsOn(contactHoursSummary);
        executeBindingsOn(contactHoursInput);
        executeBindingsOn(mboundView5);
    }
    // Pending-change bits; all set so the first rebind applies every binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
