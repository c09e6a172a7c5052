/*
 * Each call passes the row itself, so one callback can serve several document rows and tell them
 * apart.
 */
package mobi.ixtevan.raylibrary.customviews.uploaddocument;

/**
 * The screen that handles a lease document row: pick and upload its file, remove it, or open it.
 */
public interface UploadDocumentCallback {
    void onUploadDocument(UploadDocumentView view);

    void onRemoveDocument(UploadDocumentView view);

    void onOpenDocument(UploadDocumentView view);
}
