package au.gov.welsarix.tortaren.lib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.base.studydetails.res.LayoutIds;
import au.gov.welsarix.tortaren.lib.databinding.SdSearchItemBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdStudyPeriodItemBindingImpl;

/**
 * Data binding mapper of the study details list rows that the module's own mapper does not name:
 * the search result and the start-up loan's study period.
 */
public class StudyDetailsRowsBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == LayoutIds.searchItem) {
            if ("layout/sd_search_item_0".equals(tag)) {
                return new SdSearchItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for sd_search_item is invalid. Received: " + tag);
        }
        if (layoutId == LayoutIds.studyPeriod) {
            if ("layout/sd_study_period_item_0".equals(tag)) {
                return new SdStudyPeriodItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for sd_study_period_item is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
