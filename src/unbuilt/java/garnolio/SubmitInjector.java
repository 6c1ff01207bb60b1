/*
 * SubmitHost casts its generated component to this type to inject a Submit.
 */
package garnolio;

public interface SubmitInjector {
    void injectSubmit(Submit submit);
}
