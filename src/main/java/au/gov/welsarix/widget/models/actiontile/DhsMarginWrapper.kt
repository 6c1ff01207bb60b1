package au.gov.welsarix.widget.models.actiontile

import android.content.Context
import android.util.TypedValue

/**
 * An amount of margin, resolved into pixels.
 *
 * Create new instances of this class with [Builder].
 *
 * @param pixels the margin in pixels.
 */
class DhsMarginWrapper internal constructor(

        /**
         * The margin in pixels.
         */
        val pixels: Int) {

    /**
     * The unit in which the amount of a [Builder] is given.
     */
    enum class Type {
        /** A resource of type 'dimen'. */
        DIMEN,
        /** Dp units. */
        DP,
        /** Fixed pixels. */
        PX
    }

    /**
     * Builds a [DhsMarginWrapper] from an amount and its [Type].
     *
     * @param type the unit of `amount`.
     * @param amount a dimen resource, an amount of DP or an amount of pixels, depending on `type`.
     */
    class Builder(private var type: Type = Type.DIMEN, private var amount: Int = 0) {

        /**
         * Builds a real instance. Amounts below 1 are used as they are; otherwise the amount is
         * resolved into pixels using the [context].
         *
         * @param context the source of resources and display metrics.
         */
        fun build(context: Context): DhsMarginWrapper {
            // Amounts below 1 skip resolution, so a DIMEN amount of 0 never reaches getDimension.
            // A negative amount is returned as raw pixels whatever the type.
            val value = if (amount < 1) {
                amount
            } else if (type == Type.DIMEN) {
                // getDimension returns a float and toInt truncates it, so 12.75 px becomes 12.
                context.resources.getDimension(amount).toInt()
            } else if (type == Type.DP) {
                // DP amounts scale by display density. For example, 16 dp at density 2.0 gives 32
                // px.
                toPixels(context, amount)
            } else {
                // PX amounts are already in pixels.
                amount
            }

            return DhsMarginWrapper(value)
        }

        /**
         * @param newAmount edit the `amount`.
         */
        fun setAmount(newAmount: Int): Builder {
            this.amount = newAmount
            return this
        }

        /**
         * @param newType edit the `type`.
         */
        fun setType(newType: Type): Builder {
            this.type = newType
            return this
        }

        /** @return [dp] converted into pixels. */
        private fun toPixels(context: Context, dp: Int): Int =
            TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp.toFloat(),
                    context.resources.displayMetrics
            ).toInt()
    }
}
