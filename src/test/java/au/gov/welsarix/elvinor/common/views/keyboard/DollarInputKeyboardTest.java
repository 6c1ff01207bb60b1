package au.gov.welsarix.elvinor.common.views.keyboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DollarInputKeyboardTest {

    private DollarInputKeyboard keyboard;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        keyboard = new DollarInputKeyboard(activity, null);
    }

    private void type(String digits) {
        for (char c : digits.toCharArray()) {
            keyboard.onKey(c, new int[]{c});
        }
    }

    @Test
    public void typedDigitsBecomeADollarAmountAndDoneHandsItOn() {
        final List<CharSequence> done = new ArrayList<>();
        keyboard.setOnDoneListener(new DollarInputKeyboard.OnDoneListener() {
            @Override
            public void onDone(CharSequence text) {
                done.add(text.toString());
            }
        });

        type("12345");
        assertEquals("$123.45", keyboard.getFormattedValue());
        assertEquals("$123.45", keyboard.previewText.getText().toString());

        keyboard.onKey(KeyEvent.KEYCODE_ENTER, new int[]{KeyEvent.KEYCODE_ENTER});
        assertEquals("$123.45", done.get(0));
    }

    @Test
    public void leadingZerosAreIgnoredAndDeleteDropsTheLastDigit() {
        type("007");
        assertEquals("7", keyboard.getValue());
        assertEquals("$0.07", keyboard.getFormattedValue());

        keyboard.onKey(KeyEvent.KEYCODE_DEL, new int[]{KeyEvent.KEYCODE_DEL});
        assertEquals("", keyboard.getValue());
        assertEquals("$0.00", keyboard.getFormattedValue());
    }

    @Test
    public void entryStopsAtTheDigitLimit() {
        type("99999999999999");
        // the default limit of 13 keeps 11 cent digits
        assertEquals("99999999999", keyboard.getValue());
        assertEquals("$999999999.99", keyboard.getFormattedValue());
    }

    @Test
    public void formattedTextFromTheModelSeedsAnEmptyValue() {
        keyboard.setFormattedValue("$12.50");
        assertEquals("1250", keyboard.getValue());
        type("1");
        assertEquals("$125.01", keyboard.getFormattedValue());
    }

    @Test
    public void aFullLengthAmountFromTheModelSeedsTheValue() {
        // the most the keyboard itself lets be typed, handed back by the model on a new screen
        keyboard.setFormattedValue("$999999999.99");
        assertEquals("99999999999", keyboard.getValue());
    }
}
