/*
 * Builds the pbandk message descriptor for OAuthContinuation, the type of the oauth_continuation
 * field in LinkWorkflowStartRequest. It lists two strings, response_redirect_uri (1) and
 * link_token (2). It also lists a nested legacy message (3) typed by LegacyContinuation, whose own
 * fields LegacyContinuationDescriptor lists.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.LegacyContinuationGetter
import com.plaid.internal.LegacyContinuationSetter
import com.plaid.internal.LinkTokenGetter
import com.plaid.internal.LinkTokenSetter
import com.plaid.internal.ResponseRedirectUriGetter
import com.plaid.internal.ResponseRedirectUriSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object OAuthContinuationDescriptor : () -> MessageDescriptor<LinkWorkflowStartRequest.OAuthContinuation> {
    override fun invoke(): MessageDescriptor<LinkWorkflowStartRequest.OAuthContinuation> {
        // The nested legacy field does not set hasPresence, unlike the message fields flagged in
        // LinkWorkflowStartRequestDescriptor. Its JSON name is the same as its proto name.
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

        // Each call returns a new descriptor over the list just built.
        return MessageDescriptor(
            LinkWorkflowStartRequest.OAuthContinuation::class, LinkWorkflowStartRequest.OAuthContinuation.Companion, fields,
        )
    }
}
