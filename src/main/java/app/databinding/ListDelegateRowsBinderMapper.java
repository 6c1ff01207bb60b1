package app.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the rows that the list delegates (`app/adapter`, the widget library's
 * `adapters`) inflate and bind with their item at 307: maps each row layout to its binding,
 * checking the root's tag.
 */
public class ListDelegateRowsBinderMapper extends DataBinderMapper {
    private static final SparseArray<String> LAYOUTS = new SparseArray<>();

    static {
        LAYOUTS.put(R.layout.dhs_body_text, "dhs_body_text");
        LAYOUTS.put(R.layout.dhs_body_bold_text, "dhs_body_bold_text");
        LAYOUTS.put(R.layout.dhs_title_text, "dhs_title_text");
        LAYOUTS.put(R.layout.dhs_subheading, "dhs_subheading");
        LAYOUTS.put(R.layout.dhs_subheading_with_body, "dhs_subheading_with_body");
        LAYOUTS.put(R.layout.dhs_bt_progress_bar, "dhs_bt_progress_bar");
        LAYOUTS.put(R.layout.rei_view_message_with_border, "rei_view_message_with_border");
        LAYOUTS.put(R.layout.rei_view_back_pay_details_card, "rei_view_back_pay_details_card");
        LAYOUTS.put(R.layout.cam_view_adjusted_amount_normal_pay, "cam_view_adjusted_amount_normal_pay");
        LAYOUTS.put(R.layout.cam_view_icon_text_solid, "cam_view_icon_text_solid");
        LAYOUTS.put(R.layout.cam_view_section_header_with_grey_background, "cam_view_section_header_with_grey_background");
        LAYOUTS.put(R.layout.cam_view_text_button_right, "cam_view_text_button_right");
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
            case "dhs_body_text":
                return new SpannableTextBinding2(component, view);
            case "dhs_body_bold_text":
                return new LabelBinding2(component, view);
            case "dhs_title_text":
                return new DhsTextBinding3(component, view);
            case "dhs_subheading":
                return new SpannableTextBinding(component, view);
            case "dhs_subheading_with_body":
                return new MessageBinding(component, view);
            case "dhs_bt_progress_bar":
                return new ProgressSummaryBinding(component, view);
            case "rei_view_message_with_border":
                return new MessageBinding3(component, view);
            case "rei_view_back_pay_details_card":
                return new ChevronItemBinding(component, view);
            case "cam_view_adjusted_amount_normal_pay":
                return new CamViewAdjustedAmountNormalPayBinding(component, view);
            case "cam_view_icon_text_solid":
                return new IconTitleBinding(component, view);
            case "cam_view_section_header_with_grey_background":
                return new MessageTitleBinding(component, view);
            case "cam_view_text_button_right":
                return new ActionItemBinding(component, view);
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
