/*
 * Defines pbandk protobuf message types for a pane that shows a header, buttons, a disclaimer and
 * web content given either as a URL or as inline HTML, plus the actions the pane can report. Each
 * type decodes through its companion's decodeWith. Empty holders are created, u.readMessage runs a
 * matching decoder that fills them and returns the unknown fields, and an immutable instance is
 * built from the holders. Merging with plus is handed to MessageMerger, while size and descriptor
 * are cached or shared. Rendering and Actions each keep one oneof field with typed accessors.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ButtonDisclaimerTapActionDecoder
import com.plaid.internal.ButtonTapActionDecoder
import com.plaid.internal.ButtonWithWebviewPaneDecoder
import com.plaid.internal.EventsDecoder
import com.plaid.internal.ActionsDecoder
import com.plaid.internal.ExitActionDecoder
import com.plaid.internal.RenderingDecoder
import com.plaid.internal.SecondaryButtonTapActionDecoder
import com.plaid.internal.MessageMerger
import kotlin.jvm.internal.Ref
import pbandk.ListWithSize

/**
 * The outer pane message has no fields of its own beyond unknownFields. Its content lives in the
 * nested Rendering and Actions types, each of which has its own companion decoder.
 */
data class ButtonWithWebviewPane(
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * Combines this message with another by handing both to MessageMerger. The result is typed as
     * ButtonWithWebviewPane, so callers need no cast.
     */
    override operator fun plus(other: pbandk.Message?): ButtonWithWebviewPane = MessageMerger.merge(this, other)
    /**
     * Computed once per instance on first access, which stays valid because the data class is
     * immutable. As a body property rather than a constructor property, it takes no part in
     * equals, hashCode or copy.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Read from the companion on each access, so all instances share one descriptor instead of
     * storing their own.
     */
    override val descriptor get() = Companion.descriptor

    /**
     * Describes what the pane shows. Every field is optional and defaults to null, so input with
     * none of them set decodes to the same values as Rendering(), apart from any unknown fields.
     */
    data class Rendering(
        /**
         * The header asset for the pane.
         */
        val headerAsset: RenderedAssetAppearance? = null,
        /**
         * The header text for the pane.
         */
        val header: LocalizedString? = null,
        /**
         * The disclaimer content for the button.
         */
        val buttonDisclaimer: HyperlinkContent? = null,
        /**
         * The content for the button.
         */
        val button: ButtonContent? = null,
        /**
         * The content for the secondary button.
         */
        val secondaryButton: ButtonContent? = null,
        /**
         * Events associated with this pane.
         */
        val events: Events? = null,
        /**
         * The content to be displayed in the webview.
         */
        val content: Content<*>? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {

        /**
         * Oneof for the webview source. Because content is a single field, it holds at most one of
         * Url or InlineHtml at a time. Both cases default to an empty string when built without an
         * argument.
         */
        sealed class Content<V>(value: V) : pbandk.Message.OneOf<V>(value) {
            class Url(url: String = "") : Content<String>(url)
            class InlineHtml(inlineHtml: String = "") : Content<String>(inlineHtml)
        }

        /**
         * Returns the string only when content holds the Url case, and null for InlineHtml or null
         * content. For example, content = Content.Url("u") gives url "u" and inlineHtml null.
         */
        val url: String?
            get() = (content as? Content.Url)?.value

        /**
         * Mirrors url for the InlineHtml case, so at most one of the two accessors is non-null.
         */
        val inlineHtml: String?
            get() = (content as? Content.InlineHtml)?.value

        /**
         * Merges through the same MessageMerger path as the outer pane, typed to Rendering.
         */
        override operator fun plus(other: pbandk.Message?): Rendering = MessageMerger.merge(this, other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor get() = Companion.descriptor

        /**
         * Groups the event payloads for the pane. onAppear is a list and defaults to empty rather
         * than null, while the two tap events are single optional values.
         */
        data class Events(
            /**
             * These events will be fired when the view is displayed.
             */
            val onAppear: List<SDKEvent> = emptyList(),
            /**
             * This event fires when the user taps the button.
             */
            val onButtonTap: SDKEvent? = null,
            /**
             * This event fires when the user taps the secondary button.
             */
            val onSecondaryButtonTap: SDKEvent? = null,
            override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
        ) : pbandk.Message {

            override operator fun plus(other: pbandk.Message?): Events = MessageMerger.merge(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor get() = Companion.descriptor

            companion object : pbandk.Message.Companion<Events> {
                /**
                 * Each holder starts null, so a field absent from the input keeps its null state
                 * in the result.
                 */
                override fun decodeWith(u: pbandk.MessageDecoder): Events {
                    // The decoder fills these holders while the fields are read.
                    val onAppear = Ref.ObjectRef<ListWithSize.Builder<SDKEvent>?>()
                    onAppear.element = null
                    val onButtonTap = Ref.ObjectRef<SDKEvent?>()
                    onButtonTap.element = null
                    val onSecondaryButtonTap = Ref.ObjectRef<SDKEvent?>()
                    onSecondaryButtonTap.element = null
                    // readMessage runs EventsDecoder over the input and returns the fields it did
                    // not consume. The holders are passed by position, so their order must match
                    // EventsDecoder's parameters.
                    val unknownFields = u.readMessage(this, EventsDecoder(onAppear, onButtonTap, onSecondaryButtonTap))
                    // ListWithSize.Builder.fixed turns the accumulated builder into the list
                    // field. When no onAppear entry was read, the holder is still null and fixed
                    // receives that null.
                    return Events(
                        ListWithSize.Builder.fixed(onAppear.element),
                        onButtonTap.element,
                        onSecondaryButtonTap.element,
                        unknownFields
                    )
                }

                /**
                 * Built on first use and then reused; all its fields are at their defaults.
                 */
                val defaultInstance by lazy { Events() }
                override val descriptor by lazy { Events.descriptorImpl() }
            }
        }

        companion object : pbandk.Message.Companion<Rendering> {
            /**
             * Uses the same holder pattern as Events.decodeWith, with one holder per Rendering
             * field, including the content oneof.
             */
            override fun decodeWith(u: pbandk.MessageDecoder): Rendering {
                // The decoder fills these holders while the fields are read.
                val headerAsset = Ref.ObjectRef<RenderedAssetAppearance?>()
                headerAsset.element = null
                val header = Ref.ObjectRef<LocalizedString?>()
                header.element = null
                val buttonDisclaimer = Ref.ObjectRef<HyperlinkContent?>()
                buttonDisclaimer.element = null
                val button = Ref.ObjectRef<ButtonContent?>()
                button.element = null
                val secondaryButton = Ref.ObjectRef<ButtonContent?>()
                secondaryButton.element = null
                val events = Ref.ObjectRef<Events?>()
                events.element = null
                val content = Ref.ObjectRef<Content<*>?>()
                content.element = null
                // RenderingDecoder takes content third, whereas the constructor takes it after
                // events. When fields change, check the argument order here and in the constructor
                // call, each against its own target.
                val unknownFields = u.readMessage(
                    this,
                    RenderingDecoder(headerAsset, header, content, buttonDisclaimer, button, secondaryButton, events)
                )
                // Arguments are positional and follow the constructor order, with unknownFields
                // last.
                return Rendering(
                    headerAsset.element,
                    header.element,
                    buttonDisclaimer.element,
                    button.element,
                    secondaryButton.element,
                    events.element,
                    content.element,
                    unknownFields
                )
            }

            val defaultInstance by lazy { Rendering() }
            override val descriptor by lazy { Rendering.descriptorImpl() }
        }
    }

    /**
     * Carries the single action the pane reports, as a oneof over four field-less action messages.
     * action is null when no case was set.
     */
    data class Actions(
        val action: Action<*>? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {

        /**
         * Each accessor below casts action to one case and returns its value, or null for any
         * other case. For example, action = Action.Exit(ExitAction()) makes exit non-null and the
         * other three null.
         */
        val buttonDisclaimerTap
            get() = (action as? Action.ButtonDisclaimerTap)?.value

        val buttonTap
            get() = (action as? Action.ButtonTap)?.value

        val exit
            get() = (action as? Action.Exit)?.value

        val secondaryButtonTap
            get() = (action as? Action.SecondaryButtonTap)?.value

        /**
         * Unlike Content, these cases have no default argument, so each must be built with its
         * action message.
         */
        sealed class Action<V>(value: V) : pbandk.Message.OneOf<V>(value) {
            class ButtonDisclaimerTap(buttonDisclaimerTap: ButtonDisclaimerTapAction) : Action<ButtonDisclaimerTapAction>(buttonDisclaimerTap)
            class ButtonTap(buttonTap: ButtonTapAction) : Action<ButtonTapAction>(buttonTap)
            class SecondaryButtonTap(secondaryButtonTap: SecondaryButtonTapAction) : Action<SecondaryButtonTapAction>(secondaryButtonTap)
            class Exit(exit: ExitAction) : Action<ExitAction>(exit)
        }

        override operator fun plus(other: pbandk.Message?): Actions = MessageMerger.merge(this, other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor get() = Companion.descriptor

        /**
         * Has no declared fields, so the message's presence as the chosen case is what it conveys.
         * Its unknownFields keep whatever the decoder did not consume.
         */
        data class ButtonDisclaimerTapAction(
            override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
        ) : pbandk.Message {

            override operator fun plus(other: pbandk.Message?): ButtonDisclaimerTapAction = MessageMerger.merge(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor get() = Companion.descriptor

            companion object : pbandk.Message.Companion<ButtonDisclaimerTapAction> {
                /**
                 * The decoder is passed without being constructed, because there are no holders to
                 * fill. Only the unknown fields come back.
                 */
                override fun decodeWith(u: pbandk.MessageDecoder): ButtonDisclaimerTapAction {
                    val unknownFields = u.readMessage(this, ButtonDisclaimerTapActionDecoder)
                    return ButtonDisclaimerTapAction(unknownFields)
                }

                val defaultInstance by lazy { ButtonDisclaimerTapAction() }
                override val descriptor by lazy { ButtonDisclaimerTapAction.descriptorImpl() }
            }
        }

        /**
         * Same field-less shape as ButtonDisclaimerTapAction, used for the primary button tap
         * case.
         */
        data class ButtonTapAction(
            override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
        ) : pbandk.Message {

            override operator fun plus(other: pbandk.Message?): ButtonTapAction = MessageMerger.merge(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor get() = Companion.descriptor

            companion object : pbandk.Message.Companion<ButtonTapAction> {
                override fun decodeWith(u: pbandk.MessageDecoder): ButtonTapAction {
                    val unknownFields = u.readMessage(this, ButtonTapActionDecoder)
                    return ButtonTapAction(unknownFields)
                }

                val defaultInstance by lazy { ButtonTapAction() }
                override val descriptor by lazy { ButtonTapAction.descriptorImpl() }
            }
        }

        /**
         * Same field-less shape, used for the secondary button tap case.
         */
        data class SecondaryButtonTapAction(
            override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
        ) : pbandk.Message {

            override operator fun plus(other: pbandk.Message?): SecondaryButtonTapAction = MessageMerger.merge(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor get() = Companion.descriptor

            companion object : pbandk.Message.Companion<SecondaryButtonTapAction> {
                override fun decodeWith(u: pbandk.MessageDecoder): SecondaryButtonTapAction {
                    val unknownFields = u.readMessage(this, SecondaryButtonTapActionDecoder)
                    return SecondaryButtonTapAction(unknownFields)
                }

                val defaultInstance by lazy { SecondaryButtonTapAction() }
                override val descriptor by lazy { SecondaryButtonTapAction.descriptorImpl() }
            }
        }

        /**
         * Field-less case for exit, carrying only unknown fields like the other three.
         */
        data class ExitAction(
            override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
        ) : pbandk.Message {

            override operator fun plus(other: pbandk.Message?): ExitAction = MessageMerger.merge(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor get() = Companion.descriptor

            companion object : pbandk.Message.Companion<ExitAction> {
                override fun decodeWith(u: pbandk.MessageDecoder): ExitAction {
                    val unknownFields = u.readMessage(this, ExitActionDecoder)
                    return ExitAction(unknownFields)
                }

                val defaultInstance by lazy { ExitAction() }
                override val descriptor by lazy { ExitAction.descriptorImpl() }
            }
        }

        companion object : pbandk.Message.Companion<Actions> {
            /**
             * Reads the oneof into one holder. If the input sets no case, the holder stays null
             * and Actions receives a null action.
             */
            override fun decodeWith(u: pbandk.MessageDecoder): Actions {
                // The decoder stores the chosen oneof case here.
                val action = Ref.ObjectRef<Action<*>?>()
                action.element = null
                val unknownFields = u.readMessage(this, ActionsDecoder(action))
                return Actions(action.element, unknownFields)
            }

            val defaultInstance by lazy { Actions() }
            override val descriptor by lazy { Actions.descriptorImpl() }
        }
    }

    companion object : pbandk.Message.Companion<ButtonWithWebviewPane> {
        /**
         * No holders are filled here, so the unknown fields returned by readMessage are the pane's
         * only decoded state.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): ButtonWithWebviewPane {
            val unknownFields = u.readMessage(this, ButtonWithWebviewPaneDecoder)
            return ButtonWithWebviewPane(unknownFields)
        }

        /**
         * Lazily built empty pane, shared by all callers of defaultInstance.
         */
        val defaultInstance by lazy { ButtonWithWebviewPane() }
        override val descriptor by lazy { ButtonWithWebviewPane.descriptorImpl() }
    }
}
