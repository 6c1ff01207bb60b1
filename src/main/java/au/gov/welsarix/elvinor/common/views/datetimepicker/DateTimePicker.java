package au.gov.welsarix.elvinor.common.views.datetimepicker;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.core.common.ui.resources.IdResources;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lets the user pick a date and a time slot, each from its own horizontal pager.
 * Both lists are padded with two empty items at each end.
 *
 * @see DateTimePicker#setDates(List dates)
 * @see DateTimePicker#setTimes(List times)
 * @see DateTimePicker#setSelectedDate(Date date)
 * @see DateTimePicker#setSelectedTime(String time)
 * @see DateTimePicker#setOnDateChangedListener(OnDateChangedListener listener)
 * @see DateTimePicker#setOnTimeChangedListener(OnTimeChangedListener listener)
 */
public class DateTimePicker extends LinearLayout {

    public final static String TAG = DateTimePicker.class.getSimpleName();
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    /**
     * A null on either side compares as equal.
     */
    public static final Comparator<Date> DATE_COMPARATOR = new Comparator<Date>() {
        @Override
        public int compare(Date lhs, Date rhs) {
            if (lhs != null && rhs != null) {
                return lhs.compareTo(rhs);
            }

            return 0;
        }
    };

    /**
     * Times that fail to parse are logged and compare as equal.
     */
    public static final Comparator<String> TIME_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            try {
                return TIME_FORMAT.parse(lhs).compareTo(TIME_FORMAT.parse(rhs));
            }
            catch (ParseException ex) {
                Logger.tag(TAG).error(ex, "Failed to parse times.");
            }

