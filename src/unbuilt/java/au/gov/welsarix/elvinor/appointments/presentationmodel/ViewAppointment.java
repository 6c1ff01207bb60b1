/*
 * Holds one Appointment and exposes it as tile text: the day, month and year come from splitting a
 * formatted date once in the constructor, while time, description, contact and colour are read on
 * demand. Construction throws ParseException if the appointment date cannot be parsed.
 */
package au.gov.welsarix.elvinor.appointments.presentationmodel;

import au.gov.welsarix.elvinor.appointments.AppointmentTimeFormatter;
import au.gov.welsarix.elvinor.appointments.AppResources;
import au.gov.welsarix.elvinor.appointments.model.Appointment;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.context.BasePresentationModel;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.robobinding.annotation.PresentationModel;

/**
 *
 *  Presentation model to hold and provide formatted data for a view appointment tile.
 */

@PresentationModel
public class ViewAppointment extends BasePresentationModel implements Serializable {

    /**
     * Shared by all instances. "d MMM yyy" in English gives three space-separated tokens: day,
     * abbreviated month and full year.
     */
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyy", Locale.ENGLISH);

    private String[] dateParts;

    private Appointment appointment;

    /**
     * The model is registered before the date is parsed. After a successful parse, the getters
     * index dateParts without further checks.
     */
    public ViewAppointment(Appointment appointment) throws ParseException {
        this.appointment = appointment;
        DHSApplication.getInstance().registerPresentationModel("ViewAppointment", this);
        Date appDate = appointment.parseDate(appointment.getAppDate());
        String dateFormatMsg = dateFormat.format(appDate);
        dateParts = dateFormatMsg.split(" ");
    }

    public String getAppointmentTimeUI() {
        String timeHeadline = AppointmentTimeFormatter.formatTime(appointment.getAppTimeStart());
        return timeHeadline;
    }

    public String getAppointmentDay() {
        return dateParts[0];
    }

    public String getAppointmentMonth() {
        // For example, an abbreviated month "Mar" is returned as "MAR".
        return dateParts[1].toUpperCase(Locale.ENGLISH);
    }

    public String getAppointmentYear() {
        return dateParts[2];
    }

    public String getDescriptionLong() {
        return appointment.getDescription();
    }

    public String getContactPhoneNumber() {
        return appointment.getAppContact();
    }

    /**
     * Past appointments use the orange resource colour and all others use white. The colour is
     * looked up through the context on every call.
     */
    public int getColor() {
        if (appointment.isInPast()) {
            return getContext().getResources().getColor(AppResources.color.orange);
        }

        return getContext().getResources().getColor(android.R.color.white);
    }
}
