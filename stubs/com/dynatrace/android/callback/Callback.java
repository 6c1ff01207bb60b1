// Stand-in for the Dynatrace agent's user-action callbacks (proprietary SDK, not served). The agent
// wraps click handlers with ENTER/EXIT calls to time user actions; here they record nothing.
package com.dynatrace.android.callback;

import android.view.View;

public final class Callback {
    private Callback() {
    }

    public static void onClick_ENTER(View view) {
    }

    public static void onClick_EXIT() {
    }

    public static void onItemClick_ENTER(View view, int position) {
    }

    public static void onItemClick_EXIT() {
    }
}