            return 0;
        }
    };

    public WrappingViewPager timePager;
    public ViewPager datePager;
    public TextView headerLabel;
    public TextView footerLabel;
    public DateAdapter dateAdapter;
    public TimeAdapter timeAdapter;
    public float centerX;
    // Items whose centre lies beyond this x position are shrunk to nothing.
    public int visibleWidth;
    public float baseTextSize;

    public int highlightColor;
    public int selectedTextColor;
    public int unselectedTextColor;

    public List<Date> dates;
    public List<String> times;


    public OnDateChangedListener dateListener;
    public OnTimeChangedListener timeListener;

    public Date selectedDate;
    public String selectedTimeValue;

    public Runnable dateColorRunnable;
    public Runnable timeColorRunnable;
    public Runnable timeScroller;
    public Runnable timeSnapRunnable;
    public int lastShownItem;
    public int unselectedHalfDiagonal;
    public int halfDiagonal;

    public TextView emptyTimeslotsText;
    public View emptyTimeslots;
    public View loadingTimeslots;

    /**
     * Passes a null Context to LinearLayout.
     */
    protected DateTimePicker() {
        super(null);
    }

    public final boolean isTimePagerDirty() {
        return timePager.isDirty();
    }

    public class OnDatePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Restyles the date items on every scroll frame.
            datePager.post(dateColorRunnable);
        }

        @Override
        public void onPageSelected(int point) {
            // Do nothing but need to override...
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Acts only once scrolling settles, and notifies the listener only when the date
            // actually changes.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // The two leading nulls shift indices: current item 0 maps to dates.get(2), the
                // first real date.
                int position = datePager.getCurrentItem() + 2;
                Date date = dates.get(position);
                if (date == null) {
                    // We're on a dangling page.
                    return;
                }

                if (date.equals(selectedDate)) {
                    return;
                }

                selectedDate = date;
                Logger.tag(TAG).debug("Selected Date :" + selectedDate);
                if (selectedDate != null && dateListener != null) {
                    dateListener.onDateChanged(selectedDate);
                }
            }
        }
    }

    public class OnTimePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Records the previously shown item before the styling and snap runnables are posted,
            // because they read lastShownItem.
            lastShownItem = timePager.getLastShownItem();
            Logger.tag(TAG).debug("Last Shown " + lastShownItem + ", Current Page " + position);
            timePager.post(timeColorRunnable);
            timePager.post(timeSnapRunnable);

            // Same two-entry offset as the date pager.
            position += 2;
            if (position >= times.size()) {
                return;
            }
            String newTime = times.get(position);

            // Time views are tagged with their time string. If that view isn't attached yet, the
            // selection is left unchanged.
            View view = timePager.findViewWithTag(newTime);
            if (view == null) {
                return;
            }

            if (newTime.equals(selectedTimeValue)) {
                return;
            }

            selectedTimeValue = newTime;

            Logger.tag(TAG).debug("Selected Time :" + selectedTimeValue);
            if (selectedTimeValue != null && timeListener != null) {
                timeListener.onTimeChanged(selectedTimeValue);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            if (state == ViewPager.SCROLL_STATE_IDLE) {
                timePager.post(timeSnapRunnable);
            } else {
                // While dragging or settling, the current item is remembered so the posted
                // runnable can restyle it.
                lastShownItem = timePager.getCurrentItem();
                timePager.post(timeColorRunnable);
            }
        }
    }

    /**
     * Sets the dates to be scrolled through the pager. The given list is sorted in place and
     * padded with two empty items at each end.
     *
     * @param dates The list of dates to be shown
     */

    public void setDates(List<Date> dates) {
        // A null list is ignored. An empty list leaves the previous dates in place.
        if (dates == null) {
            return;
        }

        if (!dates.isEmpty()) {
            // Sorts the caller's list in place.
            Collections.sort(dates, DATE_COMPARATOR);

            // For example, [d1, d2, d3] becomes [null, null, d1, d2, d3, null, null] with an item
            // count of 7.
            List<Date> temp = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                temp.add(null);
            }

            temp.addAll(dates);

            for (int i = 0; i < 2; i++) {
                temp.add(null);
            }

            this.dates.clear();
            this.dates.addAll(temp);
            dateAdapter.setItemCount(this.dates.size());
            dateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the loading view in place of the time pager while time slots are fetched.
     */
    public void setLoading(boolean loading) {
        loadingTimeslots.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            emptyTimeslots.setVisibility(View.GONE);
            timePager.setVisibility(View.GONE);
        }
    }

    public void setEmptyTimeslotsText(CharSequence text) {
        if (emptyTimeslotsText == null) {
            return;
        }

        emptyTimeslotsText.setText(text);
    }

    public void setOnDateChangedListener(OnDateChangedListener dateChangedListener) {
        this.dateListener = dateChangedListener;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener timeChangedListener) {
        this.timeListener = timeChangedListener;
    }

    public void setSelectedDate(Date date) {
        selectedDate = date;
    }

    public void setSelectedTime(String time) {
        selectedTimeValue = time;
    }

    /**
     * Requires a non-null list. An empty list clears the times, hides the pager and shows the
     * empty-timeslots view.
     */
    public void setTimes(List<String> timesList) {
        Logger.tag(TAG).debug("Received timesList: %d", timesList.size());
        if (timesList.isEmpty()) {
            emptyTimeslots.setVisibility(View.VISIBLE);
            timePager.setVisibility(View.GONE);

            times.clear();
            timeAdapter.setCount(0);
            timeAdapter.notifyDataSetChanged();
            return;
        }

        emptyTimeslots.setVisibility(View.GONE);
        // Sorts the caller's list in place, with the same two nulls added at each end as in
        // setDates.
        Collections.sort(timesList, TIME_COMPARATOR);

        List<String> temp = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            temp.add(null);
        }

        temp.addAll(timesList);

        for (int i = 0; i < 2; i++) {
            temp.add(null);
        }

        times.clear();
        times.addAll(temp);
        timeAdapter.setCount(times.size());
        timeAdapter.notifyDataSetChanged();

        // The pager is shown again only after its adapter has been refreshed.
        timePager.setVisibility(View.VISIBLE);
    }

    /**
     * @return The date selected, or null if none is selected.
     */
    public Date getSelectedDate() {
        return selectedDate;
    }

    /**
     * @return The time selected, or null if none is selected.
     */
    public String getSelectedTime() {
        return selectedTimeValue;
    }

    public static interface OnDateChangedListener {
        void onDateChanged(Date date);
    }

    public static interface OnTimeChangedListener {
        void onTimeChanged(String time);
    }

    /**
     * Matches with compareTo and centres the match by subtracting 2. If no date matches, the pager
     * does not move.
     */
    public final void scrollToSelectedDate() {
        if (selectedDate == null) {
            return;
        }

        int position = 0;
        for (Date date : dates) {
            if (date != null && date.compareTo(selectedDate) == 0) {
                datePager.setCurrentItem(position - 2, false);
                return;
            }

            position++;
        }
    }

    public final void updateFooterLabel(String msg, boolean isBoldLabel) {
        if (isBoldLabel) {
            footerLabel.setTextColor(selectedTextColor);
        } else {
            footerLabel.setTextColor(unselectedTextColor);
        }
        footerLabel.setText(msg);
    }

    public final void updateHeaderLabel(String msg, boolean isBoldLabel) {
        if (isBoldLabel) {
            headerLabel.setTextColor(selectedTextColor);
        } else {
            headerLabel.setTextColor(unselectedTextColor);
        }
        CharSequence text = headerLabel.getText();

        // Calls setText only when the text differs. This method runs on every date scroll frame.
        if (TextUtils.isEmpty(text)) {
            headerLabel.setText(msg);
        } else if (!text.toString().equals(msg)) {
            headerLabel.setText(msg);
        }
    }

    /**
     * Uses halfDiagonal, so that value must be set before this is called.
     */
    private void setupLoadingTimeslots(View root) {
        loadingTimeslots = root.findViewById(IdResources.loading_timeslots);
        DiamondView diamond =  loadingTimeslots.findViewById(IdResources.loading_diamond);

        diamond.setColor(getResources().getColor(android.R.color.darker_gray));
        diamond.setHalfDiagonal(halfDiagonal);

    }

    private void setupEmptyTimeslots(View root) {
        emptyTimeslots = root.findViewById(IdResources.empty_timeslots);
        DiamondView diamond =  emptyTimeslots.findViewById(IdResources.diamond);

        diamond.setColor(getResources().getColor(android.R.color.darker_gray));
        diamond.setHalfDiagonal(halfDiagonal);
        emptyTimeslotsText = emptyTimeslots.findViewById(IdResources.empty_timeslots_text);
    }

}
