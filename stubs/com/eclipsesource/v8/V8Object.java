/*
 * Stand-in for J2V8's com.eclipsesource.v8.V8Object (com.eclipsesource.j2v8:j2v8). Native V8 can't
 * run here, so the object is a Rhino (org.mozilla:rhino) object. Only the members the app calls are
 * kept; values cross over as J2V8 hands them out (Integer/Double/Boolean/String, V8Object, V8Array,
 * V8Function, null, and V8Object.Undefined for undefined).
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class V8Object {

    V8 v8;
    final Scriptable object;
    private boolean released;

    public V8Object(final V8 v8) {
        this(v8, newObject(v8));
    }

    V8Object(final V8 v8, final Scriptable object) {
        this.v8 = v8;
        this.object = object;
        if (v8 != null) {
            v8.track(this);
        }
    }

    private static Scriptable newObject(final V8 v8) {
        Context cx = V8.enter();
        try {
            return cx.newObject(v8.scope);
        } finally {
            V8.exit(cx);
        }
    }

    void checkReleased() {
        if (released || (v8 != null && v8 != this && v8.isReleased())) {
            throw new IllegalStateException("Object released");
        }
    }

    public boolean isUndefined() {
        return false;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }

    public V8Object twin() {
        checkReleased();
        return new V8Object(v8, object);
    }

    public Object get(final String key) {
        checkReleased();
        Context cx = V8.enter();
        try {
            return V8.toJava(v8, ScriptableObject.getProperty(object, key));
        } finally {
            V8.exit(cx);
        }
    }

    public boolean contains(final String key) {
        checkReleased();
        Context cx = V8.enter();
        try {
            return ScriptableObject.hasProperty(object, key);
        } finally {
            V8.exit(cx);
        }
    }

    /** J2V8's add(String, int/double/boolean/String/V8Value) overloads in one. */
    public V8Object add(final String key, final Object value) {
        checkReleased();
        Context cx = V8.enter();
        try {
            ScriptableObject.putProperty(object, key, V8.toJs(value));
        } finally {
            V8.exit(cx);
        }
        return this;
    }

    public String[] getKeys() {
        checkReleased();
        Context cx = V8.enter();
        try {
            Object[] ids = object.getIds();
            String[] keys = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                keys[i] = String.valueOf(ids[i]);
            }
            return keys;
        } finally {
            V8.exit(cx);
        }
    }

    public Object executeFunction(final String name, final V8Array parameters) {
        checkReleased();
        Context cx = V8.enter();
        try {
            Object function = ScriptableObject.getProperty(object, name);
            if (!(function instanceof Function)) {
                throw new IllegalStateException("'" + name + "' is not a function");
            }
            Object[] args = parameters == null ? ScriptRuntime.emptyArgs : parameters.toArgs();
            return V8.toJava(v8, ((Function) function).call(cx, v8.scope, object, args));
        } finally {
            V8.exit(cx);
        }
    }

    public V8Object registerJavaMethod(final JavaCallback callback, final String jsFunctionName) {
        return define(jsFunctionName, new CallbackFunction(v8, callback, null));
    }

    public V8Object registerJavaMethod(final JavaVoidCallback callback, final String jsFunctionName) {
        return define(jsFunctionName, new CallbackFunction(v8, null, callback));
    }

    /**
     * As in J2V8: the method is found by name and parameter types; a script call fills the
     * parameters in order from its arguments (missing ones null, or undefined for V8Object),
     * ignores extra ones, and a void method gives undefined.
     */
    public V8Object registerJavaMethod(final Object target, final String methodName, final String jsFunctionName,
                                       final Class<?>[] parameterTypes) {
        final Method method;
        try {
            method = target.getClass().getMethod(methodName, parameterTypes);
            method.setAccessible(true);
        } catch (NoSuchMethodException | SecurityException e) {
            throw new IllegalStateException(e);
        }
        return define(jsFunctionName, new CallbackFunction(v8, (receiver, parameters) -> {
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (i < parameters.length()) {
                    args[i] = parameters.get(i);
                } else if (types[i] == V8Object.class) {
                    args[i] = V8.UNDEFINED;
                }
            }
            try {
                Object result = method.invoke(target, args);
                return method.getReturnType() == Void.TYPE ? V8.UNDEFINED : result;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getTargetException();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }, null));
    }

    private V8Object define(final String jsFunctionName, final BaseFunction function) {
        checkReleased();
        Context cx = V8.enter();
        try {
            ScriptRuntime.setFunctionProtoAndParent(function, v8.scope);
            ScriptableObject.putProperty(object, jsFunctionName, function);
        } finally {
            V8.exit(cx);
        }
        return this;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof V8Object && ((V8Object) other).object == object;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(object);
    }

    @Override
    public String toString() {
        if (released) {
            return "[Object released]";
        }
        Context cx = V8.enter();
        try {
            return Context.toString(object);
        } finally {
            V8.exit(cx);
        }
    }

    /** The value J2V8 hands out for JavaScript undefined. */
    public static class Undefined extends V8Object {

        Undefined() {
            super(null, null);
        }

        @Override
        void checkReleased() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isUndefined() {
            return true;
        }

        @Override
        public void release() {
        }

        @Override
        public String toString() {
            return "undefined";
        }
    }

    /** A script function whose body is a Java callback. */
    static final class CallbackFunction extends BaseFunction {
        private final transient V8 v8;
        private final transient JavaCallback callback;
        private final transient JavaVoidCallback voidCallback;

        CallbackFunction(final V8 v8, final JavaCallback callback, final JavaVoidCallback voidCallback) {
            this.v8 = v8;
            this.callback = callback;
            this.voidCallback = voidCallback;
        }

        @Override
        public Object call(final Context cx, final Scriptable scope, final Scriptable thisObj, final Object[] args) {
            Object receiver = V8.toJava(v8, thisObj);
            V8Array parameters = new V8Array(v8, (NativeArray) cx.newArray(v8.scope, args));
            if (voidCallback != null) {
                voidCallback.invoke(receiver instanceof V8Object ? (V8Object) receiver : null, parameters);
                return org.mozilla.javascript.Undefined.instance;
            }
            return V8.toJs(callback.invoke(receiver instanceof V8Object ? (V8Object) receiver : null, parameters));
        }
    }
}
