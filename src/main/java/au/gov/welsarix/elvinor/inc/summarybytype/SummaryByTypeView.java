/*
 * Android view for the per-type income summary that passes presenter updates into the shared
 * per-type model. The model comes from State.SUMMARY_BY_TYPE when the view is constructed. layout
 * must run first: it inflates the summary_by_type binding into this view and gives it the model
 * and presenter. Later setIncomes and setLoading calls change only the model. The screen then
 * updates through the model's binding notifications.
 */
package au.gov.welsarix.elvinor.inc.summarybytype;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.State;
import au.gov.welsarix.elvinor.inc.model.WhoEnum;

import generated.app.base.data.resources.LayoutIds;
import app.databinding.SummaryByTypeBinding;

import java.util.List;
import java.util.Map;

public class SummaryByTypeView extends LinearLayout implements SummaryByTypeContract.View {

    private static final String TAG = "SummaryView";
    /**
     * One instance shared through State, so the type and title set on it elsewhere appear in this
     * view.
     */
    private SummaryByTypeModel model = (SummaryByTypeModel) State.SUMMARY_BY_TYPE.getModel();

    public SummaryByTypeView(Context context) {

        super(context);
    }

    public SummaryByTypeView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public SummaryByTypeView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public SummaryByTypeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setIncomes(Map<WhoEnum, List<Income>> incomes) {

        // The whole map is replaced, including any person keys missing from the new map.
        model.setIncomeMap(incomes);
    }


    @Override
    public void setLoading(boolean loading) {

        // Only stores the flag; showing or hiding the loading state is left to the layout bound to
        // isLoading.
        model.setLoading(loading);
    }

    @Override
    public void layout(SummaryByTypeContract.Presenter presenter) {

        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // With attach set to true, the inflated layout becomes a child of this view rather than a
        // separate root.
        SummaryByTypeBinding b = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                                                         LayoutIds.summary_by_type,
                                                         this,
                                                         true);
        b.setModel(model);
        b.setPresenter(presenter);
    }
}
