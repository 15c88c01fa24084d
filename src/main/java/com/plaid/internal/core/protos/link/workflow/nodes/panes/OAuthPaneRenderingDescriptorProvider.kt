/*
 * Builds the pbandk descriptor for OAuthPane.Rendering, the largest message here. It starts with
 * two string fields, login_uri (1) and oauth_state_id (2). Three OAuthPane.Rendering.Content
 * messages follow: before (3), during (4) and after (5). Last comes an OAuthPane.Rendering.Events
 * message, events (6), so one rendering nests three content blocks and one events block.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneRenderingDescriptorProvider: () -> MessageDescriptor<OAuthPane.Rendering> {
    /**
     * Each FieldDescriptor pairs the wire tag and proto name with a property reference for reading
     * and a jsonName for JSON. The three Content fields share one type, so only tag and name tell
     * them apart; for example, during is tag 4 in binary and "during" in JSON.
     */
    override fun invoke() = MessageDescriptor(
        OAuthPane.Rendering::class,
        OAuthPane.Rendering,
        listOf<FieldDescriptor<OAuthPane.Rendering, out Any?>>(
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Companion::descriptor,
            name = "login_uri",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            value = OAuthPane.Rendering::loginUri,
            jsonName = "loginUri",
        ),
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Companion::descriptor,
            name = "oauth_state_id",
            number = 2,
            type = FieldDescriptor.Type.Primitive.String(),
            value = OAuthPane.Rendering::oauthStateId,
            jsonName = "oauthStateId",
        ),
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Companion::descriptor,
            name = "before",
            number = 3,
            type = FieldDescriptor.Type.Message(OAuthPane.Rendering.Content),
            value = OAuthPane.Rendering::before,
            jsonName = "before",
        ),
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Companion::descriptor,
            name = "during",
            number = 4,
            type = FieldDescriptor.Type.Message(OAuthPane.Rendering.Content),
            value = OAuthPane.Rendering::during,
            jsonName = "during",
        ),
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Companion::descriptor,
            name = "after",
            number = 5,
            type = FieldDescriptor.Type.Message(OAuthPane.Rendering.Content),
            value = OAuthPane.Rendering::after,
            jsonName = "after",
        ),
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Companion::descriptor,
            name = "events",
            number = 6,
            type = FieldDescriptor.Type.Message(OAuthPane.Rendering.Events),
            value = OAuthPane.Rendering::events,
            jsonName = "events",
        )
    )
    )
    /**
     * `$instance` holds one provider object that callers can reuse.
     */
    companion object {
        val `$instance` = OAuthPaneRenderingDescriptorProvider()
    }
}
