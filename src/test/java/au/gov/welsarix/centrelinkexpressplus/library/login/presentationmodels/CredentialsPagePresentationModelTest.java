package au.gov.welsarix.centrelinkexpressplus.library.login.presentationmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robobinding.widget.view.FocusChangeEvent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PreferenceStore;
import au.gov.welsarix.centrelinkexpressplus.library.R;
import au.gov.welsarix.centrelinkexpressplus.library.common.model.CustomerReferenceNumber;
import au.gov.welsarix.centrelinkexpressplus.library.login.events.SignUpEvent;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext.EditorActionEvent;
import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class CredentialsPagePresentationModelTest {

    private EditText userIdField;
    private EditText passwordField;

    @Before
    public void setUp() {
        DHSApplication.instance = (DHSApplication) RuntimeEnvironment.getApplication();
        EventBus.getDefault().removeAllStickyEvents();
        // The model finds the user id field as child 2 of the password field's grandparent.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.addView(new TextView(activity));
        root.addView(new TextView(activity));
        userIdField = new EditText(activity);
        root.addView(userIdField);
        LinearLayout passwordRow = new LinearLayout(activity);
        passwordField = new EditText(activity);
        passwordRow.addView(passwordField);
        root.addView(passwordRow);
        activity.setContentView(root);
    }

    private void typeAndSubmit(CredentialsPagePresentationModel model, String userId, String password) {
        model.setUserId(userId);
        model.setPassword(password);
        model.onPasswordFocussed(new FocusChangeEvent(passwordField, true));
        shadowOf(Looper.getMainLooper()).idle();
        model.onPasswordEditorAction(new EditorActionEvent(passwordField, 2, null));
    }

    @Test
    public void validCanIsSavedAndSignUpPosted() {
        String can = CustomerReferenceNumber.appendCheckDigit("123456789");
        CredentialsPagePresentationModel model = new CredentialsPagePresentationModel();
        model.setSavingCAN(true);

        typeAndSubmit(model, can, "secret12");

        assertNull(model.getUserIdError());
        assertNull(model.getPasswordError());
        assertEquals(can, PreferenceStore.getInstance().getString(PreferencesEnum.CAN));
        SignUpEvent event = EventBus.getDefault().getStickyEvent(SignUpEvent.class);
        assertEquals(CustomerReferenceNumber.parseWithCheckDigit(can), event.getSignUp().getCrn());
    }

    @Test
    public void invalidCanShowsErrorAndPostsNothing() {
        CredentialsPagePresentationModel model = new CredentialsPagePresentationModel();
        model.setSavingCAN(true);

        // The PIN check comes before the format check.
        typeAndSubmit(model, "1234", "secret12");
        assertEquals(model.getString(R.string.canInvalidFourDigitPin), model.getUserIdError());
        assertTrue(userIdField.hasFocus());

        // Right format, wrong check letter.
        String good = CustomerReferenceNumber.appendCheckDigit("123456789");
        String wrongLetter = good.substring(0, 9) + (good.charAt(9) == 'A' ? 'B' : 'A');
        typeAndSubmit(model, wrongLetter, "secret12");
        assertEquals(model.getString(R.string.canInvalid), model.getUserIdError());

        assertNull(PreferenceStore.getInstance().getString(PreferencesEnum.CAN));
        assertNull(EventBus.getDefault().getStickyEvent(SignUpEvent.class));
    }
}
