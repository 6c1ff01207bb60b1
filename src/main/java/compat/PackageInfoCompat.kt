package compat

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PackageInfoCompat {

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(pm: PackageManager, packageName: String, flags: Int): PackageInfo =
        pm.getPackageInfo(packageName, flags)
}
