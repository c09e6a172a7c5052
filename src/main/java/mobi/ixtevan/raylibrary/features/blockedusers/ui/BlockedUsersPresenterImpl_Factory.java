/*
 * Creates BlockedUsersPresenterImpl objects by fetching a BlockUsersRepository from the provider
 * and handing it to the presenter constructor.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.blockedusers.data.BlockUsersRepository;

public final class BlockedUsersPresenterImpl_Factory implements Factory<BlockedUsersPresenterImpl> {
  private final Provider<BlockUsersRepository> repoProvider;

  public BlockedUsersPresenterImpl_Factory(Provider<BlockUsersRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BlockedUsersPresenterImpl get() {
    // The repository is requested anew for each presenter, so any sharing depends on the
    // repository's own binding scope.
    return newInstance(repoProvider.get());
  }

  public static BlockedUsersPresenterImpl_Factory create(
      Provider<BlockUsersRepository> repoProvider) {
    return new BlockedUsersPresenterImpl_Factory(repoProvider);
  }

  /**
   * Constructs the presenter without going through a provider, for callers that already have the
   * repository.
   */
  public static BlockedUsersPresenterImpl newInstance(BlockUsersRepository repo) {
    return new BlockedUsersPresenterImpl(repo);
  }
}
