/*
 * Stand-in for J2V8's com.eclipsesource.v8.JavaCallback (com.eclipsesource.j2v8:j2v8): a Java
 * function callable from script, returning a value. See V8.java.
 */
package com.eclipsesource.v8;

public interface JavaCallback {
    Object invoke(V8Object receiver, V8Array parameters);
}
