/*
 * A RelativeLayout showing one personal photo, with a narrow strip of camera and picture buttons
 * under the image on the left edge for the personalise_1 view, or the right edge otherwise.
 * Construction builds the strip and a full-size ImageView on top of it. It then loads an
 * account-specific bitmap from internal storage in the background and sets it on the UI thread.
 * Taps, swipes and button clicks slide the image sideways by the strip width to reveal or cover
 * the buttons. isShowingPhoto1 records the image position so that a repeated slide in the same
 * direction does nothing. Button clicks also notify an OnControlClickListener.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views.landingpage

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import au.gov.welsarix.elvinor.common.utils.FileUtils
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.OnSwipeTouchListener

import bolts.Task

import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import shared.app.core.data.util.helpers.BitmapHelper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class PersonaliseImageView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(mContext, attrs, defStyle) {

    private lateinit var imageView: ImageView
    private var leftAnimation: Animation? = null
    private var rightAnimation: Animation? = null
    private var isPhoto1 = false
    private var isShowingPhoto1 = false
    private var measuredWidth = 0f
    private var controlWidth = 0f
    private var controlClickListener: OnControlClickListener? = null

    init {
        initPhotoState()
    }

    /**
     * The path is filesDir, the Personal folder, then the account id with "photo1" or "photo2"
     * appended, with no separator. For account id 42 this gives .../42photo1. A null account gives
     * just .../photo1.
     */
    fun getImagePath(): String {
        return "${mContext.filesDir.path}/${FileUtils.Folder.Personal}/${getAccountId()}${if (isPhoto1) "photo1" else "photo2"}"
    }

    /**
     * Runs on every measure pass with a positive width, so both animations are rebuilt each time.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = getMeasuredWidth().toFloat()
        if (measuredWidth > 0) {
            setupAnimations()
        }
    }

    /**
     * The restored flag resets isShowingPhoto1, so the image goes back to its unslid position. The
     * strip side chosen in init is not rebuilt.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val bundle = state
            isPhoto1 = bundle.getBoolean("isPhoto1")
            isShowingPhoto1 = isPhoto1
            super.onRestoreInstanceState(bundle.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putBoolean("isPhoto1", isPhoto1)
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    fun setImageBitmap(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
    }

    fun setOnControlClickListener(onControlClickListener: OnControlClickListener) {
        controlClickListener = onControlClickListener
    }

    /**
     * Runs from init, after the View constructor has applied the XML android:id, so the id
     * comparison sees the inflated id.
     */
    private fun initPhotoState() {
        isPhoto1 = id == R.id.personalise_1
        isShowingPhoto1 = isPhoto1
        setupControls()
    }

    private fun setupAnimations() {
        // Skips the build until the view has a positive measured width and setupControls has
        // created imageView.
        if (measuredWidth <= 0 || !::imageView.isInitialized) return
        // This is the strip width in pixels, the distance the image slides. onAnimationStart has
        // already moved the layout by it, so each slide runs from the old place to the new one.
        val toXDelta = controlWidth
        // With controlWidth 40, onAnimationStart shifts the layout 40px right. The translation
        // then runs from -40 to 0, so the image appears to glide right from its old place.
        // fillAfter keeps the final frame.
        leftAnimation = TranslateAnimation(-toXDelta, 0f, 0f, 0f).apply {
            duration = 100
            fillAfter = true
            isFillEnabled = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // toInt truncates the pixel width, so a fractional strip width moves the
                    // layout by the whole-pixel part only.
                    val offset = controlWidth.toInt()
                    imageView.layout(imageView.left + offset, imageView.top, imageView.right + offset, imageView.bottom)
                }

                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
        // This mirrors leftAnimation: the layout shifts left by the strip width, and the
        // translation starts at +toXDelta.
        rightAnimation = TranslateAnimation(toXDelta, 0f, 0f, 0f).apply {
            duration = 100
            fillAfter = true
            isFillEnabled = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    val offset = controlWidth.toInt()
                    imageView.layout(imageView.left - offset, imageView.top, imageView.right - offset, imageView.bottom)
                }

                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
    }

    private fun setupControls() {
        // This width sets both the strip's width and the slide distance, so a slide exactly
        // reveals or covers the strip.
        controlWidth = resources.getDimensionPixelSize(R.dimen.DP_20).toFloat()
        val controlsContainer = LinearLayout(mContext).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(resources.getColor(R.color.personalise_controls_color))
            layoutParams = LayoutParams(controlWidth.toInt(), LayoutParams.MATCH_PARENT).apply {
                // -1 is RelativeLayout.TRUE, which pins the strip to the chosen parent edge.
                addRule(if (isPhoto1)
                    RelativeLayout.ALIGN_PARENT_LEFT
                else
                    RelativeLayout.ALIGN_PARENT_RIGHT, -1)
            }
        }
        val camButton = IconButton(mContext).apply {
            setText(R.string.cameraIconOutline)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.largeFont).toFloat())
            setTextColor(resources.getColor(android.R.color.white))
            val pad = resources.getDimensionPixelSize(R.dimen.DP_5)
            setPadding(pad, pad, pad, pad)
            // Both buttons use weight 0.5, so they split the strip's height evenly.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, .5f)
        }

        val photoButton = IconButton(mContext).apply {
            setText(R.string.pictureIconOutline)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.mediumFont).toFloat())
            setTextColor(resources.getColor(android.R.color.white))
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, .5f)
        }
        controlsContainer.addView(camButton)
        controlsContainer.addView(photoButton)
        camButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Each button click first slides the image back over the strip, then notifies the
                // listener. The slide direction is the opposite of the one that reveals the strip.
                if (isPhoto1) slideRight() else slideLeft()
                if (controlClickListener != null) controlClickListener?.onCameraClick()
            }
        })
        photoButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (isPhoto1) slideRight() else slideLeft()
                if (controlClickListener != null) controlClickListener?.onPictureClick()
            }
        })
        addView(controlsContainer)

        // The image is added after the strip, so it is drawn on top and hides the strip until it
        // slides.
        imageView = ImageView(mContext).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // The load starts before addView, but the bitmap is applied later on the UI thread, so
        // imageView exists by then.
        loadImage()
        addView(imageView)
        imageView.setOnTouchListener(object : OnSwipeTouchListener(mContext) {
            override fun onTap() {
                // A tap slides the image in the direction that reveals the strip, and swipes move
                // it in the swipe direction. The isShowingPhoto1 guards in slideLeft and
                // slideRight stop repeated moves.
                if (isPhoto1) slideLeft() else slideRight()
            }

            override fun onSwipeRight() = slideRight()

            override fun onSwipeLeft() = slideLeft()
        })
    }
    /**
     * Used by photo2 views to reveal the right-hand strip, and by photo1 views to cover the
     * left-hand one.
     */
    private fun slideRight() {
        if (!isShowingPhoto1) {
            imageView.startAnimation(rightAnimation)
            isShowingPhoto1 = true
        }
    }
    private fun slideLeft() {
        if (isShowingPhoto1) {
            imageView.startAnimation(leftAnimation)
            isShowingPhoto1 = false

        }
    }

    private fun loadImage() {
        // BitmapHelper receives the image path and a placeholder drawable that matches the photo
        // slot.
        Task.callInBackground({ BitmapHelper.getInstance().loadBitmap(getImagePath(), false,
                1, if (isPhoto1) R.drawable.img_personal_ph_1 else R.drawable.img_personal_ph_2) }).continueWith({ task ->
            if (task.isFaulted || task.isCancelled) {
                // On failure or cancellation the error is only logged, and the ImageView keeps
                // whatever it showed before.
                Logger.forTag(TAG).error("Failed to get the personal bitmap.")
            } else {
                imageView.setImageBitmap(task.result)
            }
        }, Task.UI_THREAD_EXECUTOR)
    }
    companion object {
        private val TAG: String = PersonaliseImageView::class.java.simpleName

        /**
         * Falls back to an empty string when AccountUtils returns no id, so the path still forms.
         */
        private fun getAccountId() = AccountUtils.getInstance().getAccountId() ?: ""
    }
    /**
     * Receives camera and picture button clicks after the image has slid back over the strip.
     */
    interface OnControlClickListener {
        fun onPictureClick()
        fun onCameraClick()
    }
}
