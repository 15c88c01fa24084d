/*
 * Root container for Link screens, a FrameLayout that finds its progress bar once its inflated
 * children are attached.
 */
package com.plaid.internal.link.root

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.plaid.link.R

/**
 * Root view of link components.
 */
internal class LinkRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only in onFinishInflate, so reading it earlier throws.
     */
    lateinit var progressBar: ProgressBar

    override fun onFinishInflate() {
        super.onFinishInflate()
        progressBar = findViewById(R.id.root_progress_bar)
    }
}
