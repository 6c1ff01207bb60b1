package lib.mobile.common.feature.ccm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import core.app.shared.feature.ccm.databinding.CcmDetailsBinding;
import core.app.shared.feature.ccm.databinding.CcmItemBinding;
import core.app.shared.feature.ccm.databinding.CcmScreenBinding;
import core.app.shared.feature.ccm.databinding.InitialBinding;
import lib.mobile.common.feature.ccm.databinding.CcmActivityBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the circumstance change monitor's layouts (the activity, its screens and
 * list rows): maps each to its binding by the root tag.
 */
public class CcmBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_CCMACTIVITY = 1;
    private static final int LAYOUT_INITIAL = 2;
    private static final int LAYOUT_SCREEN = 3;
    private static final int LAYOUT_ITEM = 4;
    private static final int LAYOUT_DETAILS = 5;
    private static final int LAYOUT_VIDEO = 6;
    private static final int LAYOUT_VIDEO_OVERVIEW = 7;
    private static final int LAYOUT_VIDEO_NO_APPOINTMENTS = 8;
    private static final int LAYOUT_BUTTON_SECONDARY = 9;
    private static final int LAYOUT_VIDEO_SELECT_DATE_TIME = 10;
    private static final int LAYOUT_SPINNER_WITH_LABEL = 11;
    private static final int LAYOUT_NEXT_BUTTON_CARD = 12;
    private static final int LAYOUT_VIDEO_TIMEZONE = 13;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccm_activity, LAYOUT_CCMACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccm_initial, LAYOUT_INITIAL);
        for (int layout : new int[] {R.layout.ccm_my_claims, R.layout.ccm_claim_options, R.layout.ccm_declaration,
                R.layout.ccm_historical_claims, R.layout.ccm_task_list}) {
            INTERNAL_LAYOUT_ID_LOOKUP.put(layout, LAYOUT_SCREEN);
        }
        for (int layout : new int[] {R.layout.ccm_info_item, R.layout.ccm_action_item, R.layout.ccm_message_item,
                R.layout.ccm_summary_item, R.layout.ccm_claim_status_item, R.layout.ccm_toggle_item}) {
            INTERNAL_LAYOUT_ID_LOOKUP.put(layout, LAYOUT_ITEM);
        }
        for (int layout : new int[] {R.layout.ccm_claims_details, R.layout.ccm_jsci_task_details,
                R.layout.view_appointment, R.layout.ccm_verify_relationship, R.layout.ccm_grant_outcome}) {
            INTERNAL_LAYOUT_ID_LOOKUP.put(layout, LAYOUT_DETAILS);
        }
        for (int layout : new int[] {R.layout.ccm_fragment_video_appt_before_you_start, R.layout.ccm_fragment_video_appt_confirm,
                R.layout.ccm_fragment_video_appt_add_to_calendar, R.layout.ccm_fragment_video_appt_receipt}) {
            INTERNAL_LAYOUT_ID_LOOKUP.put(layout, LAYOUT_VIDEO);
        }
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccm_fragment_video_appt_overview, LAYOUT_VIDEO_OVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccm_fragment_video_appt_no_appointments, LAYOUT_VIDEO_NO_APPOINTMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_button_secondary, LAYOUT_BUTTON_SECONDARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccm_fragment_video_appt_select_date_time, LAYOUT_VIDEO_SELECT_DATE_TIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_customer_spinner_with_label, LAYOUT_SPINNER_WITH_LABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_search_next_button, LAYOUT_NEXT_BUTTON_CARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ccm_fragment_video_appt_timezone, LAYOUT_VIDEO_TIMEZONE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_CCMACTIVITY:
                    if ("layout/ccm_activity_0".equals(tag)) {
                        return new CcmActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_activity is invalid. Received: " + tag);
                case LAYOUT_INITIAL:
                    return new InitialBinding(component, view);
                case LAYOUT_SCREEN:
                    return new CcmScreenBinding(component, view);
                case LAYOUT_ITEM:
                    return new CcmItemBinding(component, view);
                case LAYOUT_DETAILS:
                    return new CcmDetailsBinding(component, view);
                case LAYOUT_VIDEO:
                    return new core.app.shared.feature.ccm.databinding.CcmVideoBinding(component, view);
                case LAYOUT_VIDEO_OVERVIEW:
                    return new app.databinding.OverviewBinding2(component, view);
                case LAYOUT_VIDEO_NO_APPOINTMENTS:
                    return new app.databinding.NoAppointmentBinding2(component, view);
                case LAYOUT_BUTTON_SECONDARY:
                    return new app.databinding.DhsButtonSecondaryBinding(component, view);
                case LAYOUT_VIDEO_SELECT_DATE_TIME:
                    return new app.databinding.SelectDateTimeBinding(component, view);
                case LAYOUT_SPINNER_WITH_LABEL:
                    return new app.databinding.SpinnerBinding(component, view);
                case LAYOUT_NEXT_BUTTON_CARD:
                    return new app.databinding.DhsButtonCardBinding(component, view);
                case LAYOUT_VIDEO_TIMEZONE:
                    return new app.databinding.TimezoneOptionsBinding(component, view);
            }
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
