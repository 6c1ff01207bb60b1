/*
 * Callback contract for a connection that is established, with a hint bundle, or suspended, with a
 * cause code.
 */
package app.gms;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
