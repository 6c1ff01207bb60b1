package au.gov.welsarix.centrelinkexpressplus.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common.widgets.core.binding.DhsItemIndexOptionsListMulitTextItemBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the app shell's sign-in help screen and the multi-text option rows: maps
 * their layouts to their bindings by the root tag.
 */
public class ShellScreensBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_mygov_registration_help) {
            if ("layout/activity_mygov_registration_help_0".equals(view.getTag())) {
                return ActivityMygovRegistrationHelpBinding.bind(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_mygov_registration_help is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.dhs_item_index_options_list_mulit_text_item) {
            if ("layout/dhs_item_index_options_list_mulit_text_item_0".equals(view.getTag())) {
                return new DhsItemIndexOptionsListMulitTextItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dhs_item_index_options_list_mulit_text_item is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_mygov_registration_help_0".equals(tag)) {
            return R.layout.activity_mygov_registration_help;
        }
        return "layout/dhs_item_index_options_list_mulit_text_item_0".equals(tag) ? R.layout.dhs_item_index_options_list_mulit_text_item : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
