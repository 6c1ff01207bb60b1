package app.core.common.mobile.aci.callables.dls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.gov.welsarix.elvinor.aci.bridge.AciBridge;

import app.core.common.mobile.aci.StateCallable;
import app.core.lib.features.modules.bridge.observers.DlsObserver;
import app.mobile.core.ui.aci.IdRes;
import app.mobile.core.ui.aci.LayoutRes;

import java.util.List;
import java.util.Map;

/**
 * The DLS state: lists the documents the script asks for (the latest view data DlsObserver
 * received). Tapping a document tells the bridge which one to upload.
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
        ViewGroup list = view.findViewById(IdRes.dlsDocuments);
        Object documents = viewData == null ? null : viewData.get("documents");
        if (documents instanceof List) {
            for (Object item : (List<?>) documents) {
                if (!(item instanceof Map)) {
                    continue;
                }
                Map<?, ?> document = (Map<?, ?>) item;
                TextView row = new TextView(context);
                row.setPadding(0, 16, 0, 16);
                row.setText(String.valueOf(document.get("title")));
                Object id = document.get("id");
                if (id != null) {
                    row.setOnClickListener(v -> AciBridge.getInstance().didSelectUploadDocument(String.valueOf(id)));
                }
                list.addView(row);
            }
        }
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
