package au.gov.welsarix.elvinor.common.presentationmodel.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.events.sidemenu.SideMenuClickEvent;
import au.gov.welsarix.elvinor.common.model.SideMenuItem;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Constructor;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robobinding.widget.adapterview.ItemClickEvent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideMenuPresentationModelTest {

    @After
    public void clearBus() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    public static ItemClickEvent clickAt(int position) throws Exception {
        Constructor<ItemClickEvent> c = ItemClickEvent.class.getDeclaredConstructor(
                AdapterView.class, View.class, int.class, long.class);
        c.setAccessible(true);
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        return c.newInstance(list, new View(RuntimeEnvironment.getApplication()), position, (long) position);
    }

    @Test
    public void sessionMenuHidesTimesheetAndCalculatorAndClickPostsTheItemsOwnId() throws Exception {
        SideMenuPresentationModel model = SideMenuPresentationModel.getInstance();
        assertSame(model, SideMenuPresentationModel.getInstance());

        assertEquals(9, model.getSideMenuItems().size());
        SideMenuItem third = model.getSideMenuItems().get(3);
        assertEquals(R.string.uploadDocument, third.getName());

        model.onSideMenuItemClicked(clickAt(3));

        SideMenuClickEvent event = EventBus.getDefault().getStickyEvent(SideMenuClickEvent.class);
        assertEquals(3, event.getPosition());
        assertEquals(5, event.getId());
    }

    @Test
    public void emptyFilterShowsEveryItemAndCallerSetIsCopied() {
        SideMenuPresentationModel model = new SideMenuPresentationModel();
        HashSet<Integer> filter = new HashSet<>();
        filter.add(R.string.vault);
        model.setFilterItems(filter);
        assertEquals(10, model.getSideMenuItems().size());

        filter.clear();
        assertEquals(1, model.getFilterItems().size());

        model.setFilterItems(null);
        assertEquals(11, model.getSideMenuItems().size());
        assertEquals(R.drawable.ic_vault, model.getSideMenuItems().get(1).getIcon());
    }
}
