/*
 * Base class of FormsSubcategoriesFragment, placed above BaseFragment, that connects the fragment
 * to its dependency component. Attaching wraps the host context once and injects the fragment
 * once. getContext and onGetLayoutInflater return wrapped contexts, so both code and inflated
 * views can reach that component. The component manager is built lazily under a lock, and view
 * models come from Hilt's factory wrapped around the default one.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment;

/**
 * Hilt base of {@link FormsSubcategoriesFragment}: wraps the context so the fragment's component can be reached,
 * injects the fragment once on attach, and hands out Hilt's view model factory.
 */
public abstract class Hilt_FormsSubcategoriesFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first access while attached and reused afterwards, even after a later
   * re-attach.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so a thread that sees it non-null outside the lock also sees a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag lets only the first call do the injection.
   */
  private boolean injected = false;

  Hilt_FormsSubcategoriesFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // An unattached fragment returns null instead of a wrapper, matching the base class.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater get a wrapped context, so they can reach the fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the unlocked check avoids locking once the manager exists, and the locked
    // check stops two threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injected once; a component that doesn't provide this fragment's injector leaves it as is.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      Object component = this.generatedComponent();
      if (component instanceof FormsSubcategoriesFragment_GeneratedInjector) {
        ((FormsSubcategoriesFragment_GeneratedInjector) component).injectFormsSubcategoriesFragment(UnsafeCasts.<FormsSubcategoriesFragment>unsafeCast(this));
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
