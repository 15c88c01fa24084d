/*
 * Describes OAuthPane.Actions.SubmitAction to pbandk with two string fields: response_redirect_uri
 * (tag 1, JSON responseRedirectUri) and oauth_state_id (tag 2, JSON oauthStateId). Each descriptor
 * reads its value from the matching property and refers back to the companion's descriptor.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneSubmitActionDescriptorProvider: () -> MessageDescriptor<OAuthPane.Actions.SubmitAction> {
    /**
     * Both fields are plain strings and not oneof members, so either one or both can be set at
     * once. Their order in the list follows the tag numbers 1 and 2.
     */
    override fun invoke() = MessageDescriptor(
        OAuthPane.Actions.SubmitAction::class,
        OAuthPane.Actions.SubmitAction,
        listOf<FieldDescriptor<OAuthPane.Actions.SubmitAction, out Any?>>(
                FieldDescriptor(
            messageDescriptor = OAuthPane.Actions.SubmitAction.Companion::descriptor,
            name = "response_redirect_uri",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            value = OAuthPane.Actions.SubmitAction::responseRedirectUri,
            jsonName = "responseRedirectUri",
        ),
                FieldDescriptor(
            messageDescriptor = OAuthPane.Actions.SubmitAction.Companion::descriptor,
            name = "oauth_state_id",
            number = 2,
            type = FieldDescriptor.Type.Primitive.String(),
            value = OAuthPane.Actions.SubmitAction::oauthStateId,
            jsonName = "oauthStateId",
        )
    )
    )
    companion object {
        val `$instance` = OAuthPaneSubmitActionDescriptorProvider()
    }
}
