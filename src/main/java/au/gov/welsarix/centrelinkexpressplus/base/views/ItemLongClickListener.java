/*
 * Handles a long press on a ListViewWithCAB row. With confirmDelete set, it asks for confirmation
 * and, on yes, reports the row's position to the list's deleted listener; otherwise it sets the
 * row's checked state to the value it already has in the parent.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import common.app.core.library.utils.helpers.DialogUtils;
import au.gov.welsarix.centrelinkexpressplus.R;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener{
    /**
     * Must be assigned before the first long press, since every path dereferences it.
     */
    ListViewWithCAB listView;

    @Override
    public boolean onItemLongClick (final AdapterView<?> parent, final View view, final int position, final long id){

        boolean handled = false;
        if (listView.confirmDelete){

            DialogUtils.getInstance().createAlertDialog(
                listView.activity,
                R.string.alert,
                "Do you want to delete this record?",
                false,
                R.string.yes,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // With no listener set, confirming just closes the dialog.
                    if (listView.deletedListener != null){
                        listView.deletedListener.onItemDeleted(position);
                    }
                }
            },
                R.string.no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

        } else {
            listView.setItemChecked(position, ((ListView) parent).isItemChecked(position));
        }

        // Always false here, so the long press is not marked as consumed.
        return handled;
    }
}
