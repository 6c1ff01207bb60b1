/*
 * Shows a list with sticky section headers whose rows and headers are inflated and bound by a
 * ViewBinder from one view model holding the items and both layout ids. setModel swaps the model
 * and caches the item count that the inner adapter reports, and headers are grouped by each item's
 * getItemId.
 */
package au.gov.welsarix.elvinor.common.views.stickylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

import org.robobinding.ViewBinder;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class RoboStickyListView extends StickyListHeadersListView {
    public RoboStickyListViewAdapter adapter;
    public RoboStickyListViewModel model = new RoboStickyListViewModel();
    public ViewBinder viewBinder;
    /**
     * Snapshot of the list size taken in setModel; items added to the model's list later stay
     * hidden until setModel runs again.
     */
    public int itemCount;

    public RoboStickyListView(Context context) {
        this(context, null);
    }

    public RoboStickyListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoboStickyListView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        adapter = new RoboStickyListViewAdapter();
        setAdapter(adapter);

        viewBinder = createViewBinder(context);
    }

    public final ViewBinder createViewBinder(final Context context) {
        return DHSApplication.getInstance().getBinderFactory().createViewBinder(context);
    }

    public void setModel(RoboStickyListViewModel model) {
        // A null model gives zero rows and an empty default model, so the adapter never reads a
        // null model.
        itemCount = model == null ? 0 : model.getItems().size();

        this.model = model == null ? new RoboStickyListViewModel() : model;

        adapter.notifyDataSetChanged();
        // A redraw is also scheduled 100 ms after the data-change notification.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        }, 100L);
    }

    public class RoboStickyListViewAdapter extends BaseAdapter implements StickyListHeadersAdapter {
        private RoboStickyListViewAdapter() {
        }

        @Override
        public int getCount() {
            return itemCount;
        }

        @Override
        public Object getItem(int position) {
            return model.getItems().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every row is freshly inflated and bound.
            return viewBinder.inflateAndBindWithoutAttachingToRoot(model.getItemLayoutId(), model.getItems().get(position), parent);
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            return viewBinder.inflateAndBindWithoutAttachingToRoot(model.getHeaderLayoutId(), model.getItems().get(position), parent);
        }

        @Override
        public long getHeaderId(int position) {
            // Adjacent rows with equal ids share a header; ids 5, 5, 7 give two sections.
            return model.getItems().get(position).getItemId();
        }
    }
}
