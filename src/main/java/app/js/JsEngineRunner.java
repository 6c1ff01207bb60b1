/*
 * Runs JavaScript through Rhino on top of RhinoUtils. It holds a root script object and that
 * object's "vm" property, registers Java methods as script functions, and calls named functions on
 * a root object inside an entered Rhino Context. Both callMethod overloads return null without
 * entering a Context when the root is null. Any failure is logged, with script source details for
 * Rhino errors, and rethrown wrapped in RhinoJSException, and the Context is exited in finally.
 * The executeCommand and getExecutor overrides only log before delegating, and setupExtensions
 * installs the global script interface into the shared scope.
 */
package app.js;

import au.gov.welsarix.elvinor.common.exceptions.RhinoJSException;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.RhinoUtils;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger;
import au.gov.welsarix.elvinor.inc.rhino.IncGlobalJavascriptInterface;

import bolts.Task;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * RhinoUtils variant that logs under the "QuanoLia" tag and installs the INC global JavaScript
 * interface.
 */
public class JsEngineRunner extends RhinoUtils {

  /**
   * Object that script functions are called on; set through setRootObject, which also refreshes
   * vmObject from it.
   */
  public NativeObject rootObject;
  /**
   * The root's "vm" property cast to NativeObject, so a property of another type makes
   * setRootObject throw ClassCastException.
   */
  public NativeObject vmObject;

  public NativeObject getRootObject() {
    return rootObject;
  }

  /**
   * Finds a public method of cls with exactly these parameter types and stores it in scope under
   * the same name, so scripts can call methodName(...). A missing method is only logged, and the
   * scope is left unchanged.
   */
  public void addFunction(Scriptable scope, String methodName,
      Class<?> cls, Class<?>... parameterTypes) {
    try {
      final Method method = cls.getMethod(methodName, parameterTypes);
      final FunctionObject functionObject = new FunctionObject(methodName, method, scope);
      scope.put(methodName, scope, functionObject);
    } catch (NoSuchMethodException e) {
      AppLogger.tag("QuanoLia").error(e, "addFunction: ");
    }
  }

  public void setRootObject(NativeObject rootObject) {
    this.rootObject = rootObject;
    this.vmObject = (NativeObject) getProperty(rootObject, "vm");
  }

  /**
   * Calls the function stored under name on rootObject, passing args as given, and returns
   * whatever Rhino returns. Context.enter must be paired with exit on the same thread, hence the
   * finally block.
   */
  public Object callMethod(NativeObject rootObject, String name, Object... args) {
    AppLogger.tag("QuanoLia").debug("callMethod " + name);
    if (rootObject == null) {
      return null;
    }

    Object result = null;
    Context cx = Context.enter();
    try {
      result = ScriptableObject.callMethod(cx, rootObject, name, args);
    } catch (Exception e) {
      // Only Rhino exceptions carry line source, details and line number, so only they get the
      // detailed log; every exception is still rethrown wrapped.
      if (e instanceof RhinoException) {
        RhinoException rex = (RhinoException) e;
        String lineSource = rex.lineSource();
        String details = rex.details();
        String lineNumber = String.valueOf(rex.lineNumber());
        AppLogger.tag("RhinoUtils").error(e,
            "RhinoException = " + (lineSource == null ? "" : lineSource) + " " + details + " "
                + lineNumber);
      }
      throw new RhinoJSException(e);
    } finally {
      Context.exit();
    }
    return (result);
  }

  @Override
  public <T> Task<T> executeCommand(RhinoCommand<T> rhinoCommand) {
    AppLogger.tag("QuanoLia").debug("executeCommand() called with: rhinoCommand = [" + rhinoCommand + "]");
    return super.executeCommand(rhinoCommand);
  }

  @Override
  public Executor getExecutor() {
    AppLogger.tag("QuanoLia").debug("getExecutor() called");
    return super.getExecutor();
  }

  @Override
  public void setupExtensions(ScriptableObject sharedScope) {
    // Does not call the superclass version; the shared scope gets only what
    // IncGlobalJavascriptInterface.init adds.
    IncGlobalJavascriptInterface.init(sharedScope);
  }

  /**
   * Same flow as the other overload, but the argument array is built by args.buildArgs inside the
   * entered Context, using the shared script scope. Arguments can therefore be created as script
   * objects, and an exception thrown while building them is logged and wrapped just like a call
   * failure.
   */
  public Object callMethod(NativeObject rootObject, String name,
      ArgArrayConstructor args) {
    AppLogger.tag("QuanoLia").debug("callMethod " + name);
    if (rootObject == null) {
      return null;
    }

    Object result = null;
    Context cx = Context.enter();
    try {
      result = ScriptableObject.callMethod(cx, rootObject, name, args.buildArgs(cx,getSharedJsScope()));
    } catch (Exception e) {
      if (e instanceof RhinoException) {
        RhinoException rex = (RhinoException) e;
        String lineSource = rex.lineSource();
        String details = rex.details();
        String lineNumber = String.valueOf(rex.lineNumber());
        AppLogger.tag("RhinoUtils").error(e,
            "RhinoException = " + (lineSource == null ? "" : lineSource) + " " + details + " "
                + lineNumber);
      }
      throw new RhinoJSException(e);
    } finally {
      Context.exit();
    }
    return (result);
  }
}
