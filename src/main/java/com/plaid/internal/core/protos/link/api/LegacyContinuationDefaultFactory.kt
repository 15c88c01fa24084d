/*
 * Supplies a freshly constructed LegacyContinuation, built with no arguments, as its default
 * instance.
 */
package com.plaid.internal.core.protos.link.api

internal object LegacyContinuationDefaultFactory : () -> LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation {
    override fun invoke(): LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation = LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation()
}
