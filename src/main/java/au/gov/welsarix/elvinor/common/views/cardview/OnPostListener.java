/*
 * Callback carried by a Card, which receives a View through onPost.
 */
package au.gov.welsarix.elvinor.common.views.cardview;

import android.view.View;

public interface OnPostListener {
    void onPost(View view);
}
