/*
 * Shows the appointment list in a RecyclerView and keeps it in step with the "Appointments"
 * presentation model. The model is resolved lazily on first use and handed to the adapter at that
 * point. While the view is attached it is registered as the model's data listener, and each change
 * replaces the adapter's data. fetchAppointments runs the model's fetch and records success in
 * fetched, which is saved and restored with the view state.
 */
package au.gov.welsarix.elvinor.appointments.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import au.gov.welsarix.elvinor.appointments.AppResources;
import au.gov.welsarix.elvinor.appointments.model.Appointment;
import au.gov.welsarix.elvinor.appointments.presentationmodel.Appointments;
import au.gov.welsarix.elvinor.appointments.presentationmodel.AppointmentsAdapter;
import au.gov.welsarix.elvinor.common.context.DHSApplication;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

public class AppointmentsView extends FrameLayout implements Appointments.AppointmentsDataListener {

    private Appointments appointments;
    /**
     * Initialised before any constructor body runs, so setupRecyclerView can attach it even though
     * no model has been set on it yet.
     */
    private AppointmentsAdapter adapter = new AppointmentsAdapter();
    /**
     * Becomes true after a successful fetch; restoring saved state can set it either way.
     */
    private boolean fetched;

    public AppointmentsView(Context context) {
        super(context);
        setupRecyclerView(context);
    }

    public AppointmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupRecyclerView(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AppointmentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupRecyclerView(context);
    }

    private void setupRecyclerView(Context context) {
        // attachToRoot is true, so the layout becomes this view's child and the returned view is
        // this FrameLayout itself.
        View views = LayoutInflater.from(context)
                                   .inflate(AppResources.layout.bm_appointments_view, this, true);

        RecyclerView recyclerView = (RecyclerView) views.findViewById(AppResources.id.rv_appointments);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                                                                 layoutManager.getOrientation()));
    }

    /**
     * Synchronized so that two first calls cannot each create a model and each pass it to the
     * adapter; later calls return the cached model.
     */
    private synchronized Appointments getAppointments() {
        if (appointments != null) {
            return appointments;
        }

        appointments = (Appointments) DHSApplication.getInstance().getPresentationModel("Appointments");
        if (appointments == null) {
            appointments = new Appointments();
        }

        adapter.setAppointments(appointments);

        return appointments;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the removal in onDetachedFromWindow, so the model holds this listener only
        // while the view is attached.
        getAppointments().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getAppointments().removeListener(this);
    }

    public void setUrls(String myGovToken, String expiredCookie, String loginUrl) {
        getAppointments().initUrls(myGovToken, expiredCookie, loginUrl);
    }

    public Task<Integer> fetchAppointments() {
        // onSuccess runs the continuation only for a successful fetch. A failed or cancelled fetch
        // passes through unchanged and leaves fetched as it was. The count is returned unchanged.
        return getAppointments().fetch().onSuccess(new Continuation<Integer, Integer>() {
            @Override
            public Integer then(Task<Integer> task) throws Exception {
                fetched = true;
                return task.getResult();
            }
        });
    }

    public boolean isFetched() {
        return fetched;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new  Bundle();
        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putBoolean("fetched", fetched);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // States not made by onSaveInstanceState go to the superclass unchanged; a Bundle without
        // the key restores fetched as false.
        if(state instanceof Bundle){
            Bundle bundle = (Bundle)state;
            fetched = bundle.getBoolean("fetched");
            super.onRestoreInstanceState(bundle.getParcelable("superState"));
        } else {
            super.onRestoreInstanceState(state);
        }
        
    }

    public Appointment getAppointment() {
        // Resolves the model on first use, so it may be called before attach, setUrls or
        // fetchAppointments.
        return getAppointments().getNextAppointmentBm();
    }

    @Override
    public void onAppointmentsChanged(List<Appointment> appointmentList) {
        // appointmentList must be non-null, because size() is called on it before it reaches the
        // adapter.
        Log.d(AppointmentsView.class.getSimpleName(),"appointmentsLoaded(): " + appointmentList.size());
        adapter.setData(appointmentList);
    }
}
