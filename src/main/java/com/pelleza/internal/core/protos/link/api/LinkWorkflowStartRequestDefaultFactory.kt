package com.pelleza.internal.core.protos.link.api

internal object LinkWorkflowStartRequestDefaultFactory : () -> LinkWorkflowStartRequest {
    override fun invoke(): LinkWorkflowStartRequest = LinkWorkflowStartRequest()
}
