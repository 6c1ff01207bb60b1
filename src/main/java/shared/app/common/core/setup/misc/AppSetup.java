package shared.app.common.core.setup.misc;

import android.app.Application;
import android.webkit.WebView;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;

/**
 * Miscellaneous set-up on the main thread: web content debugging outside production.
 */
public class AppSetup {

    public void setUp(Application application) {
        WebView.setWebContentsDebuggingEnabled(AppUtils.getInstance().isLoggingEnabled());
    }
}
