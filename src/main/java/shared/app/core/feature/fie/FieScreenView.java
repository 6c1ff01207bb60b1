package shared.app.core.feature.fie;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.fie.model.CombinedIncomeComponent;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;
import common.shared.core.base.view.ObservableView;
import shared.app.core.feature.fie.controller.FieController;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of the income estimate flow. While its container shows it, it watches the script
 * properties of the flow's current state; the ids the script gives are handed back on removal.
 */
public abstract class FieScreenView extends FrameLayout implements ObservableView {
    private List<String> observableIds = new ArrayList<>();
    private volatile int generation;

    public FieScreenView(Context context) {
        super(context);
        // The sliding layouts show a screen over the one below: it has the theme's own background.
        TypedValue background = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        setBackgroundColor(background.data);
    }

    @Override
    public void createObservables() {
        final int created = ++generation;
        FieController.getJsCallbacks().createObservables().continueWith(task -> {
            if (!task.isFaulted() && !task.isCancelled()) {
                synchronized (FieScreenView.this) {
                    if (created != generation) {
                        FieController.getJsCallbacks().removeObservables(task.getResult());
                    } else {
                        observableIds = task.getResult();
                    }
                }
            } else {
                Logger.tag("FieScreenView").error(task.getError(), "Failed to get observable ids.");
            }
            return null;
        });
    }

    @Override
    public synchronized void disposeObservables() {
        generation++;
        FieController.getJsCallbacks().removeObservables(observableIds);
    }

    /**
     * Its presenter posts a redraw from the script's thread. A view's own post, made while the view is being
     * attached, can be lost, so the redraw goes to the main looper.
     */
    @Override
    public boolean post(Runnable action) {
        return new Handler(Looper.getMainLooper()).post(action);
    }

    /** Clears the screen and gives it one column to draw its lines in. */
    protected LinearLayout column() {
        removeAllViews();
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
        return column;
    }

    /** Draws an estimate: its year, each income type with its amounts, and the combined total. */
    protected LinearLayout summary(IncomeSummary summary) {
        LinearLayout column = column();
        if (summary != null) {
            line(column, summary.getYear());
            for (CombinedIncomeComponent income : summary.getIncome()) {
                line(column, income.getName() + ": " + income.getFormattedIncome());
            }
            line(column, summary.getCombinedIncome());
        }
        return column;
    }

    /** Adds a line of text (nothing for an empty one). */
    protected TextView line(LinearLayout column, CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        if (text != null && text.length() > 0) {
            column.addView(view);
        }
        return view;
    }
}
