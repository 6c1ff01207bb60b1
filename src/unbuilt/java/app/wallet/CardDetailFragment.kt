/*
 * Shows one card as two pre-rendered faces, a details face and a signature face. onCreateView
 * reads the card from the arguments, wraps it in CardDetails and calls bindCardImages. That method
 * data-binds two offscreen layouts, sizes them through computeCardSize and draws them to rotated
 * bitmaps through renderCardBitmap. A ViewSwitcher holds the two images, and for two-sided cards a
 * button toggle group flips between them. The watermark is set up but hidden in onCreateView, then
 * shown blinking in onResume and hidden again in onPause, so the binding must already exist when
 * those callbacks run.
 */
package app.wallet

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.graphics.scale
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.Fragment
import app.databinding.CardBinding
import app.databinding.CardDetailsBinding
import app.databinding.SignatureCardBinding
import card.CardDetails
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.ImageUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper
import au.gov.welsarix.elvinor.expressplus.libs.model.Card
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.colorFor
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.drawableFor
import au.gov.welsarix.centrelinkexpressplus.R
import com.google.android.material.button.MaterialButtonToggleGroup

class CardDetailFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by onResume and onPause.
     */
    lateinit var binding : CardBinding
    /**
     * Taken from CardDetails.isCurrent; when false, only one face is shown and the toggle buttons
     * are hidden.
     */
    var isTwoSided = false

    companion object {
        @JvmStatic
        fun newInstance(card :Card?) = CardDetailFragment().apply {
           // Stored under the key that onCreateView reads; a null card leaves the card views
           // unfilled.
           arguments = bundleOf("card" to card)
        }
    }



    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = CardBinding.inflate(inflater, container,false)
        arguments?.let {
            // On API 33 and above the typed getter is used; older versions use the untyped getter
            // with a safe cast, so a value of another type gives null instead of throwing.
            val card = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("card", Card::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("card") as? Card
            }
            card?.let {
                val ctx = requireContext()
                val viewModel = CardDetails(card)
                val backgroundColor = ctx.colorFor(viewModel.cardBackColor)
                isTwoSided = viewModel.isCurrent
                // Both images are filled before the switcher chooses which one to show.
                bindCardImages(viewModel)
                if (!isTwoSided) {
                    binding.cardSwitcher.displayedChild = 1
                    // INVISIBLE rather than GONE, so the buttons still take their space in the
                    // layout.
                    binding.cardButtons.visibility = View.INVISIBLE
                } else {
                    binding.cardSwitcher.displayedChild = 0
                    // The first button is checked before the listener is added, so this initial
                    // check does not reach onCardButtonChecked and matches displayedChild 0.
                    binding.cardButtons.check(binding.cardButtons[0].id)
                    binding.cardButtons.visibility = View.VISIBLE
                    // This relies on the buttons being in the same order as the switcher's
                    // children.
                    binding.cardButtons.addOnButtonCheckedListener { group, checkedId, isChecked ->
                        onCardButtonChecked(group, checkedId, isChecked)
                    }
                }

                // The flip animations are attached only after the initial child has been chosen.
                binding.cardSwitcher.inAnimation = AnimationUtils.loadAnimation(ctx, R.anim.card_flip_in)
                binding.cardSwitcher.outAnimation = AnimationUtils.loadAnimation(ctx, R.anim.card_flip_out)

                binding.detailsBackground.setCardBackgroundColor(backgroundColor)
                binding.signatureBackground.setCardBackgroundColor(backgroundColor)

                // A value of 0 means no watermark; the drawable then stays unset and onResume
                // skips it.
                if (viewModel.watermarkImage != 0) {
                    binding.watermarkImage.setImageDrawable(ctx.drawableFor(viewModel.watermarkImage))
                }
                // Kept hidden here whether or not a drawable was set; onResume decides whether to
                // show it.
                binding.watermarkImage.visibility = View.GONE
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The watermark is shown and blinked only when it has a drawable.
        if (binding.watermarkImage.drawable != null) {
            binding.watermarkImage.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slow_blink))
            binding.watermarkImage.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        binding.watermarkImage.visibility = View.GONE
    }

    /**
     * Only check events are handled. The checked button's index in the group becomes the switcher
     * child, so checking button 1 while child 0 shows moves to child 1. The child is set only when
     * it changes, which avoids replaying the flip animation.
     */
    private fun onCardButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (isChecked) {
            val checkedChildIndex = group.indexOfChild(group.findViewById(checkedId))
            if (checkedChildIndex != binding.cardSwitcher.displayedChild)
                binding.cardSwitcher.displayedChild = checkedChildIndex
        }
    }

    /**
     * The layouts are inflated without a parent and given fixed card dimensions.
     * executePendingBindings applies the data right away, so the data is already in the views when
     * they are drawn on the next line. Without it, the bindings would only be applied on a later
     * frame.
     */
    fun bindCardImages(cardData: CardDetails) {
        val cardLayoutParams = createCardLayoutParams()
        val cardTargetSize = computeCardSize(cardLayoutParams)


        val detailsView = CardDetailsBinding.inflate(layoutInflater)
        val signatureView = SignatureCardBinding.inflate(layoutInflater)

        detailsView.root.layoutParams = cardLayoutParams
        signatureView.root.layoutParams = cardLayoutParams

        detailsView.viewModel = cardData
        signatureView.signature = cardData

        detailsView.executePendingBindings()
        signatureView.executePendingBindings()

        binding.detailsImage.setImageBitmap(renderCardBitmap(detailsView.root, cardTargetSize))
        binding.signatureImage.setImageBitmap(renderCardBitmap(signatureView.root, cardTargetSize))
    }

    fun createCardLayoutParams(): ViewGroup.LayoutParams {
        val cardWidth = resources.getDimensionPixelSize(R.dimen.card_width)
        val cardHeight = resources.getDimensionPixelSize(R.dimen.card_height)

        return ViewGroup.LayoutParams(cardWidth, cardHeight)
    }

    /**
     * Picks the first size, tried at 150%, 100% and then 75% of the card params, that fits
     * strictly inside the screen. Width and height are swapped in the check because the bitmap is
     * later rotated. If none of these fits, half size is used. For example, with params 400x250 on
     * a 1080x2200 screen, the large size 600x375 fits because 1080 > 375 and 2200 > 600.
     */
    fun computeCardSize(params: ViewGroup.LayoutParams): Size {
        val displayMetricsHelper = DisplayMetricsHelper.getInstance()
        val screenWidth = displayMetricsHelper.screenWidth(requireContext())
        val screenHeight = displayMetricsHelper.screenHeight(requireContext())

        var targetWidth = params.width
        var targetHeight = params.height

        // Integer division truncates the result, so a width of 401 gives 200 here and 601 for the
        // large size.
        val minWidth = targetWidth / 2
        val minHeight = targetHeight / 2

        val largeWidth = targetWidth.times(3).div(2)
        val largeHeight = targetHeight.times(3).div(2)

        val medWidth = targetWidth.times(3).div(4)
        val medHeight = targetHeight.times(3).div(4)

        // The image is rotated afterwards, so the screen width is compared against heights.
        //try largest size (50% larger than the layout params)
        if (screenWidth > largeHeight && screenHeight > largeWidth) {
            targetWidth = largeWidth
            targetHeight = largeHeight
            //try same as layout params
        } else if (screenWidth > targetHeight && screenHeight > targetWidth) {
            //use layout params as is
            //try smaller size (75%)
        } else if (screenWidth > medHeight && screenHeight > medWidth) {
            targetWidth = medWidth
            targetHeight = medHeight
        } else {
            // Return the smallest size which is the fallback if we still can't fit the layout.
            targetWidth = minWidth
            targetHeight = minHeight
        }
        // This is the size before rotation; after the 270 degree turn, the bitmap's width and
        // height are swapped.
        return Size(targetWidth, targetHeight)
    }

    /**
     * Renders the view to a bitmap scaled to the target size and rotated by 270 degrees.
     */
    fun renderCardBitmap(view: View, targetSize: Size): Bitmap {
        with(ImageUtils) {
            // The true flag turns on bilinear filtering while scaling.
            val bitmap = view.toBitmap().scale(targetSize.width, targetSize.height, true)

            return bitmap.rotate(270f, true)
        }
    }
}
