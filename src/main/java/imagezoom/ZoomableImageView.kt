package imagezoom

import android.content.Context
import android.util.AttributeSet
import au.gov.welsarix.elvinor.dls.activities.crop.ImageViewTouchBase

/**
 * The zoomable image view that the crop view extends; the zoom and pan work is ImageViewTouchBase's.
 */
open class ZoomableImageView(context: Context, attrs: AttributeSet?) : ImageViewTouchBase(context, attrs)
