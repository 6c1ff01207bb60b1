/*
 * Fills a header summary with a title, financial year range, actual income and projected income
 * taken from a Header. While the projected income is still being calculated, a progress bar is
 * shown in its place. The header is observed in slot 0, and each of its property notifications
 * sets a distinct bit in dirtyFlags, so executeBindings updates only the view tied to that
 * property. Bit 1 (header set, or field 0) and bit 128 (full invalidation) are in every mask, so
 * either one refreshes all six bindings. The projected income text is also coloured red or green
 * depending on whether projected income exceeds actual income.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.common.views.AutoResizeTextView;
import au.gov.welsarix.elvinor.expressplus.services.inc.model.Header;
import au.gov.welsarix.centrelinkexpressplus.R;

public class HeaderSummaryBinding extends HeaderBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final AutoResizeTextView titleText;
    public final TextView yearRangeText;
    public final TextView incomeText;
    public final TextView projectedIncomeText;
    public final ProgressBar progressBar;

    public HeaderSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // There are six slots: the root container, then the title, year range, income, projected
        // income text and progress bar, in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public HeaderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field 0, holds the Header.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.titleText = (AutoResizeTextView)bindings[1];
        this.titleText.setTag(null);
        this.yearRangeText = (TextView)bindings[2];
        this.yearRangeText.setTag(null);
        this.incomeText = (TextView)bindings[3];
        this.incomeText.setTag(null);
        this.projectedIncomeText = (TextView)bindings[4];
        this.projectedIncomeText.setTag(null);
        this.progressBar = (ProgressBar)bindings[5];
        this.progressBar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 128 is part of every mask below, so a full invalidation re-reads every header
            // value.
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onHeaderChange((Header)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field ids map to bits as follows: 522 → 2 (title), 192 → 4 (year range), 15 → 8 (actual
     * income), 389 → 16 (projected income text), 391 → 32 (text colour) and 390 → 64 (calculating
     * state). Any other id returns false and triggers no rebind.
     */
    public final boolean onHeaderChange(Header header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;

                return true;
            }
        } else if (fieldId == 522) {
            synchronized(this) {
                this.dirtyFlags |= 2L;

                return true;
            }
        } else if (fieldId == 192) {
            synchronized(this) {
                this.dirtyFlags |= 4L;

                return true;
            }
        } else if (fieldId == 15) {
            synchronized(this) {
                this.dirtyFlags |= 8L;

                return true;
            }
        } else if (fieldId == 389) {
            synchronized(this) {
                this.dirtyFlags |= 16L;

                return true;
            }
        } else if (fieldId == 391) {
            synchronized(this) {
                this.dirtyFlags |= 32L;

                return true;
            }
        } else if (fieldId == 390) {
            synchronized(this) {
                this.dirtyFlags |= 64L;

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            this.setHeader((Header)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setHeader(Header header) {
        // The slot-0 listener moves to the new header before it is stored, so the header's later
        // notifications reach onHeaderChange.
        this.updateRegistration(0, header);
        this.header = header;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and the flags cleared in one locked step, so notifications during
        // the pass set bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Header header = this.header;
        String yearRangeTextText = null;
        String incomeTextText = null;
        boolean projectedIncomeIncomeBeingCalculated = false;
        String titleTextText = null;
        boolean projectedIncomeIsProjectedIncomeMoreThanActual = false;
        String projectedIncomeTextText = null;
        int progressBarProgressBarVISIBLEProgressBarGONE = 0;
        int projectedIncomeTextProjectedIncomeTextGONEProjectedIncomeTextVISIBLE = 0;
        int projectedIncomeProjectedIncomeTextViewIsProjectedIncomeMoreThanActualColorRedLightColorGreenLight = 0;

        // 255 covers bits 1 through 128, so any pending change enters this block. Each inner mask
        // is 128|bit|1; for example, 133 = 128 + 4 + 1 for the year range.
        if ((dirtyFlags & 255L) != 0L) {
            if ((dirtyFlags & 133L) != 0L) {
                if (header != null) {
                    yearRangeTextText = header.getFinancialYearRange();
                }
            }

            if ((dirtyFlags & 137L) != 0L) {
                if (header != null) {
                    incomeTextText = header.getActualIncome();
                }
            }

            // Both visibilities come from one boolean under mask 193 = 128 + 64 + 1. Example: with
            // a null header the flag stays false, so the text gets 0 (View.VISIBLE) and the
            // progress bar gets 8 (View.GONE).
            if ((dirtyFlags & 193L) != 0L) {
                if (header != null) {
                    projectedIncomeIncomeBeingCalculated = header.isProjectedIncomeBeingCalculated();
                }

                // Record which branch of the calculating state was taken.
                if ((dirtyFlags & 193L) != 0L) {
                    // These bits above 128 are set only on the local copy, so they never reach
                    // this.dirtyFlags and do not carry into the next pass.
                    if (projectedIncomeIncomeBeingCalculated) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }

                    if (projectedIncomeIncomeBeingCalculated) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                // While calculating, the progress bar replaces the projected income text.
                projectedIncomeTextProjectedIncomeTextGONEProjectedIncomeTextVISIBLE = projectedIncomeIncomeBeingCalculated ? 8 : 0;
                progressBarProgressBarVISIBLEProgressBarGONE = projectedIncomeIncomeBeingCalculated ? 0 : 8;
            }

            if ((dirtyFlags & 131L) != 0L) {
                if (header != null) {
                    titleTextText = header.getTitle();
                }
            }

            if ((dirtyFlags & 161L) != 0L) {
                if (header != null) {
                    projectedIncomeIsProjectedIncomeMoreThanActual = header.isProjectedIncomeMoreThanActual();
                }

                if ((dirtyFlags & 161L) != 0L) {
                    if (projectedIncomeIsProjectedIncomeMoreThanActual) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // The colour is resolved through the projected income view itself. A null header
                // leaves the flag false, which selects the green colour.
                projectedIncomeProjectedIncomeTextViewIsProjectedIncomeMoreThanActualColorRedLightColorGreenLight = ViewDataBinding.getColorFromResource(this.projectedIncomeText, projectedIncomeIsProjectedIncomeMoreThanActual ? R.color.holo_red_light : R.color.holo_green_light);
            }

            if ((dirtyFlags & 145L) != 0L) {
                if (header != null) {
                    projectedIncomeTextText = header.getProjectedIncome();
                }
            }
        }

        // Each view is written only when its mask matched, so the other views keep their current
        // content; a null header writes null text.
        if ((dirtyFlags & 131L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
        }

        if ((dirtyFlags & 133L) != 0L) {
            TextViewBindingAdapter.setText(this.yearRangeText, yearRangeTextText);
        }

        if ((dirtyFlags & 137L) != 0L) {
            TextViewBindingAdapter.setText(this.incomeText, incomeTextText);
        }

        if ((dirtyFlags & 145L) != 0L) {
            TextViewBindingAdapter.setText(this.projectedIncomeText, projectedIncomeTextText);
        }

        if ((dirtyFlags & 161L) != 0L) {
            this.projectedIncomeText.setTextColor(projectedIncomeProjectedIncomeTextViewIsProjectedIncomeMoreThanActualColorRedLightColorGreenLight);
        }

        // The text and the bar are written together under the same mask, so they always switch as
        // a pair.
        if ((dirtyFlags & 193L) != 0L) {
            this.projectedIncomeText.setVisibility(projectedIncomeTextProjectedIncomeTextGONEProjectedIncomeTextVISIBLE);
            this.progressBar.setVisibility(progressBarProgressBarVISIBLEProgressBarGONE);
        }

    }

    static {
        includedLayouts = null;
        viewIdMap = null;
    }
}
