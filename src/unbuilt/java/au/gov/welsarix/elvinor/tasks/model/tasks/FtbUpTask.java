/*
 * Wraps a JSON task record. The due date comes from its FIE_DUE_DATE field, the presentation model
 * is an FtbUpPresentationModel built around this task, and start posts a sticky StartTaskEvent
 * carrying it. The task is always enabled, never hidden and never completable, has no subtitle,
 * and takes its button label from the tasks_ftbButton string.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks;

import au.gov.welsarix.elvinor.tasks.AppResources;
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent;
import au.gov.welsarix.elvinor.tasks.model.DHSTask;
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.FtbUpPresentationModel;

import org.json.JSONObject;

public class FtbUpTask extends DHSTask {

    private static final String TAG = FtbUpTask.class.getSimpleName();

    /**
     * The same object is handed to the superclass, and it must be non-null for getDueDate to work.
     */
    private JSONObject data;

    public FtbUpTask(String taskName, TaskTypeEnum taskTypeEnum, JSONObject data) {
        super(taskName, taskTypeEnum, data);
        this.data = data;
    }

    @Override
    public String getDueDate() {
        // optString returns an empty string when the key is absent.
        return data.optString("FIE_DUE_DATE");
    }

    @Override
    public Object createPresentationModel() {
        return new FtbUpPresentationModel(this);
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getButtonText() {
        return getString(AppResources.StringResources.tasks_ftbButton);
    }

    @Override
    public boolean isCompletable() {
        return false;
    }

    @Override
    public void start() {
        new StartTaskEvent(this).postSticky();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isHidden() {
        return false;
    }
}
