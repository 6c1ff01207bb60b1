/*
 * Binds one document list item: a document model fills the title, subtitle and button texts, and a
 * tap on the card passes the inner document's task GUID to a presenter. Setters and model change
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits are set. Bit 1 is
 * the document, bit 2 the presenter and bit 4 a full invalidation. The presenter is read only when
 * a click arrives, so setting it changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.aci.model.DLSDocument;
import au.gov.welsarix.elvinor.prao.model.DLSDocumentModel;
import au.gov.welsarix.elvinor.prao.views.dls.DLSContract;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DlsDocumentItemBinding extends DlsDocumentBinding implements ClickListener.ClickHandler {

	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIds;
	// Bit flags marking which bound values must be re-evaluated on the next rebind
	public long dirtyFlags;
	public final ConstraintLayout rootLayout;
	public final TextView buttonView;
	public final View.OnClickListener clickListener;

	static {
		// Views without a binding tag are found by id and put in these slots of the bindings
		// array; slots 5 and 6 are handed to the superclass constructor.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.document_status, 5);
		viewIds.put(R.id.tv_exclamation, 6);
	}

	public DlsDocumentItemBinding(DataBindingComponent bindingComponent, View root) {
		// Seven slots: the tagged views of the layout fill the rest, and the two id-only views
		// from viewIds fill 5 and 6.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
	}

	public DlsDocumentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (View) bindings[5], (CardView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (IconTextView) bindings[6]);
		dirtyFlags = -1L;
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		buttonView = (TextView) bindings[4];
		buttonView.setTag(null);
		card.setTag(null);
		titleText.setTag(null);
		subtitleText.setTag(null);
		setRootTag(root);
		clickListener = new ClickListener(this, 1);
		// The first pass runs with only the full-invalidation bit, so the texts are set and the
		// card listener is installed even before a document is bound.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean dataBound = false;
		if (307 == variableId) {
			setDocument((DLSDocumentModel) variable);
			dataBound = true;
		} else if (379 == variableId) {
			setPresenter((DLSContract.Presenter) variable);
			dataBound = true;
		}
		return dataBound;
	}

	@Override
	public void setDocument(DLSDocumentModel document) {
		// Swaps the observed model in slot 0, so later changes of the new document come back
		// through onFieldChange with localFieldId 0.
		updateRegistration(0, document);
		this.mDocument = document;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public void setPresenter(DLSContract.Presenter presenter) {
		this.mPresenter = presenter;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(379);
		super.requestRebind();
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onModelChanged((DLSDocumentModel) object, fieldId);
		}
		return false;
	}

	public final boolean onModelChanged(DLSDocumentModel object, int fieldId) {
		// Only field id 0, a change of the whole observable, marks the document dirty; a change
		// reported for one property is ignored.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			// Snapshot and reset under the lock, so bits set by another thread during this pass
			// stay for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		DLSDocumentModel document = this.mDocument;
		String itemTitle = null;
		String itemSubtitle = null;
		String buttonButtonText = null;
		// Mask 5 is the document bit or the full invalidation; with a null document all three
		// texts are set to null.
		if ((dirtyFlags & 5L) != 0L) {
			if (document != null) {
				itemTitle = document.getTitle();
				itemSubtitle = document.getDescription();
				buttonButtonText = document.getButtonText();
			}
		}
		if ((dirtyFlags & 5L) != 0L) {
			TextViewBindingAdapter.setText(this.buttonView, buttonButtonText);
			TextViewBindingAdapter.setText(this.titleText, itemTitle);
			TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
		}
		// The listener never changes, so it is attached only on full invalidation; it reads the
		// current document and presenter when the click happens.
		if ((dirtyFlags & 4L) != 0L) {
			this.card.setOnClickListener(this.clickListener);
		}
	}

	@Override
	public final void handleClick(int id, View view) {
		// Does nothing unless the presenter, the model and its inner document are all present; the
		// id argument is not consulted.
		DLSDocumentModel document = this.mDocument;
		DLSContract.Presenter presenter = this.mPresenter;
		boolean hasPresenter = presenter != null;
		if (hasPresenter && document != null) {
			DLSDocument doc = document.getDocument();
			boolean hasDocument = doc != null;
			if (hasDocument) {
				presenter.setText(doc.getTaskGuid());
			}
		}
	}
}
