// Stand-in for the Toasty library (es.dmoral.toasty, not served by any registry here): only the
// members this app calls.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

/** Shows plain system toasts: the icon and tint of Toasty's styled toasts are not drawn. */
object Toasty {

    /**
     * A plain [Toast] with [message]. [icon], [tintColorRes], [withIcon] and [shouldTint] only style
     * Toasty's own layout and are ignored here. [duration] [Toast.LENGTH_LONG] gives a long toast,
     * any other value a short one, as the system does.
     */
    @JvmStatic
    fun custom(
        context: Context,
        message: CharSequence,
        icon: Int,
        tintColorRes: Int,
        duration: Int,
        withIcon: Boolean,
        shouldTint: Boolean
    ): Toast {
        val length = if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        return Toast.makeText(context, message, length)
    }
}
