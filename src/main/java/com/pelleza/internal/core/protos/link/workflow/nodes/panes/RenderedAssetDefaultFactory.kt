package com.pelleza.internal.core.protos.link.workflow.nodes.panes

object RenderedAssetDefaultFactory : () -> RenderedAsset {
    override fun invoke(): RenderedAsset = RenderedAsset()
}
