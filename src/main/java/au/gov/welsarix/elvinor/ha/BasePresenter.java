/*
 * Declares a presenter contract that builds a view of type T from an Android Context.
 */
package au.gov.welsarix.elvinor.ha;

import android.content.Context;

public interface BasePresenter<T> {
    T getView(Context context);
}
