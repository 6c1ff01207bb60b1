/*
 * ServiceHost casts its generated component to this type to inject an ActivityService.
 */
package garnolio;

public interface ServiceInjector {
    void injectService(ActivityService service);
}
