/*
 * Named source of a view that can build it, check whether it is shown, and give its presenter.
 */
package au.gov.welsarix.elvinor.reviewforms;

import android.content.Context;
import android.view.View;

public interface ViewCallable {
   String getName();

   View getView(Context context);

   boolean viewAlreadyShowing(View view);

   BasePresenter getPresenter();
}
