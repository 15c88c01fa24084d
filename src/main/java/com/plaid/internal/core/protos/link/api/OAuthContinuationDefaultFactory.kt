/*
 * Returns a new OAuthContinuation built with no arguments, leaving every field at its default.
 */
package com.plaid.internal.core.protos.link.api

internal object OAuthContinuationDefaultFactory : () -> LinkWorkflowStartRequest.OAuthContinuation {
    override fun invoke(): LinkWorkflowStartRequest.OAuthContinuation = LinkWorkflowStartRequest.OAuthContinuation()
}
