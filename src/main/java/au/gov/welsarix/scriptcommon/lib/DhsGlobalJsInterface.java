/*
 * Stateless script-facing object whose onLog accepts a class name and does nothing with it.
 */
package au.gov.welsarix.scriptcommon.lib;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DhsGlobalJsInterface
        implements Serializable
{
    private final static String TAG = "DhsGlobalJsInterface";

    public DhsGlobalJsInterface()
    {
    }

    public void onLog(String className)
    {
    }

}
