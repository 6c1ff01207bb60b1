/*
 * Static pass-through to ResBridgeScriptExtensions: getLibrary returns its shared instance, and
 * cleanupLibrary calls its static cleanup.
 */
package res.binding;

import app.res.script.ResBridgeScriptExtensions;

public class LibraryFacade {
    public static ResBridgeScriptExtensions getLibrary() {
        return ResBridgeScriptExtensions.getInstance();
    }

    public static void cleanupLibrary() {
        ResBridgeScriptExtensions.cleanup();
    }
}
