/*
 * Shows a searchable list of portal services plus a fixed set of local entries, with toolbar
 * buttons that post help and settings events. On construction it inflates the layout, wires the
 * search field, toolbar and list, then asks PortalStore for services. While no store instance
 * exists it retries every second, pausing while detached and resuming on attach. The store answers
 * through onServicesRetrieved, which passes the list through setServices to merge in local
 * entries, then swaps the progress bar for the list. Tapping a row logs an analytics event, posts
 * a selection event and hides the keyboard.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import au.gov.welsarix.elvinor.analytics.AnalyticsEvent;
import au.gov.welsarix.elvinor.analytics.AnalyticsTrackerProvider;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.base.views.portalservices.ServicesAdapter;
import au.gov.welsarix.centrelinkexpressplus.events.PortalServiceSelectedEvent;
import au.gov.welsarix.centrelinkexpressplus.library.common.model.BmHelpContext;
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum;
import au.gov.welsarix.centrelinkexpressplus.library.events.BmHelpEvent;
import au.gov.welsarix.centrelinkexpressplus.library.events.BmSettingsEvent;
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService;
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PortalServicesMenuView extends LinearLayout
        implements PortalStore.ServicesRetrievedListener {
    private static final String logTag = PortalServicesMenuView.class.getSimpleName();

    /**
     * The list handed to the adapter; the help button also reads it to name the enabled items.
     */
    private List<PortalService> services = new ArrayList<>();
    private ServicesAdapter adapter;
    private View scrollView;
    private View progressBar;

    private final Handler handler = new Handler();
    /**
     * True while a delayed retry is posted, so attaching can cut the wait short.
     */
    private boolean retryScheduled;
    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before loading because loadServices sets it again if it has to retry.
            retryScheduled = false;
            loadServices();
        }
    };

    public PortalServicesMenuView(Context context) {
        this(context, null);
    }

    public PortalServicesMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortalServicesMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Walks the ContextWrapper chain from the view's context until it finds an Activity. It
     * returns null if the chain ends without one, as under an application context.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    private void setupSearchContainer(View searchContainer) {
        final View searchView = searchContainer.findViewById(R.id.search);
        View clickArea = searchContainer.findViewById(R.id.searchContainer);
        // The whole container is the tap target, so tapping anywhere in it focuses the search
        // field and asks the input method to show the keyboard.
        clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.requestFocus();

                Activity acty = getActivity();
                if (acty != null) {
                    InputMethodManager manager = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null) {
                        manager.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        });
    }

    private void hideKeyboard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }

    private void initView(Context ctx) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.bm_more_layout, this, true);

        final ListView listView = (ListView) findViewById(R.id.moreListView);
        // The no-results label shows whenever the adapter has no rows, including when a search
        // filters everything out.
        listView.setEmptyView(findViewById(R.id.moreNoResultsLabel));

        progressBar = v.findViewById(R.id.more_layout_progress_bar);
        scrollView = v.findViewById(R.id.sv_more);
        // The list stays hidden and the progress bar visible until services arrive in
        // onServicesRetrieved.
        scrollView.setVisibility(View.GONE);

        setupSearchContainer(v);

        EditText search = (EditText) findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit filters the adapter by the whole current text.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        BmToolbar toolbar = (BmToolbar) findViewById(R.id.moreToolbar);
        toolbar.getHelpButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BmHelpEvent event = new BmHelpEvent(getResources().getString(R.string.bm_more), BmHelpContext.MORE);

                // The help event gets the upper-cased names of the services currently held, local
                // entries included.
                ArrayList<String> enabledItems = new ArrayList<>();
                for (PortalService service : services) {
                    enabledItems.add(service.getName().toUpperCase());
                }

                event.setEnabledItems(enabledItems);

                event.postSticky();
            }
        });
        toolbar.getSettingsButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new BmSettingsEvent(getResources().getString(R.string.bm_more)).postSticky();
            }
        });

        Task.call(new Callable<Object>() {
            @Override
            public Object call() {
                adapter = new ServicesAdapter(getContext(), new ArrayList<PortalService>());
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The service is read from the tapped row's tag under R.id.object, not
                        // looked up by adapter position.
                        PortalService svc = (PortalService) view.getTag(R.id.object);

                        DHSApplication c = DHSApplication.getInstance();
                        AnalyticsEvent event = new AnalyticsEvent();
                        event.setCategory(c.getString(R.string.GAC_UIAction))
                                .setAction(c.getString(R.string.GAA_MenuService))
                                .setLabel(svc.getName());
                        AnalyticsTrackerProvider.getInstance().send(event.build());

                        new PortalServiceSelectedEvent(svc).postSticky();
                        hideKeyboard();
                    }
                });

                listView.setAdapter(adapter);
                return null;
            }
        });

        loadServices();
    }

    // Retries after a delay until the portal store is available.
    private void loadServices() {
        // When a store instance exists, this view registers as the listener and waits for
        // onServicesRetrieved. Otherwise a retry is posted one second out, and each failed retry
        // posts another.
        PortalStore ps = PortalStore.getInstance();
        if (ps != null) {
            ps.requestServices(this);
        } else {
            retryScheduled = true;
            handler.postDelayed(loadRunnable, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removes the posted retry but leaves the flag set, so this check restarts
        // loading at once when the view comes back.
        if (retryScheduled) {
            handler.removeCallbacks(loadRunnable);
            retryScheduled = false;
            loadServices();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops retries from running while the view is detached.
        handler.removeCallbacks(loadRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Builds the displayed list: the incoming list, Statements if needed, then five local entries,
     * minus any childcare benefit entry. For example, an incoming [A, B] without Statements
     * becomes A, B, Statements, vault, digital wallet, calculator, upload, office locator.
     */
    public synchronized void setServices(List<PortalService> services) {
        if (services == null) {
            // A null list only empties the local copy; the adapter is not updated.
            this.services.clear();
            return;
        }

        Log.i(logTag, "setServices: size: " + services.size());

        if (!ServicesEnum.STATEMENTS.isHidden()) {
            // Statements is matched by its first CSS value. When absent, the entry is appended to
            // the incoming list itself, so a list passed in again already contains it and it is
            // not added twice.
            PortalService statementsSvc = PortalService.findByCss(ServicesEnum.STATEMENTS.getCss()[0], services);
            if (statementsSvc == null) {
                addStatementsService(services);
            }
        }

        // Clearing first means repeated calls replace the local entries rather than pile them up.
        this.services.clear();
        this.services.addAll(services);

        addService(ServicesEnum.M_VAULT, R.string.vault);
        addService(ServicesEnum.M_DIGITAL_WALLET, R.string.digitalWallet);
        addService(ServicesEnum.M_CALCULATOR, R.string.calculator);
        addService(ServicesEnum.M_UPLOAD, R.string.bm_menu_upload);
        addService(ServicesEnum.M_LOCATOR, R.string.bm_office_locator);

        // Any entry with the childcare benefit CSS value is dropped before the list reaches the
        // adapter.
        PortalService.removeByCss(ServicesEnum.CHILDCARE_BENEFIT.getCss()[0], this.services);

        adapter.setServices(this.services);
    }

    private void addStatementsService(List<PortalService> services) {
        PortalService statementsSvc = new PortalService();
        statementsSvc.setTitle("Statements");
        statementsSvc.setCss(ServicesEnum.STATEMENTS.getCss()[0]);
        statementsSvc.setIcon("folder");
        services.add(statementsSvc);
    }

    /**
     * Local entries carry only a title from the given string resource and the enum's first CSS
     * value, with no icon, unlike the Statements entry.
     */
    private void addService(ServicesEnum servicesEnum, int stringRes) {
        PortalService uploadSvc = new PortalService();
        uploadSvc.setTitle(getResources().getString(stringRes));
        uploadSvc.setCss(servicesEnum.getCss()[0]);
        services.add(uploadSvc);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);

        // Attempt to reload the services from the store.
        final PortalStore portalStore = PortalStore.getInstance();
        if (portalStore != null) {
            // Refills the list from the store's current services without changing whether the
            // progress bar or the list is shown.
            setServices(portalStore.getServices());
        }
    }

    @Override
    public void onServicesRetrieved(List<PortalService> portalServices) {
        setServices(portalServices);
        // The progress bar gives way to the list only here, so it stays visible until the store
        // first answers.
        progressBar.setVisibility(GONE);
        scrollView.setVisibility(VISIBLE);
    }
}
