package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /** Initialising makes the session folder; a store leaves one file named by its time; clear empties it. */
    @Test
    public void storeWritesATimedFileAndClearRemovesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SessionManager manager = new SessionManager(context);

        manager.initialize().waitForCompletion();
        File dir = new File(context.getFilesDir(), "session");
        assertTrue(dir.isDirectory());

        long before = System.currentTimeMillis();
        manager.storeStateTask.call();
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(Long.parseLong(files[0].getName()) >= before);

        manager.clearStateTask.call();
        assertEquals(0, dir.listFiles().length);
    }
}
