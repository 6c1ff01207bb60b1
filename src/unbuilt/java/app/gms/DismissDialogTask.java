/*
 * Task that clears the owning callback's recorded failure through
 * ErrorResolutionCallback.clearFailure, then dismisses the dialog if it is still showing.
 */
package app.gms;

import android.app.Dialog;

public final class DismissDialogTask extends BaseTask {
   public final Dialog dialog;
   public final ResolutionRunnable owner;

   public DismissDialogTask(ResolutionRunnable owner, Dialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   @Override
   public final void execute() {
      ErrorResolutionCallback.clearFailure(this.owner.client);
      // Skips dismiss when the dialog is already closed.
      if (this.dialog.isShowing()) {
         this.dialog.dismiss();
      }

   }
}
