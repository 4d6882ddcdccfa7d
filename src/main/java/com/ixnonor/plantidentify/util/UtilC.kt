/*
 * Top-level Android extension and helper functions that the UI code calls directly. They build and
 * rescale bitmap drawables, convert dp and sp to pixels, change visibility, padding and margins,
 * check network state, format prices and report file names, and show toasts or a premium dialog.
 * The functions keep no state of their own. Most size helpers read the screen density from
 * resources, the price helpers use getCurrencySymbol, and the file-name helper reads the stored
 * user session from Vocabulary.appPref.
 */
package com.ixnonor.plantidentify.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonArray
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.repo.getCurrencySymbol
import com.ixnonor.plantidentify.ui.onboarding.MainActivity

import es.dmoral.toasty.Toasty

import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Draws dotCount green circles side by side into one bitmap and returns it as a drawable (one made
 * at run time has no resource id). dotCount must be at least 1: zero gives a width of minus one
 * spacing, and createBitmap rejects sizes below 1.
 */
fun Context.createHorizontalDotDrawable(
    dotCount: Int,
    dotSizeDp: Int,
    dotSpacingDp: Int,
): Drawable {
    val density = resources.displayMetrics.density

    val dotSize = (dotSizeDp * density).toInt()
    val spacing = (dotSpacingDp * density).toInt()

    // With three dots of 20 dp and 10 dp spacing at density 1, the width is 3*20 + 2*10 = 80 px
    // and the height is 20 px.
    val bitmapWidth = dotCount * dotSize + (dotCount - 1) * spacing
    val bitmapHeight = dotSize

    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val paint =
        Paint().apply {
            color = Color.GREEN
            isAntiAlias = true
        }

    // The first centre sits half a dot in from the left, so the leftmost circle touches the left
    // edge of the bitmap.
    var cx = dotSize / 2
    // cx advances by one dot plus one gap per circle: 10, 40, 70 in the example above.
    repeat(dotCount) { _ ->
        canvas.drawCircle(cx.toFloat(), dotSize / 2f, dotSize / 2f, paint)
        cx += dotSize + spacing
    }

    // Passing resources sets the drawable's density to the screen's, so it is not scaled again
    // when drawn.
    return BitmapDrawable(resources, bitmap)
}

/**
 * Scales only a BitmapDrawable to the given dp size; any other drawable fails the cast and is
 * returned unchanged.
 */
fun Drawable.resize(context: Context, widthDp: Int, heightDp: Int): Drawable {
    /*
         * null pointer is handling through try catch
         */
    return try {
        val density = context.resources.displayMetrics.density

        val newWidth = (widthDp * density).toInt()
        val newHeight = (heightDp * density).toInt()

        val bitmap = (this as BitmapDrawable).bitmap!!
        // Filtering is off, so pixels are copied nearest-neighbour and not smoothed.
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)

        BitmapDrawable(context.resources, resizedBitmap)
    } catch (e: Exception) {
        this
    }
}

/**
 * Copies each element's string value in order, and an empty array gives an empty result; asString
 * throws for objects, nested arrays and JSON null.
 */
fun JsonArray.toStringArray(): Array<String> {
    val strArray = Array(this.size()) { "" }
    for (i in 0 until this.size()) {
        strArray[i] = this[i].asString
    }
    return strArray
}

fun Context.isOnline(): Boolean {
    // Starts as true, so if the lookup throws, the device is reported online; otherwise the result
    // is true only when an active network says it is connected.
    var result = true
    try {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        result = activeNetwork != null && activeNetwork.isConnected
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * Judges a network only by its transport type (Wi-Fi, cellular or Ethernet), not by any internet
 * capability; VPN-only or Bluetooth links give false.
 */
fun isInternetAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // For Android API 23 and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    } else {
        // For Android versions under API 23 (Marshmallow)
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo // DEPRECATED
        // A null active network info gives false.
        return activeNetworkInfo?.let {
            it.type == ConnectivityManager.TYPE_WIFI || it.type == ConnectivityManager.TYPE_MOBILE || it.type == ConnectivityManager.TYPE_ETHERNET
        } ?: false
    }
}

fun EditText.disable() {
    // Removing focus keeps the keyboard from opening, and staying clickable lets a click listener
    // still react.
    isFocusable = false
    isClickable = true
}

fun EditText.enable() {
    // Both focus flags are set because setting focusable to false also clears
    // focusable-in-touch-mode.
    isFocusable = true
    isFocusableInTouchMode = true
    isClickable = true
}

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.toasty(message: String) {
    // With the withIcon argument false, the icon is not drawn and only the accent tint is applied.
    Toasty.custom(this, message, R.drawable.icon_add, R.color.colorAccent, 200, false, true).show()
}

/**
 * A null Int prints as "null" after the symbol, and Float and Double use their default toString,
 * so 2.5 shows as the symbol followed by "2.5".
 */
