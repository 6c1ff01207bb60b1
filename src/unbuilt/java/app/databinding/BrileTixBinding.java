/*
 * Binds a search screen's root layout, its framed search input and three included layouts to a
 * BrileTixCollectionViewObservable. setViewObservable, and the observers registered during
 * binding, raise bits in mDirtyFlags. executeBindings takes a snapshot of those bits and re-reads
 * the next-button model, the search error label observable and the search text input. It registers
 * them under local field ids 0, 1 and 4, then pushes the results into the header, search input,
 * footer and frame layout background. The contained bindings are invalidated, given the lifecycle
 * owner and executed together with this one, and hasPendingBindings also reports their pending
 * work.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.rapidaddresscollection.BrileTixCollectionViewObservable;

@SuppressWarnings("unchecked")
public class BrileTixBinding extends BrileTixCollectionBinding  {
	
	@Nullable
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	
	static {
		INCLUDES = new ViewDataBinding.IncludedLayouts(7);
		// The root layout (index 0) includes the error text view at slot 3 and the next-button
		// layout at slot 4; the frame layout (index 1) includes the search input at slot 2.
		INCLUDES.setIncludes(0, new String[] {"dhs_error_text_view", "dhs_search_next_button"}, new int[] {3, 4}, new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_error_text_view, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_search_next_button});
		INCLUDES.setIncludes(1, new String[] {"dhs_search_input_with_view_model"}, new int[] {2}, new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_search_input_with_view_model});
	}
	
	@Nullable
	public static final SparseIntArray VIEW_IDS;
	
	static {
		VIEW_IDS = new SparseIntArray();
		// Slots 5 and 6 are found by view id rather than by tag and are passed to the superclass
		// as its TextView and RecyclerView.
		VIEW_IDS.put(au.gov.welsarix.centrelinkexpressplus.R.id.sd_rapid_address_info_text, 5);
		VIEW_IDS.put(au.gov.welsarix.centrelinkexpressplus.R.id.sd_rapid_address_rv_options, 6);
	}
	
	// internal
	public long mDirtyFlags = -1L;

	// views
	@NonNull
	public final LinearLayout linearLayout;
	public final FieldErrorBinding searchInput;
	@NonNull
	public final FrameLayout frameLayout;

	public BrileTixBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View rootView) {
		this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, INCLUDES, VIEW_IDS));
	}
	public BrileTixBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The 5 is the count of observed local fields, matching cases 0 to 4 in onFieldChange.
		super(bindingComponent, root, 5, (CardBinding4) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[6], (TextInputFieldBinding) bindings[2]);
		
		this.setContainedBinding(this.header);
		this.linearLayout = (LinearLayout) bindings[0];
		this.linearLayout.setTag(null);
		this.searchInput = (FieldErrorBinding) bindings[3];
		this.setContainedBinding(this.searchInput);
		this.frameLayout = (FrameLayout) bindings[1];
		this.frameLayout.setTag(null);
		this.setContainedBinding(this.footer);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Its own flags are checked first under the lock; the contained bindings are asked only
		// when nothing is pending here.
		if (footer.hasPendingBindings()) {
			return true;
		}
		if (searchInput.hasPendingBindings()) {
			return true;
		}
		if (header.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 10 is in every mask tested in executeBindings, so a full invalidation recomputes
			// and applies every value.
			mDirtyFlags = 1L << 10;
		}
		// Each contained binding is fully invalidated too, so its next pass rewrites all of its
		// own views.
		this.footer.invalidateAll();
		this.searchInput.invalidateAll();
		this.header.invalidateAll();
		requestRebind();
	}
	
	@SuppressWarnings("Duplicates")
	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeSearchModel((ButtonModel) object, fieldId);

			case 1:
				return onChangeLabelObservable((DhsLabelObservable) object, fieldId);

			case 2:
				return onChangeSearchNextButtonBinding((TextInputFieldBinding) object, fieldId);

			case 3:
				return onChangeErrorTextBinding((CardBinding4) object, fieldId);

			case 4:
				return onChangeValidationModel((TextFieldModel) object, fieldId);
		}
		return false;
	}
	
	@SuppressWarnings("Duplicates")
	public final boolean onChangeSearchModel(final ButtonModel SearchModel, final int fieldId) {
		
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}

		return false;
	}

	@SuppressWarnings("Duplicates")
	public final boolean onChangeSearchNextButtonBinding(final TextInputFieldBinding SearchNextButtonBinding, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L << 2;
			}
			return true;
		}

		return false;
	}

	@SuppressWarnings("Duplicates")
	public final boolean onChangeErrorTextBinding(final CardBinding4 ErrorTextBinding, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L << 3;
			}
			return true;
		}

		return false;
	}

	@SuppressWarnings("Duplicates")
	public final boolean onChangeLabelObservable(final DhsLabelObservable LabelObservable, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L << 1;
			}
			return true;
		}
		// Field 270 maps to bit 7, which is read only through mask 0x4a2 (error label and border).
		// Field 274 maps to bit 8, read only through 0x522 (visibility). Field 0, a whole-object
		// change, sets bit 1, which both masks share.
		if (fieldId == 270) {
			synchronized (this) {
				mDirtyFlags |= 1L << 7;
			}
			return true;
		}
		if (fieldId == 274) {
			synchronized (this) {
				mDirtyFlags |= 1L << 8;
			}
			return true;
		}
		return false;
	}

	@SuppressWarnings("Duplicates")
	public final boolean onChangeValidationModel(final TextFieldModel ValidationModel, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L << 4;
			}
			return true;
		}
		// Field 375 maps to bit 9, which is in mask 0x630 but not 0x430, so only the footer's
		// error message is refreshed, not its model.
		if (fieldId == 375) {
			synchronized (this) {
				mDirtyFlags |= 1L << 9;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(final LifecycleOwner owner) {
		// The owner goes to this binding and to each of the three contained bindings.
		super.setLifecycleOwner(owner);
		this.footer.setLifecycleOwner(owner);
		this.searchInput.setLifecycleOwner(owner);
		this.header.setLifecycleOwner(owner);
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object value) {
		boolean variableSet = true;
		// steps through field variables to see if the variableId is one of them
		if (307 == variableId) {
			setViewObservable((BrileTixCollectionViewObservable) value);
		} else if (227 == variableId) {
			setSearchText((String) value);
		} else {
			variableSet = false;
			return variableSet;
		}
		return true;
	}
	
	public void setSearchText(@Nullable final String SearchText) {
		// stored only, it triggers no rebind
		this.title = SearchText;
	}
	public void setViewObservable(@Nullable final BrileTixCollectionViewObservable ViewObservable) {
		this.viewObservable = ViewObservable;
		synchronized (this) {
			// Bit 5 is in every mask, so a new observable re-reads and re-registers all three
			// derived objects.
			mDirtyFlags |= 1L << 5;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			mDirtyFlags = 0L;
		}
		
		final BrileTixCollectionViewObservable viewObservableObject = this.viewObservable;
		
		int viewObservableSearchErrorObservableVisibilityValue;
		String viewObservableSearchErrorObservableLabelValue;
		String viewObservableSearchTextInputErrorValue;
		TextFieldModel viewObservableSearchTextInputValue;
		Drawable frameLayoutBackgroundValue;
		ButtonModel viewObservableSearchValue;
		
		// Mask 0x7b3 covers bits 0, 1, 4, 5, 7, 8, 9 and 10, which are the bits that need values
		// read from the observable.
		if ((dirtyFlags & 0x7b3L) != 0L) {
			if ((dirtyFlags & 0x421L) != 0L) {
				if (viewObservableObject != null) {
					viewObservableSearchValue = viewObservableObject.getNextButton();
				} else {
					viewObservableSearchValue = null;
				}
				// Registering on slot 0 replaces any earlier listener there, so later changes in
				// this button model arrive as onChangeSearchModel; registering null just removes
				// the old one.
				updateRegistration(0, viewObservableSearchValue);
			} else {
				viewObservableSearchValue = null;
			}

			if ((dirtyFlags & 0x5a2L) != 0L) {
				DhsLabelObservable viewObservableSearchErrorObservableValue;
				if (viewObservableObject != null) {
					viewObservableSearchErrorObservableValue = viewObservableObject.getSearchErrorObservable();
				} else {
					viewObservableSearchErrorObservableValue = null;
				}
				updateRegistration(1, viewObservableSearchErrorObservableValue);
				// Visibility falls back to 0 when the observable is null or when none of bits 1,
				// 5, 8 or 10 is set; in the second case it is not applied below.
				viewObservableSearchErrorObservableVisibilityValue = (dirtyFlags & 0x522L) != 0L && viewObservableSearchErrorObservableValue != null ? viewObservableSearchErrorObservableValue.getVisibility() : 0;
				final long labelDirtyFlags = dirtyFlags & 0x4a2L;
				if (labelDirtyFlags != 0L) {
					if (viewObservableSearchErrorObservableValue != null) {
						viewObservableSearchErrorObservableLabelValue = viewObservableSearchErrorObservableValue.getLabel();
					} else {
						viewObservableSearchErrorObservableLabelValue = null;
					}
					boolean viewObservableSearchErrorObservableLabelEmpty;
					if (viewObservableSearchErrorObservableLabelValue != null) {
						viewObservableSearchErrorObservableLabelEmpty = viewObservableSearchErrorObservableLabelValue.isEmpty();
					} else {
						// A null label counts as not empty, so it selects the error border just as
						// a non-empty label does.
						viewObservableSearchErrorObservableLabelEmpty = false;
					}
					if (labelDirtyFlags != 0L) {
						// bits 11 and 12 record which border was chosen
						dirtyFlags |= viewObservableSearchErrorObservableLabelEmpty ? 4096L : 2048L;
					}
					// Example: a label of "" gives isEmpty true, adds 4096 and picks the plain
					// rounded border, while a label of "Required" adds 2048 and picks the error
					// border.
					frameLayoutBackgroundValue = AppCompatResources.getDrawable(frameLayout.getContext(),
							viewObservableSearchErrorObservableLabelEmpty ? au.gov.welsarix.centrelinkexpressplus.R.drawable.acc_rounded_border_search : au.gov.welsarix.centrelinkexpressplus.R.drawable.acc_rounded_border_search_error);
				} else {
					viewObservableSearchErrorObservableLabelValue = null;
					frameLayoutBackgroundValue = null;
				}
			} else {
				viewObservableSearchErrorObservableLabelValue = null;
				viewObservableSearchErrorObservableVisibilityValue = 0;
				frameLayoutBackgroundValue = null;
			}

			if ((dirtyFlags & 0x630L) != 0L) {
				if (viewObservableObject != null) {
					viewObservableSearchTextInputValue = viewObservableObject.getSearchTextInput();
				} else {
					viewObservableSearchTextInputValue = null;
				}
				updateRegistration(4, viewObservableSearchTextInputValue);
				viewObservableSearchTextInputErrorValue = viewObservableSearchTextInputValue != null ? viewObservableSearchTextInputValue.getError() : null;
			} else {
				viewObservableSearchTextInputErrorValue = null;
				viewObservableSearchTextInputValue = null;
			}
		} else {
			frameLayoutBackgroundValue = null;
			viewObservableSearchTextInputValue = null;
			viewObservableSearchErrorObservableLabelValue = null;
			viewObservableSearchErrorObservableVisibilityValue = 0;
			viewObservableSearchValue = null;
			viewObservableSearchTextInputErrorValue = null;
		}

		// Each apply step uses the same mask as the value it writes. For example, bit 7 alone
		// writes the error text and background but skips setErrorCode, so an unread default never
		// reaches a view.
		if ((dirtyFlags & 0x421L) != 0L) {
			this.header.setItem(viewObservableSearchValue);
		}
		if ((dirtyFlags & 0x4a2L) != 0L) {
			this.searchInput.setError(viewObservableSearchErrorObservableLabelValue);
			ViewBindingAdapter.setBackground(this.frameLayout, frameLayoutBackgroundValue);
		}
		if ((dirtyFlags & 0x522L) != 0L) {
			this.searchInput.setErrorCode(viewObservableSearchErrorObservableVisibilityValue);
		}
		if ((dirtyFlags & 0x630L) != 0L) {
			this.footer.setErrorMessage(viewObservableSearchTextInputErrorValue);
		}
		if ((dirtyFlags & 0x430L) != 0L) {
			this.footer.setModel(viewObservableSearchTextInputValue);
		}
		// The contained bindings run on every pass, even when no parent bit was set, so changes
		// they hold themselves are flushed here.
		ViewDataBinding.executeBindingsOn(this.footer);
		ViewDataBinding.executeBindingsOn(this.searchInput);
		ViewDataBinding.executeBindingsOn(this.header);
	}

}
