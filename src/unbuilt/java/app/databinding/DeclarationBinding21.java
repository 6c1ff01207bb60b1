/*
 * Binds a declaration view observable to a scroll view that holds a markdown text child binding
 * and two button child bindings, a primary one and a tertiary one. The stored observable is not
 * itself observed. executeBindings reads its markdown text, primary button model and tertiary
 * button model, observes them in slots 3, 0 and 4, and hands each to its child binding, then
 * flushes the three children. Setters and change callbacks only set bits in mDirtyFlags, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the children.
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
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.declaration.DeclarationViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Bits in mDirtyFlags: 0x1 is slot 0 (primary model), 0x2 and 0x4 are slots 1 and 2, 0x8 is slot 3
 * (markdown), 0x10 is slot 4 (tertiary model), 0x20 means the observable was replaced, and 0x40
 * means a full invalidation.
 */
public class DeclarationBinding21 extends DeclarationBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		// The linear layout at index 1 includes the markdown view, the primary button and the
		// tertiary button in binding slots 2, 3 and 4.
		sIncludes.setIncludes(1, new String[]{"dhs_markdown_text_view", "dhs_bt_button_primary", "dhs_bt_button_tertiary"}, new int[]{2, 3, 4}, new int[]{R.layout.dhs_markdown_text_view, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary});
		sViewsWithIds = null;
	}
	@NonNull
	public final LinearLayout mboundView1;
	@NonNull
	public final MarkdownTextBinding mboundView2;
	// One bit per binding that still has to be evaluated
	public long mDirtyFlags = -1L;
	public DeclarationBinding21(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	public DeclarationBinding21(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
		// 5 is the number of observed slots. bindings[3], [4] and [0] become the superclass fields
		// firstButton, secondButton and scrollView, which the lines below rely on.
		super(bindingComponent, root, 5
			, (ButtonPrimaryBinding) bindings[3]
			, (ButtonTertiaryBinding2) bindings[4]
			, (ScrollView) bindings[0]
			);
		setContainedBinding(this.firstButton);
		setContainedBinding(this.secondButton);
		this.scrollView.setTag(null);
		this.mboundView1 = (LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (MarkdownTextBinding) bindings[2];
		setContainedBinding(this.mboundView2);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x40 is part of masks 0x61, 0x68 and 0x70, so this value alone rebinds all three
				// children.
				mDirtyFlags = 0x40L;
		}
		mboundView2.invalidateAll();
		firstButton.invalidateAll();
		secondButton.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (mboundView2.hasPendingBindings()) {
			return true;
		}
		if (firstButton.hasPendingBindings()) {
			return true;
		}
		if (secondButton.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (307 == variableId) {
			setDeclaration((DeclarationViewObservable) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	/**
	 * 0x20 is part of all three masks, so replacing the observable re-reads the markdown text and
	 * both button models.
	 */
	public void setDeclaration(@Nullable DeclarationViewObservable Declaration) {
		this.viewObservable = Declaration;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The order of the cases does not matter; the slot number picks the handler that fits the
		// object observed in that slot.
		switch (localFieldId) {
			case 0 :
				return onModelChanged((ButtonModel) object, fieldId);
			case 1 :
				return onPrimaryButtonChanged((ButtonPrimaryBinding) object, fieldId);
			case 2 :
				return onTertiaryButtonChanged((ButtonTertiaryBinding2) object, fieldId);
			case 4 :
				return onOtherModelChanged((ButtonModel) object, fieldId);
			case 3 :
				return onMarkdownChanged((DhsMarkDownTextViewObservable) object, fieldId);
		}
		return false;
	}
	/**
	 * Only property id 0 dirties the binding; any other id returns false.
	 */
	public final boolean onModelChanged(ButtonModel object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onPrimaryButtonChanged(ButtonPrimaryBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	public final boolean onTertiaryButtonChanged(ButtonTertiaryBinding2 object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	public final boolean onMarkdownChanged(DhsMarkDownTextViewObservable object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	public final boolean onOtherModelChanged(ButtonModel object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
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
		DeclarationViewObservable Declaration = this.viewObservable;
		ButtonModel firstButtonModel = null;
		DhsMarkDownTextViewObservable declarationMarkdownText = null;
		ButtonModel secondButtonModel = null;

		// 0x79 is the union of 0x61, 0x68 and 0x70. For example, if the tertiary model reports id
		// 0, slot 4 sets 0x10. Only mask 0x70 matches, so getTertiaryButton is read again,
		// registered in slot 4 and passed to secondButton.
		if ((dirtyFlags & 0x79L) != 0) {
			if ((dirtyFlags & 0x61L) != 0) {
				if (Declaration != null) {
					firstButtonModel = Declaration.getPrimaryButton();
				}
				// Moves slot 0 onto the model just read, so a new model from the observable
				// replaces the one observed before.
				updateRegistration(0, firstButtonModel);
			}
			if ((dirtyFlags & 0x68L) != 0) {
				if (Declaration != null) {
					declarationMarkdownText = Declaration.getMarkdownText();
				}
				updateRegistration(3, declarationMarkdownText);
			}
			if ((dirtyFlags & 0x70L) != 0) {
				if (Declaration != null) {
					secondButtonModel = Declaration.getTertiaryButton();
				}
				updateRegistration(4, secondButtonModel);
			}
		}
		if ((dirtyFlags & 0x61L) != 0) {
			this.firstButton.setViewModel(firstButtonModel);
		}
		if ((dirtyFlags & 0x70L) != 0) {
			this.secondButton.setViewModel(secondButtonModel);
		}
		if ((dirtyFlags & 0x68L) != 0) {
			this.mboundView2.setViewObservable(declarationMarkdownText);
		}
		// Runs after the child variables are assigned, so each child applies its new value in this
		// pass.
		executeBindingsOn(mboundView2);
		executeBindingsOn(firstButton);
		executeBindingsOn(secondButton);
	}
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// The same lifecycle owner is passed down to all three children.
		super.setLifecycleOwner(lifecycleOwner);
		mboundView2.setLifecycleOwner(lifecycleOwner);
		firstButton.setLifecycleOwner(lifecycleOwner);
		secondButton.setLifecycleOwner(lifecycleOwner);
	}
}
