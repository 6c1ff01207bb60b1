/*
 * Drives a single DateQuestion view from a start-date presentation model that exposes ten LiveData
 * properties plus a click listener and a date-change callback. setPresentationModel stores the
 * model and sets bit 0x400, and each LiveData change comes in through onFieldChange and sets one
 * bit from 0x1 to 0x200. executeBindings takes the bits, re-reads and re-registers only the marked
 * LiveData, then passes each value to its DateQuestionBindingAdapters setter. DateChangeListener,
 * kept in a field and reused across passes, sends picked dates back to whichever model is current.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StartDateQuestionBinding extends StartDateBinding2  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray sparseIntArray;
    static {
        // Both values are null, so mapBindings has no includes or id-only views and fills one
        // slot, the DateQuestion at index 0.
        includedLayouts = null;
        sparseIntArray = null;
    }
    // views
    public final au.gov.welsarix.elvinor.expressplus.libs.common.views.DateQuestion dateQuestion;
    // variables
    public DateChangeListener mWidgetControlDateQuestionWidgetImplEdtDateChangedListenerAndroidDatabindingAdaptersDateQuestionBindingAdapterDateChangedListener;

    public StartDateQuestionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the bindings array for just that one view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }
    public StartDateQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are ten local slots, one per LiveData property. Slot n is used by
        // updateLiveDataRegistration(n, …), by case n in onFieldChange and by bit 1 << n, so the
        // three must change together.
        super(bindingComponent, root, 10
            );
        this.dateQuestion = (au.gov.welsarix.elvinor.expressplus.libs.common.views.DateQuestion) bindings[0];
        this.dateQuestion.setTag(null);
        setRootTag(root);
        // Invalidating at construction makes the first pass call every setter, which passes nulls
        // until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is bit 11 and every property mask in executeBindings contains 0xc00, so
                // invalidation rewrites all ten properties and both listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own flags decide whether work
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 307 is accepted; other ids return false. A non-null value of the wrong type
        // throws ClassCastException at the cast.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.StartDatePresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.StartDatePresentationModel presentationModel) {
        this.presentationModel = presentationModel;
        synchronized(this) {
            // 0x400 is part of 0xc00 in every mask, so a new model re-reads all ten LiveData,
            // moves all ten registrations and rebuilds both listeners.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets the bit matching its slot. For example, case 5 (label) leads to 0x20,
        // which the mask 0xc20 in executeBindings tests.
        switch (localFieldId) {
            case 0 :
                return observeSelectedDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 1 :
                return observeDateText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return observeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return observeHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return observeMinDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 5 :
                return observeLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return observeMaxDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 7 :
                return observeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return observeError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return observeMaxLength((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean observeSelectedDate(androidx.lifecycle.LiveData<java.util.Date> LiveData, int fieldId) {
        // Like every observe method below, this marks its bit only for field id 0 and returns
        // false for any other id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeDateText(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeHint(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeMinDate(androidx.lifecycle.LiveData<java.util.Date> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeLabel(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeMaxDate(androidx.lifecycle.LiveData<java.util.Date> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeError(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeMaxLength(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        // 0x200 is the highest property bit; adding 0xc00 gives the mask 0xe00 that guards
        // maxLength.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a LiveData change during this pass
        // sets new bits for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, but each value reaches the view only under the same mask that
        // read it, so a null left by a skipped read is never passed on.
        java.lang.String presentationModelDateTextGetValue = null;
        java.util.Date presentationModelSelectedDateGetValue = null;
        au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.attributes.datequestion.OnDateChangedListener widgetControlDateQuestionWidgetImplEdtDateChangedListenerAndroidDatabindingAdaptersDateQuestionBindingAdapterDateChangedListener= null;
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.StartDatePresentationModel presentationModel = this.presentationModel;
        java.lang.String presentationModelErrorGetValue = null;
        java.lang.String presentationModelLabelGetValue = null;
        java.lang.Boolean presentationModelEnabledGetValue = null;
        java.lang.String presentationModelHintGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> presentationModelLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> presentationModelHint = null;
        java.lang.Integer presentationModelMaxLengthGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presentationModelVisible = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presentationModelMaxLength = null;
        androidx.lifecycle.LiveData<java.lang.String> presentationModelDateText = null;
        java.lang.Boolean presentationModelVisibleGetValue = null;
        au.gov.welsarix.elvinor.expressplus.libs.common.views.DateQuestion.OnDatePickerClickListener presentationModelOnDateQuestionClick = null;
        androidx.lifecycle.LiveData<java.util.Date> presentationModelMinDate = null;
        androidx.lifecycle.LiveData<java.util.Date> presentationModelSelectedDate = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presentationModelEnabled = null;
        androidx.lifecycle.LiveData<java.util.Date> presentationModelMaxDate = null;
        androidx.lifecycle.LiveData<java.lang.String> presentationModelError = null;
        java.util.Date presentationModelMaxDateGetValue = null;
        java.util.Date presentationModelMinDateGetValue = null;

        // 0xfff covers all twelve bits; with none set, nothing is read and nothing below is
        // written.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc00 = 0x400 | 0x800, so the two listeners are rebuilt only when the model is
            // replaced or everything is invalidated, never by a LiveData change.
            if ((dirtyFlags & 0xc00L) != 0) {
                    // With a null model both listener locals stay null and null is handed to both
                    // setters below. Otherwise the one DateChangeListener held in the field is
                    // repointed at the current model, so the view gets the same object on every
                    // pass.
                    if (presentationModel != null) {
                        // reuse one listener that forwards date changes to the presentation model
                        widgetControlDateQuestionWidgetImplEdtDateChangedListenerAndroidDatabindingAdaptersDateQuestionBindingAdapterDateChangedListener = (((mWidgetControlDateQuestionWidgetImplEdtDateChangedListenerAndroidDatabindingAdaptersDateQuestionBindingAdapterDateChangedListener == null) ? (mWidgetControlDateQuestionWidgetImplEdtDateChangedListenerAndroidDatabindingAdaptersDateQuestionBindingAdapterDateChangedListener = new DateChangeListener()) : mWidgetControlDateQuestionWidgetImplEdtDateChangedListenerAndroidDatabindingAdaptersDateQuestionBindingAdapterDateChangedListener).setValue(presentationModel));
                        // read presentationModel.getOnDateQuestionClick()
                        presentationModelOnDateQuestionClick = presentationModel.getOnDateQuestionClick();
                    }
            }
            // For example, when the selected-date LiveData changes, observeSelectedDate sets 0x1.
            // Since 0x1 & 0xc01 is nonzero and 0x1 & 0xc02 is zero, only selectedDate is re-read
            // and only setSelectedDate runs.
            if ((dirtyFlags & 0xc01L) != 0) {


                    // read presentationModel.selectedDate
                    presentationModelSelectedDate = null;
                    // Without a model the LiveData stays null, and that null is still registered
                    // below.
                    if (presentationModel != null) {
                        // read presentationModel.getSelectedDate()
                        presentationModelSelectedDate = presentationModel.getSelectedDate();
                    }
                    // Registering the new value, even null, releases slot 0's previous
                    // observation, so the old model's LiveData stops marking this binding dirty.
                    updateLiveDataRegistration(0, presentationModelSelectedDate);


                    // getValue may return null, for example before the LiveData has a value; that
                    // null is passed to setSelectedDate.
                    if (presentationModelSelectedDate != null) {
                        // read presentationModel.selectedDate.getValue()
                        presentationModelSelectedDateGetValue = presentationModelSelectedDate.getValue();
                    }
            }
            // 0xc02 = 0xc00 | 0x2, covering the date text in slot 1.
            if ((dirtyFlags & 0xc02L) != 0) {


                    // read presentationModel.dateText
                    presentationModelDateText = null;
                    if (presentationModel != null) {
                        // read presentationModel.getDateText()
                        presentationModelDateText = presentationModel.getDateText();
                    }
                    updateLiveDataRegistration(1, presentationModelDateText);


                    if (presentationModelDateText != null) {
                        // read presentationModel.dateText.getValue()
                        presentationModelDateTextGetValue = presentationModelDateText.getValue();
                    }
            }
            // 0xc04 = 0xc00 | 0x4, covering the enabled flag in slot 2; the value stays a Boolean
            // that may be null.
            if ((dirtyFlags & 0xc04L) != 0) {


                    // read presentationModel.enabled
                    presentationModelEnabled = null;
                    if (presentationModel != null) {
                        // read presentationModel.getEnabled()
                        presentationModelEnabled = presentationModel.getEnabled();
                    }
                    updateLiveDataRegistration(2, presentationModelEnabled);


                    if (presentationModelEnabled != null) {
                        // read presentationModel.enabled.getValue()
                        presentationModelEnabledGetValue = presentationModelEnabled.getValue();
                    }
            }
            // 0xc08 = 0xc00 | 0x8, covering the hint in slot 3.
            if ((dirtyFlags & 0xc08L) != 0) {


                    // read presentationModel.hint
                    presentationModelHint = null;
                    if (presentationModel != null) {
                        // read presentationModel.getHint()
                        presentationModelHint = presentationModel.getHint();
                    }
                    updateLiveDataRegistration(3, presentationModelHint);


                    if (presentationModelHint != null) {
                        // read presentationModel.hint.getValue()
                        presentationModelHintGetValue = presentationModelHint.getValue();
                    }
            }
            // 0xc10 = 0xc00 | 0x10, covering the minimum date in slot 4.
            if ((dirtyFlags & 0xc10L) != 0) {


                    // read presentationModel.minDate
                    presentationModelMinDate = null;
                    if (presentationModel != null) {
                        // read presentationModel.getMinDate()
                        presentationModelMinDate = presentationModel.getMinDate();
                    }
                    updateLiveDataRegistration(4, presentationModelMinDate);


                    if (presentationModelMinDate != null) {
                        // read presentationModel.minDate.getValue()
                        presentationModelMinDateGetValue = presentationModelMinDate.getValue();
                    }
            }
            // 0xc20 = 0xc00 | 0x20, covering the label in slot 5.
            if ((dirtyFlags & 0xc20L) != 0) {


                    // read presentationModel.label
                    presentationModelLabel = null;
                    if (presentationModel != null) {
                        // read presentationModel.getLabel()
                        presentationModelLabel = presentationModel.getLabel();
                    }
                    updateLiveDataRegistration(5, presentationModelLabel);


                    if (presentationModelLabel != null) {
                        // read presentationModel.label.getValue()
                        presentationModelLabelGetValue = presentationModelLabel.getValue();
                    }
            }
            // 0xc40 = 0xc00 | 0x40, covering the maximum date in slot 6.
            if ((dirtyFlags & 0xc40L) != 0) {


                    // read presentationModel.maxDate
                    presentationModelMaxDate = null;
                    if (presentationModel != null) {
                        // read presentationModel.getMaxDate()
                        presentationModelMaxDate = presentationModel.getMaxDate();
                    }
                    updateLiveDataRegistration(6, presentationModelMaxDate);


                    if (presentationModelMaxDate != null) {
                        // read presentationModel.maxDate.getValue()
                        presentationModelMaxDateGetValue = presentationModelMaxDate.getValue();
                    }
            }
            // 0xc80 = 0xc00 | 0x80, covering visibility in slot 7; the value stays a Boolean that
            // may be null.
            if ((dirtyFlags & 0xc80L) != 0) {


                    // read presentationModel.visible
                    presentationModelVisible = null;
                    if (presentationModel != null) {
                        // read presentationModel.getVisible()
                        presentationModelVisible = presentationModel.getVisible();
                    }
                    updateLiveDataRegistration(7, presentationModelVisible);


                    if (presentationModelVisible != null) {
                        // read presentationModel.visible.getValue()
                        presentationModelVisibleGetValue = presentationModelVisible.getValue();
                    }
            }
            // 0xd00 = 0xc00 | 0x100, covering the error text in slot 8.
            if ((dirtyFlags & 0xd00L) != 0) {


                    // read presentationModel.error
                    presentationModelError = null;
                    if (presentationModel != null) {
                        // read presentationModel.getError()
                        presentationModelError = presentationModel.getError();
                    }
                    updateLiveDataRegistration(8, presentationModelError);


                    if (presentationModelError != null) {
                        // read presentationModel.error.getValue()
                        presentationModelErrorGetValue = presentationModelError.getValue();
                    }
            }
            // 0xe00 = 0xc00 | 0x200, covering the maximum length in slot 9; the value stays an
            // Integer that may be null.
            if ((dirtyFlags & 0xe00L) != 0) {


                    // read presentationModel.maxLength
                    presentationModelMaxLength = null;
                    if (presentationModel != null) {
                        // read presentationModel.getMaxLength()
                        presentationModelMaxLength = presentationModel.getMaxLength();
                    }
                    updateLiveDataRegistration(9, presentationModelMaxLength);


                    if (presentationModelMaxLength != null) {
                        // read presentationModel.maxLength.getValue()
                        presentationModelMaxLengthGetValue = presentationModelMaxLength.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc20L) != 0) {

            // All reads finish before the first setter runs, so every setter in this pass sees
            // values taken from the same snapshot of the flags.
            au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setLabel(this.dateQuestion, presentationModelLabelGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setEnabled(this.dateQuestion, presentationModelEnabledGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setHint(this.dateQuestion, presentationModelHintGetValue);
        }
        // The selected date is set before the minimum and maximum dates, and the date text only
        // after them; the DateQuestion receives them in exactly this order.
        if ((dirtyFlags & 0xc01L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setSelectedDate(this.dateQuestion, presentationModelSelectedDateGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setError(this.dateQuestion, presentationModelErrorGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setMaxDate(this.dateQuestion, presentationModelMaxDateGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setMinDate(this.dateQuestion, presentationModelMinDateGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The listener is cast to the OnDateChangedListener interface that DateChangeListener
            // implements; the cast also accepts the null left when there is no model.
            au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setDateChangedListener(this.dateQuestion, (au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.attributes.datequestion.OnDateChangedListener) widgetControlDateQuestionWidgetImplEdtDateChangedListenerAndroidDatabindingAdaptersDateQuestionBindingAdapterDateChangedListener);
            // The click listener comes straight from the model and is set under the same 0xc00
            // mask as the date-change listener, so the two always change together.
            au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setDatePickerClickListener(this.dateQuestion, presentationModelOnDateQuestionClick);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setDateText(this.dateQuestion, presentationModelDateTextGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // maxLength is passed as an Integer that may be null, for example when there is no
            // model or the LiveData has no value.
            au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setMaxLength(this.dateQuestion, presentationModelMaxLengthGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Visibility is the last setter in the pass, after every other property has been
            // applied.
            au.gov.welsarix.elvinor.expressplus.libs.binders.DateQuestionBindingAdapters.setVisible(this.dateQuestion, presentationModelVisibleGetValue);
        }
    }
    // Listener Stub Implementations

    public static class DateChangeListener implements au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.attributes.datequestion.OnDateChangedListener{
        /**
         * Holds the model that picked dates are sent to, and is replaced on each setValue call.
         */
        public au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.StartDatePresentationModel value;
        @Override
        public void onDateChanged(@NonNull java.util.Date newDate) {
            // The date is passed on unchanged to the model currently held, so a listener reused
            // across model swaps follows the newest model.
            value.onDateChanged(newDate);
        }
        public DateChangeListener setValue(au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.StartDatePresentationModel value) {
            this.value = value;
            // Returning null instead of itself when given null means a caller only receives a
            // listener object when a model is attached.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presentationModel.selectedDate
        flag 1 (0x2L): presentationModel.dateText
        flag 2 (0x4L): presentationModel.enabled
        flag 3 (0x8L): presentationModel.hint
        flag 4 (0x10L): presentationModel.minDate
        flag 5 (0x20L): presentationModel.label
        flag 6 (0x40L): presentationModel.maxDate
        flag 7 (0x80L): presentationModel.visible
        flag 8 (0x100L): presentationModel.error
        flag 9 (0x200L): presentationModel.maxLength
        flag 10 (0x400L): presentationModel
        flag 11 (0x800L): null
    flag mapping end*/
}
