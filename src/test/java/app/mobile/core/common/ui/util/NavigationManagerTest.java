package app.mobile.core.common.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.mobile.core.common.ui.navigation.model.NavigationConfig;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import au.gov.welsarix.centrelinkexpressplus.R;

@RunWith(RobolectricTestRunner.class)
public class NavigationManagerTest {

    @Test
    public void parsesItemsWithResourceValuesAndDefaults() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        NavigationConfig navigation = NavigationManager.getInstance().getNavigation(R.xml.ddn_navigational_cancel_or_done);

        assertEquals(1, navigation.getGroups().size());
        NavigationItem cancel = navigation.getGroups().get(0).getItems().get(0);
        NavigationItem done = navigation.getGroups().get(0).getItems().get(1);
        assertEquals("✕", cancel.getIcon());
        assertEquals("Cancel", cancel.getDescription());
        assertEquals(R.drawable.nav_item_background, cancel.getBackgroundResource());
        assertEquals(resources.getDimensionPixelSize(R.dimen.nav_item_size), cancel.getSize());
        assertEquals(resources.getDimensionPixelSize(R.dimen.nav_item_text_size), cancel.getTextSize());
        assertEquals(0, cancel.getRotation());
        assertTrue(cancel.isVisible());
        // Done is as large as Cancel and upright, so its tick reads as one.
        assertEquals(resources.getDimensionPixelSize(R.dimen.nav_item_size), done.getSize());
        assertEquals(0, done.getRotation());
    }

    @Test
    public void noResourceOrNoNavigationElementGivesNull() {
        assertNull(NavigationManager.getInstance().getNavigation(0));
        assertNull(NavigationManager.getInstance().getNavigation(R.xml.dollar_keyboard));
    }
}
