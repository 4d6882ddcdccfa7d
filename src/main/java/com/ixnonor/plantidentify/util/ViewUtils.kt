package com.ixnonor.plantidentify.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.repo.formatInterval
import java.util.Calendar
import java.util.Date

fun openUrlInBrowser(context: Context, url: String) {
    val webpage: Uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, webpage)

    // Add a FLAG_ACTIVITY_NEW_TASK flag to handle opening a new activity from a non-activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // Without a matching activity, startActivity would throw, so the call is skipped.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
        Log.e("lkdja", "context.startActivity(intent)")
    } else {
        // Handle the case where there's no app to handle the URL
        Log.e("lkdja", "Handle the case where there's no app to handle the URL")
    }
}

fun EditText.showSoftKeyboard() {
    // Focus comes first because the input method shows the keyboard only for the focused view.
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
/**
 * Opens the keyboard for view after delayMs, so a popup holding it is on screen first.
 */
fun Context.showKeyboard(view: EditText, delayMs: Long = 0) {
    view.postDelayed({ view.showSoftKeyboard() }, delayMs)
}

fun CardView.setCardBackgroundColorRes(@ColorRes colorRes: Int) {
    setCardBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun EditText.setupCursorAndHint(onSelected: () -> Unit) {
    isCursorVisible = false // Initially hide the cursor

    // The hint is coloured first and captured afterwards, so the hint restored on focus loss keeps
    // its colour span.
    setHintColorFromResourceOrDefault(R.color.editext_hint_color)
    val hint = hint

    // Set up a focus change listener to handle cursor and hint text behavior
    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // When the EditText gains focus, show the cursor and hide the hint
            isCursorVisible = true
            this.hint = ""
            // Called on every gain of focus, not just the first.
            onSelected()
        } else {
            // When the EditText loses focus, check if the text is empty
            if (text.isEmpty()) {
                // If the text is empty, set the hint and hide the cursor
                this.hint = hint
                isCursorVisible = false
            } else {
                // If the text is not empty, keep the cursor visible
                isCursorVisible = true
            }
        }
    }
}

fun EditText.setHintColorFromResource(colorResId: Int) {
    val color = ContextCompat.getColor(context, colorResId)
    setHintTextColor(color)
}
fun EditText.setHintColorFromResourceOrDefault(colorResId: Int, defaultColor: Int = Color.GRAY) {
    var color = defaultColor
    try {
        // Any failure to read the resource leaves the default colour, gray unless given.
        color = resources.getColor(colorResId)
    } catch (e: Exception) {
        // Use the default color if there's an error
    }

    val hintText = hint
    // A null or blank hint is left unchanged, so the colour applies only to hints set before this
    // call.
    if (hintText != null && hintText.isNotBlank()) {
        val spannable = SpannableString(hintText)
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            hintText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        hint = spannable
    }
}
/**
 * Replaces any earlier focus listener, including the one installed by setupCursorAndHint.
 */
fun EditText.onFocusChangedListenerX(onFocusChanged: (Boolean) -> Unit) {
    setOnFocusChangeListener { _, hasFocus ->
        // Call the provided callback with the focus state
        onFocusChanged(hasFocus)
    }
}

fun EditText.addTextChangeListenerX(onTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Implement if needed
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Implement if needed
        }

        override fun afterTextChanged(s: Editable?) {
            // Call the provided callback with the new text
            val newText = s?.toString() ?: ""
            // A null Editable is passed on as an empty string.
            onTextChanged(newText)
        }
    })
}

fun EditText.setupCursorAndHint() {
    isCursorVisible = false // Initially hide the cursor

    // Must run before the hint is captured below so the restored hint keeps its colour.
    setHintColorFromResourceOrDefault(R.color.editext_hint_color)
    val hint = hint

    // Set up a focus change listener to handle cursor and hint text behavior
    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // When the EditText gains focus, show the cursor and hide the hint
            isCursorVisible = true
            // Clearing the hint drops the colour span; only the captured copy still has it.
            this.hint = ""
        } else {
            // When the EditText loses focus, check if the text is empty
            if (text.isEmpty()) {
                // If the text is empty, set the hint and hide the cursor
                this.hint = hint
                isCursorVisible = false
            } else {
                // If the text is not empty, keep the cursor visible
                isCursorVisible = true
            }
        }
    }
}
fun View.changeBg(drawable:Int,context:Context){
    background = ContextCompat.getDrawable(context, drawable);

}

