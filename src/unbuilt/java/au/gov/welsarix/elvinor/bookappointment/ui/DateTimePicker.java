/*
 * Implements an appointment picker as a FrameLayout with two swipeable strips, one of dates and
 * one of time slots. An Initialiser receives this view as an AppointmentListener, so a caller can
 * push an Appointment through setAppointment and a time list through setTimes. Both calls move
 * onto the UI thread before applyAppointment or setTimeList pad the lists with null entries,
 * refresh the adapters and scroll to the initial date or time. Page listeners map each pager
 * position to a list entry by adding the leading padding, store the selection and report changes
 * to a ChangeListener. Posted runnables restyle items: dates shrink and fade away from screen
 * centre, and the centred time slot is enlarged and highlighted.
 */
package au.gov.welsarix.elvinor.bookappointment.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import au.gov.welsarix.elvinor.common.views.datetimepicker.DiamondView;
import au.gov.welsarix.elvinor.common.views.datetimepicker.WrappingViewPager;

import bolts.Task;

import lib.app.main.shared.booking.Colors;
import lib.app.main.shared.booking.DateUtils;
import lib.app.main.shared.booking.Ids;
import lib.app.main.shared.booking.Layouts;
import lib.app.main.shared.booking.picker.Appointment;
import lib.app.main.shared.booking.picker.AppointmentListener;
import lib.app.main.shared.booking.picker.DateAdapter;
import lib.app.main.shared.booking.picker.TimeAdapter;
import lib.app.main.shared.res.Dimens;
import lib.app.main.shared.util.display.FontScaler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class DateTimePicker extends FrameLayout
    implements AppointmentListener {

  private static final String TAG = "DateTimePicker";

  /**
   * The page listeners and setTimeList fire these callbacks. onDateSelected and onTimeSelected
   * fire only when the value differs from the stored one, and onTimesEmpty fires when the time
   * list is null or empty.
   */
  public interface ChangeListener {

    void onDateSelected(Date date);

    void onTimeSelected(String time);

    void onTimesEmpty();

  }

  /**
   * Receives this view so the caller can deliver an Appointment later through setAppointment.
   */
  public interface Initialiser {
    void initialise(AppointmentListener appointmentListener);
  }

  public class DatePageListener implements ViewPager.OnPageChangeListener {

    public void onPageScrolled(int i, float v, int i2) {
      // Runs on every scroll callback, so label sizes follow the drag. Posting queues the restyle
      // behind the current callback instead of running it inline.
      datePager.post(updateDateItemsRunnable);
    }

    public void onPageSelected(int page) {
      String message = "OnDatePageChangeListener.onPageSelected(" + page + ")";
      // The list index is the page plus two, because dates starts with two null padding entries;
      // page 0 maps to dates[2], the first real date.
      if (page + numDaysLeadingPadding >= dates.size()) {
        // This could be scrolling out of the Month range.
        return;
      }

      Date date = dates.get(page + numDaysLeadingPadding);
      // An unchanged date returns early, so re-selecting the same page stores nothing and notifies
      // no one.
      if (DateUtils.isSameDate(selectedDate, date)) {
        return;
      }

      selectedDate = date;
      String selectedMessage = "Selected Date :" + selectedDate;
      if (changeListener != null) {
        changeListener.onDateSelected(selectedDate);
      }
    }

    public void onPageScrollStateChanged(int state) {
    }
  }

  public class TimePageListener implements ViewPager.OnPageChangeListener {
    public void onPageScrolled(int i, float v, int i2) {
    }

    public void onPageSelected(int page) {
      String message = "OnTimePageChangeListener.onPageSelected() called with: position = [" + page + "]";
      // Stores the page whose slot must be reset. Both runnables go to the pager's queue in this
      // order, so the old slot is un-highlighted before the new centre is highlighted.
      lastTimePosition = timePager.getLastShownItem();
      String positionMessage = "Last Shown " + lastTimePosition + ", Current Page " + page;

      timePager.post(unhighlightRunnable);
      timePager.post(highlightTimeRunnable);

      // This uses the same page-plus-padding mapping as the date pager; out-of-range pages leave
      // the selected time unchanged.
      if (page + numDaysLeadingPadding >= times.size()) {
        return;
      }

      String time = times.get(page + numDaysLeadingPadding);
      setSelectedTimeAndNotifyIfDifferent(time);
    }

    public void onPageScrollStateChanged(int state) {

      // While the strip is dragged or settling, the previously centred slot is un-highlighted; the
      // highlight comes back only once the pager is idle.
      if (state == ViewPager.SCROLL_STATE_IDLE) {
        timePager.post(highlightTimeRunnable);
      } else {
        lastTimePosition = timePager.getCurrentItem();
        timePager.post(unhighlightRunnable);

      }
    }
  }

  /**
   * Parses "HH:mm" slot strings into Dates so centerTimeRunnable can compare slot times
   * numerically.
   */
  public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

  /**
   * The number of items for a single page of a pager.
   */
  private static final int NUM_DAYS_PER_PAGE = 5;
  /**
   * The number of padding items before the very first item of the list.
   * Therefore, change this number will affect selectedDate value.
   */
  private static final int numDaysLeadingPadding = NUM_DAYS_PER_PAGE / 2;
  /**
   * The number of padding items after the last item of the list.
   */
  private static final int NUM_ITEMS_TRAILING_PADDING = NUM_DAYS_PER_PAGE / 2;

  /**
   * Horizontal screen midpoint in pixels (half of screenWidth); updateDateItemsRunnable measures
   * each date label's distance from it.
   */
  public float centerX;
  public float largeTextSize;
  public int screenWidth;
  public int whiteColor;
  public int grayColor;
  public int highlightColor;
  public int diagonalSize;
  public int spacing;

  /**
   * Holds a pager position, not a list index; unhighlightRunnable adds the leading padding before
   * reading times.
   */
  public int lastTimePosition = 0;
  /**
   * Lets scrollToInitialTime move the pager at most once; nothing in this class sets it back to
   * false.
   */
  public final AtomicBoolean initialTimeScrolling = new AtomicBoolean(false);

  public TextView monthText;
  public TextView dayText;

  public WrappingViewPager timePager;
  public TimeAdapter timeAdapter;
  public final TimePageListener timeListener = new TimePageListener();
  /**
   * Padded time list: two nulls, the real slots, then two nulls; the time adapter reads it through
   * getTime.
   */
  public final List<String> times = new ArrayList<>();
  public TextView emptyTimeslotsText;
  public View loadingView;
  public DiamondView emptyDiamond;
  public DiamondView loadingDiamond;

  public ViewPager datePager;
  public DateAdapter dateAdapter;
  public final DatePageListener dateListener = new DatePageListener();
  /**
   * Padded date list with the same layout as times; the date adapter reads it through getDate.
   */
  public final List<Date> dates = new ArrayList<>();

  public Context context;

  @Nullable
  public Date selectedDate;
  public Date initialDate;

  @Nullable
  public String selectedTime;
  public String initialTime;

  @Nullable
  public ChangeListener changeListener;

  public Date getSelectedDate() {
    return selectedDate;
  }

  public String getSelectedTime() {
    return selectedTime;
  }

  public DateTimePicker(Context context) {
    this(context, null);
  }

  public DateTimePicker(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  /**
   * Reads the screen width and centre before inflating, because the date restyle measures
   * distances from centerX.
   */
  public final void init(Context context) {
    this.context = context;
    screenWidth = FontScaler.getInstance().getScreenWidth();
    centerX = screenWidth / 2.0f;
    initViews();
  }

  public void setChangeListener(ChangeListener changeListener) {
    this.changeListener = changeListener;
  }

  public void setInitialiser(Initialiser initialiser){
    if (initialiser == null) {
      return;
    }

    initialiser.initialise(this);
  }

  /**
   * May be called from any thread; the work runs on the UI thread through the bolts UI executor,
   * because setTimeList changes views.
   */
  public void setTimes(final List<String> timeList) {
    Task.call(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        setTimeList(timeList);
        return null;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }


  /**
   * Like setTimes, this defers to the UI thread, since applyAppointment changes text and pager
   * state.
   */
  @Override
  public void setAppointment(final Appointment appointment) {
    Task.call(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        applyAppointment(appointment);
        return null;
      }
    }, Task.UI_THREAD_EXECUTOR);

  }

  /**
   * Counts positions over the padded list, nulls included, then subtracts the padding. If the
   * initial date is the third real date, it sits at index 4 and becomes page 2. Matching uses
   * exact compareTo equality, so a date differing by any milliseconds is not found and the pager
   * stays put.
   */
  public final void scrollToInitialDate(){
    if (initialDate == null){
      return;
    }

    int i = 0;
    for (Date date: dates){
      if (date == null){
        i ++;
        continue;
      }

      if (date.compareTo(initialDate) == 0){
        // pager positions do not include the leading padding items
        datePager.setCurrentItem(i - numDaysLeadingPadding, false);
        break;
      }

      i ++;
    }
  }

  /**
   * Needs both initialTime and a non-empty times list, and returns before touching the flag if
   * either is missing. So whichever of applyAppointment or setTimeList supplies the second value
   * triggers the one scroll. Matching is exact string equality.
   */
  public final void scrollToInitialTime() {
    if (initialTime == null) {
      return;
    }

    if (times.isEmpty()) {
      return;
    }

    if (!initialTimeScrolling.compareAndSet(false, true)) {
      return;
    }

    int i = 0;
    for (String time : times) {
      if (TextUtils.equals(time, initialTime)) {
        timePager.setCurrentItem(i - numDaysLeadingPadding, false);
        break;
      }

      i++;
    }
  }

  /**
   * The colour is updated on every call, but the text is reassigned only when it changes, since
   * this runs on every scroll frame.
   */
  public final void setMonthText(String value, boolean isWeekEnd) {
    monthText.setTextColor(isWeekEnd ? grayColor : whiteColor);
    CharSequence currentMonthName = monthText.getText();
    if (TextUtils.isEmpty(currentMonthName)) {
      monthText.setText(value);
    } else {
      if (currentMonthName.toString().equals(value)) {
        return;
      } else {
        monthText.setText(value);
      }
    }
  }

  public final void setDayText(String value, boolean isWeekEnd) {
    dayText.setTextColor(isWeekEnd ? grayColor : whiteColor);
    dayText.setText(value);
  }

  /**
   * Inflates the layout into this view, reads colours and sizes, and wires both pagers. Each
   * adapter reads straight from the padded lists, and its load callback starts the initial scroll.
   */
  public final void initViews() {
    setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

    LayoutInflater vi = LayoutInflater.from(context);
    View v = vi.inflate(Layouts.bap_view_datetimepicker, this, true);

    // find the view using the id from the Resources file.
    monthText = (TextView) v.findViewById(Ids.month);
    dayText = (TextView) v.findViewById(Ids.day);

    // get the White color
    whiteColor = getResources().getColor(android.R.color.white);
    highlightColor = getResources().getColor(Colors.holo_green_dark);
    grayColor = getResources().getColor(android.R.color.darker_gray);
    // get the Large size resources
    largeTextSize = getResources().getDimensionPixelSize(Dimens.largeFont);
    spacing = getResources().getDimensionPixelSize(Dimens.DP_1_5);
    diagonalSize = getResources().getDimensionPixelSize(Dimens.DP_3);

    // init the datePager and DateListener
    datePager = (ViewPager) v.findViewById(Ids.datePager);
    datePager.setOffscreenPageLimit(NUM_DAYS_PER_PAGE);
    // getDate returns the padded entry at the adapter position, so padding positions yield null.
    dateAdapter =
        new DateAdapter(context, NUM_DAYS_PER_PAGE) {
          @Override
          public void onDatesLoaded() {
            scrollToInitialDate();
          }

          @Override
          public Date getDate(int i) {
            return dates.get(i);
          }
        };

    datePager.setAdapter(dateAdapter);

    datePager.setOnPageChangeListener(dateListener);

    // init the timePager and TimeListener
    timePager = (WrappingViewPager) v.findViewById(Ids.timePager);
    timePager.setOffscreenPageLimit(NUM_DAYS_PER_PAGE);
    
    timeAdapter = new TimeAdapter(context, NUM_DAYS_PER_PAGE, spacing) {
      @Override
      public void onTimesLoaded() {
        // Posted so centring runs after the current callback returns.
        timePager.post(centerTimeRunnable);
      }

      @Override
      public String getTime(int i) {
        return times.get(i);
      }
    };
    timePager.setAdapter(timeAdapter);
    timePager.setOnPageChangeListener(timeListener);

    setupEmptyTimeslots(v);
    setupLoadingTimeslots(v);
  }

  /**
   * The empty-state diamond uses the grey colour and the DP_3 half-diagonal, and stays as laid out
   * until showEmptyTimeslots changes it.
   */
  private void setupEmptyTimeslots(View v) {
    emptyDiamond = (DiamondView) v.findViewById(Ids.diamondView);
    emptyDiamond.setColor(getResources().getColor(android.R.color.darker_gray));
    emptyDiamond.setHalfDiagonal(diagonalSize);

    emptyTimeslotsText = (TextView) v.findViewById(Ids.emptyTimeslotsText);
  }

  /**
   * The loading diamond and busy view are shown and hidden together by showLoadingTimeslots.
   */
  private void setupLoadingTimeslots(View v) {
    loadingDiamond = (DiamondView) v.findViewById(Ids.diamondView1);
    loadingDiamond.setColor(getResources().getColor(android.R.color.darker_gray));
    loadingDiamond.setHalfDiagonal(diagonalSize);

    loadingView = v.findViewById(Ids.pb_busy);
  }

  /**
   * centerTimeRunnable skips centring while this reports true.
   */
  public final boolean isTimePagerDirty() {
    return timePager.isDirty();
  }


  public static SimpleDateFormat getTimeFormat() {
    return timeFormat;
  }


  // Scales and fades each date item by its distance from the centre of the screen

  public final Runnable updateDateItemsRunnable = new Runnable() {
    @Override
    public void run() {
      // The loop index is a child index, not an adapter position; indices with no attached child
      // return null and are skipped.
      int count = dateAdapter.getCount();

      for (int i = 0; i < count; i++) {
        TextView dayItem = (TextView) datePager.getChildAt(i);
        if (dayItem == null) {
          continue;
        }

        int[] loc = new int[2];
        dayItem.getLocationOnScreen(loc);
        float textViewCenterX = loc[0] + dayItem.getMeasuredWidth() / 2.0f;
        String day = (String) dayItem.getTag(Ids.day);
        boolean isW = "SAT".equals(day) || "SUN".equals(day);
        float textSize = 0f;

        // Labels centred off screen get size 0. Labels within 5 px of centerX keep full size and
        // push their month and day into the headers. Others shrink by 0.07 px per pixel of
        // distance: with largeTextSize 60 and a label 200 px from centre, the size is 60 − 14 =
        // 46.
        if (!(textViewCenterX < 0 || textViewCenterX > screenWidth)) {
          textSize = largeTextSize;

          if (textViewCenterX < centerX - 5) {
            textSize = textSize - ((centerX - textViewCenterX) * 0.07f);
          } else if (textViewCenterX > centerX + 5) {
            textSize = textSize - ((textViewCenterX - centerX) * 0.07f);
          } else {
            String month = (String) dayItem.getTag();
            setMonthText(month, isW);
            setDayText(day, isW);

          }
        }
        // Full-size labels are opaque; others get alpha size + 100, clamped to 0–255. A 46 px
        // label gets 146, and an off-screen label (size 0) gets 100.
        int alpha = textSize == largeTextSize ? 255 : (int) textSize + 100;
        if (alpha > 255) {
          alpha = 255;
        } else if (alpha < 0) {
          alpha = 0;
        }
        // Weekend labels, tagged "SAT" or "SUN", use grey 170 channels; other days use white.
        dayItem.setTextColor(Color.argb(alpha, isW ? 170 : 255, isW ? 170 : 255, isW ? 170 : 255));

        dayItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

      }
    }
  };

  /**
   * Time selector
   */

  public final Runnable highlightTimeRunnable = new Runnable() {

    @Override
    public void run() {

      // Maps the current page to its list entry, then finds the item view by a tag equal to the
      // time string. If no such view is attached, nothing changes.
      int page = timePager.getCurrentItem() + numDaysLeadingPadding;
      if (page >= times.size()){
        return;
      }

      String time = times.get(page);

      View currentItem = timePager.findViewWithTag(time);
      if (currentItem == null) {
        return;
      }

      ((TextView) currentItem.findViewById(Ids.time)).setVisibility(View.GONE);
      ((TextView) currentItem.findViewById(Ids.timeBig)).setVisibility(View.VISIBLE);
      currentItem.findViewById(Ids.timeA).setVisibility(View.VISIBLE);

      // The highlighted diamond uses the highlight colour and the larger DP_3 half-diagonal;
      // unhighlightRunnable restores white and DP_1_5.
      DiamondView diamondView = (DiamondView) currentItem.findViewById(Ids.diamondView);
      diamondView.setColor(highlightColor);
      diamondView.setHalfDiagonal(diagonalSize);

    }
  };

  //This method will reset the highlighted numbers
  public final Runnable unhighlightRunnable = new Runnable() {
    @Override
    public void run() {
      // Uses the position stored by TimePageListener, not the current item, so it resets the slot
      // that was centred before the move.
      int page = lastTimePosition + numDaysLeadingPadding;
      if (page  >= times.size()){
        return;
      }

      String time = times.get(page);

      View lastItem = timePager.findViewWithTag(time);
      if (lastItem == null) {
        return;
      }
      if (lastItem.getTag() == null) {
        return;
      }

      ((TextView) lastItem.findViewById(Ids.time)).setVisibility(View.VISIBLE);
      ((TextView) lastItem.findViewById(Ids.timeBig)).setVisibility(View.GONE);
      lastItem.findViewById(Ids.timeA).setVisibility(View.GONE);

      DiamondView diamondView = (DiamondView) lastItem.findViewById(Ids.diamondView);
      diamondView.setColor(Color.argb(255, 255, 255, 255));
      diamondView.setHalfDiagonal(spacing);

    }
  };

  /**
   * TextUtils.equals treats two nulls as equal; the listener hears only real changes.
   */
  private void setSelectedTimeAndNotifyIfDifferent(String time) {
    String message = "setSelectedTimeAndNotifyIfDifferent('" + time + "')";

    if (TextUtils.equals(selectedTime, time)) {
      return;
    }

    selectedTime = time;
    if (changeListener != null) {
      changeListener.onTimeSelected(time);
    }
  }

  //helper methods to add the start and end padding...to make the current selected item in center
  private void setDates(List<Date> datesList) {
    // Empty input keeps the previous dates and adapter count. With 30 dates the list becomes 34
    // entries, and the real dates sit at indices 2 to 31.
    if (datesList.isEmpty()) {
      return;
    }

    dates.clear();

    String message = "setDates() - datesList.size() = " + datesList.size();

    /*
     * IMPORTANT:
     * 1. Don't change the code order of the following codes
     * 2. The number of padding items can be changed by changing {@link #NUM_DAYS_PER_PAGE }
     */
    //add the front padding
    for (int i = 0; i < numDaysLeadingPadding; i++) {
      dates.add(null);
    }
    //after that add the whole month...
    dates.addAll(datesList);
    //add the end padding
    for (int i = 0; i < NUM_ITEMS_TRAILING_PADDING; i++) {
      dates.add(null);
    }

    // The count is set before notifying, so the pager sees the new size when it re-queries the
    // adapter.
    dateAdapter.setCount(dates.size());
    dateAdapter.notifyDataSetChanged();
  }

  //helper methods to add the start and end padding...to make the current selected time item in center
  public void setTimeList(List<String> timesList) {
    // Empty input hides the strip and zeroes the adapter. It does not show the empty message
    // itself; the listener decides through onTimesEmpty.
    if (timesList == null || timesList.isEmpty()) {
      timePager.setVisibility(GONE);
      times.clear();
      timeAdapter.setCount(0);
      timeAdapter.notifyDataSetChanged();

      if (changeListener != null) {
        changeListener.onTimesEmpty();
      }
      return;
    }

    String message = "timesList.size() = " + timesList.size();

    /*
     * IMPORTANT:
     * 1. Don't change the code order of the following codes
     * 2. The number of padding items can be changed by changing {@link #NUM_DAYS_PER_PAGE }
     */
    //first padding
    List<String> paddingTimes = new ArrayList<>();
    for (int i = 0; i < numDaysLeadingPadding; i++) {
      paddingTimes.add(null);
    }
    //after that add all the times
    paddingTimes.addAll(timesList);
    //last padding
    for (int i = 0; i < NUM_ITEMS_TRAILING_PADDING; i++) {
      paddingTimes.add(null);
    }

    times.clear();
    times.addAll(paddingTimes);

    timeAdapter.setCount(times.size());
    timeAdapter.notifyDataSetChanged();

    // The strip is made visible only after the adapter has its new count.
    timePager.setVisibility(View.VISIBLE);

    // Takes effect only if an initial time is already known and the one-time flag is unset.
    scrollToInitialTime();
  }

  // HELPER METHOD TO LINE UP THE SELECTOR TO THE CURRENTLY SELECTED TIME SLOT WHEN DISPLAYING THE SELECTOR

  public final Runnable centerTimeRunnable = new Runnable() {
    @Override
    public void run() {
      // Nothing is centred without a selection, a pager, or while the pager is dirty; a parse
      // failure also leaves the pager where it is.
      if (selectedTime == null || timePager == null || isTimePagerDirty()) {
        return;
      }

      Date selectedTimeDate;

      try {
        selectedTimeDate = getTimeFormat().parse(selectedTime);
      } catch (ParseException e) {
        Log.e(TAG, "Failed to parse the selected time", e);
        return;
      }

      // Integer.MAX_VALUE milliseconds is about 24 days, more than any gap between two "HH:mm"
      // times, so the first real slot always replaces the start value.
      int minIdx = 0;
      long minDiff = Integer.MAX_VALUE;

      int i = 0;
      for (String t : times) {
        if (t == null) {
          i++;
          continue;
        }
        // An exact match ends the search at once.
        if (t.equals(selectedTime)) {
          minIdx = i;
          break;
        }

        Date timeDate;
        try {
          timeDate = getTimeFormat().parse(t);
        } catch (ParseException e) {
          Log.e(TAG, "Failed to parse the time", e);
          return;
        }

        long diff = Math.abs(timeDate.getTime() - selectedTimeDate.getTime());
        // Keeps diff when it is less than or equal to minDiff, so ties go to the later slot. With
        // selection "10:15" and slots "09:00", "10:00", "11:00" (gaps 75, 15 and 45 minutes),
        // minIdx is 3 and the pager goes to page 1.
        if (Math.min(minDiff, diff) == diff) {
          minDiff = diff;
          minIdx = i;
        }
        i++;
      }

      // pager positions do not include the leading padding items
      timePager.setCurrentItem(minIdx - DateTimePicker.numDaysLeadingPadding, false);
    }
  };

  /**
   * Showing the spinner hides the strip and the empty message. Hiding it does not bring the strip
   * back; setTimeList does that.
   */
  public void showLoadingTimeslots(boolean show) {
    loadingDiamond.setVisibility(show ? VISIBLE : GONE);
    loadingView.setVisibility(show ? VISIBLE : GONE);


    if (show) {
      timePager.setVisibility(GONE);
      showEmptyTimeslots(false);
    }

  }

  public void showEmptyTimeslots(boolean show) {

    emptyDiamond.setVisibility(show ? VISIBLE : GONE);
    emptyTimeslotsText.setVisibility(show ? VISIBLE : GONE);

  }

  /**
   * initialDate and initialTime are stored before setDates and the scroll calls, because both
   * scroll methods read them.
   */
  public final void applyAppointment(Appointment appointment) {

    emptyTimeslotsText.setText(appointment.getLabel());

    initialDate = appointment.getDate();
    String dateMessage = "setInitialiser: initialAppointmentDate = " + DateUtils.format(initialDate);


    initialTime = appointment.getTime();
    String timeMessage = "setInitialiser: initialAppointmentTime = " + initialTime;

    setDates(appointment.getDates());

    scrollToInitialDate();
    scrollToInitialTime();
  }
}
