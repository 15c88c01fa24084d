package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.LegacyContinuationGetter
import com.pelleza.internal.LegacyContinuationSetter
import com.pelleza.internal.LinkTokenGetter
import com.pelleza.internal.LinkTokenSetter
import com.pelleza.internal.ResponseRedirectUriGetter
import com.pelleza.internal.ResponseRedirectUriSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object OAuthContinuationDescriptor : () -> MessageDescriptor<LinkWorkflowStartRequest.OAuthContinuation> {
    override fun invoke(): MessageDescriptor<LinkWorkflowStartRequest.OAuthContinuation> {
        val fields = listOf(
            FieldDescriptor(
                ResponseRedirectUriGetter(LinkWorkflowStartRequest.OAuthContinuation.Companion),
                "response_redirect_uri",
                1, FieldDescriptor.Type.Primitive.String(), ResponseRedirectUriSetter,
                jsonName = "responseRedirectUri"
            ),
            FieldDescriptor(
                LinkTokenGetter(LinkWorkflowStartRequest.OAuthContinuation.Companion),
                "link_token",
                2, FieldDescriptor.Type.Primitive.String(), LinkTokenSetter,
                jsonName = "linkToken"
            ),
            FieldDescriptor(
                LegacyContinuationGetter(LinkWorkflowStartRequest.OAuthContinuation.Companion),
                "legacy",
                3, FieldDescriptor.Type.Message(LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation), LegacyContinuationSetter,
                jsonName = "legacy"
            )
        )

        return MessageDescriptor(
            LinkWorkflowStartRequest.OAuthContinuation::class, LinkWorkflowStartRequest.OAuthContinuation.Companion, fields,
        )
    }
}