fun TextView.setTextColorResource(colorResId: Int) {
    val color: Int = ContextCompat.getColor(context, colorResId)
    setTextColor(color)
}


fun ReminderData.renderReminderData(view: View,showPlantName:Boolean?=false,showUpcoming:Boolean?=false,fixedDate:Boolean?=false) {
    // Get references to the views in the layout
    val tvPlantName: TextView = view.findViewById(R.id.tvPlantName)
    val tvReminderType: TextView = view.findViewById(R.id.tvReminder)
    val tvCycle: TextView = view.findViewById(R.id.tvRepeatCycle)

    // Set plant name
    if(showPlantName==true) tvPlantName.show() else tvPlantName.hide()
    tvPlantName.text = plantName

    // Format time
    val scheduledTime = scheduleDateTime!!.toFormattedTime()

    // Set reminder type with bold interval
    val interval = formatInterval(intervalNum!!, intervalCycle!!,repeat)
    val reminderText = "${reminderType} ($interval)"
    val spannableText = SpannableString(reminderText)
    // The bold span covers exactly the reminderType prefix of "$reminderType ($interval)"; the !!
    // throws if reminderType is null.
    spannableText.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        reminderType!!.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    tvReminderType.text = spannableText

    // Set repeat text
    tvCycle.text = "${formatInterval(intervalNum!!, intervalCycle!!, repeat)} at $scheduledTime"

    // The upcoming date is computed only when requested and when repeat is 1; every other case
    // shows the stored schedule date.
    if(showUpcoming==true&&repeat==1){
        val currentTime = Calendar.getInstance().time

       // Compare
        if ( currentTime > Date(scheduleDateTime!!)) {
            // For a repeating reminder whose first date is already past, the next upcoming time
            // follows the pending repeat dates; with no pending dates the original schedule is the
            // base.
            val pendingRemindersPair = generatePairDates(System.currentTimeMillis())
            if(pendingRemindersPair.isNotEmpty()){
                // Counted from the start, one interval per pending date, so a start on the 31st
                // is not held at a shorter month's last day.
                tvCycle.text =
                    "${scheduleDateTime!!.calculateUpcomingTimestamp(copy(intervalNum = intervalNum!! * pendingRemindersPair.size)).toFormattedDateTimeWithoutYear()}"
            }else{

                tvCycle.text =
                    "${scheduleDateTime!!.calculateUpcomingTimestamp(this).toFormattedDateTimeWithoutYear()}"
            }
        } else {

            tvCycle.text =
                "${scheduleDateTime!!.toFormattedDateTimeWithoutYear()}"
        }

    }else{


        tvCycle.text =
            "${scheduleDateTime!!.toFormattedDateTimeWithoutYear()}"
    }
}
fun ReminderData.renderReminderDataFiveMinAdjust(view: View,showPlantName:Boolean?=false,showUpcoming:Boolean?=false,fixedDate:Boolean?=false,clickedDateTime:Long) {
    // Get references to the views in the layout
    val tvPlantName: TextView = view.findViewById(R.id.tvPlantName)
    val tvReminderType: TextView = view.findViewById(R.id.tvReminder)
    val tvCycle: TextView = view.findViewById(R.id.tvRepeatCycle)
    val tvHappening: RelativeLayout = view.findViewById(R.id.now)

    // Set plant name
    if(showPlantName==true) tvPlantName.show() else tvPlantName.hide()
    tvPlantName.text = plantName

    // Format time
    val scheduledTime = scheduleDateTime!!.toFormattedTime()

    // Set reminder type with bold interval
    val interval = formatInterval(intervalNum!!, intervalCycle!!,repeat)
    val reminderText = "${reminderType} ($interval)"
    val spannableText = SpannableString(reminderText)
    spannableText.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        reminderType!!.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    tvReminderType.text = spannableText

    // Set repeat text
    tvCycle.text = "${formatInterval(intervalNum!!, intervalCycle!!, repeat)} at $scheduledTime"

    if(showUpcoming==true&&repeat==1){
        val currentTime = Calendar.getInstance()
// Change time by 5 minutes in milliseconds
        val minutesInMillis = 5 * 60 * 1000
        // Moving "now" back by five minutes means a reminder scheduled within the last five
        // minutes still counts as not yet passed and keeps its own date instead of jumping to the
        // next repeat.
        currentTime.add(Calendar.MILLISECOND, -minutesInMillis)
        // Compare
        if (currentTime.time > Date(scheduleDateTime!!)) {
            // The pending dates are counted from five minutes before the clicked time, so the same
            // grace window applies to the generated repeats.
            val pendingRemindersPair = generatePairDates(clickedDateTime-minutesInMillis)
            if(pendingRemindersPair.isNotEmpty()){
                // Counted from the start, one interval per pending date, so a start on the 31st
                // is not held at a shorter month's last day.
                tvCycle.text =
                    "${scheduleDateTime!!.calculateUpcomingTimestamp(copy(intervalNum = intervalNum!! * pendingRemindersPair.size)).toFormattedDateTimeWithoutYear()}"
            }else{

                tvCycle.text =
                    "${scheduleDateTime!!.calculateUpcomingTimestamp(this).toFormattedDateTimeWithoutYear()}"
            }
        } else {
            // The "now" badge is shown only when the scheduled time has already passed but is
            // earlier than the clicked time plus five minutes.
            if(scheduleDateTime!!<System.currentTimeMillis()&&scheduleDateTime!!<clickedDateTime+minutesInMillis)tvHappening.show()
            tvCycle.text =
                "${scheduleDateTime!!.toFormattedDateTimeWithoutYear()}"

        }

    }else{
        tvCycle.text =
            "${scheduleDateTime!!.toFormattedDateTimeWithoutYear()}"

    }
}
fun View.addBottomMargin(marginInDp: Int) {
    val marginInPx = context.dpToPx(marginInDp)

    val layoutParams = layoutParams
    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams

    marginLayoutParams?.bottomMargin = marginInPx
    // Reassigning layoutParams makes the view lay out again with the new margin. Layout params
    // that are not MarginLayoutParams become null here.
    this.layoutParams = marginLayoutParams
}
fun View.addMargin(marginInDp: Int) {
    val marginInPx = context.dpToPx(marginInDp)

    val layoutParams = layoutParams
    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams

    marginLayoutParams?.setMargins(marginInPx, marginInPx, marginInPx, marginInPx)
    this.layoutParams = marginLayoutParams
}
fun ImageView.setImageViewSize(widthInDp: Int, heightInDp: Int) {
    val widthInPx = context.dpToPx(widthInDp)
    val heightInPx = context.dpToPx(heightInDp)

    val layoutParams = layoutParams
    // The view must already have layout params, for example from being inflated inside a parent,
    // or this throws.
    layoutParams.width = widthInPx
    layoutParams.height = heightInPx

    this.layoutParams = layoutParams
}
fun ImageView.setPaddingInDp(paddingInDp: Int) {
    val paddingInPx = context.dpToPx(paddingInDp)
    setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx)
}
fun Context.dpToPx(dp: Int): Int {
    // Adding 0.5f before truncating rounds to the nearest pixel: 15dp at density 2.75 is 41.25 +
    // 0.5 = 41.75, giving 41px, and 3dp at 2.5 is 7.5 + 0.5 = 8.0, giving 8px.
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}
// Extension function to set up the collapsible text behavior
fun TextView.setupCollapsibleText() {
    // Set initial maxLines and ellipsize
    maxLines = 4
    ellipsize = TextUtils.TruncateAt.END

    // Set click listener
    setOnClickListener {
        // Toggle between expanded and collapsed state
        if (maxLines == 4) {
            maxLines = Int.MAX_VALUE
            ellipsize = null
        } else {
            maxLines = 4
            ellipsize = TextUtils.TruncateAt.END
        }
    }
}

