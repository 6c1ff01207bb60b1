package au.gov.welsarix.elvinor.common;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the common presentation models use; each equals the R field it names. */
public final class ResourceIds {

    public static final class string {
        public static final int link_troubleshootingIcon = R.string.link_troubleshootingIcon;
        public static final int troubleshooting = R.string.troubleshooting;
        public static final int troubleshootingUrl = R.string.troubleshootingUrl;
        public static final int link_contactUsIcon = R.string.link_contactUsIcon;
        public static final int contactUs = R.string.contactUs;
        public static final int contactUsUrl = R.string.contactUsUrl;
        public static final int humanServicesWebsite = R.string.humanServicesWebsite;
        public static final int dhsUrl = R.string.dhsUrl;
        public static final int RentVsBuyCalculator = R.string.RentVsBuyCalculator;
        public static final int RentVsBuyCalculatorUrl = R.string.RentVsBuyCalculatorUrl;
        public static final int link_newsIcon = R.string.link_newsIcon;
        public static final int studentsNews = R.string.studentsNews;
        public static final int studentsNewsUrl = R.string.studentsNewsUrl;
        public static final int jobSeekersNews = R.string.jobSeekersNews;
        public static final int jobSeekersNewsUrl = R.string.jobSeekersNewsUrl;
        public static final int familiesNews = R.string.familiesNews;
        public static final int familiesNewsUrl = R.string.familiesNewsUrl;
        public static final int seniorsNews = R.string.seniorsNews;
        public static final int seniorsNewsUrl = R.string.seniorsNewsUrl;
        public static final int YouAreAboutToLeaveElvinorExpressPlus = R.string.YouAreAboutToLeaveElvinorExpressPlus;
        public static final int Ok = R.string.Ok;
        public static final int Cancel = R.string.Cancel;
        public static final int link_externalIcon = R.string.link_externalIcon;

        private string() {
        }
    }

    public static final class drawable {
        public static final int ic_web_dhs = R.drawable.ic_web_dhs;

        private drawable() {
        }
    }

    private ResourceIds() {
    }
}
