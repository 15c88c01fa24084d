/*
 * Wires a home component that injects a ViewModelProvider.Factory into PYPLHomeActivity and
 * HomeFragment. factory().create null-checks the SdkComponent and builds the component. Its
 * initialize chains providers that read Repository and AbManager from the SdkComponent into a
 * MainPaysheetViewModel provider. Each inject call builds a new CustomViewModelFactory over a
 * one-entry map keyed by MainPaysheetViewModel.class and passes it to the target's members
 * injector.
 */
package com.paypal.pyplcheckout.di;

import androidx.lifecycle.ViewModel;

import com.paypal.pyplcheckout.ab.AbManager;
import com.paypal.pyplcheckout.di.viewmodel.CustomViewModelFactory;
import com.paypal.pyplcheckout.home.view.activities.PYPLHomeActivity;
import com.paypal.pyplcheckout.home.view.activities.PYPLHomeActivity_MembersInjector;
import com.paypal.pyplcheckout.home.view.fragments.HomeFragment;
import com.paypal.pyplcheckout.home.view.fragments.HomeFragment_MembersInjector;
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
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<AbManager> getAbManagerProvider;

  private Provider<MainPaysheetViewModel> mainPaysheetViewModelProvider;

  // Holds no field for the SdkComponent itself; only the providers built in initialize keep a
  // reference to it.
  private DaggerHomeComponent(SdkComponent sdkComponentParam) {

    initialize(sdkComponentParam);
  }

  public static HomeComponent.Factory factory() {
    return new Factory();
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    // An immutable single-entry map. The raw cast presents the typed provider as
    // Provider<ViewModel> for CustomViewModelFactory.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MainPaysheetViewModel.class, (Provider) mainPaysheetViewModelProvider);
  }

  private CustomViewModelFactory customViewModelFactory() {
    return new CustomViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SdkComponent sdkComponentParam) {
    // Neither provider touches the SdkComponent here; each reads from it on every get().
    this.getRepositoryProvider = new RepositoryProvider(sdkComponentParam);
    this.getAbManagerProvider = new AbManagerProvider(sdkComponentParam);
    this.mainPaysheetViewModelProvider = MainPaysheetViewModel_Factory.create(getRepositoryProvider, getAbManagerProvider);
  }

  @Override
  public void inject(PYPLHomeActivity activity) {
    // The activity and the fragment each receive their own factory instance, so the two never
    // share one.
    injectPYPLHomeActivity(activity);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private PYPLHomeActivity injectPYPLHomeActivity(PYPLHomeActivity instance) {
    // The factory is built fresh, so a second inject on the same activity receives a different
    // factory object.
    PYPLHomeActivity_MembersInjector.injectFactory(instance, customViewModelFactory());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectFactory(instance, customViewModelFactory());
    return instance;
  }

  private static final class Factory implements HomeComponent.Factory {
    @Override
    public HomeComponent create(SdkComponent sdkComponent) {
      // Throws NullPointerException on a null SdkComponent before any provider is created.
      Preconditions.checkNotNull(sdkComponent);
      return new DaggerHomeComponent(sdkComponent);
    }
  }

  private static class RepositoryProvider implements Provider<Repository> {
    private final SdkComponent sdkComponent;

    RepositoryProvider(SdkComponent sdkComponent) {
      this.sdkComponent = sdkComponent;
    }

    @Override
    public Repository get() {
      // checkNotNullFromComponent throws NullPointerException when the SdkComponent supplies null,
      // so a missing Repository fails at get() time.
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
      // Applies the same null check to AbManager, also deferred until get().
      return Preconditions.checkNotNullFromComponent(sdkComponent.getAbManager());
    }
  }
}
