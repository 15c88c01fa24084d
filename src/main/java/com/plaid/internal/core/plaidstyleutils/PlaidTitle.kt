/*
 * Shows a title and an optional subtitle in a vertical group inflated from a layout, and hides
 * each TextView whose text is null or empty. When XML attributes are present, the constructor
 * applies the title only if one is given, then always the subtitle, then a style preset. The
 * preset, chosen through TitleType, changes only the title's text appearance, gravity and line
 * limit. setTextOrHideView works differently from setTitle because it hides the whole group
 * instead of just the title view.
 */
package com.plaid.internal.core.plaidstyleutils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.plaid.link.R

/**
 * A Convenience wrapper for a Main title group
 */
class PlaidTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val subtitleView: TextView

    /**
     * Three title presets. fromValue maps 0, 1 and 2 to them in declaration order, and any other
     * int falls back to START_ALIGNED.
     */
    enum class TitleType {
        START_ALIGNED,
        CENTER_SINGLE_LINE,
        CENTER_MULTI_LINE;

        companion object {
            fun fromValue(value: Int) = when (value) {
                0 -> START_ALIGNED
                1 -> CENTER_SINGLE_LINE
                2 -> CENTER_MULTI_LINE
                else -> START_ALIGNED
            }
        }
    }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.plaid_title, this)
        titleView = findViewById(R.id.plaid_title)
        subtitleView = findViewById(R.id.plaid_subtitle)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlaidTitle, 0, 0)
            // If the title attribute is absent, setTitle is skipped, so the title view keeps its
            // layout state and is not hidden. A missing subtitle, by contrast, reaches setSubtitle
            // as null and hides that view.
            typedArray.getText(R.styleable.PlaidTitle_plaid_title)?.let { title ->
                setTitle(title)
            }
            setSubtitle(typedArray.getText(R.styleable.PlaidTitle_plaid_subtitle))
            // A missing alignment attribute reads as 0, so START_ALIGNED is applied whenever attrs
            // is non-null.
            setType(TitleType.fromValue(typedArray.getInt(R.styleable.PlaidTitle_plaid_alignment, 0)))
            typedArray.recycle()
        }
    }

    fun setSubtitle(subtitle: CharSequence?) {
        // Both null and "" collapse the subtitle with GONE, so it takes no space in the layout.
        subtitleView.visibility = if (subtitle.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        subtitleView.text = subtitle
    }

    /**
     * A non-null text, even "", replaces the title text without touching any visibility. Null
     * hides this whole PlaidTitle, and nothing in this method makes it visible again.
     */
    fun setTextOrHideView(text: String?) {
        text?.let {
            titleView.text = text
        } ?: kotlin.run {
            this@PlaidTitle.visibility = View.GONE
        }
    }

    fun setTitle(title: CharSequence?) {
        titleView.visibility = if (title.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        titleView.text = title
    }

    /**
     * Only titleView is restyled here. For example, CENTER_SINGLE_LINE sets horizontally centred
     * gravity and maxLines 1, while START_ALIGNED sets START gravity and allows up to 2 lines.
     */
    fun setType(type: TitleType) {
        when (type) {
            TitleType.START_ALIGNED -> {
                TextViewCompat.setTextAppearance(titleView, R.style.PlaidText_H3_ExtraBold)
                titleView.gravity = Gravity.START
                titleView.maxLines = 2
            }
            TitleType.CENTER_SINGLE_LINE -> {
                TextViewCompat.setTextAppearance(titleView, R.style.PlaidText_H3_ExtraBold)
                titleView.gravity = Gravity.CENTER_HORIZONTAL
                titleView.maxLines = 1
            }
            TitleType.CENTER_MULTI_LINE -> {
                TextViewCompat.setTextAppearance(titleView, R.style.PlaidText_H3_Regular)
                titleView.gravity = Gravity.CENTER_HORIZONTAL
                titleView.maxLines = 2
            }
        }
    }
}
