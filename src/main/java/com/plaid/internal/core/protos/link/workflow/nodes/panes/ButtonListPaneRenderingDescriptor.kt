/*
 * Describes the ButtonListPane.Rendering message to pbandk as ten singular message-typed fields,
 * each tied to its proto name, wire number, nested companion, Kotlin getter and JSON name. The
 * nested types are one RenderedInstitution, three LocalizedString texts (message, message_detail,
 * disclaimer), five ButtonContent slots and one Events block. Each invocation builds a new
 * descriptor, and every field reaches its parent lazily through Rendering.Companion::descriptor,
 * so the field list can be built before the parent descriptor exists.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Rendering
import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Rendering.Events
import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

/**
 * Wire numbers are 2 and then 6 through 14, so tags 1 and 3 to 5 match none of these fields.
 * Changing a number stops already-encoded messages from decoding into the same property. None of
 * these fields passes the oneof flag that the Actions fields set, so each is an independent field
 * rather than one choice among several. The jsonName values are camelCase forms of the snake_case
 * proto names, for example message_detail becomes messageDetail and button_three becomes
 * buttonThree, and they give the keys used in JSON form.
 */
public object ButtonListPaneRenderingDescriptor : Function0<MessageDescriptor<Rendering>> by { MessageDescriptor(
    Rendering::class,
    Rendering,
    listOf(
        FieldDescriptor(
            Rendering.Companion::descriptor,
            "institution",
            2,
            Type.Message(messageCompanion = RenderedInstitution),
            Rendering::institution,
            jsonName = "institution"
        ),
        FieldDescriptor(
            Rendering.Companion::descriptor,
            "message",
            6,
            Type.Message(messageCompanion = LocalizedString),
            Rendering::message,
            jsonName = "message"
        ),
        FieldDescriptor(
            Rendering.Companion::descriptor,
            "message_detail",
            7,
            Type.Message(messageCompanion = LocalizedString),
            Rendering::messageDetail,
            jsonName = "messageDetail"
        ),
        FieldDescriptor(
            Rendering.Companion::descriptor,
            "button_one",
            8,
            Type.Message(messageCompanion = ButtonContent),
            Rendering::buttonOne,
            jsonName = "buttonOne"
        ),
        FieldDescriptor(
            Rendering.Companion::descriptor,
            "button_two",
            9,
            Type.Message(messageCompanion = ButtonContent),
            Rendering::buttonTwo,
            jsonName = "buttonTwo"
        ),
        FieldDescriptor(
            Rendering.Companion::descriptor,
            "button_three",
            10,
            Type.Message(messageCompanion = ButtonContent),
            Rendering::buttonThree,
            jsonName = "buttonThree"
        ),
        FieldDescriptor(
            Rendering.Companion::descriptor,
            "button_four",
            11,
            Type.Message(messageCompanion = ButtonContent),
            Rendering::buttonFour,
            jsonName = "buttonFour"
        ),
        FieldDescriptor(
            Rendering.Companion::descriptor,
            "button_five",
            12,
            Type.Message(messageCompanion = ButtonContent),
            Rendering::buttonFive,
            jsonName = "buttonFive"
        ),
        FieldDescriptor(
            Rendering.Companion::descriptor,
            "disclaimer",
            13,
            Type.Message(messageCompanion = LocalizedString),
            Rendering::disclaimer,
            jsonName = "disclaimer"
        ),
        FieldDescriptor(
            Rendering.Companion::descriptor,
            "events",
            14,
            Type.Message(messageCompanion = Events),
            Rendering::events,
            jsonName = "events"
        )
    )
) }
