/*
 * Binds a view observable to a scroll view whose inner linear layout includes three child layouts:
 * a markdown text view and two buttons, each with its own child binding. The view observable
 * itself is stored but not observed. Instead, executeBindings reads its markdown text and its two
 * button models and observes each in registration slots 0 to 2, so a change reported by one of
 * them passes just that object to its child binding again. The pass then runs executeBindingsOn
 * for each child, so the children refresh in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all reach the three children as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.noappointment.NoAppointmentViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Bits in mDirtyFlags: 0x1, 0x2 and 0x4 mean the secondary button model, markdown text and primary
 * button model reported a change (slots 0, 1 and 2), 0x8 means the view observable was replaced,
 * and 0x10 means a full invalidation.
 */
public class NoAppointmentBinding2 extends NoAppointmentBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Sized for five bound views. Index 1, the linear layout, gets the three included layouts
		// in binding slots 2, 3 and 4.
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		sIncludes.setIncludes(1, new String[]{"dhs_markdown_text_view", "dhs_button_primary", "dhs_button_secondary"}, new int[]{2, 3, 4}, new int[]{R.layout.dhs_markdown_text_view, R.layout.dhs_button_primary, R.layout.dhs_button_secondary});
		sViewsWithIds = null;
	}
	@NonNull
	public final LinearLayout mboundView1;
	@NonNull
	public final MarkdownTextBinding noAppointmentMarkdown;
	@NonNull
	public final ActionButtonBinding8 primaryButton;
	@NonNull
	public final DhsButtonSecondaryBinding secondaryButton;
	// One bit per binding that still has to be evaluated
	public long mDirtyFlags = -1L;
	public NoAppointmentBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	public NoAppointmentBinding2(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
		// 3 is the number of observed slots (0 to 2), and bindings[0], the scroll view, becomes
		// the superclass field scrollView.
		super(bindingComponent, root, 3
			, (ScrollView) bindings[0]
			);
		this.mboundView1 = (LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.noAppointmentMarkdown = (MarkdownTextBinding) bindings[2];
		// Registers each child binding with this binding as its container.
		setContainedBinding(this.noAppointmentMarkdown);
		this.primaryButton = (ActionButtonBinding8) bindings[3];
		setContainedBinding(this.primaryButton);
		this.secondaryButton = (DhsButtonSecondaryBinding) bindings[4];
		setContainedBinding(this.secondaryButton);
		this.scrollView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x10L;
		}
		// Children are invalidated too, so every included view rebinds, not only the values this
		// binding passes to them.
		noAppointmentMarkdown.invalidateAll();
		primaryButton.invalidateAll();
		secondaryButton.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending if this binding's own mask is non-zero or if any of the three children has
		// pending work.
		if (noAppointmentMarkdown.hasPendingBindings()) {
			return true;
		}
		if (primaryButton.hasPendingBindings()) {
			return true;
		}
		if (secondaryButton.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (307 == variableId) {
			setNoAppointment((NoAppointmentViewObservable) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	/**
	 * No registration happens here, so only a call to this setter reacts to the observable itself.
	 * Bit 0x8 is part of all three masks, so all three nested objects are read again.
	 */
	public void setNoAppointment(@Nullable NoAppointmentViewObservable NoAppointment) {
		this.viewObservable = NoAppointment;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onSecondaryModelChanged((ButtonModel) object, fieldId);
			case 1 :
				return onMarkdownChanged((DhsMarkDownTextViewObservable) object, fieldId);
			case 2 :
				return onPrimaryModelChanged((ButtonModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Each of these handlers accepts only property id 0 and returns false for any other id, so
	 * other ids do not dirty this binding.
	 */
	public final boolean onSecondaryModelChanged(ButtonModel object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onMarkdownChanged(DhsMarkDownTextViewObservable object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	public final boolean onPrimaryModelChanged(ButtonModel object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		NoAppointmentViewObservable NoAppointment = this.viewObservable;
		ButtonModel NoAppointmentPrimaryButton = null;
		DhsMarkDownTextViewObservable NoAppointmentMarkdownText = null;
		ButtonModel NoAppointmentSecondaryButton = null;

		// For example, if the primary model reports id 0, slot 2 sets 0x4. Only mask 0x1c matches,
		// so only the primary model is read, registered again and given to primaryButton.
		if ((dirtyFlags & 0x1fL) != 0) {
			if ((dirtyFlags & 0x19L) != 0) {
				if (NoAppointment != null) {
					NoAppointmentSecondaryButton = NoAppointment.getSecondaryButton();
				}
				// Moves slot 0 onto the object just read, so a new secondary model from the
				// observable replaces the one observed before.
				updateRegistration(0, NoAppointmentSecondaryButton);
			}
			if ((dirtyFlags & 0x1aL) != 0) {
				if (NoAppointment != null) {
					NoAppointmentMarkdownText = NoAppointment.getMarkdownText();
				}
				updateRegistration(1, NoAppointmentMarkdownText);
			}
			if ((dirtyFlags & 0x1cL) != 0) {
				if (NoAppointment != null) {
					NoAppointmentPrimaryButton = NoAppointment.getPrimaryButton();
				}
				updateRegistration(2, NoAppointmentPrimaryButton);
			}
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			this.noAppointmentMarkdown.setViewObservable(NoAppointmentMarkdownText);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			this.primaryButton.setModel(NoAppointmentPrimaryButton);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			this.secondaryButton.setModelObservable(NoAppointmentSecondaryButton);
		}
		// Runs after the child variables are set, so the children apply the new values within this
		// same pass.
		executeBindingsOn(noAppointmentMarkdown);
		executeBindingsOn(primaryButton);
		executeBindingsOn(secondaryButton);
	}
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// Each child gets the same lifecycle owner as this binding.
		super.setLifecycleOwner(lifecycleOwner);
		noAppointmentMarkdown.setLifecycleOwner(lifecycleOwner);
		primaryButton.setLifecycleOwner(lifecycleOwner);
		secondaryButton.setLifecycleOwner(lifecycleOwner);
	}
}
