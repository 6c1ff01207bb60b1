/*
 * Binds an employer card layout so that an employer object fills a recycler list and a title text,
 * and a presenter receives card clicks. Each setter stores its value, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and writes
 * only the views whose bits are set. The presenter is read only when the card is clicked, so
 * setting it never changes a view.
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
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.Binders;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryContract;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.listeners.ClickListener;

public class EmployerCardBinding3 extends EmployerCardBinding2 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views that have ids but no expressions go to slots 4 and 5 of the six-slot array that
     * mapBindings fills.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_no_earnings, 4);
        VIEWS_WITH_IDS.put(R.id.tv_edit, 5);
    }

    // views
    public final ConstraintLayout rootLayout;

    // listeners
    public final View.OnClickListener cardClickListener;

    /**
     * Bit 0x1 means the employer changed, 0x2 the presenter changed and 0x4 a full rebind; the
     * constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    public long dirtyFlags = -1;

    public EmployerCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    public EmployerCardBinding3(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[2],
                (RecyclerView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.recyclerView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to handleClick; the card gets this listener only on a full
        // rebind.
        this.cardClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (307 == variableId) {
            setEmployer((EmployerCard) variable);
        } else if (379 == variableId) {
            setPresenter((SummaryContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEmployer(EmployerCard employer) {
        this.employerCard = employer;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setPresenter(SummaryContract.Presenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This class registers no observed fields, so there is nothing to handle here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmployerCard employer = this.employerCard;
        // Mask 0x5 is the employer bit plus the full-rebind bit. After setEmployer alone the flags
        // are 0x1, and 0x1 & 0x5 is nonzero, so the list and text are rebound. 0x1 & 0x4 is zero,
        // so the click listener is not set again.
        long employerFlags = dirtyFlags & 0x5L;
        String employerCardTitle = employerFlags != 0 && employer != null ? employer.getTitle() : null;
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(cardClickListener);
        }
        if (employerFlags != 0) {
            Binders.configureEmployers(this.recyclerView, employer);
            TextViewBindingAdapter.setText(this.amountView, employerCardTitle);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Both fields are read at click time, so the latest presenter and employer are used. A
        // null employer is passed on as is, and a null presenter makes the click do nothing.
        EmployerCard employer = this.employerCard;
        SummaryContract.Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onCardClicked(employer);
        }
    }
}
