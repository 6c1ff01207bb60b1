/*
 * Base for a screen-switch step that runs as a Callable: call logs the name and hands the task
 * itself to the activity's showContent. Subclasses define the title resource, how the view is
 * found, and which views count as a match.
 */
package employment.status;

import android.view.View;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger;
import au.gov.welsarix.elvinor.expressplus.services.res.EmpStatusActivity;

import java.util.concurrent.Callable;

public abstract class ActivityViewTask implements Callable<Void> {

  public final String name;
  public EmpStatusActivity activity;

  public ActivityViewTask(String name, EmpStatusActivity activity) {
    this.name = name;
    this.activity = activity;
  }

  @Override
  public Void call() throws Exception {
    AppLogger.tag("ViewCallable").debug(String.format("%1$s.call()", name));
    activity.showContent(this);
    return null;
  }

  public String getName() {
    return name;
  }

  public abstract int getTitleRes();

  public abstract View findView();

  public abstract boolean matchesView(View view);
}
