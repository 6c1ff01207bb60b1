/*
 * Event carrying a single task id, read through the public field or the getter.
 */
package au.gov.welsarix.elvinor.common.events;

public class CaptureEvent extends Event{

    public long taskId;

    public CaptureEvent(long taskId) {
        this.taskId = taskId;
    }

    public long getTaskId() {
        return taskId;
    }
}
