package app.shared.core.framework.common.util;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads with the given name and stack size.
 */
public class NamedThreadFactory implements ThreadFactory {

    /**
     * Android's runtime gives a thread 1 MB more than the stack size asked for (as Dalvik did, for
     * native code); the JVM that hosts the program gives only what is asked, so it is added here.
     * Without it, the script threads' 64 KB overflow while Rhino parses a flow's script.
     */
    private static final long RUNTIME_STACK_EXTRA = 1024L * 1024L;

    private final String name;
    private final long stackSize;

    public NamedThreadFactory(String name, long stackSize) {
        this.name = name;
        this.stackSize = stackSize;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(null, runnable, name, stackSize + RUNTIME_STACK_EXTRA);
    }
}
