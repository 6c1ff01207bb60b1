/*
 * Runs the contextual action bar for multi-select on a ListViewWithCAB. Checking and unchecking
 * rows adjusts a running count shown in the bar's title. The bar's delete action asks for
 * confirmation, then passes the checked positions to the list's deleted listener and closes the
 * bar. Closing the bar resets the count and clears the list's stored ActionMode. The listView
 * field, with its activity, must be set before the mode starts.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

import common.app.core.library.utils.helpers.DialogUtils;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.ArrayList;

class MultiChoiceListener implements AbsListView.MultiChoiceModeListener
{
    /**
     * Running number of checked rows, counted from check-state callbacks rather than read from the
     * list; it is reset to 0 when the mode ends.
     */
    private int selectionCount;
    ListViewWithCAB listView;

    @Override
    public boolean onCreateActionMode (final ActionMode mode, final Menu menu){

        // Uses the host activity's menu inflater, so setActivity must have been called on the
        // list.
        MenuInflater inflater = listView.activity.getMenuInflater();
        inflater.inflate(R.menu.menu_cab_delete, menu);

        return true;
    }

    @Override
    public boolean onPrepareActionMode (final ActionMode mode, final Menu menu){

        // False tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked (final ActionMode mode, final MenuItem item){

        if (item.getItemId() == R.id.delete){

            // The message is plural when more than one row is counted.
            DialogUtils.getInstance().createAlertDialog(
                    listView.activity,
                    R.string.alert,
                    selectionCount > 1
                            ? "Do you want to delete these records?"
                            : "Do you want to delete this record?",
                    false,
                    R.string.yes,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (listView.deletedListener != null){
                                // Indices are the checked keys of the checked-position array, in ascending
                                // order. The listener is not called when there are none.
                                SparseBooleanArray checkedArray = listView.getCheckedItemPositions();
                                ArrayList<Integer> indexedList = new ArrayList<Integer>();
                                int count = checkedArray.size();
                                for (int i = 0; i < count; i++){
                                    if (checkedArray.valueAt(i)){
                                        indexedList.add(checkedArray.keyAt(i));
                                    }
                                }
                                if (indexedList.size() > 0){
                                    listView.deletedListener.onItemsDeleted(indexedList);
                                }
                            }
                            // The mode finishes only on yes; choosing no leaves the selection and
                            // the bar in place.
                            mode.finish();
                        }
                    },
                    R.string.no,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
        // The click is reported as not handled for every item, including delete.
        return false;
    }

    @Override
    public void onDestroyActionMode (final ActionMode mode){

        selectionCount = 0;
        listView.actionMode = null;
    }

    @Override
    public void onItemCheckedStateChanged (final ActionMode mode, final int position, final long id, final boolean checked){

        // Each check change stores the current mode on the list so other code can reach it.
        listView.actionMode = mode;
        if (checked){
            selectionCount++;
        } else {
            selectionCount--;
        }
        // Example: checking three rows gives "3 rows selected", and unchecking two of them gives
        // "1 row selected".
        mode.setTitle("" + selectionCount + (selectionCount == 1 ? " row " : " rows ") + "selected");
    }
}
