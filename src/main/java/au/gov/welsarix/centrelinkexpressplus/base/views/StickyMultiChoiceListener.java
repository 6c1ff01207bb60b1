/*
 * Runs the multi-select delete mode of a StickyListViewWithCAB. It counts rows as they are checked
 * or unchecked and titles the action mode with that count. On the delete action it confirms
 * through a dialog, hands the checked positions to the owner's delete listener and closes the
 * mode. It also stores the live mode in the owner and clears it when the mode ends.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import app.core.common.platform.utils.DialogHelper;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.ArrayList;

/**
 * A listener for delete action in sticky list view
 */
class StickyMultiChoiceListener implements AbsListView.MultiChoiceModeListener {
    StickyListViewWithCAB owner;

    /**
     * Running count of checked rows, changed only by the check callbacks and reset to zero when
     * the mode ends.
     */
    private int selectedCount;

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        owner.activity.getMenuInflater().inflate(R.menu.menu_cab_delete, menu);
        // Returning true lets the action mode start with the inflated delete menu.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.delete) {
            String msg = "Do you want to delete this record?";
            // The count picks the singular or the plural question.
            if (selectedCount > 1) {
                msg = "Do you want to delete these records?";
            }
            DialogHelper.getInstance().createDialog(owner.activity, R.string.alert, msg, false, R.string.yes,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (owner.deleteListener != null) {
                                SparseBooleanArray selected = owner.getCheckedItemPositions();
                                ArrayList<Integer> itemIds = new ArrayList<>();
                                for (int i = 0, size = selected.size(); i < size; ++i) {
                                    // The sparse array can hold false entries for rows that were
                                    // unchecked, so only true values become positions.
                                    if (selected.valueAt(i)) {
                                        itemIds.add(selected.keyAt(i));
                                    }
                                }

                                // An empty selection sends nothing; once the user confirms, the
                                // mode is finished in either case.
                                if (itemIds.size() > 0) {
                                    owner.deleteListener.onItemsDeleted(itemIds);
                                }
                            }
                            mode.finish();
                        }
                    }, R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }

        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        selectedCount = 0;
        owner.actionMode = null;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        owner.actionMode = mode;
        if (checked) {
            ++selectedCount;
        } else {
            --selectedCount;
        }
        // For example, a count of 1 gives "1 row selected" and 3 gives "3 rows selected".
        mode.setTitle(selectedCount + (selectedCount == 1 ? " row " : " rows ") + "selected");
    }
}
