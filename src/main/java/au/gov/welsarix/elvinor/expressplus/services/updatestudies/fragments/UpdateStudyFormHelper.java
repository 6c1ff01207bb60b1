/*
 * Collects static helpers for study-form screens: membership tests, date formatting, a day-window
 * check on dates, and showing, hiding and resetting yes/no and options questions. A small instance
 * part, bound to a Context, handles string-array lookups and pick-list dialogs. isDateWithinDays
 * depends on setEndOfDay and setStartOfDay to place its bounds on whole days. Instance methods
 * need the constructor's non-null Context, whose Resources are fetched once and reused.
 * ErrorClearingTextWatcher attaches to a FloatingHintEditText and removes its error once the field
 * holds text.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats;
import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;
import au.gov.welsarix.elvinor.common.views.OptionsQuestion;
import au.gov.welsarix.elvinor.library.updatestudies.model.AllowanceType;
import au.gov.welsarix.elvinor.library.updatestudies.views.YesNoQuestion;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UpdateStudyFormHelper {
    public static final SimpleDateFormat displayDateFormat = DateFormats.DISPLAY_DATE_FORMAT;
    public static final SimpleDateFormat isoDateFormat = DateFormats.ISO_DATE_FORMAT;

    /**
     * Matches by reference. An empty haystack returns false, and a null array throws
     * NullPointerException when the loop reads it.
     */
    public static boolean containsAllowanceType(AllowanceType needle, AllowanceType... haystack) {
        for (AllowanceType allowanceType : haystack) {
            if (needle == allowanceType) return true;
        }
        return false;
    }

    public static String formatDate(Date date) {
        return displayDateFormat.format(date);
    }

    /**
     * Widens today to whole days. The low bound is the end of the day boundaryOffset + 1 days
     * back, the high bound is the start of the day boundaryOffset + 1 days ahead, and both
     * comparisons are strict. With offset 2 and today as day D, the bounds are the end of D-3 and
     * the start of D+3, so any instant from the start of D-2 to the end of D+2 passes. Offset 0
     * accepts only day D. Calendar.getInstance uses the default time zone.
     */
    public static boolean isDateWithinDays(long todayTimeMillis, Date comparisonDate,
                                           int boundaryOffset) {
        Calendar lowBoundaryCal = Calendar.getInstance();
        lowBoundaryCal.setTimeInMillis(todayTimeMillis);
        setEndOfDay(lowBoundaryCal);
        lowBoundaryCal.add(Calendar.DATE, -(boundaryOffset + 1));

        Calendar highBoundaryCal = Calendar.getInstance();
        highBoundaryCal.setTimeInMillis(todayTimeMillis);
        setStartOfDay(highBoundaryCal);
        highBoundaryCal.add(Calendar.DATE, boundaryOffset + 1);

        Date lowBoundary = lowBoundaryCal.getTime();
        Date highBoundary = highBoundaryCal.getTime();

        return lowBoundary.before(comparisonDate) && highBoundary.after(comparisonDate);
    }

    @SafeVarargs
    public static <T> boolean containsValue(T needle, T... haystack) {
        // A null or empty haystack returns false before the loop. Elements must be non-null
        // because equals is called on each one, while a null needle simply never matches.
        if (haystack == null || haystack.length < 1) return false;
        for (T value : haystack) {
            if (value.equals(needle)) return true;
        }
        return false;
    }

    /**
     * Fills in the question text from the resource id, then attaches the listener, then sets the
     * initial answer; a null answerValue is passed through unchanged.
     */
    public static void setupYesNoQuestion(YesNoQuestion yesNoQuestion, Boolean answerValue,
                                          int questionStringResourceId,
                                          YesNoQuestion.ChoiceListener listener) {
        String questionString = yesNoQuestion.getResources().getString(questionStringResourceId);
        yesNoQuestion.setQuestion(questionString);
        yesNoQuestion.setListener(listener);
        yesNoQuestion.setValue(answerValue);
    }

    /**
     * Hiding also clears the text, so a question that is gone holds no stale answer; showing keeps
     * whatever text is already there.
     */
    public static void setOptionsQuestionVisible(OptionsQuestion question, boolean visible) {
        if (visible) {
            question.setVisibility(View.VISIBLE);
        } else {
            question.setVisibility(View.GONE);
            question.setText(null);
        }
    }

    /**
     * Same rule as the options version: hiding resets the value to null, and showing leaves it as
     * it is.
     */
    public static void setYesNoQuestionVisible(YesNoQuestion question, boolean visible) {
        if (visible) {
            question.setVisibility(View.VISIBLE);
        } else {
            question.setVisibility(View.GONE);
            question.setValue(null);
        }
    }

    /**
     * null maps to an empty string, so an unanswered question shows as blank rather than as Yes or
     * No.
     */
    public static String booleanToYesNo(Boolean booleanValue) {
        if (Boolean.TRUE.equals(booleanValue)) {
            return "Yes";
        } else if (Boolean.FALSE.equals(booleanValue)) {
            return "No";
        } else {
            return "";
        }
    }

    /**
     * Moves the calendar to the last millisecond of its current day, 23:59:59.999, and leaves the
     * date unchanged.
     */
    public static void setEndOfDay(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
    }

    /**
     * Moves the calendar to the first millisecond of its current day, 00:00:00.000, and leaves the
     * date unchanged.
     */
    public static void setStartOfDay(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Used as the base context for the AlertDialog builders in both dialog methods.
     */
    public final Context context;

    /**
     * Taken from context once in the constructor and used for every string-array lookup.
     */
    public final Resources resources;

    public UpdateStudyFormHelper(Context context) {
        // Checked first, so a null context fails here with a clear message rather than at
        // getResources below.
        if (context == null) throw new NullPointerException("context must be not null");

        this.context = context;
        this.resources = context.getResources();
    }

    /**
     * Returns null for any index outside the array instead of throwing; for a three-item array,
     * index 3 or -1 gives null.
     */
    public String getStringArrayItem(int resId, int index) {
        String item = null;
        String[] arrayItems = resources.getStringArray(resId);
        if (index >= 0 && index < arrayItems.length) {
            item = arrayItems[index];
        }
        return item;
    }

    /**
     * The items come from an array resource. A tap on an item dismisses the dialog and passes its
     * index to onClickListener, while the cancel button has no listener and only dismisses.
     */
    public void showItemsDialog(int titleResId, int itemsResId,
                                DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setItems(itemsResId, onClickListener)
                .setNegativeButton(R.string.update_studies_cancel, null)
                .show();
    }

    public void showListDialog(int titleResId, List<String> items,
                               DialogInterface.OnClickListener onClickListener) {
        // The list is copied into a sized CharSequence array because AlertDialog.Builder.setItems
        // takes an array, not a List.
        CharSequence[] sequences = new CharSequence[items.size()];
        items.toArray(sequences);

        new AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setItems(sequences, onClickListener)
                .setNegativeButton(R.string.update_studies_cancel, null)
                .show();
    }

    public static class ErrorClearingTextWatcher implements TextWatcher {
        public final FloatingHintEditText editText;

        public ErrorClearingTextWatcher(FloatingHintEditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Do nothing
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Clears the error only when text is present, so emptying the field keeps any error
            // already shown.
            if (editable.length() > 0) editText.setError(null);
        }
    }
}
