/*
 * Backs the entry page. It holds whether the current user has signed up, a list of change sets,
 * and a date fetched in the background from a time server. From these it derives button
 * visibility, greeting texts and a days-left count. Click handlers post sticky events, or a
 * confirmation whose positive button posts an intent to open a URL or to change user. One instance
 * is kept in the application's session objects through getInstance. signedUp is null until refresh
 * runs, and the getters handle that null in different ways.
 */
package au.gov.welsarix.centrelinkexpressplus.library.login.presentationmodels;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.IntentEvent;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import app.prefs.PreferenceStore;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.common.utils.UserSession;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.rcfg.RemoteConfigFactory;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.centrelinkexpressplus.library.R;
import au.gov.welsarix.centrelinkexpressplus.library.events.ChangeMyGovUserEvent;
import au.gov.welsarix.centrelinkexpressplus.library.login.events.SignInEvent;
import au.gov.welsarix.centrelinkexpressplus.library.login.events.StartLocatorEvent;
import au.gov.welsarix.centrelinkexpressplus.library.login.events.StartNowEvent;

import bolts.Continuation;
import bolts.Task;

import com.instacart.library.truetime.TrueTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class EntryPagePresentationModel extends BasePresentationModel {
    /**
     * Shared by every instance and handed out as-is by refresh; holds one ChangeSet named "root"
     * with an empty list.
     */
    private static final List<ChangeSet> defaultChangeSets = new ArrayList<ChangeSet>() {
        {
            add(new ChangeSet("root", new ArrayList<>()));
        }
    };

    private final UserSession userSession;
    /**
     * Three states: null before the first refresh, then true or false.
     */
    private Boolean signedUp;
    private List<ChangeSet> changeSets;
    /**
     * Null until the background TrueTime lookup succeeds; until then getDaysLeft uses the device
     * clock.
     */
    private Date realDate;

    public EntryPagePresentationModel() {
        userSession = UserSession.getInstance();
        changeSets = new ArrayList<>();
        // TrueTime.now runs off the UI thread; any exception is logged and becomes a null result,
        // so the continuation sees either a date or null.
        Task.callInBackground(new Callable<Date>() {
            public Date call() {
                Date date = null;
                try {
                    date = TrueTime.now();
                } catch (Exception e) {
                    Log.e("EntryPagePM", "call: " + e.getMessage());
                }
                return date;
            }
        }).continueWith(new Continuation<Date, Object>() {
            @Override
            public Object then(Task<Date> task) {
                // Runs on the UI thread; a fault, a cancel or a null result leaves realDate as it
                // was.
                if (task.isFaulted() || task.isCancelled() || task.getResult() == null) {
                    Log.e("EntryPagePM", "then: failed to get time from ntp server", task.getError());
                } else {
                    setRealDate(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Looks up the instance stored under "EntryPagePM" and on a miss creates and stores one, so
     * later calls share it while that session object stays stored.
     */
    public static EntryPagePresentationModel getInstance() {
        DHSApplication application = DHSApplication.getInstance();
        EntryPagePresentationModel entryPagePresentationModel = (EntryPagePresentationModel) application.getSessionObject("EntryPagePM");
        if (entryPagePresentationModel == null) {
            entryPagePresentationModel = new EntryPagePresentationModel();
            application.setSessionObject("EntryPagePM", entryPagePresentationModel);
        }
        return entryPagePresentationModel;
    }

    /**
     * Reloads the sign-up state and resets the change sets.
     */
    public void refresh() {
        Log.d("EntryPagePM", "refresh: ");
        Log.d("EntryPagePM", "ID: " + userSession.getId());
        // A non-empty registered user id means signed up; a null or empty id gives false.
        setSignedUp(!TextUtils.isEmpty(userSession.getRegisteredUserId()));

        setChangeSets(defaultChangeSets);
    }

    public boolean isSignedUp() {
        Log.i("EntryPagePM", "isSignedUp: " + signedUp);
        // Boolean.TRUE.equals maps the unset null to false, so callers never unbox null.
        return Boolean.TRUE.equals(signedUp);
    }

    public void setSignedUp(boolean signedUp) {
        Log.i("EntryPagePM", "setSignedUp: " + signedUp);
        this.signedUp = signedUp;
    }

    public void startNow() {
        new StartNowEvent().postSticky();
    }

    @DependsOnStateOf("signedUp")
    public boolean isStartNowButtonVisible() {
        // True only after refresh has run and found no registered id; false while signedUp is
        // still null.
        return signedUp != null && !signedUp;
    }

    public void signIn() {
        new SignInEvent().postSticky();
    }

    @DependsOnStateOf("signedUp")
    public boolean isSignInButtonVisible() {
        // Needs an explicit true and no active session; e.g. a signed-up user with a live session
        // does not see this button.
        return !isSessionActive() && signedUp != null && signedUp;
    }

    @DependsOnStateOf("signedUp")
    public boolean isMyGovSignInButtonVisible() {
        // Unlike isSignInButtonVisible, ignores whether a session is active.
        return Boolean.TRUE.equals(signedUp);
    }

    public List<ChangeSet> getChangeSets() {
        return changeSets;
    }

    public void setChangeSets(List<ChangeSet> changeSets) {
        this.changeSets = changeSets;
    }

    @DependsOnStateOf("signedUp")
    public boolean isGuestLoginButtonVisible() {
        return false;
    }

    private boolean isSessionActive() {
        return userSession.isSessionActive();
    }

    public void onBackPressed() {
        new BackPressedEvent().postSticky();
    }

    public void onLaunchCreateMyGovAccount() {
        confirmOpenUrl(DHSApplication.getInstance().getString(R.string.createMyGovAccountAndLinkUrl));
    }

    public void onLaunchMyGov() {
        confirmOpenUrl(DHSApplication.getInstance().getString(R.string.myGovUrl));
    }

    /**
     * Asks before leaving the app. Only the OK button has a listener, which posts an IntentEvent
     * with an ACTION_VIEW intent for the URL; Cancel just dismisses.
     */
    private void confirmOpenUrl(final String url) {
        new ConfirmEvent(
                null,
                getString(R.string.YouAreAboutToLeaveElvinorExpressPlus),
                false,
                false,
                getString(R.string.Ok),
                new OnClickListener() {
                    @Override
                    public void onClick() {
                        new IntentEvent(new Intent(Intent.ACTION_VIEW, Uri.parse(url))).postSticky();
                    }
                },
                getString(R.string.Cancel),
                null
        ).postSticky();
    }

    @DependsOnStateOf("realDate")
    public String getDaysLeft() {
        Context context = DHSApplication.getInstance();

        RemoteConfig profileStorageUtil = RemoteConfigFactory.getConfig(context);
        // The bundled end date serves as the fallback default for the remote lookup and as the
        // value parsed if that lookup fails.
        String endDate = context.getString(R.string.myGovMigrationEndDate);
        long end;
        try {
            // Remote config may override the bundled end date
            String decomEnd = profileStorageUtil.getString(context.getString(R.string.elvinor_auth_decom_key), endDate, false);
            end = Long.parseLong(decomEnd);
        } catch (Exception e) {
            Log.e("EntryPagePM", "getDaysLeft: ", e);
            // Reached when the remote value cannot be read or is not a number.
            end = Long.parseLong(endDate);
        }
        Date date = realDate != null ? realDate : new Date();


        // Integer division truncates; e.g. 216,000,000 ms left is 2.5 days and gives 2, and an end
        // date in the past gives a negative count that is clamped to 0 next.
        int days = (int) ((end - date.getTime()) / (DateUtils.DAY_IN_MILLIS));
        days = days > 0 ? days : 0;
        return "" + days;
    }

    public Date getRealDate() {
        return realDate;
    }

    public void setRealDate(Date realDate) {
        this.realDate = realDate;
    }

    public void signInAsSomeoneElse() {
        new ConfirmEvent(
                null,
                String.format(getString(R.string.myGovBySigningInAsSomeoneElse), getCustomerName()),
                false,
                false,
                getString(R.string.signIn),
                new OnClickListener() {
                    @Override
                    public void onClick() {
                        new ChangeMyGovUserEvent().postSticky();
                    }
                },
                getString(R.string.Cancel),
                null
        ).postSticky();
    }

    @DependsOnStateOf("signedUp")
    public String getCustomerName() {
        // Returns "" when no name is stored; the body does not read signedUp, and the annotation
        // only makes binding re-read it when signedUp changes.
        return PreferenceStore.getInstance().getStringOrDefault(PreferencesEnum.LAST_LOGON_NAME, "");
    }

    @DependsOnStateOf("signedUp")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String getCustomerNameFormatted() {
        // The "sign in as" text needs both signedUp true and a stored name; otherwise the
        // start-now text is returned.
        if (Boolean.TRUE.equals(signedUp)) {
            String customerName = getCustomerName();
            if (!TextUtils.isEmpty(customerName)) {
                return String.format(getString(R.string.myGovSignInAs), customerName);
            }
        }

        return getString(R.string.bm_entry_start_now);
    }

    @DependsOnStateOf("signedUp")
    public String getWelcomeStatement() {
        // Gives the welcome-back text only for signedUp true; false and the unset null both give
        // the plain welcome.
        return isMyGovSignInButtonVisible() ? getString(R.string.bm_entry_welcome_back) : getString(R.string.bm_entry_welcome);
    }

    public void signInOrStartNow() {
        // hasSignedUp treats null as not signed up, so before refresh this goes to startNow.
        if (hasSignedUp()) {
            signIn();
        } else {
            startNow();
        }
    }

    public void locatorClick() {
        new StartLocatorEvent().postSticky();
    }

    private boolean hasSignedUp() {
        return Boolean.TRUE.equals(signedUp);
    }


}
