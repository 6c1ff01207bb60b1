/*
 * Binds one document card. When a card model is set, executeBindings copies its action, date,
 * document name, employer name and employer ABN strings into the card's text views, and hides the
 * ABN line when the ABN is empty. A click on cardLayout goes through uploadClickListener into
 * handleClick, which passes the model's task id and completion flag to the presenter. Setters
 * record pending work as bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock and applies only the parts they cover.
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
import au.gov.welsarix.elvinor.expressplus.services.erdi.views.dls.DLSContract;
import au.gov.welsarix.elvinor.expressplus.services.erdi.views.dls.model.DLSCardModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.Map;

public class DlsCardBinding extends DlsCardBindingBase implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No included layouts. The two listed view ids fill slots 7 and 8 of the array that
        // mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.document_update_status, 7);
        sViewsWithIds.put(R.ViewIds.tv_exclamation, 8);
    }

    public final ConstraintLayout cardLayout;
    /**
     * Created once in the constructor with this binding as handler and id 1. It is attached to
     * cardLayout only on a pass with bit 0x8, and only invalidateAll sets that bit.
     */
    public final View.OnClickListener uploadClickListener;
    public final CardView cardView;


    public DlsCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // Scans the root into a 9-slot array, slots 0 to 8, which the array constructor then casts
        // to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setDlsCardModel(final DLSCardModel DlsCardModel) {
        this.dlsCardModel = DlsCardModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(final DLSContract.Presenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use. A setter that runs
        // during this pass then leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DLSCardModel dlsCardModel = this.dlsCardModel;
        String dlsCardModelEmployerName = null;
        String dlsCardModelEmployerAbn = null;
        int javaLangStringAbnJavaLangStringLengthInt0Boolean1BooleanTrueViewVISIBLEViewGONE = 0;
        String dlsCardModelDateDescription = null;
        String dlsCardModelActionDescription = null;
        String dlsCardModelDocumentName = null;
        boolean abnJavaLangStringLength = false;
        int abn = 0;

        // Mask 0x9 matches a new model (0x1) or a full invalidate (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                if (dlsCardModel != null) {
                    // read dlsCardModel.employerName
                    dlsCardModelEmployerName = dlsCardModel.getEmployerName();
                    // read dlsCardModel.employerAbn
                    dlsCardModelEmployerAbn = dlsCardModel.getEmployerAbn();
                    // read dlsCardModel.dateDescription
                    dlsCardModelDateDescription = dlsCardModel.getDateDescription();
                    // read dlsCardModel.actionDescription
                    dlsCardModelActionDescription = dlsCardModel.getActionDescription();
                    // read dlsCardModel.documentName
                    dlsCardModelDocumentName = dlsCardModel.getDocumentName();
                }
                // A null ABN leaves abn at 0, so null and an empty ABN both hide the line. For
                // example, null gives 0 > 0, false, so GONE; "12" gives 2 > 0, so VISIBLE.
                if (dlsCardModelEmployerAbn != null) {
                    // read dlsCardModel.employerAbn.length()
                    abn = dlsCardModelEmployerAbn.length();
                }


                // read (dlsCardModel.employerAbn.length()) > (0)
                abnJavaLangStringLength = (abn) > (0);
                if((dirtyFlags & 0x9L) != 0) {
                    if(abnJavaLangStringLength) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // the ABN line is only shown when an ABN is present
                javaLangStringAbnJavaLangStringLengthInt0Boolean1BooleanTrueViewVISIBLEViewGONE = abnJavaLangStringLength ? View.VISIBLE : View.GONE;
        }
        // The listener is attached on the first pass after construction and after any later
        // invalidateAll. A model change alone does not reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardLayout.setOnClickListener(uploadClickListener);
        }
        // TextViewBindingAdapter.setText skips views whose text is unchanged, so rebinding an
        // equal model does not reset them.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.actionDescriptionText, dlsCardModelActionDescription);
            TextViewBindingAdapter.setText(this.dateDescriptionText, dlsCardModelDateDescription);
            TextViewBindingAdapter.setText(this.documentNameText, dlsCardModelDocumentName);
            TextViewBindingAdapter.setText(this.employerAbnText, dlsCardModelEmployerAbn);
            this.employerAbnText.setVisibility(javaLangStringAbnJavaLangStringLengthInt0Boolean1BooleanTrueViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.employerNameText, dlsCardModelEmployerName);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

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
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setTextLabels(final Map<String, String> TextLabels) {
        this.textLabels = TextLabels;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setDlsCardModel((DLSCardModel) variable);
        }
        else if (514 == variableId) {
            setTextLabels((Map<String, String>) variable);
        }
        else if (379 == variableId) {
            setPresenter((DLSContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void handleClick(final int __methodId, final View view) {
            final DLSCardModel dlsCardModel = this.dlsCardModel;
            final DLSContract.Presenter presenter = this.presenter;
            final boolean JavaLangBooleanPresenterNull = (presenter != null ? presenter != null ? true : false : false);
            final boolean dlsCardModelNull = (dlsCardModel != null ? dlsCardModel != null ? true : false : false);
        // The click is dropped unless both presenter and model are set. For example, a click
        // before setPresenter does nothing.
        if((JavaLangBooleanPresenterNull) && (dlsCardModelNull)) {



            presenter.onSelectUploadDocument(dlsCardModel.getTaskGuid(), dlsCardModel.isCompleted());
        }
    }
    public DlsCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 2 to 8 go to the base class as its named views. Slot 0 is the card and slot 1 is
        // the clickable layout.
        super(bindingComponent, root, 0,
            (View) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (IconTextView) bindings[8]
        );
        this.cardView = (CardView) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.cardView.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.actionDescriptionText.setTag(null);
        this.dateDescriptionText.setTag(null);
        this.documentNameText.setTag(null);
        this.employerAbnText.setTag(null);
        this.employerNameText.setTag(null);
        setRootTag(root);
        // listeners
        uploadClickListener = new ClickListener(this, 1);
        // Must come after uploadClickListener is assigned, because the pass it queues carries bit
        // 0x8, which attaches that listener.
        invalidateAll();
    }
}
