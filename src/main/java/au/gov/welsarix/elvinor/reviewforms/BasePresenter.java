/*
 * Generic contract for a presenter that builds its view of type T from a given Context.
 */
package au.gov.welsarix.elvinor.reviewforms;

import android.content.Context;

public interface BasePresenter<T> {
   T getView(Context context);
}
