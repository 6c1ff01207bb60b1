/*
 * Describes one subscriber method: the reflected Method, its ThreadMode and its event type.
 * Equality is decided by a lazily built text key made of declaring class, method name and event
 * type name. Hashing uses the Method itself.
 */
package eventbus;

import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Method;

public final class SubscriberMethod {

    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;

    /**
     * Null until buildMethodString runs.
     */
    public String methodString;

    public SubscriberMethod(Method method, ThreadMode threadMode, Class<?> eventType) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
    }

    /**
     * Synchronized and built once, so concurrent equals calls produce the key a single time.
     */
    public final synchronized void buildMethodString() {
        if (methodString == null) {
            StringBuilder builder = new StringBuilder(64);
            // For a method onEvent in class a.Foo taking a.Bar, this gives "a.Foo#onEvent(a.Bar".
            builder
                    .append(method.getDeclaringClass().getName())
                    .append('#')
                    .append(method.getName())
                    .append('(')
                    .append(eventType.getName());
            methodString = builder.toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if(other instanceof SubscriberMethod) {
            buildMethodString();
            SubscriberMethod that = (SubscriberMethod) other;
            that.buildMethodString();
            return this.methodString.equals(that.methodString);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Method.hashCode combines the declaring class name and method name, so equal keys give
        // equal hashes.
        return method.hashCode();
    }

}
