package mobile.client.shared.core.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Root of the app's activities.
 */
open class CoreActivity : AppCompatActivity()
