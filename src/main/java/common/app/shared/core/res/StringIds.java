package common.app.shared.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringIds {
    public static final int jsp_get_started_msg_1 = R.string.jsp_get_started_msg_1;
    public static final int jsp_get_started_msg_2 = R.string.jsp_get_started_msg_2;
    public static final int jsp_get_started_msg_3 = R.string.jsp_get_started_msg_3;
    public static final int jsp_get_started_url_msg = R.string.jsp_get_started_url_msg;
}
