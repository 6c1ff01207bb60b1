package au.gov.welsarix.elvinor.common.views.datetimepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DateTimePickerTest {

    private DateTimePicker picker;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new DateTimePicker(activity, null);
        activity.setContentView(picker);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void movingTheTimePagerGivesTheChosenTimeSlot() {
        final List<String> chosen = new ArrayList<>();
        picker.setOnTimeChangedListener(new DateTimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(String time) {
                chosen.add(time);
            }
        });

        picker.setTimes(new ArrayList<>(Arrays.asList("13:30", "09:00", "10:15")));
        shadowOf(Looper.getMainLooper()).idle();
        // sorted and padded with two empty slots at each end
        assertEquals(Arrays.asList(null, null, "09:00", "10:15", "13:30", null, null), picker.times);
        assertNull(picker.getSelectedTime());

        picker.timePager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("10:15", picker.getSelectedTime());
        assertEquals(Arrays.asList("10:15"), chosen);
    }

    @Test
    public void noTimeSlotsShowsTheEmptyViewInPlaceOfThePager() {
        picker.setTimes(new ArrayList<>(Arrays.asList("09:00")));
        picker.setTimes(new ArrayList<String>());

        assertEquals(View.VISIBLE, picker.emptyTimeslots.getVisibility());
        assertEquals(View.GONE, picker.timePager.getVisibility());
        assertEquals(0, picker.timeAdapter.getCount());
    }
}
