/*
 * Exception raised for a call that a connectionless client does not support; the message states
 * the rule, and the client field records which client was involved.
 */
package app.gms;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class UnsupportedConnectionlessException<O extends a_2.d_2> extends UnsupportedClientBase {
    @NotOnlyInitialized
    public final c<O> client;

    public UnsupportedConnectionlessException(c<O> client) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.client = client;
    }
}
