/*
 * Stand-in for J2V8's com.eclipsesource.v8.V8Function (com.eclipsesource.j2v8:j2v8), backed by a
 * Rhino function. Only the members the app calls are kept.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptRuntime;

public class V8Function extends V8Object {

    /** A script function that runs the Java callback. */
    public V8Function(final V8 v8, final JavaCallback callback) {
        this(v8, newFunction(v8, callback));
    }

    V8Function(final V8 v8, final Function function) {
        super(v8, function);
    }

    private static Function newFunction(final V8 v8, final JavaCallback callback) {
        CallbackFunction function = new CallbackFunction(v8, callback, null);
        Context cx = V8.enter();
        try {
            ScriptRuntime.setFunctionProtoAndParent(function, v8.scope);
        } finally {
            V8.exit(cx);
        }
        return function;
    }

    /** Calls the function; a null receiver means the global object. */
    public Object call(final V8Object receiver, final V8Array parameters) {
        checkReleased();
        Context cx = V8.enter();
        try {
            Object[] args = parameters == null ? ScriptRuntime.emptyArgs : parameters.toArgs();
            V8Object self = receiver == null ? v8 : receiver;
            self.checkReleased();
            return V8.toJava(v8, ((Function) object).call(cx, v8.scope, self.object, args));
        } finally {
            V8.exit(cx);
        }
    }

    @Override
    public V8Function twin() {
        checkReleased();
        return new V8Function(v8, (Function) object);
    }
}
