package au.gov.welsarix.appointments.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.selection.SelectableItem;
import au.gov.welsarix.appointments.viewobservables.AppointmentDetailsViewObservable;
import au.gov.welsarix.appointments.viewobservables.AttendeeViewObservable;
import au.gov.welsarix.appointments.viewobservables.ConfirmationViewObservable;
import au.gov.welsarix.appointments.viewobservables.PhoneViewObservable;
import au.gov.welsarix.appointments.viewobservables.PreBookInfoViewObservable;
import au.gov.welsarix.appointments.viewobservables.ReceiptViewObservable;
import au.gov.welsarix.appointments.viewobservables.TimeSlotViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.widget.models.TextMessageViewModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import shared.mobile.core.modules.appointments.BindingIds;

/**
 * Binding of the manage-appointments step screens (layouts appointments_fragment_*: variable
 * "viewObservable", the step's view observable). Views binding_N show the observable's texts,
 * options and buttons in the order executeBindings lists them; the screens fill their lists
 * themselves.
 */
public class AppointmentsScreenBinding extends ViewDataBinding {

    private final View[] views;
    @Nullable private Object mObservable;
    private boolean mDirty;
    private int nextField;

    public AppointmentsScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private AppointmentsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 40);
        views = new View[bindings.length];
        for (int i = 0; i < bindings.length; i++) {
            views[i] = (View) bindings[i];
            if (views[i] != null) {
                views[i].setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.variable) {
            mObservable = variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        nextField = 0;
        if (mObservable instanceof AppointmentDetailsViewObservable) {
            AppointmentDetailsViewObservable details = (AppointmentDetailsViewObservable) mObservable;
            label(1, details.getDateIcon());
            label(2, details.getChannelIcon());
            label(3, details.getLocationIcon());
            label(4, details.getNomineeIcon());
            label(5, details.getMessageIcon());
            label(6, details.getReminderIcon());
            markdown(7, details.getDescriptionView());
            visibility(8, details.getVisibilityLiveData());
            message(9, details.getDialogManager());
            button(10, details.getRescheduleButton());
            button(11, details.getChangePhoneButton());
            button(12, details.getCancelButton());
        } else if (mObservable instanceof PreBookInfoViewObservable) {
            PreBookInfoViewObservable info = (PreBookInfoViewObservable) mObservable;
            label(1, info.getWhatYouAreBooking());
            label(2, info.getChannel());
            label(3, info.getContextMessage());
            message(4, info.getWarningMessage());
            message(5, info.getInterpreterNotice());
            button(6, info.getCloseButton());
            button(7, info.getNextButton());
            button(8, info.getCancelButton());
        } else if (mObservable instanceof AttendeeViewObservable) {
            AttendeeViewObservable attendee = (AttendeeViewObservable) mObservable;
            options(1, attendee.getAttendeeOptions());
            button(2, attendee.getNextButton());
            button(3, attendee.getCancelButton());
        } else if (mObservable instanceof TimeSlotViewObservable) {
            TimeSlotViewObservable slots = (TimeSlotViewObservable) mObservable;
            ((TextView) views[1]).setText(au.gov.welsarix.centrelinkexpressplus.R.string.appointments_no_time_slots);
            visibility(1, slots.getNoTimeSlotsVisibility());
            visibility(2, slots.getTimeSlotsVisibility());
            button(3, slots.getNextButton());
            button(4, slots.getCancelButton());
        } else if (mObservable instanceof PhoneViewObservable) {
            PhoneViewObservable phone = (PhoneViewObservable) mObservable;
            options(1, phone.getPhoneNumbersSelection());
            field(6, phone.getOtherPhoneInput());
            button(2, phone.getDoneButton());
            labelled(3, phone.getHearingDifficultyInfo());
            button(4, phone.getNextButton());
            button(5, phone.getCancelButton());
        } else if (mObservable instanceof ConfirmationViewObservable) {
            ConfirmationViewObservable confirmation = (ConfirmationViewObservable) mObservable;
            label(1, confirmation.getDescription());
            labelled(2, confirmation.getAttendeeField());
            labelled(3, confirmation.getDateTimeField());
            labelled(4, confirmation.getPhoneField());
            message(5, confirmation.getMessageViewModel());
            button(6, confirmation.getNextButton());
            button(7, confirmation.getCancelButton());
        } else if (mObservable instanceof ReceiptViewObservable) {
            ReceiptViewObservable receipt = (ReceiptViewObservable) mObservable;
            label(1, receipt.getStatusMessage());
            label(2, receipt.getTimestampText());
            label(3, receipt.getReceiptNumberText());
            label(4, receipt.getAppointmentTypeText());
            labelled(5, receipt.getAttendeeInfo());
            labelled(6, receipt.getDateTimeInfo());
            labelled(7, receipt.getPhoneNumberInfo());
            button(8, receipt.getAddToCalendarButton());
            button(9, receipt.getNextButton());
            button(10, receipt.getCancelButton());
        }
    }

    private void label(int index, DhsLabelObservable text) {
        updateRegistration(nextField++, text);
        ((TextView) views[index]).setText(text.getLabel());
        views[index].setVisibility(text.getVisibility());
    }

    /** A label and its value, one under the other. */
    private void labelled(int index, IconButtonModel item) {
        updateRegistration(nextField++, item);
        ((TextView) views[index]).setText(item.getLabel() + "\n" + item.getValue());
        views[index].setVisibility(item.getHiddenVisibility());
    }

    /** A script's text field in its layout: its label, its value, shown while the field isn't hidden, and its error. */
    private void field(int index, TextFieldModel field) {
        updateRegistration(nextField++, field);
        TextInputLayout layout = (TextInputLayout) views[index];
        layout.setHint(field.getLabel());
        TextViewBindingAdapter.setText(layout.getEditText(), field.getValue());
        TextViewBindingAdapter.setTextWatcher(layout.getEditText(), null, null,
                s -> field.setValue(s.toString()), null);
        layout.setVisibility(field.getVisibility());
        layout.setError(field.getError().isEmpty() ? null : field.getError());
    }

    private void markdown(int index, DhsMarkDownTextViewObservable text) {
        updateRegistration(nextField++, text);
        ((TextView) views[index]).setText(text.getText());
        views[index].setVisibility(text.getTextVisibility());
    }

    private void message(int index, TextMessageViewModel message) {
        updateRegistration(nextField++, message);
        TextView view = (TextView) views[index];
        view.setText(message.getLabel());
        view.setVisibility(message.getVisibility());
        if (message.getColour() != 0) {
            view.setTextColor(message.getColour());
        }
    }

    private void button(int index, ButtonModel model) {
        updateRegistration(nextField++, model);
        Button button = (Button) views[index];
        button.setText(model.getLabel());
        button.setVisibility(model.getVisibility());
        button.setOnClickListener(v -> model.onClick());
    }

    /** The options as radio buttons; a tap hands the option's index to the list. */
    private void options(int index, SelectionListModel list) {
        updateRegistration(nextField++, list);
        RadioGroup group = (RadioGroup) views[index];
        group.removeAllViews();
        List<SelectableItem> items = list.getOptionItems();
        for (int i = 0; i < items.size(); i++) {
            RadioButton option = new RadioButton(group.getContext());
            option.setText(items.get(i).getLabel());
            option.setChecked(items.get(i).getSelected());
            final int position = i;
            option.setOnClickListener(v -> list.onIndexChanged(position));
            group.addView(option);
        }
    }

    private void visibility(int index, LiveData<Integer> visibility) {
        updateLiveDataRegistration(nextField++, visibility);
        Integer value = visibility.getValue();
        views[index].setVisibility(value == null ? View.GONE : value);
    }
}
