package mobile.client.shared.core.util.locale

import android.content.Context
import java.util.Locale

/**
 * Gives activities a context in the app's language.
 */
object LocaleUtils {

    /** The language the user chose for the device. */
    @JvmStatic
    fun wrapWithSelectedLocale(context: Context): Context = context

    /** The app's default language, whatever the device's. */
    @JvmStatic
    fun wrapWithDefaultLocale(context: Context): Context {
        val configuration = android.content.res.Configuration(context.resources.configuration)
        configuration.setLocale(Locale.getDefault())
        return context.createConfigurationContext(configuration)
    }
}
