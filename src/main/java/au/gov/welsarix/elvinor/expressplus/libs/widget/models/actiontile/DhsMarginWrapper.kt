/*
 * Turns a margin value and its unit into a pixel count. A MarginBuilder holds a unit type and a
 * number, and resolve uses the context's resources to convert them into an immutable
 * DhsMarginWrapper. The builder stays mutable, so resolving it again after a setter call can give
 * a different result.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile

import android.content.Context
import android.util.TypedValue

class DhsMarginWrapper private constructor(val marginInPixels: Int) {

    enum class Type {
        DIMEN,
        DP,
        PX
    }

    class MarginBuilder(
        private var type: Type = Type.DIMEN,
        private var margin: Int = 0
    ) {
        fun resolve(context: Context): DhsMarginWrapper {
            // Zero and negative margins skip conversion and pass through unchanged whatever the
            // type, so the default DIMEN with 0 resolves to 0 px without a resource lookup.
            if (margin < 1) {
                return DhsMarginWrapper(margin)
            }

            val margin = when(type) {
                // With DP, 8 at a display density of 2.0 gives 16 px, and toInt truncates any
                // fraction.
                Type.DP -> dpToPixels(context, margin)
                Type.PX -> margin
                else -> context.resources.getDimension(margin).toInt()
            }
            return DhsMarginWrapper(margin)
        }

        private fun dpToPixels(context: Context, dp: Int): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics
            ).toInt()
        }

        fun setMargin(newMargin: Int): MarginBuilder {
            this.margin = newMargin
            return this
        }

        fun setType(newType: Type): MarginBuilder {
            this.type = newType
            return this
        }
    }
}
