/*
 * Pairs an optional dialog fragment with a dismiss flag. The factories give no dialog without
 * dismiss, dismiss only, or a dialog with dismiss.
 */
package au.gov.welsarix.elvinor.ddn.ui;

import androidx.fragment.app.DialogFragment;

public class OpenDialogResult
{
	public final DialogFragment dialog;
	public final boolean dismiss;

	public OpenDialogResult(DialogFragment dialog, boolean dismiss)
	{
		this.dialog = dialog;
		this.dismiss = dismiss;
	}

	public static OpenDialogResult none()
	{
		return new OpenDialogResult(null, false);
	}

	public static OpenDialogResult dismissOnly()
	{
		return new OpenDialogResult(null, true);
	}

	/**
	 * This factory pairs any dialog, null included, with dismiss true.
	 */
	public static OpenDialogResult withDialog(DialogFragment dialogFragment)
	{
		return new OpenDialogResult(dialogFragment, true);
	}

	public DialogFragment getDialog()
	{
		return dialog;
	}

	public boolean isDismiss()
	{
		return dismiss;
	}
}
