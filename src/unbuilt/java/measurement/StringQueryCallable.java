/*
 * Callable that prepares the owner's processor and then returns its store's query result for the
 * three captured strings; any exception passes to the caller.
 */
package measurement;

import java.util.concurrent.Callable;

public final class StringQueryCallable implements Callable {
    public final String first;
    public final String second;
    public final String third;
    public final ServiceBinder owner;

    public StringQueryCallable(ServiceBinder owner, String first, String second, String third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws Exception {
        ServiceBinder.getProcessor(this.owner).prepare();
        return ServiceBinder.getProcessor(this.owner).getStore().query(this.first, this.second, this.third);
    }
}
