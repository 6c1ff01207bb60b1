/*
 * Full-screen LinearLayout used as the summary view. layout inflates the summary screen into
 * itself and binds the model and presenter. createObservables collects observable ids through the
 * script bridge, and disposeObservables hands those same ids back to unobserve. The model is
 * created along with the layout and kept for its lifetime, so callers reach it through getModel.
 */
package app.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.script.ResBridgeScriptExtensions;
import au.gov.welsarix.elvinor.expressplus.services.res.State;
import au.gov.welsarix.elvinor.expressplus.services.res.summary.SummaryContract;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

public class SummaryLayout extends LinearLayout implements SummaryView {

    public final SummaryModel model = new SummaryModel();
    /**
     * Stays null until createObservables runs, and is then passed unchanged to unobserve on
     * dispose.
     */
    public List<String> observableIds;

    public SummaryLayout(final Context context) {
        super(context);
    }

    @Override
    public void layout(final SummaryContract.Presenter p) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToParent is true, so the inflated summary view becomes a child of this layout.
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.res_view_summary, this, true);
        binding.setVariable(307, model);
        binding.setVariable(379, p);
    }

    @Override
    public void createObservables() {
        observableIds = State.SUMMARY.listObservableIds(ResBridgeScriptExtensions.getInstance());
    }

    @Override
    public void disposeObservables() {
        ResBridgeScriptExtensions.getInstance().unobserve(observableIds);
    }

    @Override
    public SummaryModel getModel() {
        return model;
    }
}
