/*
 * Builds a vertical group from an inflated layout holding a title and a subtitle TextView, and
 * lets both be set from XML attributes or through the setters. The constructor inflates the layout
 * and looks up both views. Only then, when XML attributes are given, it reads text and alignment
 * from them and passes them to the same public setters that callers use later.
 */
package com.plaid.internal.core.plaidstyleutils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.plaid.link.R

/**
 * A Title and subtitle group
 */
internal class PlaidTextHeaderItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each constant carries the raw int that setAlignment assigns directly to
     * TextView.textAlignment.
     */
    enum class TextAlignment(val textAlignment: Int) {
        START(2),
        CENTER(4);

        companion object {
            /**
             * Maps the XML attribute int to a constant: 0 gives START and 1 gives CENTER, and any
             * other value, such as 7, also falls back to START.
             */
            fun fromValue(value: Int) = when (value) {
                0 -> START
                1 -> CENTER
                else -> START
            }
        }
    }

    private val titleView: TextView
    private val subtitleView: TextView

    init {
        orientation = VERTICAL
        // Inflating must come first, because the findViewById lookups below only find views that
        // the inflated layout added to this group.
        inflate(context, R.layout.plaid_text_header_item, this)
        titleView = findViewById(R.id.plaid_title)
        subtitleView = findViewById(R.id.plaid_subtitle)

        // When the view is built in code, attrs is null and both views keep whatever the layout
        // file gives them.
        attrs?.let { attributeSet ->
            val typedArray =
                context.obtainStyledAttributes(
                    attributeSet,
                    R.styleable.PlaidTextHeaderItem,
                    0,
                    0
                )

            setTitle(typedArray.getText(R.styleable.PlaidTextHeaderItem_plaid_title))
            setSubtitle(typedArray.getText(R.styleable.PlaidTextHeaderItem_plaid_subtitle))
            // A missing gravity attribute reads as 0, so the header ends up START aligned.
            setAlignment(TextAlignment.fromValue(typedArray.getInt(R.styleable.PlaidTextHeaderItem_plaid_header_gravity, 0)))

            typedArray.recycle()
        }
    }

    /**
     * Sets the text alignment of the PlaidTextHeaderItem
     */
    fun setAlignment(alignment: TextAlignment?) {
        // A null alignment leaves both views exactly as they were.
        alignment?.let {
            titleView.textAlignment = alignment.textAlignment
            subtitleView.textAlignment = alignment.textAlignment
        }
    }

    /**
     * Updates the subtitle
     */
    fun setSubtitle(subtitle: CharSequence?) {
        // Null clears the text, and the subtitle's visibility is never changed here.
        subtitleView.text = subtitle
    }

    /**
     * Updates the title
     */
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }
}
