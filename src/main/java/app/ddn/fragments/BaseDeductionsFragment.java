package app.ddn.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import app.core.common.features.deductions.fragments.BaseFragment;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnSnaEvent;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.JavaScriptInteractionEvent;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.Deduction;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Task;

import app.ddn.viewmodel.DeductionHolder;
import app.ddn.viewmodel.ItemHolder;

/**
 * Base for deduction pages; the host activity must be a DeductionsMainActivity, or the casts in
 * onAttach throw ClassCastException.
 */
public abstract class BaseDeductionsFragment extends BaseFragment
{
    /*
     * Access the DeductionsMainActivity instance.
     */
    public DeductionsMainActivity mainActivity;

    public KeyboardAwareNavigationPager navigationPager;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Both onAttach overloads set the same field, so it is set whichever one the platform
        // calls.
        mainActivity = (DeductionsMainActivity) context;
    }

    public void onPreLoad()
    {
    }

    @Override
    public void onPause()
    {
        super.onPause();
        DisplayMetricsHelper.getInstance().hideKeyboard(getActivity());
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        mainActivity = (DeductionsMainActivity) activity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Tied to the view lifecycle owner, so the callback is removed when this fragment's view
        // is destroyed. While registered and enabled, back presses go to the activity's handler.
        mainActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                mainActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so callbacks that finish after detach see null rather than a stale activity.
        mainActivity = null;
    }

    /**
     * Passes the state event on to the attached activity, if any.
     * @param event the event that triggered the state change
     */
    public void onStateEvent(DdnStateEvent event)
    {
        // Read into a local once, so onDetach cannot null the field between the check and the
        // call.
        DeductionsMainActivity mainActivity = this.mainActivity;
        if (mainActivity != null) {
            mainActivity.dispatchStateEvent(event);
        }
    }

    public void hideKeyboard()
    {
        // requireActivity throws if the fragment is not attached.
        Activity         activity = requireActivity();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View               currentFocusedView = activity.getCurrentFocus();

        // Nothing to hide when no view has focus.
        if (currentFocusedView != null) {

            currentFocusedView.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

    /**
     * Override this to be notified after the deduction has been set on the DeductionHolders.
     */
    public void onSubmitComplete()
    {
    }

    /**
     * Runs on the UI thread. On success every holder gets its own Deduction.fromObject conversion
     * before onSubmitComplete, and then the in-progress signal is cleared. A cancelled or faulted
     * task sends the SNA event instead.
     */
    private Void notifyConsumers(DeductionHolder[] deductionHolders, Task task) throws Exception
    {
        if (!task.isCancelled() && !task.isFaulted()) {
            for (DeductionHolder deductionHolder : deductionHolders) {
                deductionHolder.setDeduction(Deduction.fromJavaScript(task.getResult()));
            }
            onSubmitComplete();
            JavaScriptInteractionEvent.send(false);
        } else {
            DdnSnaEvent.send();
            return null;
        }

        return null;
    }

    public static void scrollToView(NestedScrollView scrollView, View view) {
        // getTop() is relative to the view's parent, so this lands on the view only when that
        // parent is the scroll view's content.
        int scrollToHere = view.getTop();
        scrollView.scrollTo(0, scrollToHere);
    }

    private Void onReceiptLoaded(ItemHolder deductionHolder, NestedScrollView nestedScrollView, View view, Task task) throws Exception
    {
        if (!task.isFaulted() && !task.isCancelled()) {
            DeductionReceipt receipt = (DeductionReceipt) task.getResult();
            deductionHolder.setItem(receipt);

            // Once the receipt is shown, the pager switches to the no-action navigation. The
            // adapter may still be null, so it is only refreshed when present.
            navigationPager.setNavigationXml(R.xml.ddn_navigational_no_action);
            PagerAdapter pagerAdapter = navigationPager.getAdapter();
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            //scroll to the given view
            nestedScrollView.post(() -> scrollToView(nestedScrollView, view));
            JavaScriptInteractionEvent.Companion.send(false);
        } else {
            // On failure the error is only logged; the holder and navigation stay unchanged.
            DhsLogger.tag("AbstractDedFrag").error(task.getError(),"Failed to convert the receipt info into java object.");
            return null;
        }

        return null;
    }

    /**
     * Request the selected deduction data from the JavaScript layer asynchronously.
     * Every DeductionHolder is updated when the data is loaded.
     * @param deductionHolders the holders that will receive the deduction data
     */
    public void fetchAndNotify(DeductionHolder... deductionHolders) {
        // Signal that a JavaScript interaction is in progress
        JavaScriptInteractionEvent.Companion.send(true);
        // Needs an attached fragment, since mainActivity is dereferenced without a null check. The
        // continuation runs on the UI thread because it updates holders and views.
        mainActivity.getUserContext().getSelectedDeductionData()
                .continueWith(task -> notifyConsumers(deductionHolders, task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Pass the state event to the presenter and load the updated receipt.
     * The details of the updated receipt will be added to the ItemHolder when the data is loaded from the JS layer.
     * @param deductionHolder the item to update when the receipt is loaded
     */
    public void updateReceipt(DdnStateEvent event, ItemHolder deductionHolder, NestedScrollView nestedScrollView, View view)
    {
        // Signal that a JavaScript interaction is in progress
        JavaScriptInteractionEvent.Companion.send(true);
        // The state event reaches the presenter before the receipt is requested. Both this and
        // getString need the fragment to be attached.
        mainActivity.getNavigator().record(event);
        mainActivity.getUserContext().fetchLatestReceipt(getString(R.string.ddn_UpdateSuccessful))
                .continueWith(task -> onReceiptLoaded(deductionHolder, nestedScrollView, view, task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Sets up the navigation for the page using the given navigation xml.
     * @param view the view hosting the navigation pager
     * @param navigationXml R.xml resource describing the navigation items
     */
    public void setupNavigation(View view, int navigationXml)
    {
        // Does nothing while detached, leaving navigationPager as it was.
        if (mainActivity == null) {
            return;
        }

        navigationPager = view.findViewById(R.id.navigationPager);
        navigationPager.setNavigationXml(navigationXml);
        // Navigation item clicks are handled by the activity's state handler.
        navigationPager.setOnNavigationItemClickListener(mainActivity.getStateHandler());
        navigationPager.setSiblingView(view);
    }
}
