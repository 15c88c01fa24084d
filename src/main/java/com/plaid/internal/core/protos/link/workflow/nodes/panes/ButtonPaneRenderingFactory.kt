/*
 * Supplies a new ButtonPane.Rendering built with its constructor defaults, typed as a Message.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.Message

internal object ButtonPaneRenderingFactory : Function0<Message> {

  override operator fun invoke(): Message = ButtonPane.Rendering()
}
