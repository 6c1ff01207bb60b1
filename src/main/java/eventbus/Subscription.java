/*
 * Pairs a subscriber object with one of its SubscriberMethods and a priority. The active flag can
 * be cleared from any thread. Two subscriptions are equal when they hold the same subscriber
 * instance and equal methods.
 */
package eventbus;

public final class Subscription {

    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    /**
     * Volatile so a change made on one thread is seen by poster threads. It starts as true.
     */
    public volatile boolean active;
    public final int priority;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod, int priority) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.priority = priority;
        active = true;
    }

    @Override
    public boolean equals(Object other) {
        if(other instanceof Subscription) {
            Subscription that = (Subscription) other;
            // Subscribers are compared by identity, not by equals.
            return this.subscriber == that.subscriber && this.subscriberMethod.equals(that.subscriberMethod);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Reads methodString, which is filled in by SubscriberMethod.buildMethodString, for
        // example through equals.
        return subscriber.hashCode() + subscriberMethod.methodString.hashCode();
    }

}
