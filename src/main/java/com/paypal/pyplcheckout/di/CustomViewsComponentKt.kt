/*
 * Builds a CustomViewsComponent from a context and an optional fragment, and offers a lazy
 * ViewModel lookup driven by that component. The ViewModel is created or fetched only on first
 * access of the returned Lazy.
 */
package com.paypal.pyplcheckout.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.paypal.pyplcheckout.instrumentation.PEnums
import com.paypal.pyplcheckout.instrumentation.PLog

/**
 * The store producer and the default factory producer are both handed to ViewModelLazy uncalled;
 * pass factoryProducer to override the default.
 */
internal inline fun <reified VM : ViewModel> activityViewModels(
    customViewsComponent: CustomViewsComponent,
    noinline factoryProducer: () -> ViewModelProvider.Factory =
        CustomViewsComponentActivityViewModelsClosure(customViewsComponent)
): Lazy<VM> = ViewModelLazy(
    VM::class,
    CustomViewsComponentActivityViewModelsClosure2(customViewsComponent),
    factoryProducer
)

internal fun customViewsComponent(context: Context, fragment: Fragment?): CustomViewsComponent {
    // Any other context, such as an application context, fails fast with a logged fatal error,
    // because the component must bind an AppCompatActivity.
    if (context !is AppCompatActivity) {
        PLog.error(
            PEnums.ErrorType.FATAL,
            PEnums.EventCode.E407,
            "Context is not an instance of AppCompatActivity"
        )
        throw IllegalStateException("Context is not an instance of AppCompatActivity")
    }

    // Each call builds a new component over the shared SdkComponent.instance.
    return DaggerCustomViewsComponent.factory().create(
        appCompatActivity = context,
        fragment = fragment,
        sdkComponent = SdkComponent.instance
    )
}
