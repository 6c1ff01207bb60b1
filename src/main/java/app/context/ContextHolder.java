/*
 * Wraps one Context so providers can return it directly or, through Hilt's Contexts helper,
 * resolve the Application it belongs to.
 */
package app.context;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

public final class ContextHolder {
  public final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }

  public Application getApplication() {
    return Contexts.getApplication(context);
  }

  public Context getContext() {
    return context;
  }
}
