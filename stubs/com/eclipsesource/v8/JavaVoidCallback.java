/*
 * Stand-in for J2V8's com.eclipsesource.v8.JavaVoidCallback (com.eclipsesource.j2v8:j2v8): a Java
 * function callable from script, returning undefined. See V8.java.
 */
package com.eclipsesource.v8;

public interface JavaVoidCallback {
    void invoke(V8Object receiver, V8Array parameters);
}
