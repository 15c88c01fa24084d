/*
 * Injects the home activity or fragment; each call builds a separate HomeComponent, so scoped
 * instances are not shared between the two.
 */
package com.paypal.pyplcheckout.di

import com.paypal.pyplcheckout.home.view.activities.PYPLHomeActivity
import com.paypal.pyplcheckout.home.view.fragments.HomeFragment

internal fun inject(activity: PYPLHomeActivity) {
    DaggerHomeComponent.factory().create(SdkComponent.instance).inject(activity)
}

internal fun inject(fragment: HomeFragment) {
    DaggerHomeComponent.factory().create(SdkComponent.instance).inject(fragment)
}
