/*
 * Pairs the ID card screen's view with its presenter. The presenter drives the view through
 * loading, error and card-data callbacks, and the view asks it for the card through getIDCard.
 */
package mobi.ixtevan.raylibrary.features.idCard.ui;

import android.graphics.Bitmap;

import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.features.idCard.model.Card;

public interface IDCardContract {

    interface View extends BaseApiView {
        void setContentLoading();

        void setLoadingComplete();

        /**
         * errorMessage is a string resource id, not text; the fragment hands it to setText(int).
         */
        void setError(int errorMessage);

        /**
         * qrCode encodes the card id.
         */
        void showCardData(Card card, Bitmap qrCode);
    }

    interface Presenter extends BasePresenter<View> {
        void getIDCard();
    }
}
