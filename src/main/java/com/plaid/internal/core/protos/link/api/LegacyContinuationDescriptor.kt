/*
 * Builds the pbandk message descriptor for LegacyContinuation, which holds two string fields:
 * oauth_state_id with wire number 1 and oauth_nonce with number 2. Each field gets a getter bound
 * to the message companion and a setter object. The descriptor then joins the class, its companion
 * and this field list.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.OauthNonceGetter
import com.plaid.internal.OauthNonceSetter
import com.plaid.internal.OauthStateIdGetter
import com.plaid.internal.OauthStateIdSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object LegacyContinuationDescriptor : () -> MessageDescriptor<LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation> {
    override fun invoke(): MessageDescriptor<LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation> {
        // Entries are listed in ascending wire number. Each JSON name is the camelCase form of its
        // proto name, so oauth_nonce is read and written as oauthNonce.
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
