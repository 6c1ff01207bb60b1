package au.gov.welsarix.elvinor.common.views.cardview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.login.presentationmodels.MyGovUserIdWarningPresentationModel;

@RunWith(RobolectricTestRunner.class)
public class CardLayoutTest {

    private CardLayout layout;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new CardLayout(activity);
    }

    @Test
    public void cardsAreInflatedAndBoundThroughTheBinderAndStaleChildrenGo() {
        Object model = new MyGovUserIdWarningPresentationModel();
        Card first = new Card("CardLayoutTestFirst", android.R.layout.simple_list_item_1, model, 0, null);
        Card second = new Card("CardLayoutTestSecond", android.R.layout.simple_list_item_1, model, 0, null);

        layout.setCards(Arrays.asList(first));
        // The second card's position 0 puts it in front of the first.
        layout.setCards(Arrays.asList(first, second));
        assertEquals(2, layout.getChildCount());
        assertSame(second, layout.getChildAt(0).getTag(R.id.object));
        assertEquals(first.getTagId(), layout.getChildAt(1).getId());

        layout.setCards(Arrays.asList(second));
        assertEquals(1, layout.getChildCount());
        assertNull(layout.findViewById(first.getTagId()));
        assertNotNull(layout.findViewById(second.getTagId()));
    }

    public static class Bean {
        private String name;
        private int count;

        public Bean(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class OtherBean extends Bean {
        public OtherBean(String name, int count) {
            super(name, count);
        }
    }

    @Test
    public void propertiesAreCopiedOnlyBetweenModelsOfTheSameClass() {
        Bean to = new Bean("old", 1);
        CardLayout.copyProperties(new Bean("new", 2), to);
        assertEquals("new", to.getName());
        assertEquals(2, to.getCount());

        CardLayout.copyProperties(new OtherBean("other", 3), to);
        assertEquals("new", to.getName());
        assertEquals(2, to.getCount());
    }
}
