/*
 * Abstract binding for a prompt made of a message box, positive and negative buttons and a frame,
 * each stored once in the constructor as a final field. The single bindable observable is assigned
 * through the abstract setter, so a concrete subclass controls how it reaches those views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.levelofstudy.LevelOfStudyViewObservable;

public abstract class LevelOfStudyBinding extends ViewDataBinding {
	public final Button positiveButton;
	public final Button negativeButton;
	public final DhsMessageBox messageBox;
	public final FrameLayout frame;
	@Bindable
	public LevelOfStudyViewObservable mLevelOfStudyObservable;

	public LevelOfStudyBinding(Object bindingComponent, View root,
		int localFieldCount, Button positiveButton, Button negativeButton, DhsMessageBox messageBox,
		FrameLayout frame) {
		super(bindingComponent, root, localFieldCount);
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
		this.messageBox = messageBox;
		this.frame = frame;
	}

	public abstract void setLevelOfStudyObservable(LevelOfStudyViewObservable LevelOfStudyObservable);
}