fun LinearLayout.addLayoutData(context: Context, titleField: String, valueField:String, imageIcon:Int,clickable:Boolean?=false,url:String?=null) {
    // Create a LinearLayout as the parent layout
    val parentLayout = LinearLayout(context)
    parentLayout.layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    parentLayout.setPadding(context.dpToPx(0), context.dpToPx(5), context.dpToPx(15), context.dpToPx(5))

    // Create an ImageView
    val imageView = ImageView(context).apply {


        // Set layout parameters for the ImageView
        layoutParams = LinearLayout.LayoutParams(
            context.dpToPx(40),
            context.dpToPx(40)
        ).apply {
            setMargins(0, 0, context.dpToPx(15), 0)
        }

        // Set padding for the ImageView
        setPadding(
            context.dpToPx(5),
            context.dpToPx(5),
            context.dpToPx(5),
            context.dpToPx(5)
        )

        // Set the image resource
        setImageResource(imageIcon)

        // Set a color filter to the image
        setColorFilter(ContextCompat.getColor(context, R.color.color_mushroom_brown))
    }

    // Create a LinearLayout for the TextViews
    val textLayout = LinearLayout(context).apply {
        // Set layout parameters for the LinearLayout
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Set orientation to vertical for stacking TextViews vertically
        orientation = LinearLayout.VERTICAL
    }

    // Create the first TextView
    val textView1 = TextView(context).apply {
        // Set layout parameters for the TextView
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Set text content
        text = titleField

        textSize = 14f
    }

    // Create the second TextView
    val textView2 = TextView(context).apply {
        // Set layout parameters for the TextView
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Set text content
        text = valueField

        setTextColor(ContextCompat.getColor(context, R.color.font_color_black))
        textSize = 20f
    }
    // Clicking the value text toggles between four lines and full length.
    textView2.setupCollapsibleText()
    // Add TextViews to the LinearLayout
    textLayout.addView(textView1)
    textLayout.addView(textView2)

    // Add ImageView and LinearLayout to the parent layout
    parentLayout.addView(imageView)
    parentLayout.addView(textLayout)

    // Set the parent layout as the container's content
    addView(parentLayout)

    // Create the divider view
    val dividerView = LinearLayout(context).apply {
        // Each call appends a row followed by a one-pixel divider, so rows and dividers alternate.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            1 // 1px height for the divider line
        )
        setBackgroundColor(0x6AC1C0C0)
    }

