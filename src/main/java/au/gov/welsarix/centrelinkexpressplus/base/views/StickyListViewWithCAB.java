package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.app.Activity;
import android.view.ActionMode;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * A sticky header list view which allows the item to be deleted.
 */
public class StickyListViewWithCAB extends StickyListHeadersListView {
    /**
     * Listener for deleting the item in the list.
     */
    public interface OnItemDeletedListener {
        void onItemDeleted(int position);
        void onItemsDeleted(ArrayList<Integer> selected);
    }

    /**
     * activity hosts the dialogs and menu inflation. longPressDeletes chooses between a confirmed
     * single delete and selection. actionMode is set while the contextual action bar is open.
     */
    Activity activity;
    boolean longPressDeletes;
    OnItemDeletedListener deleteListener;
    ActionMode actionMode;

    @SuppressWarnings("unused")
    protected StickyListViewWithCAB() {
        super(null);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemDeletedListener(OnItemDeletedListener listener) {
        deleteListener = listener;
    }
}
