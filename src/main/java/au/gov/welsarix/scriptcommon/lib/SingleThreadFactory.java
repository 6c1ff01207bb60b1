/*
 * Thread factory that gives every thread it makes the same fixed name, ScriptEngineThread; it
 * creates a new thread on each call and does not itself limit how many exist.
 */
package au.gov.welsarix.scriptcommon.lib;

import androidx.annotation.Keep;

import java.util.concurrent.ThreadFactory;

@Keep
public class SingleThreadFactory
        implements ThreadFactory
{
    public static final String SCRIPT_ENGINE_THREAD_NAME = "ScriptEngineThread";

    private final static String TAG = "SingleThreadFactory";
    
    @Override
    public Thread newThread(Runnable r)
    {
        return new Thread(r, SCRIPT_ENGINE_THREAD_NAME);
    }
}