// Add the divider to the container below the parent layout
    addView(dividerView)

    if(clickable==true) {
        // This replaces the collapse toggle, so clicking the value text runs the row's click
        // handler instead.
        textView2.setOnClickListener {
            parentLayout.callOnClick()
        }
        textView2.changeTextColor(R.color.color_link)
        // The margin is set on this container, not on the row that was just added.
        addBottomMargin(100)
        parentLayout.setOnClickListener {
            try {
                // A null url makes the click do nothing; failures when opening the browser are
                // caught and printed.
                if (url != null) {
                    url.openInBrowser(context)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}

fun TextView.changeTextColor(colorResId: Int) {
    val color: Int = ContextCompat.getColor(context, colorResId)
    setTextColor(color)
}
fun View.adjustLayoutAndScrollOnKeyboardVisibility() {
    // The view must already be attached to a ViewGroup parent when this is called.
    val parentLayout = parent as ViewGroup
    val originalLayoutParams = layoutParams

    // The listener runs on every layout pass of the tree and is not removed.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val keyboardReciverView = this@adjustLayoutAndScrollOnKeyboardVisibility
            val r = Rect()
            // Get the visible display frame
            keyboardReciverView.getWindowVisibleDisplayFrame(r)

            val screenHeight = keyboardReciverView.rootView.height
            val visibleHeight = r.bottom - r.top

            // Adjust the layout based on the visible area
            if (visibleHeight < screenHeight) {
                // Visible area is smaller than the screen, fit the view to it
                originalLayoutParams.height = visibleHeight

                // Apply the new layout params
                parentLayout.updateViewLayout(keyboardReciverView, originalLayoutParams)
                Log.e("alkdjf", "show")
            } else {
                // This height is only stored in the params object; it takes effect at the next
                // updateViewLayout or layout request.
                originalLayoutParams.height = screenHeight
                Log.e("alkdjf", "hide ")
            }
        }
    })
}
