/*
 * Builds BlockUsersRepository for Dagger from two providers. get() asks both providers every time
 * and passes their values to newInstance, so each call yields a new repository. The factory holds
 * only the providers and caches nothing.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUsersService;

public final class BlockUsersRepository_Factory implements Factory<BlockUsersRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<BlockUsersService> serviceProvider;

  public BlockUsersRepository_Factory(Provider<Context> contextProvider,
      Provider<BlockUsersService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BlockUsersRepository get() {
    // The context is requested before the service. No instance is reused between calls.
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static BlockUsersRepository_Factory create(Provider<Context> contextProvider,
      Provider<BlockUsersService> serviceProvider) {
    // Only stores the providers; nothing is requested from them until get().
    return new BlockUsersRepository_Factory(contextProvider, serviceProvider);
  }

  /**
   * Builds the repository straight from values already at hand, bypassing the providers.
   */
  public static BlockUsersRepository newInstance(Context context, BlockUsersService service) {
    return new BlockUsersRepository(context, service);
  }
}
