/*
 * Registers Java static methods as global functions in a Rhino scope, so scripts can call them by
 * name. onLog is the one such method here, and it forwards script messages to the app logger.
 */
package au.gov.welsarix.elvinor.pch.rhino;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.lang.reflect.Method;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.Scriptable;

public class PchGlobalJavascriptInterface
{
  private static final String TAG = "PchGlobalJavascriptInte";

  // Exposes every public method whose name starts with "on" as a global script function.
  public static void init(final Scriptable scope)
  {
    Class<PchGlobalJavascriptInterface> clazz = PchGlobalJavascriptInterface.class;

    // getMethods also returns Object's public methods, but none of their names start with "on", so
    // only this class's handlers match.
    Method[] methods = clazz.getMethods();

    for (Method method : methods)
    {
      final String methodName = method.getName();
      if (methodName.startsWith("on"))
      {
        // FunctionObject wraps the static method and uses scope as its parent, and put makes it a
        // global under the method's own name.
        FunctionObject function = new FunctionObject(methodName, method, scope);
        scope.put(methodName, scope, function);
      }
    }
  }

  public static void onLog(final String message)
  {
    Logger.withTag(TAG).log(message);
  }
}
