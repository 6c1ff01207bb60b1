package au.gov.welsarix.elvinor.expressplus.libs.log.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DhsLoggerTest {

    private final List<String> lines = new ArrayList<>();
    private final Timber.Tree capture = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            lines.add(tag + ": " + message);
        }
    };

    @After
    public void tearDown() {
        Timber.uproot(capture);
    }

    @Test
    public void argumentsAreFormattedIntoTheTaggedMessage() {
        Logger.setEnabled(true);
        Timber.plant(capture);

        DhsLogger.tag("Payments").debug("loaded %d payments for %s", 3, "CRN");
        DhsLogger.debug("plain %s", "text");

        assertTrue(lines.toString(), lines.contains("Payments: loaded 3 payments for CRN"));
        assertEquals(1, lines.stream().filter(l -> l.endsWith("plain text")).count());
    }

    @Test
    public void infoIsLoggedAtInfoPriority() {
        Logger.setEnabled(true);
        List<Integer> priorities = new ArrayList<>();
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (message.equals("session started")) {
                    priorities.add(priority);
                }
            }
        };
        Timber.plant(capture);
        Timber.plant(tree);
        try {
            DhsLogger.info("session started");
        } finally {
            Timber.uproot(tree);
        }

        assertEquals(List.of(Log.INFO), priorities);
        assertTrue(lines.toString(), lines.contains("DHS: session started"));
    }
}
