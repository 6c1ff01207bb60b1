/*
 * Presenter contract: builds and returns a view of type T from a context.
 */
package au.gov.welsarix.elvinor.erdi;

import android.content.Context;

public interface BasePresenter<T> {

    T getView(Context context);
}
