package au.gov.welsarix.centrelinkexpressplus.base.views.portalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum;
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServicesAdapterTest {

    private static PortalService service(String label, String identName) {
        PortalService service = new PortalService("https://portal.invalid/", null);
        service.setLocalLabel(label);
        service.setIdentName(identName);
        return service;
    }

    @Test
    public void theMoreMenuSearchMatchesLabelsAndSearchTagsAndAnEmptyQueryShowsAll() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServicesAdapter adapter = new ServicesAdapter(activity, new ArrayList<>());
        ArrayList<PortalService> services = new ArrayList<>();
        services.add(service("Zeta payments", "NOT_A_SERVICE"));
        services.add(new PortalService("https://portal.invalid/", ServicesEnum.ADVANCES));
        adapter.setServices(services);
        shadowOf(Looper.getMainLooper()).idle();

        // Sorted by label.
        TextView first = adapter.getView(0, null, new FrameLayout(activity)).findViewById(R.id.title);
        assertEquals("Advances", first.getText().toString());

        adapter.getFilter().filter("BORROW");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getCount());
        TextView title = adapter.getView(0, null, new FrameLayout(activity)).findViewById(R.id.title);
        assertEquals("Advances", title.getText().toString());

        adapter.getFilter().filter("pay");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getCount());

        adapter.getFilter().filter("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void aSearchAfterTheServicesAreReloadedFindsTheNewServices() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServicesAdapter adapter = new ServicesAdapter(activity, new ArrayList<>());
        ArrayList<PortalService> services = new ArrayList<>();
        services.add(service("Zeta payments", "NOT_A_SERVICE"));
        adapter.setServices(services);
        adapter.getFilter().filter("pay");
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<PortalService> reloaded = new ArrayList<>();
        reloaded.add(service("Yearly statement", "NOT_A_SERVICE"));
        adapter.setServices(reloaded);
        adapter.getFilter().filter("year");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, adapter.getCount());
        TextView title = adapter.getView(0, null, new FrameLayout(activity)).findViewById(R.id.title);
        assertEquals("Yearly statement", title.getText().toString());
    }

    @Test
    public void getItemReturnsTheServiceShownAtThatRowAfterASearch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServicesAdapter adapter = new ServicesAdapter(activity, new ArrayList<>());
        PortalService zeta = service("Zeta payments", "NOT_A_SERVICE");
        ArrayList<PortalService> services = new ArrayList<>();
        services.add(zeta);
        services.add(new PortalService("https://portal.invalid/", ServicesEnum.ADVANCES));
        adapter.setServices(services);

        adapter.getFilter().filter("pay");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, adapter.getCount());
        assertSame(zeta, adapter.getItem(0));
    }
}
