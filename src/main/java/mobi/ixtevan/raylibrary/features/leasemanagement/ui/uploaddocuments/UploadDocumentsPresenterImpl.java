/*
 * Lets a user upload, open and remove the documents of one lease. onViewStarted loads the lease
 * for the view's lease id and keeps it. Each upload or removal sends the document through the
 * repository, swaps the returned copy into the kept lease's document list and writes the lease
 * back to the database. Opening a document uses a cached file when one exists and downloads it
 * otherwise. Every request goes into one CompositeDisposable, which onViewStopped clears.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.uploaddocument.UploadDocumentView;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.FileDownloadWrapper;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;
import mobi.ixtevan.raylibrary.utils.FileUtils;

public class UploadDocumentsPresenterImpl implements UploadDocumentsContract.Presenter {

    private final Context context;
    private final LeaseManagementRepository leaseRepo;
    private final CompositeDisposable disposable;

    private UploadDocumentsContract.View view;
    /**
     * Set only by a successful load with a non-null document list. The save path reads and changes
     * it.
     */
    private Lease lease;

    @Inject
    public UploadDocumentsPresenterImpl(Context context, LeaseManagementRepository leaseRepo, CompositeDisposable disposable) {
        this.context = context;
        this.leaseRepo = leaseRepo;
        this.disposable = disposable;
    }

    @Override
    public void onViewAttached(UploadDocumentsContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
        // The view has to be attached first, since the lease id is read from it.
        disposable.add(leaseRepo.getLease(view.getLeaseId())
                .subscribe(lease -> {
                    // A null lease or a null document list leaves both the screen and the stored
                    // lease unchanged.
                    if (lease != null &&
                            lease.getLeaseDocuments() != null) {

                        this.lease = lease;
                        view.setLeaseDocuments(lease.getLeaseDocuments(), lease.isPending());
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void onViewStopped() {
        // clear cancels every pending load, upload, download and database write. It leaves the
        // container usable, so a later onViewStarted can add new ones.
        disposable.clear();
    }

    @Override
    public void uploadDocumentFile(UploadDocumentView documentView, String localFilePath) {
        // A null row or a null or empty path is ignored before any loading state is shown.
        if (documentView==null || TextUtils.isEmpty(localFilePath)){
            return;
        }

        documentView.setLoadingMode(R.string.uploading_document);

        disposable.add(leaseRepo.updateDocument(documentView.getDocument(), localFilePath)
                .subscribeWith(new SingleApiWrapper<LeaseDocument>(view) {
                    @Override
                    protected void onApiSuccess(LeaseDocument updatedDocument) {
                        // On success the lease copy is saved first and then the row redraws with
                        // the new document. A null body shows an error message instead.
                        if (updatedDocument != null){
                            saveUpdatedDocInDb(updatedDocument);
                            documentView.updateDocument(updatedDocument);
                            return;
                        }
                        view.showErrorMessage(context.getString(R.string.error_uploading_document));
                    }

                    @Override
                    protected void onApiError() {
                        // Runs the wrapper's own error handling, then takes the row out of loading
                        // mode and ends the screen's loading state.
                        super.onApiError();
                        documentView.setupView();
                        view.showLoadingComplete();
                    }
                }));
    }

    @Override
    public void openDocument(UploadDocumentView documentView) {
        if (documentView == null || documentView.getDocument() == null){
            return;
        }

        LeaseDocument document = documentView.getDocument();

        File cacheDocument = FileUtils.getFileFromCache(context, document.getFileName());
        // A cached file with the document's file name is opened at once, with no network call.
        if (cacheDocument != null && cacheDocument.exists()){
            FileUtils.openFile(context, cacheDocument);
            return;
        }

        documentView.setLoadingMode(R.string.opening_document);

        // On success the row leaves loading mode before the downloaded file is opened. On error it
        // only leaves loading mode after the wrapper's handling.
        disposable.add(leaseRepo.getDocument(document)
                .subscribeWith(new FileDownloadWrapper(view, document.getFileName(), true) {

                    @Override
                    protected void onApiSuccess(File downloadedFile) {
                        documentView.setupView();
                        FileUtils.openFile(context, downloadedFile );
                    }

                    @Override
                    protected void onApiError() {
                        super.onApiError();
                        documentView.setupView();
                    }
                })
        );
    }

    @Override
    public void removeDocumentFile(UploadDocumentView documentView) {

        if (documentView == null){
            return;
        }

        documentView.setLoadingMode(R.string.removing_document);

        // The same repository call as uploading, with null in place of a file path. The result is
        // handled the same way as an upload's.
        disposable.add(leaseRepo.updateDocument(documentView.getDocument(), null)
            .subscribeWith(new SingleApiWrapper<LeaseDocument>(view) {
                @Override
                protected void onApiSuccess(LeaseDocument updatedDocument) {
                    if (updatedDocument != null){
                        saveUpdatedDocInDb(updatedDocument);
                        documentView.updateDocument(updatedDocument);
                    }
                    else {
                        view.showErrorMessage(context.getString(R.string.error_removing_document));
                    }
                }

                @Override
                protected void onApiError() {
                    super.onApiError();
                    documentView.setupView();
                    view.showLoadingComplete();
                }
            })
        );
    }

    private void saveUpdatedDocInDb(LeaseDocument updatedDocument){

        // The kept list is patched before the write, so the database copy matches what the row now
        // shows.
        lease.setLeaseDocuments(getUpdatedDocumentList(updatedDocument));

        // The write's completion is ignored, and errors are only printed.
        disposable.add(leaseRepo.updateLeaseInDB(lease)
                .subscribe(() -> {

                }, Throwable::printStackTrace));
    }

    private List<LeaseDocument> getUpdatedDocumentList(LeaseDocument updatedDocument){
        List<LeaseDocument> documentList = lease.getLeaseDocuments();

        // Only the first document with a matching id is replaced, and with no match the list stays
        // as it was. For example, ids [4, 7, 9] with an updated id of 7 replace index 1.
        for (int i=0; i<documentList.size(); i++){
            LeaseDocument document = documentList.get(i);

            if (document != null && document.getId() == updatedDocument.getId()){
                documentList.set(i, updatedDocument);
                break;
            }
        }

        // Returns the same list object obtained from the lease, changed in place.
        return documentList;
    }
}
