/*
 * Holds the URLs for three claims screens, read from the remote config service with a
 * relative-path default for each, and carries them across Android Parcel boundaries.
 * fromRemoteConfig is the way to build one from the service, and it logs each value at debug
 * level. writeToParcel and ParcelCreator must handle the three strings in the same order: payment
 * finder, life events, then parenting payments.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.models

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.elvinor.rcfg.service.RemoteConfigService

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * The fields are private and are read through the getters below, but equals, hashCode and copy of
 * the data class still cover all three.
 */
data class ClaimsRemoteConfig(
        private val paymentFinderUrl: String,
        private val lifeEventsUrl: String,
        private val parentingPaymentsUrl: String

) : Parcelable {

    fun getLifeEventsUrl(): String {
        return lifeEventsUrl
    }

    fun getParentingPaymentsUrl(): String {
        return parentingPaymentsUrl
    }

    fun getPaymentFinderUrl(): String {
        return paymentFinderUrl
    }

    override fun describeContents() = 0

    /**
     * createFromParcel reads the strings back in this same order, so reordering either side would
     * silently swap the URLs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentFinderUrl)
        dest.writeString(lifeEventsUrl)
        dest.writeString(parentingPaymentsUrl)
    }

    companion object {
        const val TAG = "ClaimsRemoteConfig"

        /**
         * These are the keys looked up in RemoteConfigService by fromRemoteConfig.
         */
        const val PAYMENT_FINDER_URL_KEY = "paymentFinder-ext.url"
        const val LIFE_EVENTS_URL_KEY = "lifeEvents-ext.url"
        const val PARENTING_PAYMENT_URL_KEY = "ppEligibility-ext.url"

        @JvmField
        val CREATOR: Parcelable.Creator<ClaimsRemoteConfig> = ParcelCreator()

        /**
         * Each getValue call returns the remote value for its key or the default path given here,
         * and the results go into the constructor in field order.
         */
        fun fromRemoteConfig(remoteConfig: RemoteConfigService): ClaimsRemoteConfig {

            val paymentsFinderUrl: String = remoteConfig.getValue(PAYMENT_FINDER_URL_KEY, "/custsite_pfe/pymtfinderest/paymentFinderEstimatorPage.jsf?wec-appid=pymtfinderest&wec-locale=en_US", false)
            val lifeEventsUrl = remoteConfig.getValue(LIFE_EVENTS_URL_KEY, "/custsite_claims/navigation/basePage.jsf?wec-appid=onlineclaims&wec-locale=en", false)
            val parentingPaymentOnlineUrl = remoteConfig.getValue(PARENTING_PAYMENT_URL_KEY, "/apps/custonline_entry/online-claims/parenting-payment/new/eligibility/check-eligibility", false)

            Logger.tag(TAG).debug("paymentsFinderUrl = '$paymentsFinderUrl'")
            Logger.tag(TAG).debug("lifeEventsUrl = '$lifeEventsUrl'")
            Logger.tag(TAG).debug("parentingPaymentOnlineUrl = '$parentingPaymentOnlineUrl'")

            return ClaimsRemoteConfig(paymentsFinderUrl, lifeEventsUrl, parentingPaymentOnlineUrl)
        }
    }

    class ParcelCreator : Parcelable.Creator<ClaimsRemoteConfig> {
        /**
         * The !! throws NullPointerException if a read string is null, but writeToParcel only ever
         * writes the three non-null fields.
         */
        override fun createFromParcel(parcel: Parcel) =
                ClaimsRemoteConfig(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<ClaimsRemoteConfig?> = arrayOfNulls(size)
    }
}
