package au.gov.welsarix.helper

import android.content.Context
import app.common.core.diagnostics.logging.Logger
import app.common.core.platform.device.camera.CameraProvider
import app.common.core.platform.device.preferences.PreferencesStore
import app.common.core.platform.resources.NotificationStrings
import app.common.core.ui.DialogButton
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.widget.DhsDialog
import kotlin.jvm.JvmStatic

/**
 * Shows a one-time training dialog before camera use, tracking whether it was seen in
 * PreferencesStore.
 */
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
        if ("1" == PreferencesStore().getString(PreferencesEnum.CAMERA_FIRST_USE_ALERT, "1")) {
            // On first use the camera opens only after the dialog button is pressed, via
            // openCameraIfSupported with openCrop, not checkAndOpenCameraWithCrop.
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
        // Without a camera this only logs and returns, so openCrop is not called.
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
            DialogButton.defaultStyle()
        ) {
            // The flag is stored before the camera check, so the dialog is never shown again even
            // when no camera is found.
            PreferencesStore().putString(
                PreferencesEnum.CAMERA_FIRST_USE_ALERT,
                "0"
            )
            openCameraIfSupported(context, openCrop)
        }
        val camera = DhsDialog.builder()
        camera.setMessageStyle(NotificationStrings.trainingDialogMessage)
        camera.setButtons(okButton)
        camera.build(context)
    }
}
