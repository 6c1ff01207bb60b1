/*
 * Holds the state of one appointment detail screen and turns it into display values: strings,
 * booleans and Android View visibility constants. Only two fields are stored, the appointment and
 * a flag for a failed load of the documents to bring. Every other value is computed from those two
 * on each read, so nothing goes stale when the appointment is replaced. With no appointment, each
 * derived getter returns an empty string, false, GONE or an empty list. With an appointment
 * present, the date and time text throws if the stored date cannot be parsed.
 */
package au.gov.welsarix.elvinor.appointments.presentationmodel;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import au.gov.welsarix.elvinor.appointments.AppResources;
import au.gov.welsarix.elvinor.appointments.AppointmentTimeFormatter;
import au.gov.welsarix.elvinor.appointments.model.Appointment;
import au.gov.welsarix.elvinor.appointments.model.DocumentToBring;
import au.gov.welsarix.elvinor.common.context.DHSApplication;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;

/**
 * Because the class is Serializable, the appointment it holds must also be serializable for an
 * instance to be written.
 */
@PresentationModel
public class ViewAppointmentDetails implements Serializable, PresentationModelMixin {

    /**
     * Used both as the log tag and as the key under which the constructor registers the instance.
     */
    private static final String TAG = "ViewAppointmentDls";

    private Appointment appointment;
    private boolean failedGettingDocsToBring;

    public ViewAppointmentDetails() {
        // Every construction hands the new instance to the application object under TAG.
        DHSApplication.getInstance().registerInstance(TAG, this);
    }

