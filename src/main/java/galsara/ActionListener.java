/*
 * Single-method callback contract that is invoked to signal an action.
 */
package galsara;

public interface ActionListener {
    void onAction();
}
