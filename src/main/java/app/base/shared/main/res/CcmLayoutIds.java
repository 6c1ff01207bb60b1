package app.base.shared.main.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class CcmLayoutIds {
    public static final int activityJspGrantNotice = R.layout.activity_jsp_grant_notice;
}
