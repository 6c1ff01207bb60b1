/*
 * Shows the deduction history list with a text filter and an expandable card, and acts as its own
 * data-binding view model. onCreateView binds the layout to this fragment, attaches the shared
 * adapter to the recycler, links the filter input to the adapter, and starts loadHistoryData.
 * loadHistoryData reads the history on a background thread and hands the items to the adapter on
 * the UI thread. The setters for filter, items and expanded state notify the registry, so bound
 * views re-read the @Bindable getters. A failed load sends an SNA event instead.
 */
package app.ddn.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.events.DdnSnaEvent;
import au.gov.welsarix.elvinor.ddn.model.DdnUserContext;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionHistory;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Continuation;
import bolts.Task;

import com.google.android.material.textfield.TextInputEditText;

import app.databinding.PagerFormBinding;
import app.ddn.adapters.HistoryAdapter;
import childdetails.ChildDetailsItem;
import galsara.ActionListener;

import java.util.List;
import java.util.concurrent.Callable;

public class DdnsHistoryFragment extends BaseDeductionsFragment implements ActionListener, Observable
{
    /**
     * Assigned in onCreateView. onViewStateRestored and clearFilter both read it, so they assume
     * the view has been created.
     */
    public TextInputEditText filterInput;
    /**
     * Created once per fragment instance and attached to each new RecyclerView in onCreateView.
     */
    public HistoryAdapter adapter = new HistoryAdapter();
    /**
     * Holds the callbacks registered through the Observable methods below. Each setter notifies it
     * with an integer that tells those callbacks which property changed.
     */
    public // <---- dynamic properties --------------------------------------
        PropertyChangeRegistry changeRegistry = new PropertyChangeRegistry();
    public boolean expanded = false;
    public boolean filterActive = false;

    @Bindable
    public boolean isFilterActive()
    {
        return filterActive;
    }

    public final void setFilterActive(boolean active)
    {
        filterActive = active;
        changeRegistry.notifyChange(this, 91);
    }

    public final void setHistoryItems(List<ChildDetailsItem> alerts)
    {
        adapter.setItems(alerts);
        changeRegistry.notifyChange(this, 228);
    }

    public final void setExpanded(boolean value)
    {
        expanded = value;
        changeRegistry.notifyChange(this, 190);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback)
    {
        changeRegistry.add(callback);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback)
    {
        changeRegistry.remove(callback);
    }

    /**
     * Binds expanded boolean to card
     */
    @Bindable
    public boolean isExpanded()
    {
        return expanded;
    }

    /**
     * Returns true until the adapter reports itself loaded. After that, the result comes from
     * adapter.hasItems().
     */
    @Bindable
    public boolean isEmptyState()
    {
        return adapter.isLoaded() ? adapter.hasItems() : true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAction()
    {
        // Toggles the card; for example, expanded false becomes true, and listeners are notified
        // through setExpanded.
        setExpanded(!expanded);
    }

    @Override
    public void onPause()
    {
        // The base onPause already hides the keyboard through DisplayMetricsHelper. This call also
        // clears focus from the focused view before hiding it.
        super.onPause();
        hideKeyboard();
    }

    //region ---------- onCreateView ----------
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        PagerFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.ddn_fragment_history, container, false);
        View             result  = binding.getRoot();
        // This fragment is the layout's view model, so its @Bindable getters and change registry
        // drive the bound views.
        binding.setFormViewModel(this);

        // Configure the view components
        RecyclerView recyclerView = result.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must run after inflation, because setupNavigation looks up the navigation pager inside
        // this root view. It does nothing if the activity is not attached.
        setupNavigation(result, R.xml.ddn_navigational_back_or_filter);

        filterInput = result.findViewById(R.id.filter);

        filterInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // hide virtual keyboard
                if (actionId == EditorInfo.IME_NULL) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        filterInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Each keystroke updates both the filter flag and the adapter's filter. Clearing
                // the text to empty sets filterActive back to false.
                setFilterActive(s.length() > 0);
                adapter.setFilterText(s);
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        // Starts the history request every time the view is created. It needs mainActivity, which
        // onAttach sets before this point.
        loadHistoryData();

        return result;
    }
    //endregion

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);

        // Expand the filter if there is a filter being saved
        if (!TextUtils.isEmpty(filterInput.getText())) {
            // By this point the framework has restored any saved filter text into filterInput, so
            // a non-empty value reopens the card to show it.
            setExpanded(true);
        }
    }

    /**
     * Load and retrieve the history data asynchronously.
     * Sends an SNA event when the data cannot be loaded.
     */
    public final void loadHistoryData()
    {
        DhsLogger.tag("DdnsHistoryFragment").debug("loadHistoryData()");
        // Read on the calling thread and captured here, so the background callable never touches
        // the fragment's mainActivity field.
        final DdnUserContext userContext = mainActivity.getUserContext();

        // Fetching and parsing the history run on a bolts background thread. The continuation runs
        // on the UI thread because it updates the adapter and notifies bound views.
        Task.callInBackground(new Callable<DeductionHistory>()
        {
            @Override
            public DeductionHistory call() throws Exception
            {
                Object json = userContext.getHistoricalDeductions();
                return DeductionHistory.fromData(json);
            }
        }).continueWith(new Continuation<DeductionHistory, Object>()
        {
            @Override
            public Object then(Task<DeductionHistory> task) throws Exception
            {
                // A cancelled or faulted task has no usable result, so it is logged and turned
                // into an SNA event instead of updating the list.
                if (task.isCancelled() || task.isFaulted()) {
                    DhsLogger.tag("DdnsHistoryFragment").error(task.getError(),"Failed to load deduction summary data.");

                    // Send SNA state event when unable to load history
                    DdnSnaEvent.send();
                }
                else {
                    setHistoryItems(task.getResult().getItems());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void clearFilter()
    {
        // Setting empty text goes through the TextWatcher, which clears the adapter filter and
        // sets filterActive to false.
        filterInput.setText("");
    }
}
