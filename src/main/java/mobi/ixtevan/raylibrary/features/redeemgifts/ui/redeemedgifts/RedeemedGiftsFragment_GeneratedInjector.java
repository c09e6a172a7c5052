/*
 * Hilt_RedeemedGiftsFragment casts its component to this interface to inject the fragment's
 * members once.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts;

/**
 * Injects dependencies into a RedeemedGiftsFragment instance.
 */
public interface RedeemedGiftsFragment_GeneratedInjector {
  void injectRedeemedGiftsFragment(RedeemedGiftsFragment redeemedGiftsFragment);
}
