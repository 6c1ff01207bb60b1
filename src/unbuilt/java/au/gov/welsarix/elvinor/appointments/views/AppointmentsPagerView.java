/*
 * Hosts the appointments pager. On construction it takes the application's "Appointments"
 * presentation model, or makes a new one when the lookup returns null. It inflates and binds its
 * layout to that model, wires the dismiss button to leave edit mode, and gives the ViewPager a
 * one-page adapter when the context is an Activity. setEditMode and setDetailsPageShown write
 * flags on the model. The adapter reads showDetailsPage to pick the list or details fragment, and
 * setDetailsPageShown forces that page to be rebuilt.
 */
package au.gov.welsarix.elvinor.appointments.views;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import au.gov.welsarix.elvinor.appointments.fragments.AppointmentDetailsFragment;
import au.gov.welsarix.elvinor.appointments.fragments.AppointmentsListFragment;
import au.gov.welsarix.elvinor.appointments.AppResources;
import au.gov.welsarix.elvinor.appointments.presentationmodel.Appointments;
import au.gov.welsarix.elvinor.common.context.DHSApplication;

public class AppointmentsPagerView extends RelativeLayout {
    private Context context;
    private Appointments appointments;
    private DetailsPagerAdapter pagerAdapter;
    private int currentPage = 0;

    public AppointmentsPagerView(Context context) {
        // Passes null attributes so that every constructor reaches setupViews.
        this(context, null);
    }

    public AppointmentsPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupViews();
    }

    public AppointmentsPagerView(Context context, AttributeSet attrs, int defResources) {
        super(context, attrs, defResources);
        this.context = context;
        setupViews();

    }

    private void setupViews() {
        DHSApplication application = DHSApplication.getInstance();

        appointments = (Appointments) application.getPresentationModel("Appointments");
        if (null == appointments) {
            // The fallback keeps appointments non-null, which the click listener, setEditMode and
            // setDetailsPageShown all rely on.
            appointments = new Appointments();
        }

        View root = application.getBinderFactory().createViewBinder(context).inflateAndBind(AppResources.layout.view_appointments_pager, appointments, this);
        View dismissButton = root.findViewById(AppResources.id.appointmentdismiss);
        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                appointments.exitEditMode();
            }
        });

        ViewPager pager = (ViewPager) root.findViewById(AppResources.id.maViewPager);
        // Fragments need the Activity's FragmentManager, and pagerAdapter is set only in this
        // branch, so setDetailsPageShown requires an Activity context.
        if (context instanceof Activity) {
            pagerAdapter = new DetailsPagerAdapter(((Activity)context).getFragmentManager());
            pager.setAdapter(pagerAdapter);
        }
    }

    public void setEditMode(boolean editMode) {
        appointments.setInEditMode(editMode);
    }

    public void setDetailsPageShown(boolean shown) {
        appointments.setShowDetailsPage(shown);
        // Makes the pager query getItemPosition, which answers POSITION_NONE, so the current page
        // is dropped and getItem builds the fragment for the new flag.
        pagerAdapter.notifyDataSetChanged();
    }

// ViewPager Adapter

    private final class DetailsPagerAdapter extends FragmentStatePagerAdapter {

        DetailsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(AppointmentsPagerView.class.getSimpleName(), String.format("getItem(%d)", position));
            // Reads the flag at call time, so the same position 0 yields the details fragment when
            // it is true and the list fragment when it is false.
            return appointments.isShowDetailsPage() ? AppointmentDetailsFragment.newInstance()
                                                    : AppointmentsListFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing fragment as stale; without it,
            // notifyDataSetChanged would keep showing the old fragment.
            return POSITION_NONE;
        }
    }

}
