/*
 * Describes the ButtonWithWebviewPane.Actions message to the pbandk runtime, so it can encode,
 * decode and map to JSON a value holding one of four tap or exit actions. Each FieldDescriptor
 * ties a proto field name and tag to the Actions property it reads and to the companion of the
 * nested action message it holds.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * The object is used as a function value, and each call builds a new descriptor, since the body
 * keeps no cached instance.
 */
internal object ActionsDescriptorProvider : () -> MessageDescriptor<ButtonWithWebviewPane.Actions> {
    /**
     * The positional true is pbandk's oneof-member flag, set on all four fields, so at most one of
     * buttonDisclaimerTap, buttonTap, secondaryButtonTap or exit is set at a time. Tags 1 to 4 are
     * the wire numbers, and changing one would stop data already encoded from decoding.
     */
    override fun invoke(): MessageDescriptor<ButtonWithWebviewPane.Actions> =
        MessageDescriptor(
            ButtonWithWebviewPane.Actions::class,
            ButtonWithWebviewPane.Actions.Companion,
            listOf(
                FieldDescriptor(
                    ButtonWithWebviewPane.Actions.Companion::descriptor,
                    "button_disclaimer_tap",
                    1,
                    FieldDescriptor.Type.Message(ButtonWithWebviewPane.Actions.ButtonDisclaimerTapAction.Companion),
                    ButtonWithWebviewPane.Actions::buttonDisclaimerTap,
                    true,
                    "buttonDisclaimerTap"
                ),
                FieldDescriptor(
                    ButtonWithWebviewPane.Actions.Companion::descriptor,
                    "button_tap",
                    2,
                    FieldDescriptor.Type.Message(ButtonWithWebviewPane.Actions.ButtonTapAction.Companion),
                    ButtonWithWebviewPane.Actions::buttonTap,
                    true,
                    "buttonTap"
                ),
                FieldDescriptor(
                    ButtonWithWebviewPane.Actions.Companion::descriptor,
                    "secondary_button_tap",
                    3,
                    FieldDescriptor.Type.Message(ButtonWithWebviewPane.Actions.SecondaryButtonTapAction.Companion),
                    ButtonWithWebviewPane.Actions::secondaryButtonTap,
                    true,
                    "secondaryButtonTap"
                ),
                FieldDescriptor(
                    ButtonWithWebviewPane.Actions.Companion::descriptor,
                    "exit",
                    4,
                    FieldDescriptor.Type.Message(ButtonWithWebviewPane.Actions.ExitAction.Companion),
                    ButtonWithWebviewPane.Actions::exit,
                    true,
                    "exit"
                )
            )
        )
}
