/*
 * Builds an all-default Dimensions, which Dimensions.defaultInstance lazily takes as its value.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

object DimensionsDefaultFactory : () -> RenderedAsset.Dimensions {
    override fun invoke(): RenderedAsset.Dimensions = RenderedAsset.Dimensions()
}
