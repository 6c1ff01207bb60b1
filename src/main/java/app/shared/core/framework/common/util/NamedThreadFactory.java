package app.shared.core.framework.common.util;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads with the given name and stack size.
 */
public class NamedThreadFactory implements ThreadFactory {

    private final String name;
    private final long stackSize;

    public NamedThreadFactory(String name, long stackSize) {
        this.name = name;
        this.stackSize = stackSize;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(null, runnable, name, stackSize);
    }
}
