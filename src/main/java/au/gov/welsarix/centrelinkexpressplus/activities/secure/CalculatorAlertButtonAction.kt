/*
 * No-argument callback that writes "1" to the calculator first-use alert entry in the given user
 * preferences whenever invoked.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure

import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum

import app.prefs.UserPreferences

internal class CalculatorAlertButtonAction(
    private val userBasedPreferences: UserPreferences
): () -> Unit {
    override fun invoke() {
        userBasedPreferences.setString(
            PreferencesEnum.CALCULATOR_FIRST_USE_ALERT, "1"
        )
    }
}
