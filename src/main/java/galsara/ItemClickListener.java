/*
 * Callback pair for tapped and long-pressed list items, given the view and position.
 */
package galsara;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
