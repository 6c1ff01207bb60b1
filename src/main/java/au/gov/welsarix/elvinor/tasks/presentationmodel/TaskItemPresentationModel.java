/*
 * Holds the state of one row in the task list. updateData binds the row to a DHSTask, recomputes
 * the derived due date and colour, and keeps the ItemContext. A click later uses that context to
 * record the row's position on the shared list model. It then opens a dialog whose layout is bound
 * to a dialog model for the same task. Because the binder can reuse one instance for different
 * rows, every value shown must come from the last updateData call.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.tasks.AppResources;
import au.gov.welsarix.elvinor.tasks.model.DHSTask;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class TaskItemPresentationModel extends BaseTaskPresentationModel implements PresentationModelMixin, ItemPresentationModel<DHSTask>
{
    /**
     * Set only by updateData; onViewTaskClicked reads its position and item view, so a click
     * before the first bind would find it null.
     */
    ItemContext itemContext;

    // PresentationModelMixin's members, as the RoboBinding aspect weaves them into the other task
    // models.
    public PresentationModelChangeSupport changeSupport;

    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return changeSupport;
    }

    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport changeSupport) {
        this.changeSupport = changeSupport;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return PresentationModelMixin.Impl.ajc$interMethod$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$getPresentationModelChangeSupport(this);
    }

    /**
     * Leaves the task and the derived fields unset until updateData supplies them.
     */
    public TaskItemPresentationModel()
    {
    }

    @Override
    public void updateData(DHSTask data, ItemContext itemContext)
    {
        // Rows are reused, so each call overwrites the task, both derived fields and the item
        // context; nothing from the previous item survives in these fields.
        this.task = data;

        // refresh all our values
        this.dueDate = calculateDueDate();
        this.dueTextColor = calculateDueTextColor();

        this.itemContext = itemContext;
    }

    public Drawable getHighlightBackground()
    {
        // Picks one of two fixed colour values according to isDue() and wraps it in a new drawable
        // on each call.
        return new ColorDrawable(isDue() ? 0xffd40821 : 0xff0079ca);
    }

    public void onViewTaskClicked()
    {
        // Records which row was clicked on the shared list model before the dialog opens.
        TasksPresentationModel.getInstance().setPosition(itemContext.getPosition());

        // The dialog takes the row view's context and the app's dialog theme.
        Dialog dialog = new Dialog(itemContext.getItemView().getContext(), AppResources.StyleResources.Theme_BmDialog);

        // Inflates the task modal layout and binds it to the dialog model for this task; the
        // dialog itself is passed in along with the task.
        View dialogView = DHSApplication.getInstance().getBinderFactory().createViewBinder(itemContext.getItemView().getContext())
                .inflateAndBind(AppResources.LayoutResources.bm_task_modal, TaskDialogPresentationModel.getInstance(task, dialog));

        // The bound view must be installed before show(), or the dialog would open without its
        // content.
        dialog.setContentView(dialogView);

        dialog.show();
    }
}
