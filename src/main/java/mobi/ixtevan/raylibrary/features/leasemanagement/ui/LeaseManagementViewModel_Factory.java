/*
 * Supplies LeaseManagementViewModel instances through the Factory interface; create always returns
 * one shared factory, but each get or newInstance call builds a new view model, which takes no
 * dependencies.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeaseManagementViewModel_Factory implements Factory<LeaseManagementViewModel> {
  @Override
  public LeaseManagementViewModel get() {
    return newInstance();
  }

  public static LeaseManagementViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeaseManagementViewModel newInstance() {
    return new LeaseManagementViewModel();
  }

  // The holder class is initialised only on the first create call, and the JVM runs that
  // initialisation once, even across threads.
  private static final class InstanceHolder {
    static final LeaseManagementViewModel_Factory INSTANCE = new LeaseManagementViewModel_Factory();
  }
}
