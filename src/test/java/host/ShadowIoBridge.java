package host;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host: the platform closes a file descriptor with libcore's IoBridge.closeAndSignalBlockedThreads
 * (ParcelFileDescriptor.close, so every content or file stream opened through a ContentResolver, and
 * BitmapFactory.decodeFile). Robolectric's FileDescriptor.release$ interceptor there reflects into
 * java.io.FileDescriptor, which Java 17 refuses unless java.io is opened on the command line; this
 * closes the descriptor through the JDK instead. Set for every test in robolectric.properties.
 */
@Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
public class ShadowIoBridge {

    @Implementation
    protected static void closeAndSignalBlockedThreads(FileDescriptor fd) throws IOException {
        if (fd != null && fd.valid()) {
            new FileInputStream(fd).close();
        }
    }
}
