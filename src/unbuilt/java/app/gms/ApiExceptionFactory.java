/*
 * Creates the exception for a Status by passing it to b_2.a and returning the result.
 */
package app.gms;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.b_2;

public class ApiExceptionFactory implements ListItem {
   @Override
   public final Exception createException(Status status) {
      return b_2.a(status);
   }
}
