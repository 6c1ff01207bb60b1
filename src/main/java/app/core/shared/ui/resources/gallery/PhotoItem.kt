package app.core.shared.ui.resources.gallery

/**
 * A photo on the device, by its file path.
 */
class PhotoItem {

    private var path: String? = null

    fun getPath(): String? = path

    fun setPath(path: String?) {
        this.path = path
    }
}
