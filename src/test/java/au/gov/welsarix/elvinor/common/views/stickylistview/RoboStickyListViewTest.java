package au.gov.welsarix.elvinor.common.views.stickylistview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoboStickyListViewTest {

    static class Row extends RoboStickyListViewPresentationModel {
        private final long group;

        Row(long group) {
            this.group = group;
        }

        @Override
        public long getItemId() {
            return group;
        }
    }

    @Test
    public void rowsComeFromTheModelAndHeadersGroupByTheRowsId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoboStickyListView list = new RoboStickyListView(activity);

        list.setModel(new RoboStickyListViewModel(0, 0, Arrays.asList(new Row(7), new Row(7), new Row(9))));
        assertEquals(3, list.adapter.getCount());
        assertEquals(7, list.adapter.getHeaderId(1));
        assertEquals(9, list.adapter.getHeaderId(2));

        // A missing model empties the list.
        list.setModel(null);
        assertEquals(0, list.adapter.getCount());
    }
}
