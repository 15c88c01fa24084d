/*
 * Gives pbandk the descriptor for OAuthPane.Rendering.Events. It has four repeated fields,
 * on_appear (1), on_redirect (2), on_close_redirect (3) and on_fail_redirect (4), each a list of
 * SDKEvent messages. Every field descriptor ties a tag and proto name to a property reference for
 * reading and to the camel-case name used in JSON.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneEventsDescriptorProvider: () -> MessageDescriptor<OAuthPane.Rendering.Events> {
    /**
     * Because each field is Repeated, a list may be empty or hold several SDKEvent entries. For
     * example, onAppear with two events is encoded as two separate entries under tag 1.
     */
    override fun invoke() = MessageDescriptor(
        OAuthPane.Rendering.Events::class,
        OAuthPane.Rendering.Events,
        listOf<FieldDescriptor<OAuthPane.Rendering.Events, out Any?>>(
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Events.Companion::descriptor,
            name = "on_appear",
            number = 1,
            type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(SDKEvent)),
            value = OAuthPane.Rendering.Events::onAppear,
            jsonName = "onAppear",
        ),
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Events.Companion::descriptor,
            name = "on_redirect",
            number = 2,
            type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(SDKEvent)),
            value = OAuthPane.Rendering.Events::onRedirect,
            jsonName = "onRedirect",
        ),
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Events.Companion::descriptor,
            name = "on_close_redirect",
            number = 3,
            type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(SDKEvent)),
            value = OAuthPane.Rendering.Events::onCloseRedirect,
            jsonName = "onCloseRedirect",
        ),
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Events.Companion::descriptor,
            name = "on_fail_redirect",
            number = 4,
            type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(SDKEvent)),
            value = OAuthPane.Rendering.Events::onFailRedirect,
            jsonName = "onFailRedirect",
        )
    )
    )
    /**
     * `$instance` gives one shared provider, so callers need not build a new one.
     */
    companion object {
        val `$instance` = OAuthPaneEventsDescriptorProvider()
    }
}
