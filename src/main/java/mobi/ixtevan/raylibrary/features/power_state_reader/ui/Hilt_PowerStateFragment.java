/*
 * Both onAttach overloads run the same two steps: first they create the wrapped component context,
 * then they inject. The componentContext and injected fields keep each step to a single run. The
 * component comes from componentManager, which is created on first use under a lock and then
 * reused. inject casts that component to PowerStateFragment_GeneratedInjector. getContext and
 * onGetLayoutInflater return wrappers, so later lookups and inflated views reach the same
 * component.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment;

/**
 * Hilt base of PowerStateFragment: wraps the fragment's context for the fragment component, injects the
 * fragment's members on attach and supplies the Hilt view model factory.
 */
public abstract class Hilt_PowerStateFragment<VM extends androidx.lifecycle.ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and kept afterwards; the check in onAttach(Activity) relies on it
   * staying tied to the first activity.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile so that the unlocked first read in componentManager sees a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so the second onAttach pass of the same attach does not inject
   * again.
   */
  private boolean injected = false;

  Hilt_PowerStateFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment attached again to a different activity would keep a wrapper and injected objects
    // from the old one, so this check fails fast instead.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) also calls the deprecated onAttach(Activity) when the host is an
    // activity, so both overloads run. The null check in initializeComponentContext and the
    // injected flag make the second pass a no-op.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = false;
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach, super.getContext() is null, and this method then returns null
    // instead of building a wrapper around no context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context, so views inflated for this fragment can reach its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the common path skips the lock, and the inner check stops two
    // threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // Checked and set together, so the injector runs once per fragment instance.
    if (!injected) {
      injected = true;
      ((PowerStateFragment_GeneratedInjector) this.generatedComponent()).injectPowerStateFragment(UnsafeCasts.<PowerStateFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates view models bound with @HiltViewModel and hands other classes to the
    // default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
