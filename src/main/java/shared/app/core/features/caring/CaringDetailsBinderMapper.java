package shared.app.core.features.caring;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.app.core.features.caring.databinding.ActivityUpdateCaringDetailBinding;
import shared.app.core.features.caring.databinding.DeclarationBinding;
import shared.app.core.features.caring.databinding.DhsHoursPerWeekInfoBinding;
import shared.app.core.features.caring.databinding.UcdFragmentCategoriesOfCareBinding;
import shared.app.core.features.caring.databinding.UcdFragmentDaysPerWeekQuestionBinding;
import shared.app.core.features.caring.databinding.UcdFragmentPersonalCareBinding;
import shared.app.core.features.caring.databinding.UcdFragmentReceiptBinding;
import shared.app.core.features.caring.databinding.UcdFragmentReceiveWagesBinding;
import shared.app.core.features.caring.databinding.UcdFragmentReviewSubmitBinding;
import shared.app.core.features.caring.databinding.UcdFragmentSharedCarerQuestionBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the update caring details layouts: maps each to its binding by the root tag.
 */
public class CaringDetailsBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYUPDATECARINGDETAIL = 1;
    private static final int LAYOUT_UCDFRAGMENTPERSONALCARE = 2;
    private static final int LAYOUT_UCDFRAGMENTREVIEWSUBMIT = 3;
    private static final int LAYOUT_DECLARATION = 4;
    private static final int LAYOUT_UCDFRAGMENTRECEIPT = 5;
    private static final int LAYOUT_UCDFRAGMENTRECEIVEWAGES = 6;
    private static final int LAYOUT_UCDFRAGMENTSHAREDCARERQUESTION = 7;
    private static final int LAYOUT_UCDFRAGMENTDAYSPERWEEKQUESTION = 8;
    private static final int LAYOUT_UCDFRAGMENTCATEGORIESOFCARE = 9;
    private static final int LAYOUT_DHSHOURSPERWEEKINFO = 10;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_caring_detail, LAYOUT_ACTIVITYUPDATECARINGDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_personal_care, LAYOUT_UCDFRAGMENTPERSONALCARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_review_submit, LAYOUT_UCDFRAGMENTREVIEWSUBMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.declaration, LAYOUT_DECLARATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_receipt, LAYOUT_UCDFRAGMENTRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_receive_wages, LAYOUT_UCDFRAGMENTRECEIVEWAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_shared_carer_question, LAYOUT_UCDFRAGMENTSHAREDCARERQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_days_per_week_question, LAYOUT_UCDFRAGMENTDAYSPERWEEKQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucd_fragment_categories_of_care, LAYOUT_UCDFRAGMENTCATEGORIESOFCARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_hours_per_week_info, LAYOUT_DHSHOURSPERWEEKINFO);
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
                case LAYOUT_ACTIVITYUPDATECARINGDETAIL:
                    if ("layout/activity_update_caring_detail_0".equals(tag)) {
                        return new ActivityUpdateCaringDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_update_caring_detail is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTPERSONALCARE:
                    if ("layout/ucd_fragment_personal_care_0".equals(tag)) {
                        return new UcdFragmentPersonalCareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_personal_care is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTREVIEWSUBMIT:
                    if ("layout/ucd_fragment_review_submit_0".equals(tag)) {
                        return new UcdFragmentReviewSubmitBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_review_submit is invalid. Received: " + tag);
                case LAYOUT_DECLARATION:
                    if ("layout/declaration_0".equals(tag)) {
                        return new DeclarationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for declaration is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTRECEIPT:
                    if ("layout/ucd_fragment_receipt_0".equals(tag)) {
                        return new UcdFragmentReceiptBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_receipt is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTRECEIVEWAGES:
                    if ("layout/ucd_fragment_receive_wages_0".equals(tag)) {
                        return new UcdFragmentReceiveWagesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_receive_wages is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTSHAREDCARERQUESTION:
                    if ("layout/ucd_fragment_shared_carer_question_0".equals(tag)) {
                        return new UcdFragmentSharedCarerQuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_shared_carer_question is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTDAYSPERWEEKQUESTION:
                    if ("layout/ucd_fragment_days_per_week_question_0".equals(tag)) {
                        return new UcdFragmentDaysPerWeekQuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_days_per_week_question is invalid. Received: " + tag);
                case LAYOUT_UCDFRAGMENTCATEGORIESOFCARE:
                    if ("layout/ucd_fragment_categories_of_care_0".equals(tag)) {
                        return new UcdFragmentCategoriesOfCareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_categories_of_care is invalid. Received: " + tag);
                case LAYOUT_DHSHOURSPERWEEKINFO:
                    if ("layout/dhs_hours_per_week_info_0".equals(tag)) {
                        return new DhsHoursPerWeekInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_hours_per_week_info is invalid. Received: " + tag);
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
