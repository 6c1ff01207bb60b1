/*
 * Fills a scrolling screen from a JalraNoModel and a DLSContract.Presenter: two card lists, an
 * info message with an icon, and earnings and upload-instruction labels taken from the model's
 * textLabels map. Setters and model notifications set dirty bits under the lock (0x1 model, 0x2
 * presenter, 0x4 invalidate all) and request a rebind. executeBindings copies the bits, reads the
 * model once, works out visibilities, then writes the views. Text and visibility are written only
 * when the model bit or the invalidate bit is set. Both lists are rebound through
 * Binders.bindDlsEmployerItems on any bit, so a presenter change alone refreshes the lists without
 * touching the labels.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.erdi.Binders;
import au.gov.welsarix.elvinor.erdi.views.dls.DLSContract;
import au.gov.welsarix.elvinor.erdi.views.dls.model.DLSCardModel;
import au.gov.welsarix.elvinor.erdi.views.dls.model.JalraNoModel;

import java.util.List;
import java.util.Map;

public class DlsBinding5 extends DlsBinding4
{
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = null;

	public DlsBinding5(DataBindingComponent bindingComponent, View root)
	{
		// Eight tagged views are collected, and the constructor below casts each array slot to its
		// field, with index 0 as the ScrollView root.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	public DlsBinding5(DataBindingComponent bindingComponent, View root, Object[]
		bindings)
	{
		super(bindingComponent, root, 1
			, (RecyclerView)bindings[7]
			, (RecyclerView)bindings[5]
			, (TextView)bindings[3]
			, (IconTextView)bindings[2]
			, (TextView)bindings[6]
			, (ScrollView)bindings[0]
			, (TextView)bindings[1]
			, (TextView)bindings[4]);
		// Each view's tag is cleared after mapping, and setRootTag then tags the root so the
		// binding can be found from its view.
		this.firstList.setTag(null);
		this.secondList.setTag(null);
		this.titleView.setTag(null);
		this.iconView.setTag(null);
		this.subtitleView.setTag(null);
		this.scrollView.setTag(null);
		this.primaryTextView.setTag(null);
		this.secondaryTextView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			// This overwrites pending bits with 0x4 alone; 0x4 falls in both the 0x5 and the 0x7
			// masks, so the next pass redoes every view.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized(this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId
		, @Nullable Object variable)
	{
		boolean variableSet = true;
		// Id 307 carries the view model and id 379 the presenter; an unknown id returns false.
		if (307 == variableId)
		{
			setViewModel((JalraNoModel)variable);
		}
		else if (379 == variableId)
		{
			setPresenter((DLSContract.Presenter)variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable JalraNoModel
		ViewModel)
	{
		// updateRegistration moves the observer on slot 0 from the old model to the new one, so a
		// replaced model no longer marks this binding dirty.
		updateRegistration(0, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this)
		{
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	public final boolean onViewModelChange(JalraNoModel model, int fieldId)
	{
		// Only a notification with field id 0 marks the model dirty and returns true to request a
		// rebind; any other field id is ignored.
		if (fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	public void setPresenter(@Nullable DLSContract.Presenter Presenter)
	{
		// The presenter is not observed; only this setter sets bit 0x2.
		this.mPresenter = Presenter;
		synchronized(this)
		{
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(379);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId
		, Object object
		, int fieldId)
	{
		switch (localFieldId)
		{
			case 0:
			{
				return onViewModelChange((JalraNoModel)object
					, fieldId);
			}
		}
		return false;
	}

	@Override
	public void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized(this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		JalraNoModel
			viewModel = this.mViewModel;
		// These defaults apply when the model or its collections are null: sizes stay 0, which
		// later hides the lists and their labels, and label strings stay null.
		int viewModelPrimaryCardsSize = 0;
		String viewModelTextLabelsPartnerEarnings = null;
		int viewModelTextLabelsInfoMessageLength = 0;
		DLSContract.Presenter presenter = this.mPresenter;
		List<DLSCardModel> viewModelPrimaryCards = null;
		Map<String, String> viewModelTextLabels =
			null;
		List<DLSCardModel> viewModelPartnerCards = null;
		String viewModelTextLabelsYourEarnings = null;
		String viewModelTextLabelsUploadInstruction = null;
		String viewModelTextLabelsInfoMessage = null;
		boolean viewModelTextLabelsInfoMessageGreaterThan0 = false;
		int viewModelPartnerCardsSize = 0;
		boolean viewModelPrimaryCardsSizeEqualsInt0 = false;
		int primaryCardsVisibility = 0;
		int partnerCardsVisibility = 0;
		int infoMessageVisibility = 0;
		boolean viewModelPartnerCardsSizeEqualsInt0 = false;

		if ((dirtyFlags & 0x7L) != 0)
		{

			// A null model leaves both card lists and the label map null; they are still passed to
			// the list binder at the end.
			if (viewModel != null)
			{
				// read viewModel.primaryCards
				viewModelPrimaryCards = viewModel.getPrimaryCards();
				// read viewModel.textLabels
				viewModelTextLabels = viewModel.getTextLabels();
				// read viewModel.partnerCards
				viewModelPartnerCards = viewModel.getPartnerCards();
			}
			// Labels and visibilities are computed only for a model change or invalidate-all; a
			// presenter-only pass (0x2) skips this block and leaves those views as they are.
			if ((dirtyFlags & 0x5L) != 0)
			{

				if (viewModelPrimaryCards != null)
				{
					// read viewModel.primaryCards.size()
					viewModelPrimaryCardsSize = viewModelPrimaryCards.size();
				}

				if (viewModelTextLabels != null)
				{
					// read viewModel.textLabels.get("partnerEarnings")
					viewModelTextLabelsPartnerEarnings = viewModelTextLabels.get("partnerEarnings");
					// read viewModel.textLabels.get("yourEarnings")
					viewModelTextLabelsYourEarnings = viewModelTextLabels.get("yourEarnings");
					// read viewModel.textLabels.get("uploadInstruction")
					viewModelTextLabelsUploadInstruction = viewModelTextLabels.get("uploadInstruction");
					// read viewModel.textLabels.get("infoMessage")
					viewModelTextLabelsInfoMessage = viewModelTextLabels.get("infoMessage");
				}

				if (viewModelPartnerCards != null)
				{
					// read viewModel.partnerCards.size()
					viewModelPartnerCardsSize = viewModelPartnerCards.size();
				}
				// read viewModel.primaryCards.size() == 0
				viewModelPrimaryCardsSizeEqualsInt0 = (viewModelPrimaryCardsSize) == (0);
				// read viewModel.partnerCards.size() == 0
				viewModelPartnerCardsSizeEqualsInt0 = (viewModelPartnerCardsSize) == (0);
				// Bits 0x20 to 0x100 record which branch each condition took, in the local
				// dirtyFlags copy only; they are not written back to mDirtyFlags.
				if ((dirtyFlags & 0x5L) != 0)
				{
					if (viewModelPrimaryCardsSizeEqualsInt0)
					{
						dirtyFlags |= 0x40L;
					}
					else
					{
						dirtyFlags |= 0x20L;
					}
				}
				if ((dirtyFlags & 0x5L) != 0)
				{
					if (viewModelPartnerCardsSizeEqualsInt0)
					{
						dirtyFlags |= 0x100L;
					}
					else
					{
						dirtyFlags |= 0x80L;
					}
				}
				// A null or empty infoMessage keeps the length at 0, which hides titleView and
				// iconView; "Hello" gives length 5, and both show.
				if (viewModelTextLabelsInfoMessage != null)
				{
					// read viewModel.textLabels.get("infoMessage").length()
					viewModelTextLabelsInfoMessageLength = viewModelTextLabelsInfoMessage.length();
				}
				// read viewModel.primaryCards.size() == 0 ? 8 : 0
				primaryCardsVisibility = viewModelPrimaryCardsSizeEqualsInt0 ? View.GONE : View.VISIBLE;
				// read viewModel.partnerCards.size() == 0 ? 8 : 0
				partnerCardsVisibility = viewModelPartnerCardsSizeEqualsInt0 ? View.GONE : View.VISIBLE;
				// read viewModel.textLabels.get("infoMessage").length() > 0
				viewModelTextLabelsInfoMessageGreaterThan0 = viewModelTextLabelsInfoMessageLength
					> 0;
				if ((dirtyFlags & 0x5L) != 0)
				{
					if (viewModelTextLabelsInfoMessageGreaterThan0)
					{
						dirtyFlags |= 0x10L;
					}
					else
					{
						dirtyFlags |= 0x8L;
					}
				}
				if (viewModelTextLabelsInfoMessageGreaterThan0)
				{
					infoMessageVisibility = View.VISIBLE;
				}
				else
				{
					infoMessageVisibility = View.GONE;
				}
			}
		}
		if ((dirtyFlags & 0x5L) != 0)
		{
			// Partner cards drive firstList and subtitleView, and primary cards drive secondList
			// and secondaryTextView; the info message sets titleView's text and the visibility of
			// both titleView and iconView.
			this.firstList.setVisibility(partnerCardsVisibility);
			this.secondList.setVisibility(primaryCardsVisibility);
			TextViewBindingAdapter.setText(this.titleView, viewModelTextLabelsInfoMessage);
			this.titleView.setVisibility(infoMessageVisibility);
			this.iconView.setVisibility(infoMessageVisibility);
			TextViewBindingAdapter.setText(this.subtitleView, viewModelTextLabelsPartnerEarnings);
			this.subtitleView.setVisibility(partnerCardsVisibility);
			// primaryTextView gets the upload instruction, and its visibility is never changed.
			TextViewBindingAdapter.setText(this.primaryTextView, viewModelTextLabelsUploadInstruction);
			TextViewBindingAdapter.setText(this.secondaryTextView, viewModelTextLabelsYourEarnings);
			this.secondaryTextView.setVisibility(primaryCardsVisibility);
		}
		if ((dirtyFlags & 0x7L) != 0)
		{
			// This runs on any dirty bit, including a presenter-only change, so both lists always
			// receive the current cards, presenter and label map together.
			Binders.bindDlsEmployerItems(this
					.firstList, viewModelPartnerCards, presenter, viewModelTextLabels);
			Binders.bindDlsEmployerItems(this
					.secondList, viewModelPrimaryCards, presenter, viewModelTextLabels);
		}
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
