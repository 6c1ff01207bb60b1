/*
 * Backs the credentials page: holds the user id, password, their error strings and several view
 * flags that the binding layer reads and writes, and handles the page's view events. getInstance
 * returns one instance kept on the application and fills it from a saved value. Typing two
 * non-digits into the user id swaps changeSets to show a warning card. Focusing the password
 * validates the user id, and the password editor action validates the password. If both error
 * strings are then empty, it stores or clears the saved CAN and posts a sticky SignUpEvent when
 * connected, or a sticky AlertEvent when not. Most user actions also send an analytics event.
 */
package au.gov.welsarix.centrelinkexpressplus.library.login.presentationmodels;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import au.gov.welsarix.elvinor.analytics.AnalyticsEvent;
import au.gov.welsarix.elvinor.analytics.AnalyticsTracker;
import au.gov.welsarix.elvinor.analytics.AnalyticsTrackerProvider;
import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.KeyboardEvent;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext.EditorActionEvent;
import au.gov.welsarix.elvinor.common.utils.ConnectivityChecker;
import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.centrelinkexpressplus.library.R;
import au.gov.welsarix.centrelinkexpressplus.library.common.model.CustomerReferenceNumber;
import au.gov.welsarix.centrelinkexpressplus.library.login.events.SignUpEvent;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.Password;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.SignUp;
import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.widget.edittext.TextChangedEvent;
import org.robobinding.widget.view.FocusChangeEvent;

/**
 * Marks the class for binding; CredentialsPagePresentationModel$$PM exposes its getters, setters
 * and handlers by name.
 */
@PresentationModel
public class CredentialsPagePresentationModel extends BasePresentationModel {

    /**
     * Used only as the log tag; getInstance uses its own literal with the same text as the session
     * key, so changing one does not change the other.
     */
    private final static String TAG = "CredsPagePM";
    /**
     * Built once when the class loads and shared by every instance. It holds one ChangeSet for
     * "root" with a single Card that uses the warning layout and its own
     * MyGovUserIdWarningPresentationModel.
     */
    private static final List<ChangeSet> myGovWarningChangeSets = new ArrayList<ChangeSet>() {{
        List<Card> cards = new ArrayList<>();
        cards.add(new Card(R.layout.view_mygov_userid_warning, R.layout.view_mygov_userid_warning, new MyGovUserIdWarningPresentationModel(), 0, null));
        add(new ChangeSet("root", cards));
    }};
    /**
     * A "root" ChangeSet with no cards; assigning it removes the warning card.
     */
    private static final List<ChangeSet> emptyChangeSets = new ArrayList<ChangeSet>() {{
        add(new ChangeSet("root", new ArrayList<Card>()));
    }};

    /**
     * The error strings are null when clear; submitLogin treats null and empty as no error.
     */
    private String userId, password, userIdError, passwordError, showHidePasswordButtonText;
    /**
     * Replaced only when validateUserId finds the user id in the expected format; submitLogin
     * passes it to SignUp.create.
     */
    private CustomerReferenceNumber customerReferenceNumber;
    /**
     * Set by validatePassword whenever the password is non-empty, even when it turns out too
     * short.
     */
    private Password parsedPassword;
    private TransformationMethod passwordTransformationMethod;
    /**
     * Set to true in the constructor and not changed anywhere in this class.
     */
    private Boolean saveCanQuestionAlignedRight;
    private final String analyticsCategory;
    private final String analyticsActionLabel;
    private final AnalyticsTracker analytics;
    private List<ChangeSet> changeSets;
    /**
     * Of these, only myGovUserIdWarningVisible gets a starting value; the other three stay null
     * until a setter runs.
     */
    private Boolean myGovUserIdWarningVisible, showKeyboardForPassword, showKeyboardForUserId, showHidePasswordButtonVisible;
    /**
     * A primitive boolean, so it starts false; getInstance sets it to true when a saved value
     * exists.
     */
    private boolean savingCAN;


    public CredentialsPagePresentationModel() {
        // The button text starts as Show, and the transformation starts masked. The two must start
        // in step, because the click handler works out the current state from this text.
        showHidePasswordButtonText = getString(R.string.Show);
        myGovUserIdWarningVisible = false;
        saveCanQuestionAlignedRight = true;
        passwordTransformationMethod = PasswordTransformationMethod.getInstance();
        // Starts as an empty list, not either shared list, so no cards are shown before the first
        // swap.
        changeSets = new ArrayList<>();
        analyticsCategory = getString(R.string.GAC_System);
        analyticsActionLabel = getString(R.string.GAA_Validation);
        analytics = AnalyticsTrackerProvider.getTracker();
    }

