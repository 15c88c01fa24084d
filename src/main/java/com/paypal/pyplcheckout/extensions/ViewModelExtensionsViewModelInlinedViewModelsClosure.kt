/*
 * Returns the activity's default ViewModel factory on each call, for use as a factory producer.
 */
package com.paypal.pyplcheckout.extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default view-model factory.
 **/
internal class ViewModelExtensionsViewModelInlinedViewModelsClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
