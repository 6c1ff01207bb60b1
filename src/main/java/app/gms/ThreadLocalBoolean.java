/*
 * Per-thread flag whose value starts as Boolean.FALSE in every thread that reads it.
 */
package app.gms;

public final class ThreadLocalBoolean extends ThreadLocal {
   @Override
   public final Object initialValue() {
      return Boolean.FALSE;
   }
}