fun Int?.showCurrency() = "${getCurrencySymbol()}$this"

fun Float.showCurrency() = "${getCurrencySymbol()}$this"

fun Double.showCurrency() = "${getCurrencySymbol()}$this"

fun getReportDownloadFileName(): String {
    val c = Calendar.getInstance(Locale.ENGLISH)
    c.time = Date()
    // The pattern joins day, month abbreviation, year, 12-hour hour, minutes and the AM/PM marker
    // with underscores.
    val cDate = DateFormat.format("dd_MMM_yyyy_hh_mm_a", c).toString()
    return "Acme_Report_Orders_${Vocabulary.appPref.getUserSession().username}_${cDate}.xls"
}

/**
 * Numbers up to 9 get a leading zero: 7 gives "07" and 12 gives "12".
 */
fun checkDigit(number: Int): String = if (number <= 9) "0$number" else number.toString()

fun ImageView.setImageFromUrl(imgUrl: String) {
    val options =
        RequestOptions()
            .placeholder(R.drawable.ic_place_holder_big_01)
            .error(R.drawable.ic_place_holder_big_01)

    // Glide loads the image asynchronously and shows the placeholder both while loading and on
    // failure.
    Glide.with(context).load(imgUrl).apply(options).into(this)
}

fun Context.showPremiumPop() {
    val listener =
        DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    try {
                        // apply updates the in-memory preferences at once, so a later read in the
                        // started activity sees false even before the disk write ends.
                        getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit().putBoolean("premiumFromSettings", false).apply()
                        val intent = Intent(this, MainActivity::class.java)
                        intent.putExtra("fromCardView", "fromCardView")
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }
            }
        }

    val builder: AlertDialog.Builder = AlertDialog.Builder(this)
    builder
        .setMessage(resources.getString(R.string.premium_feature))
        .setPositiveButton(resources.getString(R.string.get_premium), listener)
        .setNegativeButton(resources.getString(R.string.cancel), listener)
        .show()
}

/**
 * Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, which becomes 5.
 */
fun dpToPixel(context: Context, dps: Int): Int = (dps * context.resources.displayMetrics.density + 0.5f).toInt()

// Extension to TextView to set text size in SP
fun TextView.setTextSizeInSp(sp: Float) {
    // The value is converted to pixels here and passed as PX, which matches setting it in SP at
    // the current font scale.
    val pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels)
}

// Extension to Button to set text size in SP
fun Button.setTextSizeInSp(sp: Float) {
    val pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels)
}

// Extension to Button to set padding in DP
fun Button.setPaddingInDp(
    context: Context,
    topPaddingDp: Float,
    bottomPaddingDp: Float,
) {
    // Fractions are truncated here, unlike dpToPixel: 3 dp at density 1.5 becomes 4 px.
    val topPaddingPx =
        android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_DIP,
            topPaddingDp,
            resources.displayMetrics,
        ).toInt()

    val bottomPaddingPx =
        android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_DIP,
            bottomPaddingDp,
            resources.displayMetrics,
        ).toInt()

    // Keep left and right padding unchanged
    val currentPaddingLeft = paddingLeft
    val currentPaddingRight = paddingRight

    setPadding(currentPaddingLeft, topPaddingPx, currentPaddingRight, bottomPaddingPx)
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.slideDownAndHide() {
    val slideDown =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
        )
    // The view moves from its own position to one full height below over 300 ms, and fillAfter
    // holds it at that offset afterwards.
    slideDown.duration = 300
    slideDown.fillAfter = true
    startAnimation(slideDown)
    visibility = View.GONE
    isClickable = false
}

fun View.slideUpAndShow() {
    val slideUp =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f,
        )
    // This mirrors slideDownAndHide: the view starts one full height below and moves back into
    // place, and is left visible and clickable.
    slideUp.duration = 300
    slideUp.fillAfter = true
    startAnimation(slideUp)
    visibility = View.VISIBLE
    isClickable = true
}

fun TextView.bold() {
    setTypeface(null, Typeface.BOLD)
}

fun TextView.unbold() {
    setTypeface(null, Typeface.NORMAL)
}

fun View.addBottomPadding(padding: Int) {
    // Each call adds to the current bottom padding: 16 px plus 8 gives 24, and a second call gives
    // 32.
    setPadding(
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom + padding,
    )
}

fun View.setBottomMargin(bottomMargin: Int) {
    // The cast throws if the view's layout params are missing or do not support margins;
    // reassigning them requests a new layout so the margin takes effect.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = bottomMargin
    layoutParams = params
}

fun setBottomMarginOf(view: View, bottomMargin: Int) {
    // Same steps as setBottomMargin, but with the view passed in.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = bottomMargin
    view.layoutParams = params
}

fun isAndroid12OrAbove(): Boolean {
    // VERSION_CODES.S is API level 31.
    return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
}
