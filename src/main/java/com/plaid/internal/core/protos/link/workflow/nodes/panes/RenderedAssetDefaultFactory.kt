/*
 * Singleton function object that builds a new, no-argument RenderedAsset on every invocation.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

object RenderedAssetDefaultFactory : () -> RenderedAsset {
    override fun invoke(): RenderedAsset = RenderedAsset()
}
