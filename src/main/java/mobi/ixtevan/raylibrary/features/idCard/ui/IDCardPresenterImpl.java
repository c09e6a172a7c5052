/*
 * Loads the ID card of the user whose id is stored in preferences and turns its card id into a QR
 * code for the attached view. onViewAttached must run before getIDCard, which uses the view at
 * once to show loading and then subscribes to the repository call. Each subscription is tracked in
 * a shared CompositeDisposable that onViewStopped clears. A successful reply with a card id sends
 * the card and its QR bitmap to the view, and every other outcome ends loading and shows an error
 * message.
 */
package mobi.ixtevan.raylibrary.features.idCard.ui;

import android.graphics.Bitmap;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardResponse;
import mobi.ixtevan.raylibrary.features.idCard.model.IDCardRepository;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.qrcode.QrCodeHandler;

public class IDCardPresenterImpl implements IDCardContract.Presenter{

    private IDCardContract.View view;
    /**
     * Collects subscriptions so that stopping the view can cancel a pending request before it
     * calls back into the view.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private IDCardRepository repository;

    @Inject
    public IDCardPresenterImpl(IDCardRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onViewAttached(IDCardContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {

    }

    @Override
    public void onViewStopped() {
        // Clearing ends the current subscriptions but keeps the CompositeDisposable usable, so
        // getIDCard after a restart can still deliver a result.
        disposable.clear();
    }

    @Override
    public void getIDCard() {

        view.setContentLoading();

        disposable.add(repository.getIDCard(S.prefs.getUserID())
                .subscribeWith(new SingleApiWrapper<IDCardResponse>(view) {
                    @Override
                    protected void onApiSuccess(IDCardResponse cardResponse) {
                        view.setLoadingComplete();
                        // The card and its id must both be present; if either is missing, the view
                        // shows the not-available message rather than the generic error.
                        if((cardResponse.getCard() != null
                                && cardResponse.getCard().getCardId() != null)){
                            // 500 is passed as the size argument of the QR image; a null bitmap is
                            // treated as failure and shows the generic error.
                            Bitmap bitmap = QrCodeHandler.generateQrCodeImage(cardResponse.getCard().getCardId(),500);
                            if(bitmap != null){
                                view.showCardData(cardResponse.getCard(),bitmap);
                            }else{
                                view.setError(R.string.error);
                            }

                        }else{
                            view.setError(R.string.id_card_is_not_available);
                        }
                    }

                    @Override
                    protected void onApiError() {
                        // The base handler runs first, then loading stops and the generic error is
                        // shown.
                        super.onApiError();
                        view.setLoadingComplete();
                        view.setError(R.string.error);
                    }
                })
        );
    }

}
