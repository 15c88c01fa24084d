/*
 * Used as a zero-argument function, it returns a new default-valued list item on each call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object ListItemFactory : () -> OrderedListPane.Rendering.ListItem {
    public override operator fun invoke(): OrderedListPane.Rendering.ListItem = OrderedListPane.Rendering.ListItem()
}
