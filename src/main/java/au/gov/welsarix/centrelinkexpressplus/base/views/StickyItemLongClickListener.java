/*
 * Handles long presses on rows of a StickyListViewWithCAB. When the owner's longPressDeletes flag
 * is set, it asks for confirmation and reports the row to the owner's delete listener; otherwise
 * it syncs the owner's checked state for that row.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.core.common.platform.utils.DialogHelper;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * A listener to handle item long click in a sticky list view.
 */
class StickyItemLongClickListener implements AdapterView.OnItemLongClickListener {
    StickyListViewWithCAB owner;

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        if (owner.longPressDeletes) {
            DialogHelper.getInstance().createDialog(owner.activity, R.string.alert, "Do you want to delete this record?", false, R.string.yes,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Nothing is reported if no listener has been set; the dialog is
                            // dismissed either way.
                            if (owner.deleteListener != null) {
                                owner.deleteListener.onItemDeleted(position);
                            }
                        }
                    }, R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            // Copies the list's current checked state for this row onto the owner.
            owner.setItemChecked(position, ((ListView) parent).isItemChecked(position));
        }

        // Returning false reports the long press as not consumed.
        return false;
    }
}
