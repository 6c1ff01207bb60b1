package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Data binding mapper of the claim's layouts: maps each to its binding. */
public class ClaimsBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.claims_fragment_introduction) {
            return new ClaimsIntroductionBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_single_select_option) {
            return new ClaimsSingleSelectOptionBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_review) {
            return new ClaimsReviewBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_declaration) {
            return new ClaimsDeclarationBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_receipt) {
            return new ClaimsReceiptBinding(component, view);
        } else if (layoutId == R.layout.claims_fragment_ineligible) {
            return new IneligibleFragmentBinding(component, view);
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
