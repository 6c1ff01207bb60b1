/*
 * Each constant bundles one group of Android runtime permissions with the message and button
 * labels for its explanation dialog. checkAndRequest either posts a granted PermissionEvent at
 * once, when every permission is held, or asks the system for the whole group. The caller then
 * hands the system's answer to onResult. A grant there posts a granted event. A denial of a
 * non-optional group opens a dialog whose positive button either asks again or opens the app's
 * settings screen. Its negative button posts a denied event.
 */
package au.gov.welsarix.elvinor.permissions;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import shared.app.base.resources.values.DialogStyles;
import app.core.common.design.res.NotificationStrings;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import shared.app.base.util.html.format.TextFormatter;

@TargetApi (Build.VERSION_CODES.JELLY_BEAN)
public enum PermissionsEnum
{
    // Not optional, so a denial leads to the explanation dialog instead of being silently ignored.
    externalStorage(NotificationStrings.externalStoragePermissionMessage, false, "OK", "Cancel", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    private final int messageResId;
    private final boolean optional;
    private final String[] permissions;
    private String positiveButton;
    private String negativeButton;

    PermissionsEnum(int messageResId, boolean optional, String positiveButton, String negativeButton, String... permissions)
    {
        this.messageResId = messageResId;
        this.optional = optional;
        this.permissions = permissions;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public void checkAndRequest(Activity activity)
    {
        if (hasPermission(activity))
        {
            PermissionEvent permissionEvent = new PermissionEvent(this, true);
            permissionEvent.postSticky();
        }
        else
        {
            request(activity);
        }
    }

    public void request(@NonNull Activity activity)
    {
        // The constant's ordinal is used as the request code, so externalStorage requests with
        // code 0 and a results handler can map the code back to this constant.
        ActivityCompat.requestPermissions(activity, permissions, ordinal());
    }

    public String[] getPermissions()
    {
        return permissions;
    }

    public String getPrimaryPermission()
    {
        // Only the first permission is used for the rationale check in onResult; an empty or null
        // array gives null, which makes onResult skip the dialog.
        return (permissions != null && permissions.length != 0) ? permissions[0] : null;
    }

    public boolean hasPermission(Context context)
    {
        // Before Android M permissions are granted at install time, so the check is skipped and
        // the method returns true; it also returns true when the array is null or empty.
        if (!isBelowMarshmallow())
        {
            if (permissions != null)
            {
                for (String permission : permissions)
                {
                    // One denied permission is enough to report the whole group as missing.
                    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED)
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void onResult(final Activity activity, String[] permissions, int[] grantResults)
    {
        // Only the first result is inspected, so the group counts as granted when its first
        // permission was granted; an empty result array, as after a cancelled request, counts as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            new PermissionEvent(this, true).postSticky();
        else
        {
            // Optional groups and groups with no primary permission end here on denial, and no
            // event is posted for them.
            if (!optional && getPrimaryPermission() != null)
            {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, getPrimaryPermission()))
                    showPermissionDialog(activity, false); // already denied once, so show request again
                else
                    showPermissionDialog(activity, true); // this is "Never Ask Again"
            }
        }
    }

    public final AlertDialog.Builder createDialogBuilder(Context context)
    {
        // The dialog theme depends on the SDK level: default, AppCompat light alert, then the app's
        // own style from N.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return new AlertDialog.Builder(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return new AlertDialog.Builder(context, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);
        } else {
            return new AlertDialog.Builder(context, DialogStyles.alertDialogStyle);
        }

    }

    public final void showPermissionDialog(@NonNull Activity activity, boolean appSettings)
    {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // Any other button, in practice the negative one, reports a denial, because the
                // dialog can't be dismissed any other way.
                if (which == DialogInterface.BUTTON_POSITIVE)
                {
                    if (appSettings)
                        openAppSettings(activity);
                    else
                        request(activity);
                }
                else
                {
                    PermissionEvent permissionEvent = new PermissionEvent(PermissionsEnum.this, false);
                    permissionEvent.postSticky();
                }
            }

            public final void openAppSettings(Activity activity)
            {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
                // The current activity is finished after the settings screen is launched.
                activity.finish();
            }
        };
        AlertDialog.Builder builder = createDialogBuilder(activity);
        builder.setTitle(makeRequestTitle(name()));
        CharSequence spannedMessage = TextFormatter.format(activity.getString(messageResId));
        builder.setMessage(spannedMessage);
        // Not cancelable, so the user must press one of the two buttons and a result is always
        // produced.
        builder.setCancelable(false);
        builder.setPositiveButton(positiveButton, listener);
        builder.setNegativeButton(negativeButton, listener);
        builder.create().show();
    }

    public final String makeRequestTitle(final String name)
    {
        // A space is inserted at each lower-to-upper case boundary and the first letter is
        // capitalised, so "externalStorage" becomes "external Storage" and the title "Request to
        // access External Storage".
        final String spacedName = name.replaceAll("(\\p{Ll})(\\p{Lu})","$1 $2");
        final String title = "Request to access "
                + spacedName.substring(0, 1).toUpperCase()
                + spacedName.substring(1);
        Logger.forTag("PermissionsEnum").debug("getNameInTitleCase: " + title);
        return title;
    }

    public final boolean isBelowMarshmallow()
    {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
