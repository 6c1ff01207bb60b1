/*
 * Loading listener that puts a placeholder into a gallery cell when its image starts loading.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities

import android.view.View

import au.gov.welsarix.centrelinkexpressplus.R

import imageloading.BaseLoadingListener

class NoMediaImageListener(private val holder:GalleryAdapter. ViewHolder) : BaseLoadingListener() {

    /**
     * Sets the holder's image view rather than the passed view, then defers to the base listener.
     */
    override fun onLoadingStarted(imageUri: String?, view: View?) {
        holder.imageView?.setImageResource(R.drawable.no_media)
        super.onLoadingStarted(imageUri, view)
    }
}
