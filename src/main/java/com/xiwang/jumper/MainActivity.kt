package com.xiwang.jumper

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.youjumpijump.R

/** The app's only screen, built from Views in code: the current page above a tab bar of pages. */
class MainActivity : Activity() {
    val textColor = 0xFF1F2328.toInt()
    val mutedColor = 0xFF6B7280.toInt()
    val cardColor = 0xFFFFFFFF.toInt()
    val codeBackground = 0xFFEEF1F4.toInt()
    val accentColor = 0xFF2F6FED.toInt()
    private val backgroundColor = 0xFFF4F5F7.toInt()

    /** The number of the page shown. */
    var currentPage = 0

    /** The last status message, such as the outcome of an import. */
    var currentSide = ""

    private lateinit var pages: Array<String>
    private lateinit var pageTitle: TextView
    private val tabs = ArrayList<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pages = resources.getStringArray(R.array.main_pages)
        val content = FrameLayout(this)
        content.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16))
        pageTitle = createLabel(pages[currentPage], 22f, textColor, true)
        content.addView(pageTitle)
        val navBar = LinearLayout(this)
        navBar.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8))
        navBar.background = roundedBackground(cardColor, 0)
        pages.forEachIndexed { index, title ->
            val tab = createLabel(title, 14f, mutedColor, false)
            tab.gravity = Gravity.CENTER
            tab.setPadding(0, dpToPx(10), 0, dpToPx(10))
            tab.setOnClickListener { openPage(index) }
            tabs += tab
            navBar.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(backgroundColor)
        root.addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(navBar)
        setContentView(root)
        openPage(currentPage)
    }

    /** Shows page [page] and marks its tab. */
    fun openPage(page: Int) {
        currentPage = page
        pageTitle.text = pages[page]
        tabs.forEachIndexed { index, tab ->
            val selected = index == page
            tab.setTextColor(if (selected) cardColor else mutedColor)
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tab.background = if (selected) roundedBackground(accentColor, 18) else null
        }
    }

    /** Builds the screen anew, after its data changed. */
    fun reload() = recreate()

    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    fun createLabel(text: String, sizeSp: Float, color: Int, bold: Boolean): TextView {
        val label = TextView(this)
        label.text = text
        label.textSize = sizeSp
        label.setTextColor(color)
        if (bold) label.typeface = Typeface.DEFAULT_BOLD
        return label
    }

    fun roundedBackground(color: Int, radiusDp: Int): Drawable {
        val background = GradientDrawable()
        background.setColor(color)
        background.cornerRadius = dpToPx(radiusDp).toFloat()
        return background
    }

    companion object {
        /** Opens [page] on [activity]; [defaults] marks the arguments the caller left at their defaults. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun openPage(activity: MainActivity, page: Int, defaults: Int) = activity.openPage(page)
    }
}
