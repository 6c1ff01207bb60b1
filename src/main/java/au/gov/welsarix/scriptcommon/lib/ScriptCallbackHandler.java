/*
 * Single-method callback interface whose arguments arrive as one list of objects.
 */
package au.gov.welsarix.scriptcommon.lib;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface ScriptCallbackHandler
{
    void handleCallback(List<Object> args);
}
