/*
 * Shows the ID card as an MVP view. The injected presenter is attached in onAttach, then started
 * and asked for the card once the view exists, and stopped when the view is destroyed. The
 * presenter answers through the view callbacks, which switch between the loader, the error text
 * and the card layout. Pull to refresh asks for the card again.
 */
package mobi.ixtevan.raylibrary.features.idCard.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.FragmentIdCardBinding;
import mobi.ixtevan.raylibrary.features.idCard.model.Card;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * The user's ID card: a QR code of the card id with the holder's details. Opened as a tab or from
 * the home tile.
 */
@AndroidEntryPoint
public class IDCardFragment extends Hilt_IDCardFragment implements IDCardContract.View {

    @Inject
    IDCardContract.Presenter presenter;

    /**
     * Non-null only between onCreateView and onDestroyView. Every view callback returns early when
     * it is null, so a presenter answer that arrives after the view is gone is dropped.
     */
    private FragmentIdCardBinding binding;

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.id_card), RayToolbar.Type.MAIN, false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentIdCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Stops the swipe spinner at once instead of waiting for the result, because nothing
            // else in this class turns it off.
            binding.swipeRefreshLayout.setRefreshing(false);
            presenter.getIDCard();
        });
        // onViewStarted comes before the first getIDCard, so the presenter is started before it
        // loads.
        presenter.onViewStarted();
        presenter.getIDCard();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before onViewStopped, so any callback that still arrives hits the null guards
        // instead of a destroyed view.
        binding = null;
        presenter.onViewStopped();
    }

    @Override
    public void setContentLoading() {
        if (binding == null) return;
        binding.loader.setVisibility(View.VISIBLE);
        binding.errorText.setVisibility(View.GONE);
        // Hides the error and the card, so only the loader shows while a request is running.
        binding.cardLayout.setVisibility(View.GONE);
    }

    @Override
    public void setLoadingComplete() {
        if (binding == null) return;
        // Only hides the loader. Whether the card or the error shows is left to showCardData or
        // setError.
        binding.loader.setVisibility(View.GONE);
    }

    @Override
    public void setError(int errorMessage) {
        if (binding == null) return;
        binding.cardLayout.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        // setText(int) resolves the resource id to its text.
        binding.errorText.setText(errorMessage);
    }

    @Override
    public void showCardData(Card card, Bitmap qrCode) {
        if (binding == null) return;
        binding.errorText.setVisibility(View.GONE);
        binding.cardLayout.setVisibility(View.VISIBLE);
        binding.qrCodeImage.setImageBitmap(qrCode);
        // The card id is always set, even when empty, while the rows below are hidden when empty.
        binding.cardIdText.setText(card.getCardId());
        setText(binding.holderNameText, card.getHolderName());
        setText(binding.companyNameText, card.getCompanyName());
        // The expiry row is hidden when the API date is null or empty. Otherwise it reads the
        // expires_on label, a space, and the date as StringDateConverter formats it.
        setText(binding.expiresOnText, TextUtils.isEmpty(card.getExpiresOn()) ? null
                : getString(R.string.expires_on) + " " + StringDateConverter.formatDateFromApi(card.getExpiresOn()));
    }

    /**
     * Hides the row on null or empty text, so a missing holder or company collapses instead of
     * leaving a blank line.
     */
    private void setText(android.widget.TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            // Made visible again because an earlier result may have hidden the row.
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
