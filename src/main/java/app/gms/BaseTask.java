/*
 * Abstract unit of work; each subclass supplies the action that execute runs.
 */
package app.gms;

public abstract class BaseTask {
   public abstract void execute();
}
