package au.gov.welsarix.lib.updatecontactaddress;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Arrays;
import java.util.List;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.lib.updatecontactaddress.databinding.AutoResultViewBinding;
import au.gov.welsarix.lib.updatecontactaddress.databinding.OptionRowBinding;
import au.gov.welsarix.lib.updatecontactaddress.databinding.UcaPageBinding;

/**
 * Data binding mapper of the update contact address flow: its activity, its pages and their rows
 * share one page binding; the address suggestion rows and the options lists' rows have their own.
 */
public class UcaBinderMapper extends DataBinderMapper {

    private static final List<Integer> PAGES = Arrays.asList(
            R.layout.activity_update_contact_address, R.layout.domestic_address, R.layout.foreign_address,
            R.layout.rent_amount, R.layout.rent_board_and_lodging_amount, R.layout.rent_lodging_amount,
            R.layout.rent_total, R.layout.sharer_name, R.layout.uca_option_list_question,
            R.layout.uca_bottom_select_question, R.layout.uca_date_picker, R.layout.uca_text_field,
            R.layout.uca_page, R.layout.uca_auto_address, R.layout.bullet_point, R.layout.client,
            R.layout.client_list_heading, R.layout.client_list_data, R.layout.bs_declaration_dialog);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.auto_result_view) {
            return new AutoResultViewBinding(component, view);
        }
        if (layoutId == R.layout.item_option || layoutId == R.layout.item_option_checkable) {
            return new OptionRowBinding(component, view);
        }
        return PAGES.contains(layoutId) ? new UcaPageBinding(component, view) : null;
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
