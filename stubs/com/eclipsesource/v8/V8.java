/*
 * Stand-in for J2V8's com.eclipsesource.v8.V8 runtime (com.eclipsesource.j2v8:j2v8). Native V8 can't
 * run here, so a runtime is a Rhino (org.mozilla:rhino) global scope, run interpreted. Only the
 * members the app calls are kept; scripts, functions and Java callbacks really run through Rhino.
 */
package com.eclipsesource.v8;

import com.eclipsesource.v8.utils.MemoryManager;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.util.ArrayList;
import java.util.List;

public class V8 extends V8Object {

    static final V8Object UNDEFINED = new V8Object.Undefined();

    final ScriptableObject scope;
    private final List<MemoryManager> memoryManagers = new ArrayList<>();
    private boolean runtimeReleased;

    private V8(final ScriptableObject scope) {
        super(null, scope);
        this.scope = scope;
        this.v8 = this;
    }

    public static V8 createV8Runtime() {
        Context cx = enter();
        try {
            return new V8(cx.initSafeStandardObjects());
        } finally {
            V8.exit(cx);
        }
    }

    private static final ThreadLocal<int[]> DEPTH = ThreadLocal.withInitial(() -> new int[1]);

    /** Enters a Rhino context on this thread; callers pair it with exit(cx). */
    static Context enter() {
        DEPTH.get()[0]++;
        Context cx = Context.enter();
        // Interpreted: script files are loaded as text at run time and may be larger than a
        // compiled method allows.
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    /**
     * Leaves the context. When the outermost call from Java ends, pending promise jobs run first,
     * as V8 runs its microtasks when the call depth returns to zero.
     */
    static void exit(final Context cx) {
        int[] depth = DEPTH.get();
        try {
            if (depth[0] == 1) {
                cx.processMicrotasks();
            }
        } finally {
            depth[0]--;
            Context.exit();
        }
    }

    public Object executeScript(final String script) {
        checkReleased();
        Context cx = enter();
        try {
            return toJava(this, cx.evaluateString(scope, script, "script", 1, null));
        } finally {
            V8.exit(cx);
        }
    }

    public V8Object executeObjectScript(final String script) {
        Object result = executeScript(script);
        if (!(result instanceof V8Object) || result == UNDEFINED) {
            throw new IllegalStateException("Script result is not an object: " + result);
        }
        return (V8Object) result;
    }

    @Override
    void checkReleased() {
        if (runtimeReleased) {
            throw new IllegalStateException("Runtime released");
        }
    }

    @Override
    public boolean isReleased() {
        return runtimeReleased;
    }

    @Override
    public void release() {
        runtimeReleased = true;
    }

    @Override
    public V8Object twin() {
        checkReleased();
        return new V8Object(this, scope);
    }

    public synchronized void addMemoryManager(final MemoryManager memoryManager) {
        memoryManagers.add(memoryManager);
    }

    public synchronized void removeMemoryManager(final MemoryManager memoryManager) {
        memoryManagers.remove(memoryManager);
    }

    synchronized void track(final V8Object value) {
        for (MemoryManager memoryManager : memoryManagers) {
            memoryManager.track(value);
        }
    }

    /** A Rhino value as J2V8 hands it to Java. */
    static Object toJava(final V8 v8, final Object value) {
        if (value == null) {
            return null;
        }
        if (value == org.mozilla.javascript.Undefined.instance || value == Scriptable.NOT_FOUND) {
            return UNDEFINED;
        }
        if (value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            // J2V8 gives an Integer for a 32-bit whole number, a Double otherwise.
            if (number == (int) number && !(number == 0 && 1 / number < 0)) {
                return (int) number;
            }
            return number;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof NativeArray) {
            return new V8Array(v8, (NativeArray) value);
        }
        if (value instanceof Function) {
            return new V8Function(v8, (Function) value);
        }
        if (value instanceof Scriptable) {
            return new V8Object(v8, (Scriptable) value);
        }
        return value;
    }

    /** A Java value as J2V8 accepts it (push, callback results): primitives, strings and handles. */
    static Object toJs(final Object value) {
        if (value == null || value instanceof Integer || value instanceof Double || value instanceof Boolean
                || value instanceof String) {
            return value;
        }
        if (value instanceof V8Object) {
            V8Object v8Object = (V8Object) value;
            if (v8Object.isUndefined()) {
                return org.mozilla.javascript.Undefined.instance;
            }
            v8Object.checkReleased();
            return v8Object.object;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        throw new IllegalArgumentException("Unsupported type: " + value.getClass().getName());
    }
}
