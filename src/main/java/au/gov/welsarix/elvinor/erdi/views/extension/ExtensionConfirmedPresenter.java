/*
 * Builds the extension-confirmed view and hands itself to that view's layout step. The service
 * comes from Injection when the presenter is created, while the bridge and string resources are
 * looked up on each call rather than held.
 */
package au.gov.welsarix.elvinor.erdi.views.extension;

import android.content.Context;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.bridge.ErdiBridge;
import au.gov.welsarix.elvinor.erdi.services.ErdiService;

public class ExtensionConfirmedPresenter implements ExtensionConfirmedContract.Presenter {
    private static final String TAG = "ExtensionConfirmedPres";

    private ExtensionConfirmedView view;
    private ErdiService erdiService;

    public ExtensionConfirmedPresenter() {
        erdiService = Injection.getService();
    }

    private ErdiBridge getBridge() {
        return Injection.getBridge();
    }

    private String getString(int resId) {
        return DHSApplication.getInstance().getString(resId);
    }

    /**
     * Each call creates a new view and replaces the one held before. Layout runs here, so the
     * binding exists before the caller shows the view.
     */
    @Override
    public ExtensionConfirmedContract.View getView(Context context) {
        view = new ExtensionConfirmedView(context);
        view.layout(this);
        return view;
    }
}
