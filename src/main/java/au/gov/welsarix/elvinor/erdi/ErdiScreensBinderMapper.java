package au.gov.welsarix.elvinor.erdi;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiAssessmentViewBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEarningsEditChoiceBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEditChoiceItemBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemPreviousEmployerBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiPreviousEmployerListHeaderBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiPreviousEmployersBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiReceiptViewBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmploymentCeasedBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEarningsDetailsBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerDetailsBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiLandingextViewBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiLandingViewBinding;

/**
 * Maps the layouts of erdi's earlier screens (their bindings are whole classes, not the module
 * mapper's abstract/Impl pairs, so the module's DataBinderMapperImpl names none of them) to their
 * bindings, by the root tag each binding checks.
 */
public class ErdiScreensBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.erdi_earnings_edit_choice) {
            return ErdiEarningsEditChoiceBinding.bind(view, component);
        } else if (layoutId == R.layout.erdi_edit_choice_item) {
            return ErdiEditChoiceItemBinding.bind(view, component);
        } else if (layoutId == R.layout.erdi_previous_employers) {
            return ErdiPreviousEmployersBinding.bind(view, component);
        } else if (layoutId == R.layout.erdi_previous_employer_list_header) {
            return ErdiPreviousEmployerListHeaderBinding.bind(view, component);
        } else if (layoutId == R.layout.erdi_list_item_previous_employer) {
            return ErdiListItemPreviousEmployerBinding.bind(view, component);
        } else if (layoutId == R.layout.erdi_assessment_view) {
            return ErdiAssessmentViewBinding.bind(view, component);
        } else if (layoutId == R.layout.erdi_receipt_view) {
            return ErdiReceiptViewBinding.bind(view, component);
        } else if (layoutId == R.layout.erdi_employment_ceased) {
            return ErdiEmploymentCeasedBinding.bind(view, component);
        } else if (layoutId == R.layout.erdi_earnings_details) {
            return ErdiEarningsDetailsBinding.bind(view, component);
        } else if (layoutId == R.layout.erdi_employer_details) {
            return ErdiEmployerDetailsBinding.bind(view, component);
        } else if (layoutId == R.layout.erdi_landingext_view) {
            return ErdiLandingextViewBinding.bind(view, component);
        } else if (layoutId == R.layout.erdi_landing_view) {
            return ErdiLandingViewBinding.bind(view, component);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/erdi_earnings_edit_choice_0".equals(tag)) {
            return R.layout.erdi_earnings_edit_choice;
        } else if ("layout/erdi_edit_choice_item_0".equals(tag)) {
            return R.layout.erdi_edit_choice_item;
        } else if ("layout/erdi_previous_employers_0".equals(tag)) {
            return R.layout.erdi_previous_employers;
        } else if ("layout/erdi_previous_employer_list_header_0".equals(tag)) {
            return R.layout.erdi_previous_employer_list_header;
        } else if ("layout/erdi_list_item_previous_employer_0".equals(tag)) {
            return R.layout.erdi_list_item_previous_employer;
        } else if ("layout/erdi_assessment_view_0".equals(tag)) {
            return R.layout.erdi_assessment_view;
        } else if ("layout/erdi_receipt_view_0".equals(tag)) {
            return R.layout.erdi_receipt_view;
        } else if ("layout/erdi_employment_ceased_0".equals(tag)) {
            return R.layout.erdi_employment_ceased;
        } else if ("layout/erdi_earnings_details_0".equals(tag)) {
            return R.layout.erdi_earnings_details;
        } else if ("layout/erdi_employer_details_0".equals(tag)) {
            return R.layout.erdi_employer_details;
        } else if ("layout/erdi_landingext_view_0".equals(tag)) {
            return R.layout.erdi_landingext_view;
        } else if ("layout/erdi_landing_view_0".equals(tag)) {
            return R.layout.erdi_landing_view;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
