/*
 * Declares an activity-scoped Dagger component that fills the injected members of PYPLHomeActivity
 * and HomeFragment from ViewModelModule and the SdkComponent dependency, built from an
 * SdkComponent alone.
 */
package com.paypal.pyplcheckout.di

import com.paypal.pyplcheckout.di.viewmodel.ViewModelModule
import com.paypal.pyplcheckout.home.view.activities.PYPLHomeActivity
import com.paypal.pyplcheckout.home.view.fragments.HomeFragment
import dagger.Component

@ActivityScope
@Component(
    modules = [
        ViewModelModule::class,
    ],
    dependencies = [
        SdkComponent::class
    ]
)
internal interface HomeComponent {

    fun inject(activity: PYPLHomeActivity)
    fun inject(fragment: HomeFragment)

    @Component.Factory
    interface Factory {
        fun create(sdkComponent: SdkComponent): HomeComponent
    }
}
