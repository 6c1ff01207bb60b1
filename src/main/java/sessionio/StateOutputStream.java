package sessionio;

import java.io.DataOutputStream;
import java.io.OutputStream;

/**
 * Writes a session state file; SessionManager opens one per store.
 */
public class StateOutputStream extends DataOutputStream {

    public StateOutputStream(OutputStream out) {
        super(out);
    }
}
