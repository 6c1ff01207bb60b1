// Stand-in for the Dynatrace agent's OkHttp call wrapper (proprietary SDK, not served). The agent
// times the call; here the call is simply executed.
package com.dynatrace.android.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class OkCallback {
    private OkCallback() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
