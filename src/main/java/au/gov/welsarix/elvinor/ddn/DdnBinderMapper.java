package au.gov.welsarix.elvinor.ddn;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.*;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the deductions screens' layouts: maps each to its binding, checking the
 * root's tag.
 */
public class DdnBinderMapper extends DataBinderMapper {
    private static final SparseArray<String> LAYOUTS = new SparseArray<>();

    static {
        LAYOUTS.put(R.layout.ddn_fragment_add_deduction, "ddn_fragment_add_deduction");
        LAYOUTS.put(R.layout.ddn_fragment_add_tax_deduction, "ddn_fragment_add_tax_deduction");
        LAYOUTS.put(R.layout.ddn_fragment_top_five, "ddn_fragment_top_five");
        LAYOUTS.put(R.layout.ddn_cell_top_five, "ddn_cell_top_five");
        LAYOUTS.put(R.layout.ddn_fragment_org_search, "ddn_fragment_org_search");
        LAYOUTS.put(R.layout.ddn_fragment_who_to_pay, "ddn_fragment_who_to_pay");
        LAYOUTS.put(R.layout.ddn_fragment_what_to_pay, "ddn_fragment_what_to_pay");
        LAYOUTS.put(R.layout.ddn_fragment_when_to_pay, "ddn_fragment_when_to_pay");
        LAYOUTS.put(R.layout.ddn_fragment_tax_what_to_pay, "ddn_fragment_tax_what_to_pay");
        LAYOUTS.put(R.layout.ddn_fragment_tax_when_to_pay, "ddn_fragment_tax_when_to_pay");
        LAYOUTS.put(R.layout.ddn_fragment_receipt, "ddn_fragment_receipt");
        LAYOUTS.put(R.layout.ddn_fragment_history, "ddn_fragment_history");
        LAYOUTS.put(R.layout.ddn_cell_history, "ddn_cell_history");
        LAYOUTS.put(R.layout.ddn_fragment_entry, "ddn_fragment_entry");
        LAYOUTS.put(R.layout.ddn_fragment_first_use, "ddn_fragment_first_use");
        LAYOUTS.put(R.layout.ddn_cell_payment_types, "ddn_cell_payment_types");
        LAYOUTS.put(R.layout.ddn_cell_org_search_results, "ddn_cell_org_search_results");
        LAYOUTS.put(R.layout.ddn_fragment_start_date_selector, "ddn_fragment_start_date_selector");
        LAYOUTS.put(R.layout.ddn_fragment_target_date_selector, "ddn_fragment_target_date_selector");
        LAYOUTS.put(R.layout.ddn_cell_target_date, "ddn_cell_target_date");
        LAYOUTS.put(R.layout.ddn_cell_summary_actions, "ddn_cell_summary_actions");
        LAYOUTS.put(R.layout.ddn_fragment_edit_centrepay_deduction, "ddn_fragment_edit_centrepay_deduction");
        LAYOUTS.put(R.layout.ddn_fragment_review_and_submit, "ddn_fragment_review_and_submit");
        LAYOUTS.put(R.layout.ddn_fragment_edit_tax_deduction, "ddn_fragment_edit_tax_deduction");
        LAYOUTS.put(R.layout.ddn_include_receipt, "ddn_include_receipt");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = LAYOUTS.get(layoutId);
        if (name == null) {
            return null;
        }
        if (!("layout/" + name + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + view.getTag());
        }
        switch (name) {
            case "ddn_fragment_add_deduction":
                return new AddCentrepayDeductionBindingImpl(component, view);
            case "ddn_fragment_add_tax_deduction":
                return new AddTaxDeductionBindingImpl(component, view);
            case "ddn_fragment_top_five":
                return new NavigationPagerBindingImpl(component, view);
            case "ddn_cell_top_five":
                return new ObservableBinding4Impl(component, view);
            case "ddn_fragment_org_search":
                return new NavigationFormBindingImpl(component, view);
            case "ddn_fragment_who_to_pay":
                return new NavigationFieldBinding(component, view);
            case "ddn_fragment_what_to_pay":
                return new WhatToPayBindingImpl(component, view);
            case "ddn_fragment_when_to_pay":
                return new WhenToPayBindingImpl(component, view);
            case "ddn_fragment_tax_what_to_pay":
                return new FormInputBinding2Impl(component, view);
            case "ddn_fragment_tax_when_to_pay":
                return new TaxWhenToPayBinding2(component, view);
            case "ddn_fragment_receipt":
                return new NavigationPagerBinding3Impl(component, view);
            case "ddn_fragment_history":
                return new PagerFormBindingImpl(component, view);
            case "ddn_cell_history":
                return new OptionListBindingBaseImpl(component, view);
            case "ddn_fragment_entry":
                return new DeductionsEntryBindingImpl(component, view);
            case "ddn_fragment_first_use":
                return new ClickableButtonBinding(component, view);
            case "ddn_cell_payment_types":
                return new DeductionsPaymentTypeBinding2(component, view);
            case "ddn_cell_org_search_results":
                return new OrganisationBindingImpl(component, view);
            case "ddn_fragment_start_date_selector":
                return new ItemListBinding2Impl(component, view);
            case "ddn_fragment_target_date_selector":
                return new ConfirmFooterBinding(component, view);
            case "ddn_cell_target_date":
                return new DateBindingImpl(component, view);
            case "ddn_cell_summary_actions":
                return new OptionGroupBindingImpl(component, view);
            case "ddn_fragment_edit_centrepay_deduction":
                return new EditCentrepayDeductionBindingImpl(component, view);
            case "ddn_fragment_review_and_submit":
                return new ReviewSubmitBindingImpl(component, view);
            case "ddn_fragment_edit_tax_deduction":
                return new TaxDeductionBinding(component, view);
            case "ddn_include_receipt":
                return new DdnIncludeReceiptBinding(component, view);
            default:
                return null;
        }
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
