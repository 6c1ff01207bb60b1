package sessionio;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Reads a stored session state file; SessionManager opens the latest one to restore a session.
 */
public class StateInputStream extends DataInputStream {

    public StateInputStream(InputStream in) {
        super(in);
    }
}
