/*
 * Runs the Link flow in an activity that supplies a LinkWebViewPresenter and builds its view from
 * that presenter's args. It applies a status bar color from the launching intent. Redirect intents
 * that carry an error end the flow with a LinkExit. Other new intents replace the current one.
 * Pause and resume are recorded through updateActivityState on a background coroutine, and an
 * offline resume ends the flow with a no-network error.
 */
package com.plaid.internal.link

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.plaid.internal.BaseLinkActivity
import com.plaid.internal.LinkView
import com.plaid.internal.LinkWebViewPresenter
import com.plaid.internal.LinkWebViewViewFactory
import com.plaid.internal.applyStatusBarColor
import com.plaid.internal.isOnline
import com.plaid.internal.updateActivityState
import com.plaid.link.Plaid
import com.plaid.link.exception.LinkNoNetworkException
import com.plaid.link.internal.BasePlaid
import com.plaid.link.result.LinkError
import com.plaid.link.result.LinkExit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LinkWebViewActivity : BaseLinkActivity(), LinkWebViewPresenter.Host {

    /**
     * Read lazily the first time it is used, in onCreate, so a later setIntent does not change it.
     * It is null when the extra is absent.
     */
    private val statusBarColor: String? by lazy { intent.getStringExtra(EXTRA_STATUS_BAR_COLOR) }

    /**
     * The presenter must already exist and hold args. If either is missing, the !! throws, and a
     * presenter of another type fails the cast.
     */
    override fun createView(parentViewGroup: ViewGroup): LinkView =
        LinkWebViewViewFactory(
            args = (presenter as LinkWebViewPresenter?)?.args!!
        ).createView(parentViewGroup)

    override fun createPresenter() = LinkWebViewPresenter()

    override fun initPlaidComponent() {
        Plaid.providePlaidComponent(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar?.hide()
        applyStatusBarColor(this, statusBarColor)
    }

    override fun onNewIntent(intent: Intent?) {
        if (intent != null) {
            if (intent.getBooleanExtra(EXTRA_REDIRECT_ERROR, false)) {
                // A missing exception extra falls back to a generic IllegalStateException, so the
                // LinkExit always carries an error.
                val exception = if (intent.hasExtra(EXTRA_REDIRECT_ERROR_EXCEPTION)) {
                    (intent.getSerializableExtra(EXTRA_REDIRECT_ERROR_EXCEPTION) as Exception)
                } else {
                    IllegalStateException("Unknown redirect state")
                }

                // Ends the flow with result code 6148 and the error-carrying LinkExit.
                BasePlaid.INSTANCE.setLinkResultAndFinish(
                    this,
                    6148,
                    LinkExit(
                        error = LinkError.fromException(exception),
                    )
                )
                // Returning here skips both setIntent and super.onNewIntent for error redirects.
                return
            } else {
                // Later reads of the activity's intent see this redirect instead of the launching
                // intent.
                setIntent(intent)
            }
        }
        super.onNewIntent(intent)
    }

    override fun getActivityName() = "Link Activity"

    enum class ActivityState {
        RESUMED,
        PAUSED
    }

    public override fun onPause() {
        super.onPause()
        val state = ActivityState.PAUSED
        // Runs on lifecycleScope, so the update is cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            updateActivityState(state)
        }
    }

    public override fun onResume() {
        super.onResume()

        // Connectivity is checked before RESUMED is recorded, so an offline resume finishes
        // without reporting that state.
        if (!isOnline()) {
            BasePlaid.INSTANCE.setLinkResultAndFinish(
                this,
                6148,
                LinkExit(
                    error = LinkError.fromException(LinkNoNetworkException),
                )
            )
            return
        }

        val state = ActivityState.RESUMED
        lifecycleScope.launch(Dispatchers.IO) {
            updateActivityState(state)
        }
    }

    companion object {
        const val EXTRA_STATUS_BAR_COLOR = "extra_status_bar_color"
        const val EXTRA_REDIRECT_ERROR = "redirect_error"
        const val EXTRA_REDIRECT_ERROR_EXCEPTION = "redirect_error_exception"
    }
}
