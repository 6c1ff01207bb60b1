/*
 * Turns touches on a RecyclerView into item callbacks. A GestureDetector classifies the events: a
 * completed single tap makes onInterceptTouchEvent report a click on the child under the touch,
 * and a long press is reported from the detector's own callback. Events are never claimed, so the
 * list keeps handling touches itself.
 */
package galsara;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    public ItemClickListener listener;
    public GestureDetector gestureDetector;

    public RecyclerItemTouchListener(final Context context, final RecyclerView recyclerView, final ItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true for the up event
                // of a tap, which is what triggers the click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                final View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && listener != null) {
                    listener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        final View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector is only fed events that land on a child while a listener is set, because
        // the conditions short-circuit in this order.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(childView, rv.getChildAdapterPosition(childView));
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
