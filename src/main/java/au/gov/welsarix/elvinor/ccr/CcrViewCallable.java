/*
 * A named screen that builds its view, exposes its presenter, and detects when it is already
 * shown.
 */
package au.gov.welsarix.elvinor.ccr;

import android.content.Context;
import android.view.View;

public interface CcrViewCallable {

    String getName();
    View getView(Context context);
    BasePresenter getPresenter();
    boolean viewAlreadyShowing(View activeView);
}
