/*
 * Yields a new LinkWorkflowStartRequest made with every constructor default.
 */
package com.plaid.internal.core.protos.link.api

internal object LinkWorkflowStartRequestDefaultFactory : () -> LinkWorkflowStartRequest {
    override fun invoke(): LinkWorkflowStartRequest = LinkWorkflowStartRequest()
}
