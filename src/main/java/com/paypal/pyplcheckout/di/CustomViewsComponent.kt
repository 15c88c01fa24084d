/*
 * Declares a view-scoped Dagger component that combines ViewModelModule bindings with what
 * SdkComponent exposes, and hands out a ViewModel factory plus the activity and fragment bound at
 * creation.
 */
package com.paypal.pyplcheckout.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.paypal.pyplcheckout.di.viewmodel.ViewModelModule
import dagger.BindsInstance
import dagger.Component

@ViewScope
@Component(
    modules = [
        ViewModelModule::class,
    ],
    dependencies = [
        SdkComponent::class
    ]
)
internal interface CustomViewsComponent {
    fun getFactory(): ViewModelProvider.Factory
    fun getActivity(): AppCompatActivity
    /**
     * Returns null when the component was created with a null fragment, since that argument is
     * bound exactly as given.
     */
    fun getFragment(): Fragment?

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance appCompatActivity: AppCompatActivity,
            @BindsInstance fragment: Fragment?,
            sdkComponent: SdkComponent
        ): CustomViewsComponent
    }
}
