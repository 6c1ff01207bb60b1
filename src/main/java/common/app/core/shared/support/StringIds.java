package common.app.core.shared.support;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringIds {
    public static final int upgradeMessage = R.string.rei_upgrade_message;
    public static final int titleStyle = R.string.rei_click_to_chat_title;
}
