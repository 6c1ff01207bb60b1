package shared.app.core.resources.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringIds {
    public static final int roadBlockReceivedAllPayOptionsTitle = R.string.rei_received_all_pay_title;
    public static final int stopped_work_title = R.string.rei_stopped_work_title;
    public static final int stopped_work_message = R.string.rei_stopped_work_message;
    public static final int stopped_work_select_label = R.string.rei_stopped_work_select_label;
    public static final int return_to_work_title = R.string.rei_return_to_work_title;
    public static final int return_to_study_title = R.string.rei_return_to_study_title;
    public static final int return_to_work_message = R.string.rei_return_to_work_message;
    public static final int return_to_study_message = R.string.rei_return_to_study_message;
    public static final int return_to_work_select_label = R.string.rei_return_to_work_select_label;
    public static final int return_to_study_select_label = R.string.rei_return_to_study_select_label;
    public static final int roadBlockMutualObligationsOptionsTitle = R.string.rei_mutual_obligations_options_title;
    public static final int roadBlockMutualObligationsOptionsTitleArgument = R.string.rei_mutual_obligations_options_title_argument;
}
