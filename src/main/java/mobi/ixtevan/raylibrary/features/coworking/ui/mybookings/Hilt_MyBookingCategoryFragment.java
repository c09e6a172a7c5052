/*
 * Base class that adds Hilt injection to MyBookingCategoryFragment. On attach it wraps the host
 * context once and injects the fragment through its component. Unlike the other fragment bases,
 * onAttach(Activity) also checks that a repeated attach uses the same activity, and inject casts
 * the component to the injector without checking first. The component manager is created lazily
 * under a lock. getContext and the layout inflater hand out the wrapped context, and view models
 * come from Hilt's factory, with BaseFragment's factory as the fallback.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

/**
 * Hilt base of MyBookingCategoryFragment (its superclass in place of BaseFragment): injects the fragment once on
 * attach through the fragment component and hands out Hilt's view model factory.
 */
public abstract class Hilt_MyBookingCategoryFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and kept for the life of the instance; the check in
   * onAttach(Activity) compares against it.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked read in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject, so the fragment is injected once however many times it is attached.
   */
  private boolean injected = false;

  Hilt_MyBookingCategoryFragment() {
    super();
  }

  /**
   * MyBookingCategoryFragment has no toolbar of its own (it is a page of the bookings pager) and
   * answers null here.
   */
  @Override
  @Nullable
  public abstract ToolbarConfig toolbarConfig();

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same steps and order as the other overload, minus the activity check; a repeat call finds
    // both steps already done.
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a later attach the wrapper already exists, and its activity must be this one; attaching
    // again to a different activity fails with this message before anything is injected. The first
    // attach always passes because the wrapper is still null.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext is used because the overridden getContext calls this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment gets null here, not the old wrapper.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context wrapped for its component.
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
    // Only the first caller to get through the lock creates the manager; later callers return the
    // stored one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Precondition: the component must implement MyBookingCategoryFragment_GeneratedInjector, or
    // the cast below throws ClassCastException on the first attach.
    if (!injected) {
      injected = true;
      ((MyBookingCategoryFragment_GeneratedInjector) this.generatedComponent()).injectMyBookingCategoryFragment(UnsafeCasts.<MyBookingCategoryFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory, falling back to BaseFragment's default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