    // The instance is kept on the application, so the same one is reused while the app lives
    public static CredentialsPagePresentationModel getInstance() {
        DHSApplication app = DHSApplication.getInstance();
        CredentialsPagePresentationModel presentationModel = (CredentialsPagePresentationModel) app.getSessionObject("CredsPagePM");
        if (presentationModel == null) {
            presentationModel = new CredentialsPagePresentationModel();
            app.setSessionObject("CredsPagePM", presentationModel);
        }
        // Runs on every call, not only on creation. A missing value defaults to "". A non-empty
        // saved value overwrites the user id and sets savingCAN, which also sends an analytics
        // event and requests the password keyboard.
        String savedCan = PreferenceStore.getInstance().getStringOrDefault(PreferencesEnum.CAN, "");
        if (!TextUtils.isEmpty(savedCan)) {
            presentationModel.setUserId(savedCan);
            presentationModel.setSavingCAN(true);
        }
        return presentationModel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserIdError() {
        return userIdError;
    }

    public void setUserIdError(String userIdError) {
        this.userIdError = userIdError;
    }

    public String getPasswordError() {
        return passwordError;
    }

    public void setPasswordError(String passwordError) {
        this.passwordError = passwordError;
    }

    public boolean isSavingCAN() {
        return savingCAN;
    }

    public void setSavingCAN(boolean savingCAN) {
        this.savingCAN = savingCAN;
        // log an analytics event for the change in state of the switch
        AnalyticsEvent event = new AnalyticsEvent();
        event.setCategory(getString(R.string.GAC_UIAction))
                .setAction(getString(R.string.GAA_ToggleSwitch))
                .setLabel(getString(R.string.GAE_RememberCAN))
                .setValue((Object) (savingCAN ? "1" : "0"));
        analytics.send(event.build());
        // Every toggle, including the one from getInstance, asks for the keyboard on the password
        // field.
        setShowKeyboardForPassword(true);
    }

    public String getSavingCANQuestion() {
        return getString(R.string.saveCanDetails);
    }

    public Boolean getShowSaveCanSwitchDivider() {return false;}

    public Boolean getAlignSaveCanQuestionTextRight() {
        return saveCanQuestionAlignedRight;
    }

    public Boolean getShowKeyboardForUserId() {
        return showKeyboardForUserId;
    }

    public void setShowKeyboardForUserId(Boolean showKeyboardForUserId) {
        this.showKeyboardForUserId = showKeyboardForUserId;
    }

    public Boolean getShowHidePasswordButtonVisible() {
        return showHidePasswordButtonVisible;
    }

    public void setShowHidePasswordButtonVisible(Boolean showHidePasswordButtonVisible) {
        this.showHidePasswordButtonVisible = showHidePasswordButtonVisible;
    }


    public void onShowHidePasswordButtonClicked() {
        // The current visibility comes from the button text, not the transformation method. Text
        // equal to Show means the password is masked, so this click reveals it; any other text
        // masks it again.
        final boolean showPassword = showHidePasswordButtonText.equals(getString(R.string.Show));
        // log an analytics event for the change in password visibility
        AnalyticsEvent event = new AnalyticsEvent();
        event.setCategory(getString(R.string.GAC_UIAction))
                .setAction(getString(R.string.GAA_PressButton))
                .setLabel(getString(R.string.GAE_ShowPassword))
                .setValue((Object) (showPassword ? "1" : "0"));
        analytics.send(event.build());
        // HideReturnsTransformationMethod shows the characters as typed;
        // PasswordTransformationMethod masks them.
        setPasswordTransformationMethod(showPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // The text flips so the next click does the opposite.
        setShowHidePasswordButtonText(showPassword ? getString(R.string.Hide) : getString(R.string.Show));
    }

    public TransformationMethod getPasswordTransformationMethod() {
        return passwordTransformationMethod;
    }

    public void setPasswordTransformationMethod(TransformationMethod passwordTransformationMethod) {
        this.passwordTransformationMethod = passwordTransformationMethod;
    }

    public String getShowHidePasswordButtonText() {
        return showHidePasswordButtonText;
    }

    public void setShowHidePasswordButtonText(String showHidePasswordButtonText) {
        this.showHidePasswordButtonText = showHidePasswordButtonText;
    }

    public List<ChangeSet> getChangeSets() {
        return changeSets;
    }

    public void setChangeSets(List<ChangeSet> changeSets) {
        this.changeSets = changeSets;
    }

    public Boolean getMyGovUserIdWarningVisible() {
        return myGovUserIdWarningVisible;
    }

    public void setMyGovUserIdWarningVisible(Boolean myGovUserIdWarningVisible) {
        this.myGovUserIdWarningVisible = myGovUserIdWarningVisible;
    }

    public void onPasswordTextChanged(TextChangedEvent textChangedEvent) {
        // Reads the view's text length rather than the password field, so the button shows as soon
        // as any character is present and hides when the field is emptied.
        setShowHidePasswordButtonVisible(textChangedEvent.getView().getText().length() > 0);
    }

    // Two leading non-digits suggest a myGov user id was entered instead of a CAN
    public void onUserIdTextChanged(TextChangedEvent textChangedEvent) {
        CharSequence userId = textChangedEvent.getView().getText();
        // Checked only when the length is exactly 2. "ab" triggers the warning, while "a1" and
        // "abc" do not. Deleting back down to two letters triggers it again.
        if (userId.length() == 2) {
            if (!Character.isDigit(userId.charAt(0)) && !Character.isDigit(userId.charAt(1))) {
                AnalyticsEvent event = new AnalyticsEvent();
                event.setCategory(analyticsCategory)
                        .setAction(analyticsActionLabel)
                        .setLabel(getString(R.string.GAE_MyGovAsCAN));
                analytics.send(event.build());
                setMyGovUserIdWarningVisible(true);
                // Assigns the shared static list, so every instance shows the same warning card.
                setChangeSets(myGovWarningChangeSets);
                // Hides the user id keyboard while the warning card is shown.
                setShowKeyboardForUserId(false);
            }
        }
    }

    public void onUserIdFocussed(FocusChangeEvent focusChangeEvent) {
        Log.d(TAG, "UserId got focus? " + focusChangeEvent.isHasFocus());
        if (focusChangeEvent.isHasFocus()) {
            // Clears the password each time the user id field gains focus.
            setPassword("");
            final EditText userIdField = (EditText) focusChangeEvent.getView();
            // Posting delays the cursor move to a later pass of the view's message queue, after
            // the current focus event has been handled. It then places the cursor at the end of
            // the text.
            userIdField.post(new Runnable() {
                @Override
                public void run() {
                    userIdField.setSelection(userIdField.getText().length());
                }
            });
        }
    }

    public void onPasswordFocussed(FocusChangeEvent focusChangeEvent) {
        Log.d(TAG, "Password got focus? " + focusChangeEvent.isHasFocus());
        if (focusChangeEvent.isHasFocus()) {
            final View passwordView = focusChangeEvent.getView();
            // Validation is posted rather than run inline. This matters because validateUserId may
            // move focus back to the user id field.
            passwordView.post(new Runnable() {
                @Override
                public void run() {
                    validateUserId(passwordView);
                }
            });
        }
    }

    public void onPasswordEditorAction(EditorActionEvent event) {
        // Only action id 2 submits; any other action id is ignored. The password keyboard is
        // turned off before the login attempt.
        if (event.getActionId() == 2) {
            setShowKeyboardForPassword(false);
            submitLogin();
        }
    }

    /**
     * The branches are tried in order, and each runs only if the earlier ones passed. "" asks for
     * a CAN, and "1234" is reported as a PIN. "12345" or "123456789" fails the format check.
     * "123456789A" matches the format, so CustomerReferenceNumber.validate decides.
     * customerReferenceNumber is replaced only when the format matches, so after a format failure
     * it keeps its previous value.
     */
    private void validateUserId(View passwordView) {
        // validate the user id...
        int userIdErrorMessage = 0; // (zero means none)
        int analyticsErrorMessage = 0;
        // Cleared first, so a user id that passes every branch leaves no error behind.
        setUserIdError(null); // clear any previous error message

        if (TextUtils.isEmpty(userId)) {
            userIdErrorMessage = R.string.pleaseEnterYourCAN;
            analyticsErrorMessage = R.string.GAE_CANMissing;
        } else if (userId.matches("\\d{4}")) {
            // A 4 digit number is taken to be a PIN entered instead of a CAN.
            userIdErrorMessage = R.string.canInvalidFourDigitPin;
            analyticsErrorMessage = R.string.GAE_EnteredPINAsCAN;
        } else if (!userId.matches("\\d{9}[a-zA-Z]")) {
            userIdErrorMessage = R.string.canInvalidFormat;
            analyticsErrorMessage = R.string.GAE_CANInvalidFormat;
        } else {
            customerReferenceNumber = CustomerReferenceNumber.parseWithCheckDigit(userId);
            // A null result from validate counts as invalid, even though the format matched.
            if (customerReferenceNumber.validate() == null) {
                userIdErrorMessage = R.string.canInvalid;
                analyticsErrorMessage = R.string.GAE_CANInvalid;
            }
        }

        if (userIdErrorMessage > 0) {
            if (analyticsErrorMessage > 0) {
                AnalyticsEvent event = new AnalyticsEvent();
                event.setCategory(analyticsCategory).setAction(analyticsActionLabel).setLabel(getString(analyticsErrorMessage));
                analytics.send(event.build());
            }
            // move the focus back to the user id field so the error can be seen.
            ViewGroup parent = ((ViewGroup)passwordView.getParent());
            // Relies on a fixed layout: the user id field must be the child at index 2 of the
            // password view's grandparent. Changing the view hierarchy breaks this lookup.
            View userField = ((ViewGroup)parent.getParent()).getChildAt(2);

            // The error text is set before the focus request, so the field already carries its
            // message when it regains focus.
            setUserIdError(getString(userIdErrorMessage));
            userField.requestFocus();
        }
    }

    private void validatePassword() {
        // Validate the password
        int passwordErrorMessage = 0;
        int analyticsErrorMessage = 0;
        // Cleared first, so a valid password leaves passwordError null.
        setPasswordError(null); // clear any previous error message

        if (TextUtils.isEmpty(password)) {
            passwordErrorMessage = R.string.pleaseEnterYourPassword;
            analyticsErrorMessage = R.string.GAE_PasswordMissing;
        } else {
            // The password is checked only for emptiness and for isTooShort.
            parsedPassword = Password.ofElvinor(password);
            if (parsedPassword.isTooShort()) {
                passwordErrorMessage = R.string.yourPasswordMustBeAtleast6Characters;
                analyticsErrorMessage = R.string.GAE_PasswordLessThanMinLength;
            }
        }

        if (passwordErrorMessage > 0) {
            if (analyticsErrorMessage > 0) {
                AnalyticsEvent event = new AnalyticsEvent();
                event.setCategory(analyticsCategory).setAction(analyticsActionLabel).setLabel(getString(analyticsErrorMessage));
                analytics.send(event.build());
            }
            // On any password error the field is emptied and its keyboard requested, so the user
            // retypes the password.
            setPassword("");
            setPasswordError(getString(passwordErrorMessage));
            setShowKeyboardForPassword(true);
        }
    }

    public void removeMyGovIdWarning() {
        // Clears the user id, empties the cards and shows the user id keyboard. It leaves
        // myGovUserIdWarningVisible as it is; dismissMyGovUserIdWarning resets that too.
        setUserId("");
        setChangeSets(emptyChangeSets);
        setShowKeyboardForUserId(true);
    }

    private void submitLogin() {
        // Only the password is validated here. userIdError is whatever the last validateUserId run
        // left, and that run happens when the password field gains focus.
        validatePassword();
        if (TextUtils.isEmpty(getUserIdError()) && TextUtils.isEmpty(getPasswordError())) {
            // credentials look ok, proceed with the login (sign up)...
            if (savingCAN)
                PreferenceStore.getInstance().setString(PreferencesEnum.CAN, userId);
            else
                PreferenceStore.getInstance().setString(PreferencesEnum.CAN, "");

            // Connectivity is checked only after the CAN preference has been written, so the
            // preference changes even when the login cannot be sent.
            if (ConnectivityChecker.getInstance().isConnected())
                new SignUpEvent(SignUp.create(customerReferenceNumber, parsedPassword)).postSticky();
            else
                new AlertEvent(getString(R.string.connectionFailed), getString(R.string.pleaseCheckYourInternetConnection),
                    false, getString(R.string.ok), false, new OnClickListener() {
                        @Override
                        public void onClick() {
                            // Tapping the alert posts a sticky KeyboardEvent with true, which
                            // brings the keyboard back.
                            new KeyboardEvent(true).postSticky(); // show the keyboard again when the alert is clicked
                        }
                    }).postSticky();
        }
    }

    public Boolean getShowKeyboardForPassword() {
        return showKeyboardForPassword;
    }

    public void setShowKeyboardForPassword(Boolean showKeyboardForPassword) {
        this.showKeyboardForPassword = showKeyboardForPassword;
    }

    public void dismissMyGovUserIdWarning() {
        // Removes the card and clears the user id first, then clears the visibility flag.
        removeMyGovIdWarning();
        setMyGovUserIdWarningVisible(false);
    }

}
