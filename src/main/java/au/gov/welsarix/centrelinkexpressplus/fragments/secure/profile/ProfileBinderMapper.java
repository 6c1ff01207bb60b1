package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ProfileDetailItemBinding;
import app.databinding.ProfileFinancialItemBinding;
import app.databinding.ProfileFooterItemBinding;
import app.databinding.ProfileTextItemBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the profile pages' list rows: maps each row layout to its binding by the
 * root tag.
 */
public class ProfileBinderMapper extends DataBinderMapper {

    private static final SparseArray<String> TAGS = new SparseArray<>();

    static {
        TAGS.put(R.layout.list_view_item_text_view, "layout/list_view_item_text_view_0");
        TAGS.put(R.layout.list_view_item_profile_section_header, "layout/list_view_item_profile_section_header_0");
        TAGS.put(R.layout.list_view_item_address, "layout/list_view_item_address_0");
        TAGS.put(R.layout.list_view_item_contact, "layout/list_view_item_contact_0");
        TAGS.put(R.layout.list_view_item_address_footer, "layout/list_view_item_address_footer_0");
        TAGS.put(R.layout.list_view_item_contact_footer, "layout/list_view_item_contact_footer_0");
        TAGS.put(R.layout.bm_fragment_profile_financial_details_layout, "layout/bm_fragment_profile_financial_details_layout_0");
        TAGS.put(R.layout.list_view_item_payment_destination, "layout/list_view_item_payment_destination_0");
        TAGS.put(R.layout.list_view_item_income_management, "layout/list_view_item_income_management_0");
        TAGS.put(R.layout.list_view_item_working_credit, "layout/list_view_item_working_credit_0");
        TAGS.put(R.layout.list_view_item_payment_choices, "layout/list_view_item_payment_choices_0");
        TAGS.put(R.layout.list_view_item_family_tax_benefit, "layout/list_view_item_family_tax_benefit_0");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String expected = TAGS.get(layoutId);
        if (expected == null) {
            return null;
        }
        if (!expected.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.list_view_item_text_view || layoutId == R.layout.list_view_item_profile_section_header) {
            return new ProfileTextItemBinding(component, view);
        }
        if (layoutId == R.layout.list_view_item_address || layoutId == R.layout.list_view_item_contact) {
            return new ProfileDetailItemBinding(component, view);
        }
        if (layoutId == R.layout.list_view_item_address_footer || layoutId == R.layout.list_view_item_contact_footer) {
            return new ProfileFooterItemBinding(component, view);
        }
        return new ProfileFinancialItemBinding(component, view);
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
