/*
 * Supplies a new all-default LinkTokenConfiguration for the companion's lazy default instance.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

internal object DefaultInstanceFactory : () -> LinkTokenConfiguration {
    override fun invoke() = LinkTokenConfiguration()
}
