/*
 * A form question that shows a formatted date and opens an inline spinner DatePicker below it when
 * tapped. A tap on the root toggles the picker, hides the keyboard and can scroll the nearest
 * ScrollView. Each picker change is clamped to the year, month and day cached by setMinDate and
 * setMaxDate, then handed to setDate. setDate formats the text, clears the error and tells
 * dateChangedListener. setText parses the shown text back into date so the two stay in step.
 */
package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TextView;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.OnDateChangedListener;

import shared.app.common.ui.util.helpers.DateFormatHolder;
import mobile.client.shared.core.util.common.ScreenUtils;
import shared.app.common.ui.res.IdResources;
import shared.app.common.ui.res.LayoutIds;
import shared.app.common.ui.res.NotificationStrings;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateQuestion extends Question {

    /**
     * Told whether the picker was just opened (true) or closed (false), after each tap the
     * question handles.
     */
    public interface OnDatePickerClickListener {
        void onPickerToggled(boolean opened);
    }

    // region variables

    public View contentView;

    public TextView questionText;
    public TextView dateText;
    public TextView errorText;
    public DatePicker datePicker;

    public OnDatePickerClickListener pickerClickListener;

    /**
     * Lower bound cached by setMinDate for the field-by-field clamp in onDateChanged; months are
     * zero-based as in Calendar.MONTH, so 0 is January.
     */
    public int minYear;
    public int minMonth;
    public int minDay;

    /**
     * Upper bound counterpart filled by setMaxDate; read only while maxDate is non-null.
     */
    public int maxYear;
    public int maxMonth;
    public int maxDay;

    /**
     * When true, opening the picker scrolls the closest ScrollView ancestor down by the picker's
     * height so it comes into view.
     */
    public boolean scrollParentOnClick = false;

    public OnDateChangedListener dateChangedListener;

    public boolean datePickerEnabled = true;

    public SimpleDateFormat dateFormat;
    /**
     * The chosen date; null means nothing has been chosen yet and the placeholder text is shown.
     */
    public Date date;
    public Date defaultDate;

    public Date minDate;
    public Date maxDate;

    public static final SimpleDateFormat defaultFormat = DateFormatHolder.standardAdfFormat;

    // endregion

    public DateQuestion(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Starts from the shared default format; setDateFormat can replace it for later display.
        dateFormat = defaultFormat;

        initViews();
    }

    // region initialisation

    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(LayoutIds.date_question, this, true);

        questionText = (TextView) root.findViewById(IdResources.question_text);
        dateText = (TextView) root.findViewById(IdResources.date_text);
        errorText = (TextView) root.findViewById(IdResources.error_text);
        datePicker = (DatePicker) root.findViewById(IdResources.date_picker);
        contentView = root.findViewById(IdResources.content);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A disabled question ignores taps entirely: the picker stays hidden and no
                // listener is called.
                if (!datePickerEnabled) {
                    return;
                }

                Logger.tag("DateQuestion").debug("View clicked.. DatePicker Visible : " + (datePicker.getVisibility() == DatePicker.VISIBLE));
                final boolean show = datePicker.getVisibility() == DatePicker.VISIBLE ? false : true;
                datePicker.setVisibility(show ? DatePicker.VISIBLE : DatePicker.GONE);

                // Only opening needs the keyboard hidden and the scroll; closing just collapses
                // the picker.
                if(show) {
                    hideKeyboard();
                    if (scrollParentOnClick) {
                        // Walks up the view tree and stops at the first ScrollView ancestor; if
                        // there is none, nothing scrolls.
                        View parent = (View) view.getParent();
                        while (parent != null) {
                            if (parent instanceof ScrollView) {
                                final ScrollView scrollView = (ScrollView) parent;
                                // Posted so the scroll runs after the now-visible picker has been
                                // laid out and getHeight returns its real size rather than 0.
                                scrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollView.scrollBy(0, datePicker.getHeight());
                                    }
                                });
                                break;
                            }

                            parent = (View) parent.getParent();
                        }
                    }
                }

                // The first tap with no date yet commits whatever the picker shows, which is
                // defaultDate, maxDate or today as set up by the init call below.
                if(date == null) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    setDate(cal.getTime());
                }

                if (pickerClickListener != null) {
                    pickerClickListener.onPickerToggled(show);
                }
            }
        });

        datePicker.setCalendarViewShown(false);

        // setMaxDate and setMinDate also push their bounds to the picker themselves, so the bounds
        // reach it whichever runs first.
        if (maxDate != null) {
            datePicker.setMaxDate(maxDate.getTime());
        }

        if (minDate != null) {
            datePicker.setMinDate(minDate.getTime());
        }

        Calendar calendar = Calendar.getInstance();
        if (defaultDate != null) {
            calendar.setTime(defaultDate);
        } else if(maxDate != null) {
            calendar.setTime(maxDate);
        }

        // The picker starts at defaultDate, else maxDate, else today; the listener below is the
        // only route from picker changes to setDate.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                Logger.tag("DateQuestion").debug("onDateChanged called " + year + "/" + (month + 1) + "/" + day);

                // Skips changes made while the picker is not on screen, such as updates while it
                // is collapsed.
                if (!datePicker.isShown()) {
                    return;
                }

                // Clamps against the cached lower bound field by field. Example: with a minimum of
                // 2020-03-15, choosing 2020-03-10 passes the year and month checks, but the day
                // check sees 10 < 15 in the same year and month and resets the picker to
                // 2020-03-15.
                if (minDate != null) {
                    if (year < minYear) {
                        datePicker.updateDate(minYear, minMonth, minDay);
                    }

                    if (month < minMonth && year == minYear) {
                        datePicker.updateDate(minYear, minMonth, minDay);
                    }

                    if (day < minDay && year == minYear && month == minMonth) {
                        datePicker.updateDate(minYear, minMonth, minDay);
                    }
                }

                // The same clamp against the upper bound: the year, then the month within the max
                // year, then the day within the max month.
                if (maxDate != null) {
                    if (year > maxYear) {
                        datePicker.updateDate(maxYear, maxMonth, maxDay);
                    }

                    if (month > maxMonth && year == maxYear) {
                        datePicker.updateDate(maxYear, maxMonth, maxDay);
                    }

                    if (day > maxDay && year == maxYear && month == maxMonth) {
                        datePicker.updateDate(maxYear, maxMonth, maxDay);
                    }
                }

                // Only a visible picker writes its value back into date.
                if(DateQuestion.this.datePicker.getVisibility() == View.VISIBLE) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(year, month, day);
                    setDate(cal.getTime());
                }
            }
        });
    }

    // endregion

    public void setContentBackground(int resourceId) {
        contentView.setBackgroundResource(resourceId);
    }

    public void setDate(Date date) {
        this.date = date;

        // Null shows the placeholder without notifying dateChangedListener; only non-null dates
        // are reported.
        if (date == null) {
            setText(null);
        } else {
            setError(null);
            // setText also parses this text back into date with defaultFormat.
            setText(dateFormat.format(date));
            this.date = date;

            if (dateChangedListener != null) {
                dateChangedListener.onDateChanged(date);
            }
        }
    }

    public void setDateFormat(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDatePickerEnabled(boolean enabled) {
        this.datePickerEnabled = enabled;
        
        // Disabling also collapses an open picker; re-enabling leaves it closed until the next
        // tap.
        if (!enabled) {
            datePicker.setVisibility(View.GONE);
        }
    }

    public void setDefaultDate(Date date) {
        this.defaultDate = date;
        Logger.tag("DateQuestion").debug("Default date " + date);
        // Also shows the default at once and, if it is non-null, reports it to
        // dateChangedListener.
        setDate(date);
    }

    public void setError(CharSequence error) {
        // An empty or null error hides the error line.
        boolean shown = !TextUtils.isEmpty(error);
        errorText.setVisibility(shown ? View.VISIBLE : View.GONE);
        errorText.setText(error);
    }

    public void setMaxDate(Date maxDate) {
        Logger.tag("DateQuestion").debug("MaxDate : " + maxDate);

        this.maxDate = maxDate;
        if (maxDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(maxDate);
            // Pushing the bound to 23:59:59 keeps the whole last day selectable in the picker.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);

            maxYear = calendar.get(Calendar.YEAR);
            maxMonth = calendar.get(Calendar.MONTH);
            maxDay = calendar.get(Calendar.DAY_OF_MONTH);
            if (datePicker != null) {
                datePicker.setMaxDate(calendar.getTimeInMillis());
            }
        }

        Logger.tag("DateQuestion").debug("Max : " + maxYear + "/" + (maxMonth + 1) + "/" + maxDay);
    }

    public void setMinDate(Date minDate) {
        Logger.tag("DateQuestion").debug("MinDate : " + minDate);

        this.minDate = minDate;
        // On null only the field is cleared; the clamp in onDateChanged checks minDate, so it
        // stops applying.
        if (minDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(minDate);
            // Starting at 00:00:00 keeps the whole first day selectable.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            minYear = calendar.get(Calendar.YEAR);
            minMonth = calendar.get(Calendar.MONTH);
            minDay = calendar.get(Calendar.DAY_OF_MONTH);
            if (datePicker != null) {
                datePicker.setMinDate(calendar.getTimeInMillis());
            }
        }

        Logger.tag("DateQuestion").debug("Min : " + minYear + "/" + (minMonth + 1) + "/" + minDay);
    }

    public void setOnClickListener(OnDatePickerClickListener listener) {
        pickerClickListener = listener;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        dateChangedListener = listener;
    }

    @Override
    public void setQuestion(String text) {
        questionText.setText(text);
    }

    public void setScrollParentOnClick(boolean scrollParentOnClick) {
        this.scrollParentOnClick = scrollParentOnClick;
    }

    public void setText(CharSequence text) {
        // Any new text hides the error line, so setDate(null) clears an error as well.
        errorText.setVisibility(View.GONE);

        if (TextUtils.isEmpty(text)) {
            dateText.setText(getResources().getString(NotificationStrings.date_placeholder));
        } else {
            dateText.setText(text);

            // Keeps date in step with the shown text. Parsing always uses defaultFormat, and a
            // failure is only logged, leaving date as it was.
            try {
                date = defaultFormat.parse(text.toString());
            } catch (Exception ex) {
                Logger.tag("DateQuestion").error(ex, "Failed to parse date '%s'", text);
            }
        }
    }

    public String getText() {
        return dateText.getText().toString();
    }

    public final void hideKeyboard() {
        // Called when the picker opens, so the soft keyboard does not cover it.
        ScreenUtils.getInstance().hideKeyboard(getContext(), getWindowToken());
    }
}
