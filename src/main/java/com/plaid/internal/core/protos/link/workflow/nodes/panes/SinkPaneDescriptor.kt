package com.plaid.internal.core.protos.link.workflow.nodes.panes

/** Builds the message descriptor for [SinkPane], which has no fields. */
object SinkPaneDescriptor : () -> pbandk.MessageDescriptor<SinkPane> {
    override operator fun invoke(): pbandk.MessageDescriptor<SinkPane> = pbandk.MessageDescriptor(
        SinkPane::class,
        messageCompanion = SinkPane.Companion,
        fields = listOf()
    )
}
