/*
 * Provides main-thread lazy ViewModel delegates that build the ViewModel from a caller's lambda
 * rather than a class-based factory. The store chooses the owner: the activity, the fragment
 * itself, or the fragment's host activity. An instance already in that store is reused without
 * calling the lambda.
 */
package com.paypal.pyplcheckout.extensions

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

@MainThread
internal inline fun <reified T : ViewModel> FragmentActivity.viewModel(crossinline provider: () -> T): Lazy<T> =
    ViewModelLazy(T::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                /**
                 * create ignores modelClass and casts the lambda's result, so the lambda must
                 * return an instance of T.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = provider() as VM
            }
        }
    )

@MainThread
internal inline fun <reified T : ViewModel> Fragment.viewModel(crossinline provider: () -> T): Lazy<T> =
    createViewModelLazy(
        T::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = provider() as VM
            }
        }
    )

@MainThread
internal inline fun <reified T : ViewModel> Fragment.activityViewModel(crossinline provider: () -> T): Lazy<T> =
    createViewModelLazy(T::class,
         {
             // requireActivity throws if the fragment is not attached, so read the value only
             // after attachment.
             requireActivity().viewModelStore
         },
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = provider() as VM
            }
        }
    )
