/*
 * Presenter contract whose only method builds its view of type T from a context.
 */
package au.gov.welsarix.elvinor.ccr;

import android.content.Context;

public interface BasePresenter<T> {

    T getView(Context context);
}
