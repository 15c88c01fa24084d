/*
 * Wires a custom-views component that hands out the given activity and fragment, plus a
 * ViewModelProvider.Factory able to build MainPaysheetViewModel. Callers get a Factory from
 * factory(), whose create null-checks activity and sdkComponent and builds the component. The
 * constructor stores activity and fragment, then initialize chains two providers into a
 * MainPaysheetViewModel provider; those two read Repository and AbManager from the SdkComponent.
 * Each getFactory call builds a new CustomViewModelFactory over a one-entry map keyed by
 * MainPaysheetViewModel.class.
 */
package com.paypal.pyplcheckout.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.paypal.pyplcheckout.ab.AbManager;
import com.paypal.pyplcheckout.di.viewmodel.CustomViewModelFactory;
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel_Factory;
import com.paypal.pyplcheckout.services.Repository;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCustomViewsComponent implements CustomViewsComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<AbManager> getAbManagerProvider;

  private Provider<MainPaysheetViewModel> mainPaysheetViewModelProvider;

  private final AppCompatActivity appCompatActivity;

  private final Fragment fragment;

  // Activity and fragment are assigned before initialize runs, and initialize itself uses only the
  // SdkComponent.
  private DaggerCustomViewsComponent(SdkComponent sdkComponentParam,
      AppCompatActivity appCompatActivityParam, Fragment fragmentParam) {
    this.appCompatActivity = appCompatActivityParam;
    this.fragment = fragmentParam;
    initialize(sdkComponentParam, appCompatActivityParam, fragmentParam);
  }

  public static CustomViewsComponent.Factory factory() {
    return new Factory();
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    // The raw Provider cast lets the MainPaysheetViewModel provider stand in as
    // Provider<ViewModel>. The map is immutable and holds exactly one entry.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MainPaysheetViewModel.class, (Provider) mainPaysheetViewModelProvider);
  }

  private CustomViewModelFactory customViewModelFactory() {
    return new CustomViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SdkComponent sdkComponentParam,
      final AppCompatActivity appCompatActivityParam, final Fragment fragmentParam) {
    // These two providers read from the SdkComponent only when get() is called, not at this point.
    this.getRepositoryProvider = new RepositoryProvider(sdkComponentParam);
    this.getAbManagerProvider = new AbManagerProvider(sdkComponentParam);
    this.mainPaysheetViewModelProvider = MainPaysheetViewModel_Factory.create(getRepositoryProvider, getAbManagerProvider);
  }

  @Override
  public AppCompatActivity getActivity() {
    return appCompatActivity;
  }

  @Override
  public Fragment getFragment() {
    return fragment;
  }

  @Override
  public ViewModelProvider.Factory getFactory() {
    // Returns a new factory on every call, because no instance is cached.
    return customViewModelFactory();
  }

  private static final class Factory implements CustomViewsComponent.Factory {
    @Override
    public CustomViewsComponent create(AppCompatActivity activity, Fragment fragment,
        SdkComponent sdkComponent) {
      // The fragment is not checked, so it may be null, and getFragment then returns null.
      Preconditions.checkNotNull(activity);
      Preconditions.checkNotNull(sdkComponent);
      return new DaggerCustomViewsComponent(sdkComponent, activity, fragment);
    }
  }

  private static class RepositoryProvider implements Provider<Repository> {
    private final SdkComponent sdkComponent;

    RepositoryProvider(SdkComponent sdkComponent) {
      this.sdkComponent = sdkComponent;
    }

    @Override
    public Repository get() {
      // Dagger throws NullPointerException here if the SdkComponent returns null from
      // getRepository().
      return Preconditions.checkNotNullFromComponent(sdkComponent.getRepository());
    }
  }

  private static class AbManagerProvider implements Provider<AbManager> {
    private final SdkComponent sdkComponent;

    AbManagerProvider(SdkComponent sdkComponent) {
      this.sdkComponent = sdkComponent;
    }

    @Override
    public AbManager get() {
      // Applies the same null rule as RepositoryProvider, here to getAbManager().
      return Preconditions.checkNotNullFromComponent(sdkComponent.getAbManager());
    }
  }
}
