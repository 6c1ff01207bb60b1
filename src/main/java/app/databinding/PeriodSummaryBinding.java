/*
 * Binds one PeriodModel into a card showing its start date, end date and amount. The end row is
 * hidden while the card is disabled, and three click targets all report the period's index to the
 * presenter. The period is the only observed object: its property changes land in onChangePeriod
 * and set one bit per text view, so executeBindings updates just that text. The index, presenter
 * and enabled flag are plain values, and the presenter and index are read only when a click
 * arrives. Listeners are attached on the full-invalidate bit 0x80.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryContract;
import au.gov.welsarix.elvinor.res.employersummary.PeriodModel;

public class PeriodSummaryBinding extends EmployerSummaryBinding4 implements ClickListener.ClickHandler {
    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }


    public final CardView cardView;
    public final TextView startDateText;
    public final TextView endDateText;
    public final TextView amountText;
    public final LinearLayout startRow;
    public final LinearLayout endRow;
    public final View.OnClickListener startRowClickListener;
    public final View.OnClickListener cardClickListener;
    public final View.OnClickListener endRowClickListener;

    public long dirtyFlags = -1L;

    public PeriodSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, all plain views in the layout: 0 is the card, 1 to 3 are the start date, end
        // date and amount texts, and 4 and 5 are the start and end rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    public PeriodSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.startDateText = (TextView) bindings[1];
        this.startDateText.setTag(null);
        this.endDateText = (TextView) bindings[2];
        this.endDateText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.startRow = (LinearLayout) bindings[4];
        this.startRow.setTag(null);
        this.endRow = (LinearLayout) bindings[5];
        this.endRow.setTag(null);
        setRootTag(root);
        // Source ids are 1 for the card, 2 for the start row and 3 for the end row, and
        // handleClick switches on them.
        this.startRowClickListener = new ClickListener(this, 2);
        this.cardClickListener = new ClickListener(this, 1);
        this.endRowClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    public void setPeriod(@Nullable PeriodModel period) {
        updateRegistration(0, period);
        this.mPeriodModel = period;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * The position is not shown by any view; it is read from mPeriodIndex when a click is handled.
     */
    public void setPosition(@Nullable Integer position) {
        this.mPeriodIndex = position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(376);
        super.requestRebind();
    }

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * The presenter is likewise not shown. Clicks read it at the moment they happen, so replacing
     * it takes effect without a rebind.
     */
    public void setPresenter(@Nullable EmployerSummaryContract.Presenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PeriodModel period = this.mPeriodModel;
        boolean enabled = this.mEnabled;
        String periodStartDate = null;
        String periodEndDate = null;
        String periodAmount = null;
        int endRowVisibility = View.VISIBLE;
        // 0xf1 covers the period bit 0x1, the three per-property bits and the invalidate bit. Each
        // getter then runs only under its own mask. For example, a 0x20 end-date change passes
        // only 0xa1, so the start date and amount stay null and the same masks skip their setText
        // calls.
        if ((dirtyFlags & 0xf1L) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                if (period != null) {
                    periodStartDate = period.getStartDate();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (period != null) {
                    periodEndDate = period.getEndDate();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (period != null) {
                    periodAmount = period.getAmount();
                }
            }
        }
        // Runs on an enabled change (0x8) or a full invalidate (0x80). Otherwise endRowVisibility
        // keeps its VISIBLE default but is not applied, because the setVisibility step uses the
        // same mask.
        if ((dirtyFlags & 0x88L) != 0) {
            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= enabled ? 0x200L : 0x100L;
            }
            // The end row is only shown while enabled
            if (!enabled) {
                endRowVisibility = View.GONE;
            }
        }
        // The listeners never change, so they are attached only on a full invalidate, which the
        // constructor triggers.
        if ((dirtyFlags & 0x80L) != 0) {
            this.cardView.setOnClickListener(this.cardClickListener);
            this.startRow.setOnClickListener(this.startRowClickListener);
            this.endRow.setOnClickListener(this.endRowClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.startDateText, periodStartDate);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.endDateText, periodEndDate);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, periodAmount);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.endRow.setVisibility(endRowVisibility);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePeriod((PeriodModel) object, fieldId);
        }
        return false;
    }

    /**
     * Change id 0 means the whole period changed and refreshes all three texts through 0x1. Ids
     * 395, 30 and 233 refresh only the start date, end date and amount respectively.
     */
    public final boolean onChangePeriod(PeriodModel period, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 395) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 233) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (307 == variableId) {
            setPeriod((PeriodModel) value);
        } else if (376 == variableId) {
            setPosition((Integer) value);
        } else if (379 == variableId) {
            setPresenter((EmployerSummaryContract.Presenter) value);
        } else if (106 == variableId) {
            // The cast to Boolean is unboxed, so a null value for id 106 throws instead of
            // clearing the flag.
            setEnabled((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // All three sources do the same thing. When a presenter is present, the index last given
        // to setPosition is passed to onIndexSelected; without a presenter, the click is ignored.
        switch(sourceId) {
            case 1: {
                EmployerSummaryContract.Presenter presenter = this.mPresenter;
                Integer periodIndex = this.mPeriodIndex;

                boolean notNull = presenter != null;
                if (notNull) {
                    presenter.onIndexSelected(periodIndex);
                }
                break;
            }

            case 2: {
                EmployerSummaryContract.Presenter presenter = this.mPresenter;
                Integer periodIndex = this.mPeriodIndex;

                boolean notNull = presenter != null;
                if (notNull) {
                    presenter.onIndexSelected(periodIndex);
                }
                break;
            }
            case 3: {
                EmployerSummaryContract.Presenter presenter = this.mPresenter;
                Integer periodIndex = this.mPeriodIndex;

                boolean notNull = presenter != null;
                if (notNull) {
                    presenter.onIndexSelected(periodIndex);
                }
                break;
            }

        }
    }
}
