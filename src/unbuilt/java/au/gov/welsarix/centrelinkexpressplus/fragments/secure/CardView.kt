/*
 * Renders a concession card as a view. bindCard reads the screen to pick text sizes and a card
 * size, shows a spinner, then builds the card on a background task and swaps the spinner for the
 * result on the UI thread. Each face is inflated from a layout, filled with the card's text, laid
 * out in landscape, captured to a bitmap and turned a quarter turn into a portrait ImageView. A
 * card with status "CUR" gets a ViewFlipper that holds the front image and a layered back
 * (artwork, animated watermark and captured text). Any other status gets only the front image with
 * a status overlay. The fields set in bindCard are shared state that every build method reads, so
 * bindCard must run before them.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.ViewFlipper

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.OnSwipeTouchListener
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.Card

import bolts.Task

import app.common.library.device.ui.util.BitmapHelper
import app.common.library.device.ui.util.FontScaler
import app.common.library.logging.core.Logger

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

class CardView : RelativeLayout {

  private val textRenderer: CardTextRenderer = CardTextRenderer()

  /**
   * Row index 0 to 3 into TEXT_SIZES, set in bindCard from the screen size category.
   */
  private var screenSizeClass: Int = 0
  /**
   * Chooses the rotation angle for every face and back bitmap: true turns them +90 degrees, false
   * turns them -90 degrees.
   */
  private var flipped = false

  /**
   * Null when a font fails to load; the text setters then keep the typeface given by the layout.
   */
  private var regularFont: Typeface? = null
  private var boldFont: Typeface? = null

  /**
   * Set by bindCard; any build method that reads it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var card: Card
  /**
   * The flipper and the three back images are created only for a "CUR" card, so for other cards
   * they stay null and their ?. calls do nothing.
   */
  private var flipper: ViewFlipper? = null
  private var blinkAnimation: Animation? = null
  private var frontImage: ImageView? = null
  private var backImage: ImageView? = null
  private var watermarkImage: ImageView? = null
  private var contentImage: ImageView? = null
  private var cardContainer: RelativeLayout? = null
  /**
   * Portrait size picked by bindCard; renderCardImage lays faces out with these two values
   * swapped.
   */
  private var cardWidth: Int = 0
  private var cardHeight: Int = 0

  constructor(ctx: Context) : super(ctx) {
    this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }

  /**
   * Runs on the background task started by loadCardInBackground. For a status other than "CUR" it
   * returns frontImage alone. Otherwise it adds the front image and then the back container to the
   * flipper and returns the flipper, so the front is child 0 and shows first.
   */
  private fun buildCard(inflater: LayoutInflater, parent: ViewGroup): View? {
    val type = card.cardType
    val frontLayoutId = R.layout.view_card_front
    val frontView = inflater.inflate(frontLayoutId, parent, false)
    textRenderer.setTextViewById(frontView,
      R.id.customer_name, card.customerName, regularFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])

    // Any card type other than "PCC" or "SHC" falls to the HCC artwork, here and in every later
    // type choice.
    frontView.setBackgroundResource(
      when (type) {
        "PCC" -> R.drawable.img_pcc_front
        "SHC" -> R.drawable.img_cshc_front
        else -> R.drawable.img_hcc_front
      })

    // Any status other than "CUR" shows the overlay and a status stamp: "EXP" and "CAN" have their
    // own images and any other status gets no_media. The early return then skips all back
    // rendering, so such a card has no back.
    if ("CUR" != card.cardStatus) {
      frontView.findViewById<View>(R.id.overlay).visibility = View.VISIBLE
      (frontView.findViewById(R.id.status) as ImageView).also {
        it.visibility = View.VISIBLE
        it.setImageResource(
          when (card.cardStatus) {
            "EXP" -> R.drawable.img_expired
            "CAN" -> R.drawable.img_cancelled
            else -> R.drawable.no_media
          })
      }

      this.renderCardImage(frontView, this.frontImage)
      return frontImage
    } else {
      this.renderCardImage(frontView, this.frontImage)
      // flipper is non-null here because bindCard creates it under the same "CUR" check that leads
      // to this branch.
      this.flipper?.addView(frontImage)
    }

    val bmHelper = BitmapHelper.getInstance()
    //rotate the background image & the watermark image
    var bitmap = bmHelper.decodeResource(
      when (type) {
        "PCC" -> R.drawable.img_pcc_back
        "SHC" -> R.drawable.img_cshc_back
        else -> R.drawable.img_hcc_back
      })

    // The back artwork is decoded as a plain bitmap and not captured from a layout, so it is
    // turned here by the same angle that renderCardImage uses.
    bitmap = bmHelper.rotate(bitmap, if (this.flipped) 90 else -90, true)

    var watermarkBmp = bmHelper.decodeResource(
      when (type) {
        "PCC" -> R.drawable.img_pcc_back_watermark
        "SHC" -> R.drawable.img_cshc_back_watermark
        else -> R.drawable.img_hcc_back_watermark
      })
    watermarkBmp = bmHelper.rotate(watermarkBmp, if (this.flipped) 90 else -90, true)

    // All three back layers get a cardWidth by cardHeight box centered in cardContainer, so they
    // lie exactly over one another.
    var center = RelativeLayout.LayoutParams(this.cardWidth, this.cardHeight)
    center.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

    this.backImage?.setImageBitmap(bitmap)
    this.watermarkImage?.setImageBitmap(watermarkBmp)

    val contentView = when (type) {
      "PCC" -> this.buildPccBackView(inflater, parent)
      "SHC" -> this.buildShcBackView(inflater, parent)
      else -> this.buildHccBackView(inflater, parent)
    }

    // The text layout for the back is captured like the front, so its text reaches the screen only
    // as the bitmap in contentImage.
    this.renderCardImage(contentView, contentImage)

    // The order of addView sets the stacking: artwork at the bottom, then the watermark, then the
    // captured text on top.
    this.cardContainer?.addView(this.backImage, center)
    this.cardContainer?.addView(this.watermarkImage, center)
    this.cardContainer?.addView(this.contentImage, center)
    // Only the watermark layer is animated; the artwork and text layers stay still.
    this.watermarkImage?.startAnimation(blinkAnimation)
    this.flipper?.addView(cardContainer)

    return flipper
  }

  /**
   * Fills the HCC back layout from the card fields, with sizes taken from the TEXT_SIZES row for
   * screenSizeClass. The view it returns is laid out and captured later by renderCardImage.
   */
  private fun buildHccBackView(inflater: LayoutInflater, parent: ViewGroup): View {
    val backLayoutId = R.layout.view_card_hcc
    val backView = inflater.inflate(backLayoutId, parent, false)
    val address = card.address

    textRenderer.setTextViewById(backView, R.id.state, STATES[card.state],
      boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])
    textRenderer.setTextViewById(backView, R.id.cust_name, card.customerName,
      regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])
    textRenderer.setTextViewById(backView, R.id.address_line_1, address.line1,
      regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

    val line2 = if (TextUtils.isEmpty(address.line2))
      address.suburb + " " + address.state + " " + address.postcode
    else
      address.line2

    textRenderer.setTextViewById(backView, R.id.address_line_2, line2,
      regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

    if (TextUtils.isEmpty(address.line2)) {
      backView.findViewById<View>(R.id.address_line_3).visibility = View.GONE
    } else {
      textRenderer.setTextViewById(backView, R.id.address_line_3,
        address.suburb + " " + address.state + " " + address.postcode,
        regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])
    }
    textRenderer.setTextViewById(backView, R.id.crn_label, "CRN",
      regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

    //Use the CRN when no CDA child CRN is set
    val prn = if (TextUtils.isEmpty(card.cdaChildCrn)) card.crn else card.cdaChildCrn
    // formatCrn needs at least ten characters. A shorter value throws inside the background task,
    // which ends as a faulted task that is only logged.
    textRenderer.setTextViewById(backView, R.id.crn, textRenderer.formatCrn(prn),
      regularFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])

    // A known service code is shortened through HCC_SERVICE_REASONS, so "MOB" becomes "MO". An
    // unknown code is shown unchanged, and a null code becomes an empty string.
    val serviceReason = if (card.serviceReason == null)
      ""
    else
      HCC_SERVICE_REASONS.getOrElse(card.serviceReason, { card.serviceReason })!!

    val tableView = backView.findViewById<TableLayout>(R.id.family_table)

    // The comparison ignores case, so a mapped "MOB" and a raw "mo" both hide the partner name and
    // the family table. INVISIBLE keeps their space in the layout.
    if ("MO".equals(serviceReason, true)) {
      backView.findViewById<View>(R.id.partner_name).visibility = View.INVISIBLE
      tableView.visibility = View.INVISIBLE
    } else {
      // The partner name is written only when a partner CRN is present; otherwise partner_name
      // keeps the text from the layout.
      if (!TextUtils.isEmpty(card.partnerCrn)) {
        textRenderer.setTextViewById(backView, R.id.partner_name, card.partnerName,
          regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])
      }
      val childs = card.children
      if (childs.isNullOrEmpty()) {
        tableView.visibility = View.INVISIBLE
      } else {
        // Children fill column 0 down rows 0, 1 and 2, and after the third child the position
        // resets to row 0 of column 1. Five children land at (row 0, col 0), (1, 0), (2, 0), (0,
        // 1) and (1, 1). The reset happens only at the third child, so a seventh child moves on to
        // row 3. If that row doesn't exist, getChildAt returns null and the cast throws.
        var rowIndex = 0
        var rowChildIndex = 0
        var displayedChildren = 0
        for (c in childs!!) {
          displayedChildren++

          val row = tableView.getChildAt(rowIndex) as TableRow

          // A name of 15 or more characters is cut to its first 14; a name of 14 characters or
          // fewer is kept whole.
          val name = if (c.name.length < 15)
            c.name
          else
            c.name.substring(0, 14)

          textRenderer.setTextViewText(row.getVirtualChildAt(rowChildIndex), name,
            regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

          if (displayedChildren == 3) {
            rowIndex = 0
            rowChildIndex = 1
          } else {
            rowIndex++
          }
        }
      }
    }

    // Start date and service code share one line, four spaces apart. The date is upper-cased with
    // the English locale, so the result doesn't depend on the device locale.
    textRenderer.setTextViewById(backView, R.id.start_date,
      "CARD START " + card.cardStartDate.toUpperCase(Locale.ENGLISH) + "    " + serviceReason,
      boldFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

    textRenderer.setTextViewById(backView, R.id.expires, "EXPIRES",
      boldFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

    // The expiry is split on single spaces and trailing empty pieces are dropped. The first two
    // pieces go to the day view, with the second upper-cased, and the third goes to the year view,
    // so "a b c" shows "a B" and "c". Fewer than three pieces throw. A null or blank expiry leaves
    // both views untouched.
    if (card.expiryDate?.isNotBlank() == true) {
      val parts = card.expiryDate.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
      textRenderer.setTextViewById(backView, R.id.card_expiry_date_day, parts[0] + " " + parts[1].toUpperCase(Locale.ENGLISH),
        boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])
      textRenderer.setTextViewById(backView, R.id.card_expiry_date_year, parts[2],
        boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])
    }

    return backView
  }

  /**
   * Fills the PCC back layout. Unlike the HCC builder, it shows the partner and children whatever
   * the service reason, writes each child's CRN next to the name, and puts the raw service reason
   * in its own view.
   */
  private fun buildPccBackView(inflater: LayoutInflater, parent: ViewGroup): View {
    val backLayoutId = R.layout.view_card_pcc
    val backView = inflater.inflate(backLayoutId, parent, false)
    val address = card.address

    textRenderer.setTextViewById(backView, R.id.state, STATES[card.state],
      boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])
    textRenderer.setTextViewById(backView, R.id.cust_name, card.customerName,
      regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])
    textRenderer.setTextViewById(backView, R.id.address_line_1, address?.line1,
      regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])
    //An empty line 2 is filled with the suburb, state and postcode line
    val line2 = if (TextUtils.isEmpty(address?.line2))
      address?.suburb + " " + address?.state + " " + address?.postcode
    else
      address?.line2

    textRenderer.setTextViewById(backView, R.id.address_line_2, line2,
      regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])
    val line3 = if (TextUtils.isEmpty(address?.line2))
      ""
    else
      address?.suburb + " " + address?.state + " " + address?.postcode

    textRenderer.setTextViewById(backView, R.id.address_line_3, line3,
      regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

    textRenderer.setTextViewById(backView, R.id.crn_label, "CRN",
      regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

    //Use the CRN when no CDA child CRN is set
    val prn = if (!TextUtils.isEmpty(card.cdaChildCrn) && card.cdaChildCrn != null) card.cdaChildCrn else card.crn
    // The child CRN is used only when it is non-null and non-empty; otherwise card.crn is used,
    // and a null result is passed on as an empty string.
    textRenderer.setTextViewById(backView, R.id.crn, textRenderer.formatCrn(prn ?: ""),
      regularFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])

    // The partner name and the formatted partner CRN are written together, and only when the
    // partner CRN is non-empty.
    if (card.partnerCrn != null && !TextUtils.isEmpty(card.partnerCrn)) {
      textRenderer.setTextViewById(backView, R.id.partner_name, card.partnerName,
        regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])
      textRenderer.setTextViewById(backView, R.id.partner_crn, textRenderer.formatCrn(card.partnerCrn),
        regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])
    }

    val tableView = backView.findViewById<TableLayout>(R.id.family_table)
    val childs = card.children
    if (childs.isNullOrEmpty()) {
      tableView.visibility = View.INVISIBLE
    } else {
      // Each child takes two adjacent cells, name then formatted CRN. The first three children use
      // cells 0 and 1 of rows 0 to 2, and from the fourth on they restart at row 0 in cells 2 and
      // 3. Four children fill cells 0 and 1 of rows 0, 1 and 2, plus cells 2 and 3 of row 0.
      var rowIndex = 0
      var rowChildIndex = 0
      var displayedChildren = 0
      for (c in childs!!) {
        displayedChildren++
        val row = tableView.getChildAt(rowIndex) as TableRow

        val name = if (c.name.length < 15) c.name else c.name.substring(0, 14)

        textRenderer.setTextViewText(row.getVirtualChildAt(rowChildIndex), name,
          regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

        textRenderer.setTextViewText(row.getVirtualChildAt(rowChildIndex + 1), textRenderer.formatCrn(c.crn),
          regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

        if (displayedChildren == 3) {
          rowIndex = 0
          rowChildIndex = 2
        } else {
          rowIndex++
        }
      }
    }

    textRenderer.setTextViewById(backView, R.id.start_date, "CARD START " + card.cardStartDate?.toUpperCase(
      Locale.ENGLISH), boldFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

    // The service reason is shown as received, without the HCC_SERVICE_REASONS mapping.
    textRenderer.setTextViewById(backView, R.id.service_reason, card.serviceReason,
      boldFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

    // Here the EXPIRES label is written only when an expiry is present, while the HCC and SHC
    // builders always write it.
    if (card.expiryDate?.isNotBlank() == true) {
      textRenderer.setTextViewById(backView, R.id.expires, "EXPIRES",
        boldFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])
      val parts = card.expiryDate?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
      if (parts != null) {
        textRenderer.setTextViewById(backView, R.id.card_expiry_date_day, parts[0] + " " + parts[1].toUpperCase(Locale.ENGLISH),
          boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])
        textRenderer.setTextViewById(backView, R.id.card_expiry_date_year, parts[2],
          boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])
      }
    }

    return backView
  }

  /**
   * Fills the SHC back layout. It has no partner or children, shows the customer name and address
   * in the large bold size, and appends the raw service reason to the start date after a single
   * space.
   */
  private fun buildShcBackView(inflater: LayoutInflater, parent: ViewGroup): View {
    val backLayoutId = R.layout.view_card_shc
    val backView = inflater.inflate(backLayoutId, parent, false)
    val address = card.address

    textRenderer.setTextViewById(backView, R.id.state, STATES[card.state],
      boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])
    textRenderer.setTextViewById(backView, R.id.cust_name, card.customerName,
      boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])
    textRenderer.setTextViewById(backView, R.id.address_line_1, address?.line1,
      boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])

    val line2 = if (TextUtils.isEmpty(address?.line2))
      address.suburb + " " + address.state + " " + address.postcode
    else
      address.line2

    textRenderer.setTextViewById(backView, R.id.address_line_2, line2,
      boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])
    val line3 = if (TextUtils.isEmpty(address.line2))
      ""
    else
      address.suburb + " " + address.state + " " + address.postcode

    textRenderer.setTextViewById(backView, R.id.address_line_3, line3,
      boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])
    textRenderer.setTextViewById(backView, R.id.crn_label, "CRN",
      regularFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

    //Use the CRN when no CDA child CRN is set
    val prn = if (TextUtils.isEmpty(card.cdaChildCrn)) card.crn else card.cdaChildCrn
    textRenderer.setTextViewById(backView, R.id.crn, textRenderer.formatCrn(prn),
      boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])

    textRenderer.setTextViewById(backView, R.id.start_date,
      "CARD START " + card.cardStartDate.toUpperCase(Locale.ENGLISH) + " " + card.serviceReason,
      boldFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])
    textRenderer.setTextViewById(backView, R.id.expires, "EXPIRES",
      boldFont, TEXT_SIZES[this.screenSizeClass][SMALL_SIZE_INDEX])

    // Like the HCC and PCC builders, an empty or missing expiryDate is skipped; otherwise it relies
    // on three space-separated tokens being present.
    if (card.expiryDate?.isNotBlank() == true) {
    val parts = card.expiryDate
        .split(" ".toRegex())
        .dropLastWhile { it.isEmpty() }
        .toTypedArray()

    textRenderer.setTextViewById(backView, R.id.card_expiry_date_day, parts[0] + " " + parts[1].toUpperCase(Locale.ENGLISH),
      boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])
    textRenderer.setTextViewById(backView, R.id.card_expiry_date_year, parts[2],
      boldFont, TEXT_SIZES[this.screenSizeClass][LARGE_SIZE_INDEX])
    }

    return backView

  }

  /**
   * Must be called before anything else reads card. It stores the card, loads both fonts from raw
   * resources and chooses the text size row and card size. It then shows a centered spinner,
   * creates the views that buildCard fills and starts the background build.
   */
  fun bindCard(card: Card, backContainsRotatedLayout: Boolean) {
    val ctx = context

    this.card = card
    this.flipped = backContainsRotatedLayout
    this.regularFont = textRenderer.loadFontFromResource(ctx, R.raw.droid_sans)
    this.boldFont = textRenderer.loadFontFromResource(ctx, R.raw.droid_sans_bold)
    val fontScaler = FontScaler.getInstance()
    val width = fontScaler.widthPixels()
    val height = fontScaler.heightPixels()
    // A tier applies only when the display is strictly larger than that tier's card in both width
    // and height.
    val isXLarge = width > XLARGE_CARD_WIDTH && height > XLARGE_CARD_HEIGHT
    val isLarge = width > LARGE_CARD_WIDTH && height > LARGE_CARD_HEIGHT
    val isMedium = width > MEDIUM_CARD_WIDTH && height > MEDIUM_CARD_HEIGHT

    val size = fontScaler.screenSizeCategory(ctx)
    Logger.withTag(TAG).info("Found screen size : $size")
    // The framework size category picks the TEXT_SIZES row, and an unknown category uses row 1,
    // the "normal" row. This is separate from the pixel tiers, so text size and card size are
    // chosen on different grounds.
    this.screenSizeClass = when (size) {
      "small" -> 0
      "normal" -> 1
      "large" -> 2
      "xlarge" -> 3
      else -> 1
    }
    // The largest tier that qualifies wins. On a 1080 by 1920 display, xlarge fails because 1080
    // is not above 1224, but large passes (1080 > 816 and 1920 > 1284), so the card is 816 by
    // 1284.
    this.cardWidth = if (isXLarge) {
      XLARGE_CARD_WIDTH
    } else if (isLarge) {
      LARGE_CARD_WIDTH
    } else if (isMedium) {
      MEDIUM_CARD_WIDTH
    } else {
      DEFAULT_CARD_WIDTH
    }
    this.cardHeight = if (isXLarge) {
      XLARGE_CARD_HEIGHT
    } else if (isLarge) {
      LARGE_CARD_HEIGHT
    } else if (isMedium) {
      MEDIUM_CARD_HEIGHT
    } else {
      DEFAULT_CARD_HEIGHT
    }
    // The spinner stays until a successful build removes it; after a failed build it stays on
    // screen.
    val loading = ProgressBar(ctx)
    loading.isIndeterminate = true
    // These centered wrap-content params are reused for the spinner, frontImage, cardContainer,
    // the flipper and every back image.
    val layout = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    layout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

    this.addView(loading, layout)

    this.frontImage = ImageView(ctx)
    this.frontImage?.scaleType = ImageView.ScaleType.FIT_XY
    this.frontImage?.layoutParams = layout


    this.cardContainer = RelativeLayout(ctx)
    this.cardContainer?.layoutParams = layout

    // The animations, flipper and back images exist only for a "CUR" card, the same case in which
    // buildCard uses them.
    if ("CUR" == card.cardStatus) {
      val flipInAnimation = AnimationUtils.loadAnimation(ctx, R.anim.card_flip_in)
      val flipOutAnimation = AnimationUtils.loadAnimation(ctx, R.anim.card_flip_out)

      blinkAnimation = AnimationUtils.loadAnimation(ctx, R.anim.slow_blink)

      flipper = ViewFlipper(ctx)
      flipper?.layoutParams = layout
      flipper?.setInAnimation(flipInAnimation)
      flipper?.setOutAnimation(flipOutAnimation)

      // Both swipe directions call showNext. With the two faces in the flipper, a swipe either way
      // switches between front and back.
      flipper?.setOnTouchListener(object : OnSwipeTouchListener(ctx) {
        override fun onSwipeRight() {
          onSwipeLeft()
        }

        override fun onSwipeLeft() {
          flipper?.showNext()
        }
      })

      backImage = ImageView(ctx)
      backImage?.layoutParams = layout
      watermarkImage = ImageView(ctx)
      watermarkImage?.layoutParams = layout
      contentImage = ImageView(ctx)
      contentImage?.layoutParams = layout

      backImage?.scaleType = ImageView.ScaleType.FIT_XY
      watermarkImage?.scaleType = ImageView.ScaleType.FIT_XY
      contentImage?.scaleType = ImageView.ScaleType.FIT_XY
    }

    val inflater = LayoutInflater.from(ctx)
    this.loadCardInBackground(inflater, this)
  }

  /**
   * buildCard runs on a bolts background thread, and the continuation runs on the UI thread. A
   * faulted build is logged and leaves the spinner in place. A successful build clears every
   * child, the spinner included, and adds the built view centered.
   */
  private fun loadCardInBackground(inflater: LayoutInflater, parent: ViewGroup) {
    Task.callInBackground { buildCard(inflater, parent) }.continueWith({ task ->
      if (task.isFaulted) {
        Logger.withTag(TAG).error(task.error, "Failed to generate the card.")
      } else {
        this.removeAllViews()

        val adjustParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        adjustParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

        val result = task.result
        // A null result leaves this view empty after removeAllViews.
        if (result != null) {
          this.addView(result, adjustParams)
        }
      }
    }, Task.UI_THREAD_EXECUTOR)
  }

  /**
   * Gives the face layout swapped dimensions, cardHeight wide and cardWidth tall, so it is laid
   * out in landscape. The captured bitmap is then turned a quarter turn to fit the portrait card:
   * at the default size it is laid out 642 by 408 and shown 408 by 642. With a null imageView the
   * capture is still taken but thrown away.
   */
  private fun renderCardImage(view: View, imageView: ImageView?) {
    view.layoutParams = FrameLayout.LayoutParams(
        this.cardHeight,
        this.cardWidth)
    view.requestLayout()

    val bmpHelper = BitmapHelper.getInstance()
    val snapshot = bmpHelper.captureView(view)

    imageView?.setImageBitmap(bmpHelper.rotate(snapshot, if (this.flipped) 90 else -90, true))
  }

  /**
   * Sets typeface, text and size on the card's TextViews and prepares fonts and CRN strings for
   * the builders.
   */
  private inner class CardTextRenderer {
    /**
     * A null typeface keeps the layout's typeface. setTextSize treats the size as scaled pixels.
     * An id missing from view makes the typeface or text access throw.
     */
    fun setTextViewById(view: View, resId: Int, text: String?, typeface: Typeface?, originalSize: Float) {
      val target = view.findViewById<TextView>(resId)

      if (typeface != null) {
        target.typeface = typeface
      }

      target.text = text

      target.textSize = originalSize
    }

    /**
     * Works like setTextViewById on a view already found; the view must be a TextView or the cast
     * throws.
     */
    fun setTextViewText(view: View, text: String, typeface: Typeface?, originalSize: Float) {

      val tv = view as TextView
      if (typeface != null) {
        tv.typeface = typeface
      }

      tv.text = text

      tv.textSize = originalSize
    }

    // Copies a raw font resource to a temporary file and loads the typeface from it
    fun loadFontFromResource(ctx: Context, resId: Int): Typeface? {
      var tfFont: Typeface? = null

      var rs: InputStream? = null
      try {
        rs = ctx.resources.openRawResource(resId)

        // Create target file name.
        val targetPath = ctx.cacheDir.toString() + "/tmp" + System.currentTimeMillis() + ".raw"

        // Save the file.
        val buffer = ByteArray(rs!!.available())
        // Typeface.createFromFile needs a file path, so the raw resource is copied in chunks sized
        // by available() until read returns zero or -1.
        val bos = BufferedOutputStream(FileOutputStream(targetPath))
        do {
          val read = rs.read(buffer)
          if (read > 0)
            bos.write(buffer, 0, read)
          else break
        } while (true)

        bos.close()

        // Create font.
        tfFont = Typeface.createFromFile(targetPath)

        // Delete temp file.
        val fileToDelete = File(targetPath)
        // The temp file is deleted once the Typeface has been created; a failed delete is only
        // logged.
        if (!fileToDelete.delete()) {
          Logger.withTag(TAG).warn("Failed to delete file: $targetPath")
        }
      } catch (e: Resources.NotFoundException) {
        //A missing font is logged instead of thrown
        Logger.withTag(TAG).warn("Could not find font in resources!")
      } catch (ioe: IOException) {
        Logger.withTag(TAG).warn("Card", "Error reading in font!")
      } finally {
        try {
          // The resource stream is closed on every path, and a failure to close is logged, not
          // thrown.
          if (rs != null) {
            rs.close()
          }
        } catch (e: IOException) {
          Logger.withTag(TAG).error(e, "Failed to close input stream")
        }

      }

      // Returns null when the resource is missing or reading fails, which the null checks in the
      // setters handle.
      return tfFont
    }

    /**
     * Formats the first ten characters as 3-3-4 groups, so "1234567890" becomes "123-456-7890".
     * Characters after the tenth are dropped, and a string shorter than ten throws
     * StringIndexOutOfBoundsException.
     */
    fun formatCrn(crnString: String): String {
      val builder = StringBuilder()
      builder.append(crnString.substring(0, 3))
      builder.append("-")
      builder.append(crnString.substring(3, 6))
      builder.append("-")
      builder.append(crnString.substring(6, 10))
      return builder.toString()
    }
  }

  companion object {

    /**
     * Column indexes into each row of TEXT_SIZES.
     */
    private val SMALL_SIZE_INDEX = 0
    private val LARGE_SIZE_INDEX = 1
    private var TAG = "CardFragment"
    /**
     * Rows follow screenSizeClass 0 to 3 (small, normal, large, xlarge), and each row holds the
     * small size and then the large size.
     */
    private val TEXT_SIZES = arrayOf(
      floatArrayOf(9f, 14f),
      floatArrayOf(13f, 18f),
      floatArrayOf(18f, 23f),
      floatArrayOf(26f, 31f)
    )
    /**
     * Maps state codes to full names for the back views. An unknown code gives null, so the state
     * view shows no text.
     */
    private val STATES = object : HashMap<String, String>() {
      init {
        put("ACT", "AUSTRALIAN CAPITAL TERRITORY")
        put("NSW", "NEW SOUTH WALES")
        put("QLD", "QUEENSLAND")
        put("NT", "NORTHERN TERRITORY")
        put("SA", "SOUTH AUSTRALIA")
        put("WA", "WESTERN AUSTRALIA")
        put("VIC", "VICTORIA")
        put("TAS", "TASMANIA")
      }
    }
    /**
     * Shortens HCC service codes, and several codes share one result: ERP, FFR and RUS all become
     * DR. The MOB to MO entry is what hides the partner and children in buildHccBackView.
     */
    private val HCC_SERVICE_REASONS = object : HashMap<String, String>() {
      init {
        put("CDA", "CD")
        put("ERP", "DR")
        put("FTB", "FA")
        put("FFR", "DR")
        put("FPA", "FA")
        put("FST", "FO")
        put("LIC", "LI")
        put("MOB", "MO")
        put("NSA", "NS")
        put("PPP", "PP")
        put("PTA", "PA")
        put("RUS", "DR")
        put("SKA", "SA")
        put("SPL", "SL")
        put("WDA", "WA")
        put("YAL", "YA")
        put("YTA", "YA")
      }
    }
    //Portrait layout - width is less than height
    //default & min dimensions for all frames
    private val DEFAULT_CARD_WIDTH = 408
    /**
     * Each tier's width and height also serve as the display thresholds in bindCard. The default
     * pair is used when the display is not larger than the medium pair in both directions.
     */
    private val DEFAULT_CARD_HEIGHT = 642
    //medium dimensions for all frames
    private val MEDIUM_CARD_WIDTH = 612
    private val MEDIUM_CARD_HEIGHT = 973
    //large dimensions for all frames
    private val LARGE_CARD_WIDTH = 816
    private val LARGE_CARD_HEIGHT = 1284
    //extra large dimensions for all frames
    private val XLARGE_CARD_WIDTH = 1224
    private val XLARGE_CARD_HEIGHT = 1946
  }
}
