/*
 * Abstract base for the SDK implementations: it opens Link from an activity or fragment with a
 * public-key configuration, exposes the event listener and finishes with a result, while the
 * companion keeps one shared instance and a creation flag.
 */
package com.plaid.link.internal

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.plaid.link.configuration.LinkPublicKeyConfiguration
import com.plaid.link.event.LinkEvent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Common definitions used in all public Plaid SDKs.
 */
abstract class BasePlaid: PlaidComponentProvider<Any?> {

    val VERSION_NAME = "3.2.4"

    abstract fun openLinkInternal(
        activity: Activity,
        linkConfiguration: LinkPublicKeyConfiguration
    ): Boolean

    abstract fun openLinkInternal(
        fragment: Fragment,
        linkConfiguration: LinkPublicKeyConfiguration
    ): Boolean

    abstract fun getLinkEventListenerInternal(): Function1<LinkEvent, Unit>?

    abstract fun setLinkResultAndFinish(
        activity: Activity,
        resultCode: Int,
        data: Parcelable?
    )

    companion object {

        // Atomic, so threads can check and set the flag without separate locking.
        var isCreated: AtomicBoolean = AtomicBoolean(false)
        // Reading this before it is assigned throws UninitializedPropertyAccessException.
        lateinit var INSTANCE: BasePlaid
    }
}
