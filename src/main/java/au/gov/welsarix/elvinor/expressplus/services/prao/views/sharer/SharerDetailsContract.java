package au.gov.welsarix.elvinor.expressplus.services.prao.views.sharer;

import android.view.View;

/**
 * The PRAO sharer list screen: add asks the script for a new sharer.
 */
public class SharerDetailsContract {

    public interface Presenter {
        void onAddClicked(View view);
    }
}
