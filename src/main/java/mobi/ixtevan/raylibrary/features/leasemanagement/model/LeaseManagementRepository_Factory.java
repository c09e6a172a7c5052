/*
 * Supplies LeaseManagementRepository instances for dependency injection from providers of its
 * service and DAO. create builds the factory; get asks both providers at that moment and builds
 * the repository through newInstance.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.leasemanagement.api.LeaseManagementService;
import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao;

/**
 * Builds the repository from its service and DAO providers; the singleton scope is applied by the
 * component that holds this factory.
 */
public final class LeaseManagementRepository_Factory implements Factory<LeaseManagementRepository> {
  private final Provider<LeaseManagementService> serviceProvider;

  private final Provider<LeaseDao> leaseDaoProvider;

  public LeaseManagementRepository_Factory(Provider<LeaseManagementService> serviceProvider,
      Provider<LeaseDao> leaseDaoProvider) {
    this.serviceProvider = serviceProvider;
    this.leaseDaoProvider = leaseDaoProvider;
  }

  @Override
  public LeaseManagementRepository get() {
    // The providers are asked only here, not when the factory is built, so both dependencies can
    // be created lazily.
    return newInstance(serviceProvider.get(), leaseDaoProvider.get());
  }

  public static LeaseManagementRepository_Factory create(
      Provider<LeaseManagementService> serviceProvider, Provider<LeaseDao> leaseDaoProvider) {
    return new LeaseManagementRepository_Factory(serviceProvider, leaseDaoProvider);
  }

  /**
   * Builds the repository directly from ready instances, without going through providers.
   */
  public static LeaseManagementRepository newInstance(LeaseManagementService service,
      LeaseDao leaseDao) {
    return new LeaseManagementRepository(service, leaseDao);
  }
}
