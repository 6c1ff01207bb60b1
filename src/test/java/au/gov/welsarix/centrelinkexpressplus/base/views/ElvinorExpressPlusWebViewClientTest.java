package au.gov.welsarix.centrelinkexpressplus.base.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter;
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.Command;
import shared.app.lib.config.env.settings.ExpressPlusConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = DHSApplication.class)
public class ElvinorExpressPlusWebViewClientTest {

    private static final String PORTAL = "http://127.0.0.1:1/wps/myportal/mobile/";

    private final List<String> events = new ArrayList<>();

    /** The auth address is a process-wide setting: later tests follow the base-URL setting again. */
    @After
    public void tearDown() {
        ExpressPlusConfig.instance.setAuthUrl("");
    }

    private ElvinorExpressPlusWebViewClient client(Activity activity) {
        ExpressPlusConfig.instance.setAuthUrl("http://127.0.0.1:2/mygov/");
        ElvinorExpressPlusWebViewClient client = new ElvinorExpressPlusWebViewClient(activity,
                "http://127.0.0.1:2/mygov/", PORTAL, "au.gov.test://oidcclient/redirect_uri", "client",
                false, () -> { events.add("closed"); return null; });
        client.setLoadListener(new OnLoadListener() {
            @Override public void onPageLoaded() { events.add("loaded"); }
            @Override public void onLoadError(String url, boolean hasInternetConnection) { events.add("error " + url); }
            @Override public void onLogoutRequired() { events.add("logout"); }
            @Override public void onLoadFinished() { events.add("finished"); }
            @Override public void showLetter(Letter letter, boolean wait) { }
            @Override public void onTimeout() { events.add("timeout"); }
            @Override public void onAttachments(JSONArray attachments) { }
        });
        return client;
    }

    @Test
    public void portalPagesAreSortedIntoLogoutTimeoutAndPlainPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ElvinorExpressPlusWebViewClient client = client(activity);
        WebView view = new WebView(activity);

        // Before any myGov page the portal's own address runs no script.
        assertTrue(client.examineUrl(view, PORTAL, true));
        client.examineUrl(view, "http://127.0.0.1:2/mygov/login", true);

        assertTrue(client.examineUrl(view, "http://127.0.0.1:1/mobile/logout", true));
        assertTrue(client.examineUrl(view, "http://127.0.0.1:1/x?sessionTimeout", true));
        assertFalse(client.examineUrl(view, "http://127.0.0.1:1/wps/page", true));
        assertEquals(List.of("logout", "timeout"), events);
    }

    @Test
    public void aMenuLinkHidesTheViewAndLoadsThePageAndTheRedirectCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ElvinorExpressPlusWebViewClient client = client(activity);
        WebView view = new WebView(activity);
        List<Boolean> hidden = new ArrayList<>();
        List<String> loads = new ArrayList<>();
        client.getHideWebViewStream().subscribe(hidden::add);
        client.getUrlToLoadStream().subscribe(loads::add);

        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1:1/wps/menu#menu"));
        assertEquals(List.of(true), hidden);
        assertEquals(List.of("http://127.0.0.1:1/wps/menu"), loads);

        assertTrue(client.shouldOverrideUrlLoading(view, "au.gov.test://oidcclient/redirect_uri?code=1"));
        assertEquals(List.of("closed"), events);
    }

    @Test
    public void commandsReachTheirListenerAndUnknownOnesAreDropped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ElvinorExpressPlusWebViewClient client = client(activity);
        List<String> commands = new ArrayList<>();
        client.setCommandListener(new OnCommandListener() {
            @Override public void onReceipt(Command command) { commands.add("receipt " + command.getArguments().getHeading()); }
            @Override public void onConfirm(Command command) { commands.add("confirm"); }
            @Override public void onShowContactDetails(Command command) { commands.add("contact"); }
            @Override public void onTask(Command command) { commands.add("task"); }
            @Override public void onAlert(Command command) { commands.add("alert"); }
        });

        client.executeCommand("{\"id\":\"1\",\"action\":\"receipt\",\"args\":{\"heading\":\"Claim\"}}");
        client.executeCommand("{\"id\":\"2\",\"action\":\"nothing\",\"args\":{}}");
        client.executeCommand("not json");
        assertEquals(List.of("receipt Claim"), commands);
    }
}
