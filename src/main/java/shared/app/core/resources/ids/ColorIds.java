package shared.app.core.resources.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class ColorIds {
    public static final int message_color = R.color.rei_message_background;
}
