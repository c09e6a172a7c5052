/*
 * Builds MyProfileViewModel for Dagger. The view model takes no dependencies, so get() and
 * newInstance() create a fresh one each time.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyProfileViewModel_Factory implements Factory<MyProfileViewModel> {
  public MyProfileViewModel_Factory() {
  }

  @Override
  public MyProfileViewModel get() {
    return newInstance();
  }

  public static MyProfileViewModel_Factory create() {
    return new MyProfileViewModel_Factory();
  }

  public static MyProfileViewModel newInstance() {
    return new MyProfileViewModel();
  }
}
