package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.OauthNonceGetter
import com.pelleza.internal.OauthNonceSetter
import com.pelleza.internal.OauthStateIdGetter
import com.pelleza.internal.OauthStateIdSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object LegacyContinuationDescriptor : () -> MessageDescriptor<LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation> {
    override fun invoke(): MessageDescriptor<LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation> {
        val fields = listOf(
            FieldDescriptor(
                OauthStateIdGetter(LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation.Companion),
                "oauth_state_id",
                1, FieldDescriptor.Type.Primitive.String(), OauthStateIdSetter,
                jsonName = "oauthStateId"
            ),
            FieldDescriptor(
                OauthNonceGetter(LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation.Companion),
                "oauth_nonce",
                2, FieldDescriptor.Type.Primitive.String(), OauthNonceSetter,
                jsonName = "oauthNonce"
            )
        )

        return MessageDescriptor(
            LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation::class, LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation.Companion, fields,
        )
    }
}
