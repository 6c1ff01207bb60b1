/*
 * Stand-in for J2V8's com.eclipsesource.v8.V8Array (com.eclipsesource.j2v8:j2v8), backed by a Rhino
 * array. Only the members the app calls are kept.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.ScriptableObject;

public class V8Array extends V8Object {

    public V8Array(final V8 v8) {
        this(v8, newArray(v8));
    }

    V8Array(final V8 v8, final NativeArray array) {
        super(v8, array);
    }

    private static NativeArray newArray(final V8 v8) {
        Context cx = V8.enter();
        try {
            return (NativeArray) cx.newArray(v8.scope, 0);
        } finally {
            V8.exit(cx);
        }
    }

    public int length() {
        checkReleased();
        return (int) ((NativeArray) object).getLength();
    }

    public Object get(final int index) {
        checkReleased();
        Context cx = V8.enter();
        try {
            return V8.toJava(v8, ScriptableObject.getProperty(object, index));
        } finally {
            V8.exit(cx);
        }
    }

    public V8Array push(final Object value) {
        checkReleased();
        Context cx = V8.enter();
        try {
            ScriptableObject.putProperty(object, length(), V8.toJs(value));
        } finally {
            V8.exit(cx);
        }
        return this;
    }

    @Override
    public V8Array twin() {
        checkReleased();
        return new V8Array(v8, (NativeArray) object);
    }

    Object[] toArgs() {
        checkReleased();
        Object[] args = new Object[length()];
        for (int i = 0; i < args.length; i++) {
            Object value = ScriptableObject.getProperty(object, i);
            args[i] = value == ScriptableObject.NOT_FOUND ? org.mozilla.javascript.Undefined.instance : value;
        }
        return args;
    }
}
