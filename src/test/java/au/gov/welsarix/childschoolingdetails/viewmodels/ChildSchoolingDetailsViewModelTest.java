package au.gov.welsarix.childschoolingdetails.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.common.core.lib.base.events.EventBusHolder;
import au.gov.welsarix.childschoolingdetails.R;
import au.gov.welsarix.childschoolingdetails.events.ShowDeclarationEvent;
import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChildSchoolingDetailsViewModelTest {

    private final EventBus bus = EventBusHolder.getInstance().getEventBus();

    @After
    public void clearStickyEvents() {
        bus.removeAllStickyEvents();
    }

    @Test
    public void navigationBarFollowsTheScriptState() {
        ChildSchoolingDetailsViewModel model = new ChildSchoolingDetailsViewModel();
        assertEquals(R.xml.clr_select_child_navigation, model.getNavigationXml());

        model.setState("COURSE_DETAILS");
        assertEquals(R.xml.clr_form_navigation, model.getNavigationXml());

        model.setReceiptVisible(true);
        assertEquals(R.xml.clr_receipt_navigation, model.getNavigationXml());
    }

    @Test
    public void declarationIsShownOnlyWhenTheScriptMakesItVisible() {
        ChildSchoolingDetailsViewModel model = new ChildSchoolingDetailsViewModel();
        Map<String, Object> declaration = new HashMap<>();
        declaration.put("isVisible", false);
        declaration.put("html", "<p>I declare</p>");
        declaration.put("acceptAction", "didAcceptDeclaration");
        declaration.put("cancelAction", "didCancelDeclaration");
        model.setDeclaration(declaration);
        assertNull(bus.getStickyEvent(ShowDeclarationEvent.class));

        declaration.put("isVisible", true);
        model.setDeclaration(declaration);
        ShowDeclarationEvent event = bus.getStickyEvent(ShowDeclarationEvent.class);
        assertNotNull(event);
        assertEquals("didAcceptDeclaration", event.getAcceptAction());
    }
}
