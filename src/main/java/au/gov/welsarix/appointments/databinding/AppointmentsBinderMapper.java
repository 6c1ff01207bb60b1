package au.gov.welsarix.appointments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Data binding mapper of the manage-appointments step screens and their rows. */
public class AppointmentsBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_SCREEN = 1;
    private static final int LAYOUT_ROW = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        for (int layout : new int[] {R.layout.appointments_fragment_details, R.layout.appointments_fragment_pre_booking_info,
                R.layout.appointments_fragment_attendee, R.layout.appointments_fragment_time_slot,
                R.layout.appointments_fragment_phone, R.layout.appointments_fragment_confirmation,
                R.layout.appointments_fragment_receipt}) {
            INTERNAL_LAYOUT_ID_LOOKUP.put(layout, LAYOUT_SCREEN);
        }
        for (int layout : new int[] {R.layout.appointments_date_item, R.layout.appointments_time_slot_item,
                R.layout.appointments_what_to_bring_item}) {
            INTERNAL_LAYOUT_ID_LOOKUP.put(layout, LAYOUT_ROW);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
            case LAYOUT_SCREEN:
                return new AppointmentsScreenBinding(component, view);
            case LAYOUT_ROW:
                return new AppointmentsRowBinding(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
