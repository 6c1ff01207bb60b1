/*
 * A RecyclerView adapter that draws one appointment per row. It shows the formatted date and time,
 * description and location, and highlights past appointments in orange. setData replaces the row
 * list and refreshes the whole view. A tap on a row records that row's position in the
 * Appointments object given through setAppointments, then opens a dialog bound to it. For that
 * reason setAppointments has to be called before any row can be tapped.
 */
package au.gov.welsarix.elvinor.appointments.presentationmodel;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.gov.welsarix.elvinor.appointments.AppResources;
import au.gov.welsarix.elvinor.appointments.AppointmentTimeFormatter;
import au.gov.welsarix.elvinor.appointments.model.Appointment;
import au.gov.welsarix.elvinor.common.context.DHSApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppointmentsAdapter extends RecyclerView.Adapter<AppointmentsAdapter.ViewHolder> {

    /**
     * Owned by the adapter and never reassigned. setData clears it and refills it in place.
     */
    private final List<Appointment> items;
    /**
     * Read only when a row is tapped. It stays null until setAppointments is called.
     */
    private Appointments appointments;

    public AppointmentsAdapter() {
        this.items = new ArrayList<>();
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(AppResources.layout.bm_view_appointment_item_for_list,
                viewGroup, false);

        return new ViewHolder(view);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final Appointment appointment = items.get(i);

        try {
            // The date pattern comes from a string resource and is formatted in English whatever
            // the device locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DHSApplication.getInstance().getString(AppResources.string.bm_appointment_datetime_format), Locale.ENGLISH);

            //convert date to nice format
            String formattedDate = simpleDateFormat.format(appointment.parseDate(appointment.getAppDate()));

            //convert time to nice format
            String formattedTime = AppointmentTimeFormatter.formatTime(appointment.getAppTimeStart());
            // The formatted date is used as a String.format pattern with the time as its argument.
            // The time appears only if that text holds a specifier such as %s, which
            // SimpleDateFormat emits only where the pattern quotes it as literal text.
            viewHolder.dateTimeText.setText(String.format(Locale.ENGLISH, formattedDate, formattedTime));

        } catch (ParseException e) {
            // A ParseException from parseDate is logged, and the row shows ".." in place of the
            // date and time. The other fields are still filled in.
            Log.e(AppointmentsAdapter.class.getSimpleName(),
                    "Failed to parse appointment date and time", e);
            viewHolder.dateTimeText.setText("..");
        }

        viewHolder.typeText.setText(appointment.getDescription());
        viewHolder.locationText.setText(appointment.getLocationName());

        // Both branches set the same three attributes because views are recycled. Leaving one out
        // would let orange styling from a past appointment carry over to a future one.
        if(appointment.isInPast()) {
            viewHolder.borderView.setBackgroundColor(ContextCompat.getColor(viewHolder.dateTimeText.getContext(), AppResources.color.bm_orange_border));
            viewHolder.dateTimeText.setTextColor(ContextCompat.getColor(viewHolder.dateTimeText.getContext(), AppResources.color.bm_alert_orange));
            viewHolder.dateTimeText.setCompoundDrawablesWithIntrinsicBounds(AppResources.drawable.bm_ic_exclamation_orange, 0, 0, 0);
        } else {
            viewHolder.borderView.setBackgroundColor(ContextCompat.getColor(viewHolder.dateTimeText.getContext(), AppResources.color.bm_blue));
            viewHolder.dateTimeText.setTextColor(ContextCompat.getColor(viewHolder.dateTimeText.getContext(), AppResources.color.bm_text_item_title));
            // Passing zeros removes any icon left by an earlier bind.
            viewHolder.dateTimeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public int getItemCount() {
        return items.size();
    }

    public void setAppointments(Appointments appointments) {
        this.appointments = appointments;
    }

    /**
     * Null and empty input both leave the adapter with zero rows. Elements are copied into the
     * adapter's own list, so later changes to the caller's list are not seen until setData is
     * called again.
     */
    public void setData(List<Appointment> appointments) {
        items.clear();
        if(appointments != null && !appointments.isEmpty()) {
            items.addAll(appointments);
        }
        // A full refresh is needed because the list may change size or content arbitrarily.
        notifyDataSetChanged();
        Log.d(AppointmentsAdapter.class.getSimpleName(), "setData - " + items.size());
    }

    /**
     * Not static, so the click handler can reach the enclosing adapter's appointments field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView dateTimeText;
        private TextView typeText;
        private TextView locationText;
        private View borderView;

        ViewHolder(View view) {
            super(view);

            dateTimeText = (TextView) view.findViewById(AppResources.id.bm_list_appointment_date_time);
            typeText = (TextView) view.findViewById(AppResources.id.bm_list_appointment_type);
            locationText = (TextView) view.findViewById(AppResources.id.tv_location);
            borderView = view.findViewById(AppResources.id.orangeBorderView);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    openAppointmentDialog(clickedView.getContext());
                }
            });
        }

        private void openAppointmentDialog(Context context) {
            // The position is read when the tap happens, not captured at bind time, so a recycled
            // holder reports the item it shows now.
            appointments.setCurrentAppointmentPosition(getAdapterPosition());
            // The dialog is built from the shared Appointments object after the position is set,
            // so it can read that position.
            NextAppointmentBmDialogPresentationModel.inflateAndBind(appointments, context).showDialog();
        }
    }
}
