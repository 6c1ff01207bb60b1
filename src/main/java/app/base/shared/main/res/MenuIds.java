package app.base.shared.main.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class MenuIds {
    public static final int jspGrantNotice = R.menu.jsp_grant_notice;
}