    @DependsOnStateOf
    public int getProgressBarVisibility() {
        // The spinner shows only while an appointment exists, its documents are not yet set, and
        // no load failure is flagged. Any one of these three conditions hides it.
        return (appointment == null || appointment.areDocumentsToBringSet() || failedGettingDocsToBring) ? View.GONE : View.VISIBLE;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    @DependsOnStateOf
    public String getDescription() {
        return appointment == null ? "" : appointment.getDescription();
    }

    @DependsOnStateOf
    public boolean isFaceToFace() {
        return appointment != null && appointment.isFaceToFaceChannel();
    }

    @DependsOnStateOf
    public int getAddressVisibility() {
        return (appointment == null || TextUtils.isEmpty(appointment.getFullAddress()) || appointment.isPhoneChannel()) ? View.GONE : View.VISIBLE;
    }

    @DependsOnStateOf
    public String getAppointmentAddress() {
        if (appointment == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // number of trailing separator characters to strip from the end
        int charsToTruncate = 0;

        // Each present part is appended with the separator that would follow it, and
        // charsToTruncate records that separator's length so the final substring drops it.
        // Example: with addr1 "A", city "C" and nothing else, the builder holds "A\nC, ", 2
        // characters are cut, and the result is "A\nC". With every part empty, the count stays 0
        // and the result is "".
        if (!TextUtils.isEmpty(appointment.getLocationAddr1())) {
            builder.append(appointment.getLocationAddr1());
            if (TextUtils.isEmpty(appointment.getLocationAddr2())) {
                builder.append("\n");
            } else {
                builder.append(" ");
            }
            charsToTruncate = 1;
        }
        if (!TextUtils.isEmpty(appointment.getLocationAddr2())) {
            builder.append(appointment.getLocationAddr2()).append("\n");
            charsToTruncate = 1;
        }
        if (!TextUtils.isEmpty(appointment.getLocationCity())) {
            builder.append(appointment.getLocationCity()).append(", ");
            charsToTruncate = 2;
        }
        if (!TextUtils.isEmpty(appointment.getLocationState())) {
            builder.append(appointment.getLocationState());
            builder.append(" ");
            charsToTruncate = 1;
        }
        if (!TextUtils.isEmpty(appointment.getLocationPostcode())) {
            builder.append(appointment.getLocationPostcode());
            // The postcode is the last part and has no separator, so nothing is cut from the end.
            charsToTruncate = 0;
        }
        return builder.substring(0, builder.length() - charsToTruncate);
    }

    @DependsOnStateOf
    public String getAppointmentDateAndTime() {
        // %1$te gives the day of the month without padding, %1$tb the locale's short month name
        // and %1$tY the four-digit year, all from the one parsed date. The start time follows, as
        // AppointmentTimeFormatter renders it.
        return (appointment == null) ? "" : String.format("%1$te %1$tb %1$tY, %2$s", parseAppointmentDate(), AppointmentTimeFormatter.format(appointment.getAppTimeStart()));
    }

    private Date parseAppointmentDate() {
        // Called only after the appointment is known to be non-null. A parse failure is logged
        // with the raw value and rethrown unchecked, so the calling getter throws instead of
        // returning a partial string.
        try {
            return appointment.parseDate(appointment.getAppDate());
        } catch (ParseException e) {
            String message = String.format("Failed to parse appointment date '%s'", appointment.getAppDate());
            Log.e(TAG, message, e);
            throw new RuntimeException(message, e);
        }
    }

    @DependsOnStateOf
    public int getInterpreterVisibility() {
        return (appointment != null && appointment.isInterpreterRequired()) ? View.VISIBLE : View.GONE;
    }

    @DependsOnStateOf
    public int getPhoneVisibility() {
        return (appointment != null && appointment.isPhoneChannel()) ? View.VISIBLE : View.GONE;
    }

    @DependsOnStateOf
    public String getContactPhoneNumber() {
        return ((appointment == null) ? "" : appointment.getAppContact());
    }

    @DependsOnStateOf
    public boolean isOffsite() {
        return appointment != null && appointment.isLocationChannelWithoutName();
    }

    @DependsOnStateOf
    public int getInfoBoxVisibility() {
        return (appointment != null && (appointment.isLocationChannelWithoutName() || appointment.isZjcAppointment())) ? View.VISIBLE : View.GONE;
    }

    @DependsOnStateOf
    public boolean isContactRequired() {
        return appointment != null && appointment.isZjcAppointment();
    }

    @DependsOnStateOf
    public String getInfoBoxText() {
        if (appointment == null || !(appointment.isLocationChannelWithoutName() || appointment.isZjcAppointment())) {
            return "";
        }

        StringBuilder infoText = new StringBuilder();
        DHSApplication application = DHSApplication.getInstance();
        // The Zjc text comes first, and a blank line separates it from the staff text only when
        // both apply.
        if (appointment.isZjcAppointment()) {
            infoText.append(application.getResources().getString(AppResources.string.withinHour));
            if (appointment.isLocationChannelWithoutName()) {
                infoText.append("\n\n");
            }
        }

        if (appointment.isLocationChannelWithoutName()) {
            infoText.append(application.getResources().getString(AppResources.string.staffProof));
        }
        return infoText.toString();
    }

    @ItemPresentationModel
    @DependsOnStateOf
    public List<DocumentToBring> getDocumentsToBring() {
        if (appointment == null) {
            return Collections.emptyList();
        } else {
            // Logs the list size on every read; the list itself is returned as the appointment
            // holds it.
            Log.d(TAG, String.format("getDocumentsToBring %d", appointment.getDocumentsToBring().size()));
            return appointment.getDocumentsToBring();
        }
    }

    @DependsOnStateOf
    public boolean isFailedGettingDocsToBring() {
        return failedGettingDocsToBring;
    }

    public void setFailedGettingDocsToBring(boolean failedGettingDocsToBring) {
        this.failedGettingDocsToBring = failedGettingDocsToBring;
    }

    @DependsOnStateOf
    public int getDocumentsToBringHeaderVisibility() {
        // The header shows when the load failed, so the error appears under it, or when there is
        // at least one document. A null list counts as empty here.
        return appointment == null ? View.GONE : (failedGettingDocsToBring || (appointment.getDocumentsToBring() != null && !appointment.getDocumentsToBring().isEmpty())) ? View.VISIBLE : View.GONE;
    }

    @DependsOnStateOf
    public int getDocumentsToBringErrorVisibility() {
        // Needs both an appointment and the failure flag; the flag alone does not show the error.
        return appointment != null && failedGettingDocsToBring ? View.VISIBLE : View.GONE;
    }
}
