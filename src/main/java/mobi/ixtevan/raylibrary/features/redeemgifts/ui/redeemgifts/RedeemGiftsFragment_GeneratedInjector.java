/*
 * Hilt_RedeemGiftsFragment casts its component to this interface to inject RedeemGiftsFragment's
 * members.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts;

/**
 * Injects dependencies into a RedeemGiftsFragment instance.
 */
public interface RedeemGiftsFragment_GeneratedInjector {
  void injectRedeemGiftsFragment(RedeemGiftsFragment redeemGiftsFragment);
}
