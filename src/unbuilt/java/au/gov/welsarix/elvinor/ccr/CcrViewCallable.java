package au.gov.welsarix.elvinor.ccr;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public interface CcrViewCallable {

    String getName();
    View getView(Context context);
    BasePresenter getPresenter();
    /**
     * activeView is the view currently shown and must not be null.
     */
    boolean viewAlreadyShowing(@NonNull View activeView);
}
