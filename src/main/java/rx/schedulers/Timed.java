package rx.schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Container class storing the value, with a time and unit.
 *
 * @param <T> the value type
 */
public final class Timed<T> {

    /**
     * The value.
     */
    public final T value;
    
    /**
     * The time quantity.
     */
    public final long time;
    
    /**
     * The unit of time.
     */
    public final TimeUnit unit;
    
    /**
     * Constructs a Timed instance by specifying its value instance and time
     * @param value the value to store, not null
     * @param time time quantity
     * @param unit unit of time, not null
     */
    public Timed(T value, long time, TimeUnit unit) {
        // Null value and unit are rejected here, so hashCode can call them without null checks.
        this.value = Objects.requireNonNull(value, "value is null");
        this.time = time;
        this.unit = Objects.requireNonNull(unit, "unit is null");
    }
    
    @Override
    public boolean equals(Object obj) {
        // Time is compared exactly, and units must match, so 1000 milliseconds and 1 second are
        // not equal.
        if (obj instanceof Timed) {
            Timed<?> t2 = (Timed<?>)obj;
            return 
                    Objects.equals(value, t2.value)
                    && time == t2.time
                    && Objects.equals(unit, t2.unit)
            ;
        }
        return false;
    }
    @Override
    public int hashCode() {
        // value and unit are never null here, because the constructor rejects null.
        int h = value.hashCode();
        h = h * 31 + (int)(time ^ (time >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }
    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
