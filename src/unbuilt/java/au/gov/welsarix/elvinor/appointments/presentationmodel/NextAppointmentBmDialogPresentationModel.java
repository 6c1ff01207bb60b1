/*
 * Drives a styled dialog that shows the next BM appointment, taken from an Appointments
 * collaborator, and routes the dialog's buttons back to it. inflateAndBind creates the model with
 * a new Dialog, binds the modal layout against it, sets the result as the dialog content and
 * equalises the reschedule and cancel button widths once layout has run. The getters derive the
 * title, the date-time text and the contact or address text from the appointment captured at
 * construction. The actions delegate to Appointments, and all of them except addToCalendar then
 * dismiss the dialog. The dialog stays hidden until showDialog is called.
 */
package au.gov.welsarix.elvinor.appointments.presentationmodel;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import au.gov.welsarix.elvinor.appointments.AppointmentTimeFormatter;
import au.gov.welsarix.elvinor.appointments.AppResources;
import au.gov.welsarix.elvinor.appointments.events.AppointmentDetailsShowHideEvent;
import au.gov.welsarix.elvinor.appointments.model.Appointment;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.context.BasePresentationModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.robobinding.ViewBinder;
import org.robobinding.annotation.PresentationModel;

/**
 * Presentation model that contains information about the next appointment BM, displayed as a dialog.
 */
@PresentationModel
public class NextAppointmentBmDialogPresentationModel extends BasePresentationModel {

    private final Appointments appointments;
    /**
     * Captured once in the constructor, so later changes to Appointments' next appointment are not
     * reflected. If it is null, every getter that dereferences it throws a NullPointerException.
     */
    private final Appointment nextAppointment;
    private Dialog dialog;

    /**
     * Its output is used as a String.format template in getFormattedDateTime. The pattern must
     * therefore yield a placeholder, for example a quoted literal %s, where the time should
     * appear.
     */
    private final DateFormat dateFormat;

    public static NextAppointmentBmDialogPresentationModel inflateAndBind(Appointments appointments, Context context) {
        // A binder is created per call for the supplied context. The model is then bound to the
        // bm_appointment_modal layout, and the resulting view goes to alignButtonWidths.
        ViewBinder binder = DHSApplication.getInstance().getBinderFactory().createViewBinder(context);

        // The dialog uses the BmDialog style and is not shown here.
        NextAppointmentBmDialogPresentationModel pm = new NextAppointmentBmDialogPresentationModel(
                appointments,
                new Dialog(context, AppResources.style.BmDialog));

        // Align the width of the bm tile buttons (reschedule and cancel)
        pm.alignButtonWidths(binder.a(AppResources.layout.bm_appointment_modal, pm));

        return pm;
    }

    private NextAppointmentBmDialogPresentationModel(Appointments appointments, Dialog dialog) {
        this.appointments = appointments;
        this.nextAppointment = appointments.getNextAppointmentBm();
        this.dialog = dialog;

        // This runs in the constructor, so getContext must already work before inflateAndBind
        // binds the view.
        String dateTimeFormat = getContext().getString(AppResources.string.bm_appointment_dialog_datetime_format);
        // Locale.ENGLISH keeps day and month names in English whatever the device locale.
        dateFormat = new SimpleDateFormat(dateTimeFormat, Locale.ENGLISH);
    }

