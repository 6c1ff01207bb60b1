/*
 * Runs the Add a Newborn flow: onCreate takes the session from its intent, reuses or creates the
 * AddNewborn presentation model, and on first creation loads the model's data before showing the
 * first screen. Screen changes arrive as FragmentEvent objects whose tag picks the fragment to
 * build and whose fields supply animations and back-stack behaviour. Other events submit the form,
 * start a proof-of-birth task or leave the flow, and each handler first removes its event from the
 * sticky store so it is not handled twice. The session, presentation model and parsed system date
 * are shared by every handler.
 */
package au.gov.welsarix.elvinor.anb.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import au.gov.welsarix.elvinor.anb.presentationmodel.AddNewborn;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.FragmentEvent;
import au.gov.welsarix.elvinor.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.common.events.IAcceptEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent;
import au.gov.welsarix.elvinor.tasks.model.DHSTask;
import au.gov.welsarix.jscore.model.Session;

import bolts.Continuation;
import bolts.Task;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import app.shared.core.modules.anb.Anims;
import app.shared.core.modules.anb.ContentIds;
import app.shared.core.modules.anb.Ids;
import app.shared.core.modules.anb.Layouts;
import app.shared.core.modules.anb.ScreenIds;
import app.shared.core.modules.anb.Strings;
import app.shared.core.modules.anb.fragments.CareDetailsFragment;
import app.shared.core.modules.anb.fragments.ChildDetailsFragment;
import app.shared.core.modules.anb.fragments.IncomeSupportDialogFragment;
import app.shared.core.modules.anb.fragments.MedicareDetailsFirstPageFragment;
import app.shared.core.modules.anb.fragments.MedicareDetailsSecondPageFragment;
import app.shared.core.modules.anb.fragments.ParentalLeavePayDetailsFragment;
import app.shared.core.modules.anb.fragments.PassportDetailsFragment;
import app.shared.core.modules.anb.fragments.ReceiptFragment;
import app.shared.core.modules.anb.fragments.RelationshipDetailsFragment;
import app.shared.core.modules.anb.fragments.ReviewAndSubmitFragment;
import app.shared.core.modules.anb.model.prepop.DeterminationHistory;
import app.shared.core.modules.common.base.BaseActivity;
import app.shared.core.modules.common.base.BaseFragment;
import app.shared.core.modules.common.fragments.DeclarationFragment;
import app.shared.core.modules.common.fragments.LocalWebpageFragment;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import shared.app.common.ui.util.helpers.DateFormatHolder;
import shared.mobile.core.ui.views.fragments.FragmentNavigator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;

/**
 * The activity that drives the Add a Newborn process
 *
 */
public class AddNewbornActivity extends BaseActivity
{

    /**
     * The session's system date.
     */
    public Date systemDate;

    /**
     * Read from the intent in onCreate; onCreate throws if it is missing, so handlers can use it
     * without a null check.
     */
    public Session session;

    /**
     * Kept in the application's stored objects under "AddNewborn", so a new instance of this
     * activity picks up the same model instead of reloading.
     */
    public AddNewborn presentationModel;

    /**
     * Create an intent that will start the "Add newborn" activity.
     * @param context
     *         context
     * @param session
     *         session
     * @return intent
     */
    public static Intent createIntent (Context context, Session session)
    {
        return createIntentForClass(context, AddNewbornActivity.class, session);
    }

    /**
     * Builds an intent for any activity class that reads a Session from the "session" extra, so
     * subclasses can reuse the same launch contract.
     */
    public static Intent createIntentForClass (Context context, Class<?> clazz, Session session)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"));

