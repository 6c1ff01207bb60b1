/*
 * ActivityHost casts its generated component to this type to inject itself.
 */
package garnolio;

public interface HostInjector {
    void injectHost(HostActivity host);
}
