package app.res.script;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResBridgeScriptExtensionsTest {

    /** One bridge is shared until cleanup; the next caller then gets a fresh one. */
    @Test
    public void instanceIsSharedUntilCleanup() {
        ResBridgeScriptExtensions first = ResBridgeScriptExtensions.getInstance();
        assertSame(first, ResBridgeScriptExtensions.getInstance());

        ResBridgeScriptExtensions.cleanup();

        assertNotSame(first, ResBridgeScriptExtensions.getInstance());
        ResBridgeScriptExtensions.cleanup();
    }
}
