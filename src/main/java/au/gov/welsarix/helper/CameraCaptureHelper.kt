/*
 * Gates camera use behind a one-time training dialog. checkAndOpenCamera reads a stored flag:
 * while it is "1", or not yet stored, the dialog shows and its button sets the flag to "0" before
 * checking for a camera and calling openCrop; otherwise checkAndOpenCameraWithCrop runs directly.
 */
package au.gov.welsarix.helper

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.common.core.platform.device.camera.CameraProvider
import app.core.common.design.res.NotificationStrings
import app.core.common.ui.DialogButton
import au.gov.welsarix.elvinor.common.preferences.AppPreferences
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.widget.DhsDialog
import kotlin.jvm.JvmStatic

internal object CameraCaptureHelper {

    /**
     * method showing a training dialog for taking Photos and Scanning a Document with your Camera  first time
     */
    @JvmStatic
    fun checkAndOpenCamera(
        context: Context,
        checkAndOpenCameraWithCrop: () -> Unit,
        openCrop: () -> Unit
    ) {
        // "1" until the user has confirmed the training dialog
        if ("1" == AppPreferences.getInstance().getString(PreferencesEnum.CAMERA_FIRST_USE_ALERT, "1")) {
            // The dialog path ends in openCrop, not checkAndOpenCameraWithCrop, so the button's
            // camera check is the only step before it.
            showTrainingDialog(context, openCrop)
        } else {
            checkAndOpenCameraWithCrop()
        }
    }

    /**
     * method checking if a camera is installed on the device
     */
    @JvmStatic
    fun openCameraIfSupported(context: Context, openCrop: () -> Unit) {
        // With no camera found, openCrop is never called and the caller gets no signal beyond the
        // log line.
        if (CameraProvider.getInstance().findCamera(context) == null) {
            Logger.tag(CameraCaptureHelper::class.java.simpleName)
                .e("Device does not support camera.")
            return
        }
        openCrop()
    }

    private fun showTrainingDialog(context: Context, openCrop: () -> Unit) {
        val okButton = DialogButton(
            NotificationStrings.trainingDialogButton,
            DialogButton.primaryStyle()
        ) {
            // Stored before the camera check, so the dialog is not shown again even if no camera
            // is found.
            AppPreferences.getInstance().setString(
                PreferencesEnum.CAMERA_FIRST_USE_ALERT,
                "0"
            )
            openCameraIfSupported(context, openCrop)
        }
        val camera = DhsDialog.createDefault()
        camera.setMessageStyle(NotificationStrings.trainingDialogMessage)
        camera.setButtons(okButton)
        camera.build(context)
    }
}
