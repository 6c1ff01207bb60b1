package au.gov.welsarix.elvinor.anb.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.anb.presentationmodel.AddNewborn;
import au.gov.welsarix.elvinor.anb.presentationmodel.ChildDetailsScreen;
import au.gov.welsarix.elvinor.anb.presentationmodel.MedicareDetailsScreen_First;
import au.gov.welsarix.elvinor.anb.presentationmodel.ReviewAndSubmitScreen;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;

import app.common.core.lib.base.events.EventBusHolder;
import app.shared.core.modules.anb.fragments.ChildDetailsFragment;
import app.shared.core.modules.anb.fragments.RelationshipDetailsFragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Add a newborn: the data load opens the child details screen, whose checks decide the way on. */
@RunWith(RobolectricTestRunner.class)
public class AddNewbornActivityTest {

    private HttpServer server;
    private ActivityController<AddNewbornActivity> controller;
    private final List<Object> events = new ArrayList<>();

    public void onEvent(SNAEvent event) {
        events.add(event);
    }

    public void onEvent(ConfirmEvent event) {
        events.add(event);
    }

    /** Replies of the backend's add-newborn and countries services, as RFC results. */
    private void serve(String prepop) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String result;
            if (path.contains("ZGEN_COUNTRIES_SRV/CountrySet")) {
                result = "[{\"CODE\":\"AUS\",\"NAME\":\"Australia\"}]";
            } else if (path.contains("ZGEN_ADD_NEWBORN_SRV/DeterminationHistorySet")) {
                result = "{\"currentOnIncomeSupport\":false}";
            } else if (path.contains("ZGEN_ADD_NEWBORN_SRV/PrepopSet") && prepop != null) {
                result = prepop;
            } else if (path.contains("ZGEN_ADD_NEWBORN_SRV/SubmitSet")) {
                result = "null";
            } else {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            com.google.gson.JsonObject d = new com.google.gson.JsonObject();
            d.addProperty("result", result);
            com.google.gson.JsonObject body = new com.google.gson.JsonObject();
            body.add("d", d);
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    private AddNewbornActivity open() {
        Session session = new Session("c1", "g1", "http://127.0.0.1:" + server.getAddress().getPort() + "/",
                "2026-12-15", new RemoteConfig("[]"));
        controller = Robolectric.buildActivity(AddNewbornActivity.class,
                AddNewbornActivity.createIntent(RuntimeEnvironment.getApplication(), session));
        return controller.create().start().resume().visible().get();
    }

    /** Runs the main looper until the background calls have come back (or a few seconds pass). */
    private Fragment waitForScreen(AddNewbornActivity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment != null || !events.isEmpty()) {
                return fragment;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Before
    public void setUp() {
        AddNewborn.unregisterScreens();
        EventBusHolder.getInstance().getEventBus().register(this);
    }

    @After
    public void tearDown() {
        EventBusHolder.getInstance().getEventBus().unregister(this);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop(0);
        }
        EventBusHolder.getInstance().getEventBus().removeAllStickyEvents();
        AddNewborn.unregisterScreens();
    }

    @Test
    public void loadedDataOpensChildDetailsAndItsChecksDecideTheNextScreen() throws Exception {
        serve("{\"firstName\":\"Ann\",\"partnerCrn\":\"p1\",\"partnerFirstName\":\"Bob\"}");
        AddNewbornActivity activity = open();

        Fragment first = waitForScreen(activity);
        assertTrue(first instanceof ChildDetailsFragment);
        assertEquals("Ann", activity.presentationModel.getPrepopDetails().getFirstName());
        assertEquals("Australia", activity.presentationModel.getCountries().get(0).getValue());
        assertFalse(activity.isCustomerCurrentOnIncomeSupport());

        // Nothing answered: the family name and gender are required, so the screen stays.
        ChildDetailsScreen screen = ((ChildDetailsFragment) first).screen;
        screen.validateAndContinue();
        ShadowLooper.idleMainLooper();
        String required = activity.getString(R.string.add_newborn_child_details_error_mandatory_text);
        assertEquals(required, screen.getFamilyNameInput().getError());
        assertTrue(screen.getHasGenderError());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ChildDetailsFragment);

        // A name must start with a letter and hold only letters, digits, hyphens, spaces, apostrophes.
        screen.setFamilyName("Sm!th");
        screen.validateAndContinue();
        assertEquals(activity.getString(R.string.add_newborn_child_details_error_invalid_name_text), screen.getFamilyNameInput().getError());

        // All answered: the relationship details screen follows.
        screen.setFirstName("Tom");
        screen.setFamilyName("Smith");
        screen.selectMale();
        screen.setDateOfBirth("01 Dec 2026");
        screen.validateAndContinue();
        ShadowLooper.idleMainLooper();
        assertNull(screen.getFamilyNameInput().getError());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RelationshipDetailsFragment);
        assertEquals("Smith", activity.presentationModel.getChildDetails().getLastName());
    }

    @Test
    public void failedLoadShowsNoScreen() throws Exception {
        serve(null);
        AddNewbornActivity activity = open();

        // The prepop call fails: nothing is stored and no screen opens.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertNotNull(activity.presentationModel);
        assertNull(activity.presentationModel.getPrepopDetails());
    }

    @Test
    public void aSubmissionAnsweredWithNoOutcomeShowsTheErrorScreen() throws Exception {
        serve("{\"firstName\":\"Ann\"}");
        AddNewbornActivity activity = open();
        waitForScreen(activity);

        // The service takes the submission but gives back no outcome.
        activity.presentationModel.submitAddNewborn();
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(!events.isEmpty() && events.get(0) instanceof SNAEvent);
        assertNull(activity.presentationModel.getOutcome());
    }

    @Test
    public void theChildsMedicareNumberAndIrnAreEachKeptInTheirOwnField() throws Exception {
        serve("{\"firstName\":\"Ann\"}");
        AddNewbornActivity activity = open();
        waitForScreen(activity);

        // The child is on a Medicare card: its number and IRN are entered, each in its own field.
        MedicareDetailsScreen_First screen = new MedicareDetailsScreen_First(activity);
        screen.setChildOnMedicareCard(true);
        screen.getChildMedicareNumberCallback().onEditDone("2123456701");
        screen.getChildMedicareIrnCallback().onEditDone("2");
        ShadowLooper.idleMainLooper();

        assertEquals("2123456701", activity.presentationModel.getMedicareDetails().getChildCard().getNumber());
        assertEquals("2", activity.presentationModel.getMedicareDetails().getChildCard().getIrn());
        assertEquals("2123456701", screen.getChildMedicareNumberInput().getLiveValue().getValue());
        assertEquals("2", screen.getChildMedicareIRNInput().getLiveValue().getValue());
    }

    @Test
    public void theReviewSkipsAnUnansweredReturnToWorkAndListsTheHealthRecordAnswer() throws Exception {
        serve("{\"firstName\":\"Ann\"}");
        AddNewbornActivity activity = open();
        waitForScreen(activity);

        // No opt-out on file: the health record question was asked and answered; return to work was not.
        activity.presentationModel.getMedicareDetails().setRegisterForEHealth(true);
        ReviewAndSubmitScreen review = new ReviewAndSubmitScreen();
        assertTrue(review.getCareDetailsItems().isEmpty());
        assertEquals(activity.getString(R.string.REVIEW_ISACTIVATE), review.getMedicareItems().get(0).getKey());
    }
}
