package au.gov.welsarix.elvinor.ccr.views.address.country;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The carer review's country search screen. */
@RunWith(RobolectricTestRunner.class)
public class CountryListViewTest {

    @Test
    public void showKeyboardShowsTheSoftKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountryListContact.View view = new CountryListPresenter().getView(activity);
        activity.setContentView((View) view);

        view.showKeyboard(view);

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }
}
