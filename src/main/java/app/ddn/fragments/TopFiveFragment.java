/*
 * Shows the top five organisation list and reports the user's choice to the JavaScript side.
 * onCreateView starts loadTopFiveData, which reads and converts the top five data on a background
 * thread. Back on the UI thread, it either logs the error and sends DdnSnaEvent on failure or
 * passes the list to initModel. initModel keeps the model and hands its organisations to the
 * adapter, so tap positions in the list index the same organisations. Choosing search sends its
 * own user action instead.
 */
package app.ddn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.events.DdnSnaEvent;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.model.DdnUserContext;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.TopFiveList;
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.DdnLinearLayoutManager;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.ddn.adapters.TopFiveAdapter;
import app.ddn.viewmodel.PagerViewModel;
import app.databinding.NavigationPagerBinding;

import galsara.ItemClickListener;
import galsara.RecyclerItemTouchListener;

import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.Callable;

public class TopFiveFragment extends BaseDeductionsFragment {
    public TopFiveAdapter adapter;
    public TopFiveList topFiveModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the view for this fragment
        NavigationPagerBinding view = DataBindingUtil.inflate(inflater, R.layout.ddn_fragment_top_five, container, false);
        View root = view.getRoot();

        PagerViewModel viewModel = new PagerViewModel();
        view.setPresenter(this);
        view.setViewObservable(viewModel);

        // The load starts before the adapter is assigned below; its continuation is posted to the
        // UI thread, so it runs only after this method returns and the adapter exists.
        loadTopFiveData();

        setupNavigation(root, R.xml.ddn_navigational_back_or_add);

        adapter = new TopFiveAdapter();

        final RecyclerView recyclerView = root.findViewById(R.id.recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new DdnLinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DhsLogger.tag("TopFiveFragment").debug("onClick() called with: position = [" + position + "]");
                // Position indexes topFiveModel's organisations, the same list given to the
                // adapter in initModel; the organisation's CRN is the only argument sent.
                SendUserActionToJavaScriptEvent.Companion.send("didSelectTop5Organisation",
                        new Object[]{topFiveModel.getOrganisations().get(position).getCrn()});
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        return root;
    }

    public void selectOrganisationSearch() {
        SendUserActionToJavaScriptEvent.Companion.send("didSelectOrganisationSearch");
    }

    public final void initModel(TopFiveList model) {
        DhsLogger.tag("TopFiveFragment").debug("initModel()");
        this.topFiveModel = model;
        // Must run after the adapter is created; replaces the adapter's data with the model's
        // organisations.
        adapter.setData(model.getOrganisations());
    }

    public final void loadTopFiveData() {
        DhsLogger.tag("TopFiveFragment").debug("loadTopFiveData()");
        final DdnUserContext userContext = mainActivity.getUserContext();
        // getTop5 and the conversion run off the UI thread; only the result is brought back for
        // display.
        Task.callInBackground(new Callable<TopFiveList>() {
            @Override
            public TopFiveList call() throws Exception {
                return TopFiveList.Companion.fromJavaScript(userContext.getTop5());
            }
        }).continueWith(new Continuation<TopFiveList, Object>() {
            @Override
            public Object then(Task<TopFiveList> task) throws Exception {
                // A cancelled or failed load leaves the model unset and the list as it was, and
                // signals the failure with DdnSnaEvent.
                if (task.isCancelled() || task.isFaulted()) {
                    DhsLogger.tag("TopFiveFragment").error(task.getError(), "Failed to load top 5 data.");
                    DdnSnaEvent.Companion.send();
                    return null;
                }
                initModel(task.getResult());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
