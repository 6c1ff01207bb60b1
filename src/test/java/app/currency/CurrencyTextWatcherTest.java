package app.currency;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrencyTextWatcherTest {

    private EditText field(boolean wholeAmountOnly, boolean isAmountOnly, boolean percentage) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        editText.addTextChangedListener(new CurrencyTextWatcher(editText, wholeAmountOnly, isAmountOnly, percentage));
        return editText;
    }

    @Test
    public void typedDigitsAreCentsAndTheCursorStaysAtTheEnd() {
        EditText editText = field(false, false, false);

        editText.setText("123456");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("$1,234.56", editText.getText().toString());
        assertEquals(editText.getText().length(), editText.getSelectionStart());
    }

    @Test
    public void wholeAmountsAmountsOnlyAndPercentages() {
        EditText whole = field(true, false, false);
        whole.setText("1234");
        assertEquals("$1,234", whole.getText().toString());

        EditText amount = field(false, true, false);
        amount.setText("5");
        assertEquals("0.05", amount.getText().toString());

        EditText percent = field(false, false, true);
        percent.setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.34%", percent.getText().toString());
        assertEquals(percent.getText().length() - 1, percent.getSelectionStart());
    }

    @Test
    public void deletingThePercentSignDropsTheLastDigit() {
        EditText percent = field(false, false, true);
        percent.setText("1234");
        percent.getText().delete(percent.length() - 1, percent.length());

        assertEquals("1.23%", percent.getText().toString());
    }

    @Test
    public void normalizeAndFormat_readsAPlainDecimalAsDollars() {
        assertEquals("$12.50", CurrencyTextWatcher.normalizeAndFormat("12.5", false, false, false));
        assertEquals("$0.00", CurrencyTextWatcher.normalizeAndFormat("abc", false, false, false));
    }
}
