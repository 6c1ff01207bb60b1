package au.gov.welsarix.centrelinkexpressplus.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the app shell's sign-in help screen: maps its layout to its binding by
 * the root tag.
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
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_mygov_registration_help_0".equals(tag) ? R.layout.activity_mygov_registration_help : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
