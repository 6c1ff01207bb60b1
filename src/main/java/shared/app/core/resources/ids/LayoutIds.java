package shared.app.core.resources.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class LayoutIds {
    public static final int roadBlockReceivedAllPay = R.layout.rei_fragment_optionlist_next_cancel;
    public static final int road_block_stopped_work = R.layout.rei_fragment_roadblock_stopped_work;
    public static final int road_block_return_to_work_study = R.layout.rei_fragment_roadblock_return_to_work_study;
    public static final int roadBlockMutualObligations = R.layout.rei_fragment_roadblock_mutual_obligations;
}