    private void alignButtonWidths(View view) {
        // Align buttons after view has been bound
        dialog.setContentView(view);

        // Both ids must exist in the layout. A null reschedule button would fail at getParent
        // below, and a null cancel button would fail inside the listener.
        final View rescheduleButton = view.findViewById(AppResources.id.appointment_reschedule_btn);
        final View cancelButton = view.findViewById(AppResources.id.appointment_cancel_btn);

        // Resize the cancel button to match the reschedule button width (or vice versa).
        // Need to wait until layout is complete before layout widths are valid.
        ViewGroup parent = (ViewGroup) rescheduleButton.getParent();
        // This listener runs on each layout pass of the parent until both buttons are equal in width.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Ensure the buttons have been laid out
                int rescheduleWidth = rescheduleButton.getWidth();
                // A width of zero means the button has not been measured yet, so this pass is
                // skipped and a later one is awaited. For example, with reschedule at 240 and
                // cancel at 180, cancel is set to 240 and relaid out. On the next pass the two
                // widths are equal and the listener is removed.
                if (rescheduleWidth != 0) {
                    int cancelWidth = cancelButton.getWidth();
                    if (rescheduleWidth > cancelWidth) {
                        // Increase cancel button size
                        cancelButton.getLayoutParams().width = rescheduleWidth;
                        cancelButton.requestLayout();
                    } else if (rescheduleWidth < cancelWidth) {
                        // Increase reschedule button size
                        rescheduleButton.getLayoutParams().width = cancelWidth;
                        rescheduleButton.requestLayout();
                    } else {
                        // Widths are aligned, so stop listening for further layout passes.
                        rescheduleButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
    }

    public Appointment getAppointment() {
        return nextAppointment;
    }

    /**
     * The show-details flag is cleared before showing, which is the opposite of viewMoreDetails,
     * where it is set.
     */
    public void showDialog() {
        appointments.setShowDetailsPage(false);
        dialog.show();
    }

    public String getDialogTitle() {
        String title;
        // A past appointment gets the missed-appointment title. Otherwise it gets the
        // next-appointment title, read through the dialog's context.
        if (nextAppointment.isInPast()) {
            title = dialog.getContext().getString(AppResources.string.bm_missed_appointment);
        } else {
            title = dialog.getContext().getString(AppResources.string.bm_next_appointment);
        }
        return title;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public String getDescription() {
        return nextAppointment.getDescription();
    }

    /**
     * The appointment date is parsed, formatted with dateFormat, and the time from
     * AppointmentTimeFormatter is then substituted into that text. For example, a formatted date
     * ending in "at %s" becomes "at " followed by the formatted start time.
     */
    public String getFormattedDateTime() {
        String formattedDateTime;
            try {
            Date nextBmDate = nextAppointment.parseDate(nextAppointment.getAppDate());
            String dateFormatMsg = dateFormat.format(nextBmDate);
            String time = AppointmentTimeFormatter.formatTime(nextAppointment.getAppTimeStart());
            formattedDateTime = String.format(Locale.ENGLISH, dateFormatMsg, time);
        } catch (ParseException e) {
            Log.e("BM appointment dialog", "Unable to parse nextAppointment date string", e);
            formattedDateTime = "";
        }
        return formattedDateTime;
    }

    public String getInstructionBriefText() {
        String instruction;
        // Phone appointments show the contact through a format string. All other channels show the
        // location address.
        if (nextAppointment.isPhoneChannel()) {
            String phoneContact = nextAppointment.getAppContact();
            instruction = getContext().getString(AppResources.string.bm_dialog_phone_contact_format, phoneContact);
        } else {
            instruction = buildAddressText();
        }
        return instruction;
    }

    private String buildAddressText() {
        int trimLength = 0;
        StringBuilder sb = new StringBuilder();
        String addr1 = nextAppointment.getLocationAddr1();
        if (!TextUtils.isEmpty(addr1)) {
            sb.append(addr1).append('\n');
            trimLength = 1;
        }
        String addr2 = nextAppointment.getLocationAddr2();
        if (!TextUtils.isEmpty(addr2)) {
            sb.append(addr2).append(", ");
            trimLength = 2;
        }
        String city = nextAppointment.getLocationCity();
        if (!TextUtils.isEmpty(city)) {
            sb.append(city).append(' ');
            trimLength = 1;
        }
        String state = nextAppointment.getLocationState();
        if (!TextUtils.isEmpty(state)) {
            sb.append(state).append(' ');
            trimLength = 1;
        }
        String postcode = nextAppointment.getLocationPostcode();
        if (!TextUtils.isEmpty(postcode)) {
            sb.append(postcode);
            trimLength = 0;
        }
        // Removes only the trailing separator. A postcode sets trimLength to 0 because nothing
        // follows it.
        sb.setLength(sb.length() - trimLength);
        return sb.toString();
    }

    public void addToCalendar() {
        appointments.addNextAppointmentToCalendar();
    }

    /**
     * The details show/hide event is posted before the reschedule is delegated, and the dialog is
     * dismissed last.
     */
    public void reschedule() {
        new AppointmentDetailsShowHideEvent(true, true).post();
        appointments.rescheduleNextAppointment();
        dialog.dismiss();
    }

    public void cancelAppointment() {
        appointments.cancelNextAppointment();
        dialog.dismiss();
    }

    /**
     * Sets the show-details flag and posts the same event as reschedule, then dismisses the
     * dialog.
     */
    public void viewMoreDetails() {
        appointments.setShowDetailsPage(true);
        new AppointmentDetailsShowHideEvent(true, true).post();
        dialog.dismiss();
    }

    public boolean isReschedulable() {
        return nextAppointment.isRescheduleAllowed();
    }

    public boolean isCancelable() {
        return nextAppointment.isCancelledAllowed();
    }

    public boolean isInPast() {
        return nextAppointment.isInPast();
    }

    /**
     * Kept alongside isInPast so a layout can bind the inverse directly.
     */
    public boolean isNotInPast() {
        return !nextAppointment.isInPast();
    }
}
