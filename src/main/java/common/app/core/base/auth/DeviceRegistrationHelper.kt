package common.app.core.base.auth

import android.content.Context

/**
 * Device sign-in registration. Plain stand-in: holds the context and build type for the
 * de-registration task; no device registration service is contacted.
 */
class DeviceRegistrationHelper(val context: Context, val isProductionBuild: Boolean)
