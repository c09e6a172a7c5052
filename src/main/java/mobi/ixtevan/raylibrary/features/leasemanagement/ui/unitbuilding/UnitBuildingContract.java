/*
 * Declares the presenter and view pair for a screen that details one unit and its building. The
 * presenter receives the unit and a marketplace flag. The view receives titled content blocks,
 * slider images, the address and the merged attachments.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding;

import java.util.List;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit;

public interface UnitBuildingContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * The flag decides whether the presenter builds a pricing section at all.
         */
        void setUnit(UserUnit unit, boolean isMarketplaceMode);
    }

    interface View {
        void setUnitInfoContent(TitleWithActionsViewContent contentTitleWithActionsView);

        void setBuildingInfoContent(TitleWithActionsViewContent contentTitleWithActionsView);

        /**
         * Takes the merged document list together with the header block for the attachments
         * section.
         */
        void setAttachmentsList(List<Attachment> attachmentsList,
                                TitleWithActionsViewContent contentTitleWithActionsView);

        /**
         * In the implementation this may receive null when no address is found, and it arrives
         * after the other setters.
         */
        void setAddress(String address);

        void setSliderImages(List<MediaSliderItem> sliderImages);

        /**
         * In the implementation this receives null outside marketplace mode or when no price is
         * set.
         */
        void setPricingContent(TitleWithActionsViewContent contentTitleWithActionsView);
    }
}
