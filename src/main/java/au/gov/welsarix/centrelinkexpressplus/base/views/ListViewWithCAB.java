package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.app.Activity;
import android.view.ActionMode;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * This class provides contextual action bars for real mobile device.
 * Use {@link #setActivity(Activity activity)} method for reference to host activity to provide contextual bars.
 */
public class ListViewWithCAB extends ListView {

    /**
     * Fields are package-private: the item long-click and multi-choice listeners read and write
     * them directly.
     */
    ActionMode actionMode;
    Activity activity;
    OnItemDeletedListener deletedListener;
    /**
     * When true, a long click asks for confirmation to delete that row.
     */
    boolean confirmDelete;

    public void setActivity(Activity host) {
        activity = host;
    }

    /**
     * Sets on item deleted listener.
     *
     * @param listener  An instance of OnItemDeletedListener
     */
    public void setOnItemDeletedListener(OnItemDeletedListener listener){
        deletedListener = listener;
    }

    protected ListViewWithCAB() {
        super(null);
    }

    /**
     * Listener that user must implement to receive deletion callbacks.
     */
    public interface OnItemDeletedListener{
        void onItemDeleted(int index);
        void onItemsDeleted(ArrayList<Integer> indexes);
    }

}
