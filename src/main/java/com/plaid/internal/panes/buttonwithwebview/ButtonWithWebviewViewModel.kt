/*
 * Backs a pane that shows a button and a web view. It loads the pane's rendering in the view-model
 * coroutine scope, requires it to be the button-with-webview kind and publishes it through a relay
 * for the view. Every send uses the loaded pane's node id, so taps can only be sent after that
 * load has finished.
 */
package com.plaid.internal.panes.buttonwithwebview

import androidx.lifecycle.viewModelScope
import com.jakewharton.rxrelay2.BehaviorRelay
import com.plaid.internal.ButtonWithWebviewComponent
import com.plaid.internal.LinkComponent
import com.plaid.internal.PaneHostComponent
import com.plaid.internal.PaneViewModel
import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonWithWebviewPane
import com.plaid.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import com.plaid.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.plaid.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import com.plaid.internal.model.WorkflowPaneId
import java.security.InvalidParameterException
import kotlinx.coroutines.launch

internal class ButtonWithWebviewViewModel(
    paneId: WorkflowPaneId,
    paneHostComponent: PaneHostComponent
) : PaneViewModel(paneId, paneHostComponent) {

    /**
     * Set only by the launched load; onButtonTap or sendAction throw if called before it
     * completes.
     */
    lateinit var pane: PaneRendering
    var events: ButtonWithWebviewPane.Rendering.Events? = null
    /**
     * Each lazy wraps one action variant built from its default instance, created on first read of
     * value.
     */
    val buttonTapActions: Lazy<ButtonWithWebviewPane.Actions> = lazy {
        ButtonWithWebviewPane.Actions(
            ButtonWithWebviewPane.Actions.Action.ButtonTap(ButtonWithWebviewPane.Actions.ButtonTapAction.defaultInstance)
        )
    }
    val secondaryTapActions: Lazy<ButtonWithWebviewPane.Actions> = lazy {
        ButtonWithWebviewPane.Actions(
            ButtonWithWebviewPane.Actions.Action.SecondaryButtonTap(ButtonWithWebviewPane.Actions.SecondaryButtonTapAction.defaultInstance)
        )
    }
    val exitActions: Lazy<ButtonWithWebviewPane.Actions> = lazy {
        ButtonWithWebviewPane.Actions(
            ButtonWithWebviewPane.Actions.Action.Exit(ButtonWithWebviewPane.Actions.ExitAction.defaultInstance)
        )
    }

    /**
     * A BehaviorRelay replays the latest rendering to observers that subscribe after the load
     * emitted.
     */
    val renderingRelay: BehaviorRelay<ButtonWithWebviewPane.Rendering> = BehaviorRelay.create()

    init {
        // Inject dependencies from the pane host component.
        ((paneHostComponent.paneComponent() as LinkComponent.PaneComponentImpl).buttonWithWebviewComponent() as ButtonWithWebviewComponent).inject(this)

        viewModelScope.launch {
            pane = loadPane(paneId)
            // Any other rendering kind throws here, so nothing is emitted and events stays null.
            val paneRendering = pane.buttonWithWebview
                ?: throw InvalidParameterException(
                    "Pane rendering must be ButtonWithWebview. was ${pane.rendering}"
                )
            renderingRelay.accept(paneRendering)
            events = paneRendering.events
            handleOnAppear(events?.onAppear)
        }
    }

    override fun onButtonTap() {
        sendPaneOutput(
            pane.paneNodeId,
            PaneOutput.Output.ButtonWithWebview(buttonTapActions.value),
            null
        )
    }

    /**
     * A null sdkEvent becomes an empty list, whereas onButtonTap passes null for the events.
     */
    fun sendAction(action: ButtonWithWebviewPane.Actions, sdkEvent: SDKEvent?) {
        sendPaneOutput(
            pane.paneNodeId,
            PaneOutput.Output.ButtonWithWebview(action),
            listOfNotNull(sdkEvent)
        )
    }
}