        // The session goes in under the key that onCreate reads back with getParcelableExtra.
        Intent i = new Intent(context, clazz);
        i.putExtra("session", session);
        return i;
    }

    @Override
    public void onNavigationItemClicked (NavigationItem navigationItem)
    {
        // Items are matched by their displayed text against string resources, so an item whose
        // text matches none of the three strings is ignored.
        String text = navigationItem.getText();
        if (getString(Strings.navigationLocalWebpage).equals(text))
        {
            // Shows the local webpage on top of the current screen, using the event's slide-in and
            // pop-out animations.
            onEvent(new FragmentEvent("LocalWebpageFragment"
                    , true, false
                    , true, Anims.enterAnim
                    , 0, 0
                    , Anims.popExitAnim));
        }
        else if (getString(Strings.navigationHome).equals(text))
        {
            // With confirmation, the user is asked first, and the model's screens are unregistered
            // only when they choose the positive button; without confirmation, the activity is
            // finished straight away.
            if (navigationItem.requiresConfirmation())
            {
                onEvent(new ConfirmEvent(null
                        , String.format(getString(Strings.confirmLeaveMessage), "return Home")
                        , false, false,
                                         getString(Strings.confirmPositive),
                                         new OnClickListener()
                                         {
                                             @Override
                                             public void onClick ()
                                             {
                                                 AddNewborn.unregisterScreens();

                                                 onEvent(new FinishEvent(true, 0, null));
                                             }
                                         }, getString(Strings.confirmNegative), null));
            }
            else
            {
                onEvent(new FinishEvent(true, 0, null));
            }
        }
        else if (getString(Strings.navigationLogout).equals(text))
        {
            if (navigationItem.requiresConfirmation())
            {
                onEvent(new ConfirmEvent(null
                        , String.format(getString(Strings.confirmLeaveMessage), "logout")
                        , false, false,
                                         getString(Strings.confirmPositive),
                                         new OnClickListener()
                                         {
                                             @Override
                                             public void onClick ()
                                             {
                                                 // The logout branch matches the home branch except
                                                 // for the message wording and the second FinishEvent
                                                 // argument, 7 instead of 0.
                                                 AddNewborn.unregisterScreens();

                                                 onEvent(new FinishEvent(true, 7, null));
                                             }
                                         }, getString(Strings.confirmNegative), null));
            }
            else
            {
                onEvent(new FinishEvent(true, 7, null));
            }
        }
    }

    @Override
    public void onBackPressed ()
    {
        // Determine if there are any fragments to pop.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
        {
            // With one back-stack entry left, popping it would leave an empty container, so the
            // whole flow is closed instead and its screens are unregistered.
            setBackPressed(true);
            AddNewborn.unregisterScreens();
            finish();
        }
        else
        {
            // A missing or detached current fragment makes the back press do nothing at all.
            BaseFragment currentFragment = (BaseFragment) FragmentNavigator.getInstance().getCurrentFragment(this);

            if (currentFragment == null || currentFragment.isDetached())
            {
                return;
            }

            // The fragment consumed the back press itself.
            if (currentFragment.handleBackPressed())
            {
                return;
            }
            // Only reached when the fragment declined the back press, so the default pops the top
            // back-stack entry.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        DHSApplication applicationContext = DHSApplication.getInstance();

        // The session is required; an intent built without createIntentForClass ends in the
        // RuntimeException below.
        session = getIntent().getParcelableExtra("session");
        if (session == null)
        {
            throw new RuntimeException("Failed to retrieve session from intent");
        }

        // A stored model means the data is already loaded, so the load and the first screen are
        // skipped and the existing fragments stay as they are.
        presentationModel = (AddNewborn) applicationContext.getStoredObject("AddNewborn");
        if (presentationModel == null)
        {
            presentationModel = new AddNewborn(this, session);
            applicationContext.setSessionObject("AddNewborn", presentationModel);

            // The load's continuation runs on the UI thread executor, so it uses systemDate only
            // after the parse below has set it.
            loadDataThenShowChildDetails();
        }

        systemDate = parseSystemDate(session.getSystemDate());
    }

    public void onEvent (IAcceptEvent event)
    {
        // Removing the sticky event first means a later re-registration cannot submit the form a
        // second time.
        eventBus.removeStickyEvent(event);

        presentationModel.submitAddNewborn();
    }

    public final int getContainerId ()
    {
        // Passed to LocalWebpageFragment as the content it displays.
        return ContentIds.localWebpage;
    }

    public final Date parseSystemDate (String systemDate)
    {
        try
        {
            // The session's system date text must match the shared system date format; otherwise
            // the flow cannot start and the RuntimeException names the text that failed.
            return DateFormatHolder.systemDateFormat.parse(systemDate);
        }
        catch (ParseException e)
        {
            throw new RuntimeException(String.format("Failed to convert '%1$s' into a date.", systemDate));
        }
    }

    public final boolean isCustomerCurrentOnIncomeSupport ()
    {
        // Decides whether the income-support dialog is shown. Missing history counts as "not on
        // income support", and a sticky SNAEvent is posted so the failure is still reported.
        DeterminationHistory determinationHistory = presentationModel.getPrepopDetails().getDeterminationHistory();
        if (determinationHistory == null)
        {
            Logger.tag("AddNewbornActivity").error("DeterminationHistory is null.");

            AppLog.logError("AddNewbornActivity.isCustomerCurrentOnIncomeSupportPayment");

            eventBus.postSticky(new SNAEvent(true));

            return false;
        }

        return determinationHistory.isCurrentOnIncomeSupport();
    }

    public final void startProofOfBirthActivity (DHSTask task) throws JSONException
    {
        Intent i = ProofOfBirthActivity.Companion.createIntent(
                this,
                session,
                task.toJsonString(),
                false);
        // The result comes back to this activity with request code 7.
        startActivityForResult(i, 7);
    }

    public final void startProofOfBirthTask (final DHSTask task)
    {
        try
        {
            // A task that cannot be turned into JSON is only logged; no activity starts and the
            // caller is not told.
            startProofOfBirthActivity(task);
        }
        catch (JSONException e)
        {
            Logger.tag("AddNewbornActivity").exception(e, "Failed to convert task to json.");
        }
    }

    public final void loadDataThenShowChildDetails ()
    {
        // Runs when the user dismisses the child-details alert, so the income-support check
        // happens only after that alert has been read.
        final OnClickListener alertListener = new OnClickListener()
        {
            @Override
            public void onClick ()
            {
                AddNewbornActivity.this.showDialogIfCurrentOnIncomeSupport();
            }
        };

        presentationModel.retrieveAddNewbornData().continueWith(new Continuation<Void, Object>()
                                                                {
                                                                    @Override
                                                                    public Object then (Task<Void> task)
                                                                    {
                                                                        // A cancelled task usually has no error, so the
                                                                        // logged message falls back to "Task was
                                                                        // cancelled.".
                                                                        if (task.isCancelled() || task.isFaulted())
                                                                        {
                                                                            Exception error = task.getError();
                                                                            if (error != null)
                                                                            {
                                                                                Logger.tag("AddNewbornActivity").exception(error, "Failed to retrieve data.");
                                                                            }
                                                                            else
                                                                            {
                                                                                Logger.tag("AddNewbornActivity").error("Failed to retrieve data.");
                                                                            }

                                                                            AppLog.logError("AddNewbornActivity.retrieve",
                                                                                                          error != null ? error.getMessage() : "Task was cancelled.");

                                                                            // Failure ends here with an SNAEvent, and no screen
                                                                            // is put in the fragment container.
                                                                            onEvent(new SNAEvent(true));

                                                                            return null;
                                                                        }

                                                                        // Shows ChildDetailsFragment as the first screen,
                                                                        // built with the session's parsed system date.
                                                                        FragmentNavigator.getInstance().showFirstFragment(
                                                                                AddNewbornActivity.this,
                                                                                ChildDetailsFragment.newInstance(ScreenIds.form, systemDate),
                                                                                "ChildDetailsFragment",
                                                                                false,
                                                                                Ids.fragmentContainer,
                                                                                true);

                                                                        // The alert is posted after the first screen is
                                                                        // placed, so its listener can open the
                                                                        // income-support dialog over that screen.
                                                                        onEvent(new AlertEvent(
                                                                                null,
                                                                                getString(Strings.childDetailsAlertMessage),
                                                                                false,
                                                                                getString(Strings.alertButton),
                                                                                false,
                                                                                alertListener));

                                                                        return null;
                                                                    }
                                                                },
                                                                Task.UI_THREAD_EXECUTOR);
    }

    public final void showFragment (Fragment fragment, FragmentEvent event)
    {
        // Passes the tag, the four animations, the back-stack flag and the replace flag from the
        // event, so the event alone decides how the transition looks and whether back returns to
        // the previous screen.
        FragmentNavigator.getInstance().showFragment(this,
                  fragment,
                  event.getTag(),
                  event.getEnterAnim(),
                  event.getExitAnim(),
                  event.getPopEnterAnim(),
                  event.getPopExitAnim(),
                  event.isAddToBackStack(),
                  Ids.fragmentContainer,
                  event.isReplace());
    }

    public final void showDialogIfCurrentOnIncomeSupport ()
    {
        // A customer not on income support, or one whose history is missing, gets no dialog.
        if (!isCustomerCurrentOnIncomeSupport())
        {
            return;
        }

        // Added through a fragment transaction with no container and no tag, so it is shown only
        // as a dialog.
        IncomeSupportDialogFragment dialogFragment = IncomeSupportDialogFragment.newInstance(getString(Strings.incomeSupportDialogMessage));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialogFragment, null);
        transaction.commit();
    }

    /**
     * Starts the proof of birth activity for the task carried by the event.
     *
     * @param event
     *         An event specifying a task to be started.
     */
    public void onEvent (StartTaskEvent event)
    {
        // Removed before starting so the same task cannot be launched again when the sticky event
        // is redelivered.
        eventBus.removeStickyEvent(event);

        startProofOfBirthTask(event.getTask());
    }

    /**
     * This is used to preform all fragment transactions that are triggered by a FragmentEvent.
     *
     * @param event
     *         A FragmentEvent specifying the location of a screen to be navigated to.
     */
    public void onEvent (FragmentEvent event)
    {
        eventBus.removeStickyEvent(event);
        Logger.tag("AddNewbornActivity").info("Fragment Event " + event.getTag());

        // Each known tag builds a new fragment instance; an unknown tag shows nothing, but the
        // event has still been removed.
        String tag = event.getTag();
        if ("ChildDetailsFragment".equals(tag))
        {
            showFragment(ChildDetailsFragment.newInstance(ScreenIds.form, systemDate)
                    , event);
        }
        else if ("RelationshipDetailsFragment".equals(tag))
        {
            showFragment(RelationshipDetailsFragment.newInstance(ScreenIds.form)
                    , event);
        }
        else if ("PassportDetailsFragment".equals(tag))
        {
            showFragment(PassportDetailsFragment.newInstance(ScreenIds.form)
                    , event);
        }
        else if ("CareDetailsFragment".equals(tag))
        {
            // Care details takes the system date as a long from the session, unlike child details,
            // which takes the parsed Date.
            showFragment(CareDetailsFragment.newInstance(ScreenIds.form,
                                                      session.getSystemDateLong())
                    , event);
        }
        else if ("MedicareDetailsFragment_FirstPage".equals(tag))
        {
            showFragment(MedicareDetailsFirstPageFragment.newInstance(ScreenIds.form)
                    , event);
        }
        else if ("MedicareDetailsFragment_SecondPage".equals(tag))
        {
            showFragment(MedicareDetailsSecondPageFragment.newInstance(ScreenIds.form)
                    , event);
        }
        else if ("ParentalLeavePayDetailsFragment".equals(tag))
        {
            showFragment(ParentalLeavePayDetailsFragment.newInstance(ScreenIds.form)
                    , event);
        }
        else if ("ReviewAndSubmitFragment".equals(tag))
        {
            showFragment(ReviewAndSubmitFragment.newInstance(ScreenIds.form)
                    , event);
        }
        else if ("ReceiptFragment".equals(tag))
        {
            // The receipt screen gets the whole session and the receipt screen id instead of the
            // form id.
            showFragment(ReceiptFragment.newInstance(session,
                                                     ScreenIds.receipt)
                    , event);
        }
        else if ("DeclarationFragment".equals(tag))
        {
            showFragment(DeclarationFragment.newInstance(getString(Strings.declarationTitle),
                                                       ContentIds.declaration,
                                                       Layouts.declaration)
                    , event);
        }
        else if ("LocalWebpageFragment".equals(tag))
        {
            // The event's scroll target is forwarded so the webpage can open at a given position.
            showFragment(LocalWebpageFragment.newInstance(getString(Strings.localWebpageTitle),
                                                        getContainerId(),
                                                        Layouts.localWebpage,
                                                        event.getScrollTo())
                    , event);
        }
    }

    /**
     * Handles history navigation. When the activity was started with the "debug" extra the
     * event is only consumed; otherwise it is passed on to the base activity.
     *
     * @param event
     *         An event specifying the class of a screen to be navigated to.
     */
    @Override
    public void onEvent (HistoryEvent event)
    {
        Logger.tag("AddNewbornActivity").debug("received HistoryEvent");

        Intent intent = getIntent();
        // An intent with no extras, or no "debug" boolean, counts as false, so the event goes to
        // the base activity.
        if (intent != null && intent.getExtras() != null && intent.getExtras().getBoolean("debug"))
        {
            eventBus.removeStickyEvent(event);
        }
        else
        {
            super.onEvent(event);
        }
    }
}
