package platform.shared.app.feature.modules.eligibility.data

/**
 * What the customer's menu makes them eligible for.
 */
data class EligibilityResult(val hasTortaRen: Boolean)
