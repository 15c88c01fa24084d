/*
 * Describes ConsentPane.Actions to pbandk as four oneof members at tags 1 to 4:
 * button_disclaimer_tap, button_tap, secondary_button_tap and exit. Each is typed as the matching
 * action message, and the descriptors for those messages below have no fields. Because all four
 * share one oneof, a decoded Actions carries at most one user action. Each field's accessor comes
 * from an imported Accessor class applied to the companion, and its value from the instance of the
 * matching Default object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ButtonDisclaimerTapAccessor
import com.plaid.internal.ButtonDisclaimerTapDefault
import com.plaid.internal.ButtonTapAccessor2
import com.plaid.internal.ButtonTapDefault
import com.plaid.internal.ExitAccessor
import com.plaid.internal.ExitDefault
import com.plaid.internal.SecondaryButtonTapAccessor
import com.plaid.internal.SecondaryButtonTapDefault

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * The suppression only silences the IDE spell-check inspection for this object and has no runtime
 * effect.
 */
@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneActionsDescriptor : () -> MessageDescriptor<ConsentPane.Actions> {
    /**
     * Each call builds a new descriptor. For example, decoded bytes holding tag 2 yield an Actions
     * whose button tap branch is set while the other three are not; the JSON key for that branch
     * is buttonTap.
     */
    override fun invoke(): MessageDescriptor<ConsentPane.Actions> = MessageDescriptor(
        messageClass = ConsentPane.Actions::class,
        messageCompanion = ConsentPane.Actions.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = ButtonDisclaimerTapAccessor(ConsentPane.Actions.Companion),
                name = "button_disclaimer_tap",
                jsonName = "buttonDisclaimerTap",
                number = 1,
                type = FieldDescriptor.Type.Message(ConsentPane.Actions.ButtonDisclaimerTapAction.Companion),
                value = ButtonDisclaimerTapDefault.instance,
                oneofMember = true
            ),
            FieldDescriptor(
                messageDescriptor = ButtonTapAccessor2(ConsentPane.Actions.Companion),
                name = "button_tap",
                jsonName = "buttonTap",
                number = 2,
                type = FieldDescriptor.Type.Message(ConsentPane.Actions.ButtonTapAction.Companion),
                value = ButtonTapDefault.instance,
                oneofMember = true
            ),
            FieldDescriptor(
                messageDescriptor = SecondaryButtonTapAccessor(ConsentPane.Actions.Companion),
                name = "secondary_button_tap",
                jsonName = "secondaryButtonTap",
                number = 3,
                type = FieldDescriptor.Type.Message(ConsentPane.Actions.SecondaryButtonTapAction.Companion),
                value = SecondaryButtonTapDefault.instance,
                oneofMember = true
            ),
            FieldDescriptor(
                messageDescriptor = ExitAccessor(ConsentPane.Actions.Companion),
                name = "exit",
                jsonName = "exit",
                number = 4,
                type = FieldDescriptor.Type.Message(ConsentPane.Actions.ExitAction.Companion),
                value = ExitDefault.instance,
                oneofMember = true
            )
        )
    )
}
