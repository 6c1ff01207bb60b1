package au.gov.welsarix.widget.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.common.widget.items.CardListElement;
import app.core.common.widget.items.HeaderItem;
import app.core.common.widget.items.IndexOptionItem;
import app.core.common.widget.items.TextItem;
import au.gov.welsarix.centrelinkexpressplus.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DhsRecyclerViewAdapterTest {

    @Test
    public void rowsTakeTheirItemsViewTypeAndIndexOptionsTheButtonTextVariant() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DhsRecyclerViewAdapter adapter = new DhsRecyclerViewAdapter();
        final int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        adapter.setData(Arrays.<CardListElement>asList(new HeaderItem(), new IndexOptionItem(), new TextItem()));
        // The rows change only together with the posted notification.
        assertEquals(0, adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, changes[0]);

        assertEquals(HeaderItem.TYPE.viewType(), adapter.getItemViewType(0));
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        assertNotNull(holder.itemView.findViewById(R.id.ll_sublabels));
        assertEquals("layout/item_index_optionslistview_bt_0", holder.itemView.getTag());
        adapter.onBindViewHolder(holder, 1);
    }
}
