/*
 * Defines the documents screen exchange. The view supplies its lease id and shows the lease's
 * documents, an error text or the end of loading. The presenter uploads a local file through a
 * given UploadDocumentView, opens the document behind one, or removes its file.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments;

import java.util.List;

import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.customviews.uploaddocument.UploadDocumentView;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument;

public interface UploadDocumentsContract {

    interface View extends BaseApiView {
        int getLeaseId();

        /**
         * isEditMode: the lease is still pending, so files can be uploaded and removed.
         */
        void setLeaseDocuments(List<LeaseDocument> documents, boolean isEditMode);

        /**
         * Takes a ready String rather than the string resource id that the other screens' error
         * methods take.
         */
        void showErrorMessage(String errorMessage);

        void showLoadingComplete();
    }

    interface Presenter extends BasePresenter<View> {
        void uploadDocumentFile(UploadDocumentView documentView, String localFilePath);

        void openDocument(UploadDocumentView documentView);

        void removeDocumentFile(UploadDocumentView documentView);
    }
}
