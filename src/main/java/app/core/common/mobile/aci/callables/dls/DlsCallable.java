package app.core.common.mobile.aci.callables.dls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.aci.bridge.AciBridge;
import au.gov.welsarix.elvinor.aci.model.DLSDocumentModel;
import au.gov.welsarix.elvinor.aci.viewmodel.JalraNoModel;
import au.gov.welsarix.elvinor.aci.views.dls.DLSContract;

import app.core.common.mobile.aci.StateCallable;
import app.core.lib.features.modules.bridge.observers.DlsObserver;
import app.mobile.core.ui.aci.IdRes;
import app.mobile.core.ui.aci.LayoutRes;
import ui.dls.DlsDocumentAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The DLS state: lists the documents the script asks for (the latest view data DlsObserver
 * received) in the document rows. Tapping a document tells the bridge which one to upload.
 */
public class DlsCallable implements StateCallable {

    @Override
    public String getName() {
        return "DlsView";
    }

    @Override
    public View getView(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.aciDls, null, false);
        Map<String, ?> viewData = DlsObserver.getViewData();
        view.setTag(viewData);
        List<DLSDocumentModel> documents = viewData == null ? null : JalraNoModel.Companion.create(viewData).getDocuments();
        DLSContract.Presenter presenter = documentId -> AciBridge.getInstance().didSelectUploadDocument(documentId);
        RecyclerView list = view.findViewById(IdRes.dlsDocuments);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new DlsDocumentAdapter(presenter, documents == null ? Collections.<DLSDocumentModel>emptyList() : documents));
        return view;
    }

    /**
     * Showing when the frame holds a DLS view built from the current view data.
     */
    @Override
    public boolean viewAlreadyShowing(View currentView) {
        return currentView != null && currentView.getId() == IdRes.dlsRoot && currentView.getTag() == DlsObserver.getViewData();
    }
}
