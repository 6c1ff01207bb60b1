/*
 * Stand-in for J2V8's com.eclipsesource.v8.utils.MemoryManager (com.eclipsesource.j2v8:j2v8): keeps
 * every handle made on the runtime after it was created and releases them all at once. See V8.java.
 */
package com.eclipsesource.v8.utils;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Object;

import java.util.ArrayList;
import java.util.List;

public class MemoryManager {

    private final V8 v8;
    private final List<V8Object> objects = new ArrayList<>();

    public MemoryManager(final V8 v8) {
        this.v8 = v8;
        v8.addMemoryManager(this);
    }

    public void track(final V8Object object) {
        objects.add(object);
    }

    public void release() {
        v8.removeMemoryManager(this);
        for (V8Object object : objects) {
            object.release();
        }
        objects.clear();
    }
}
