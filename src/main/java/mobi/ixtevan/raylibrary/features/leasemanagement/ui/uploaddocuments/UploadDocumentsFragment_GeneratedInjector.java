/*
 * Lets the fragment's Hilt component inject an UploadDocumentsFragment's @Inject fields, such as
 * presenter.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments;

/**
 * Injects dependencies into a UploadDocumentsFragment instance.
 */
public interface UploadDocumentsFragment_GeneratedInjector {
  void injectUploadDocumentsFragment(UploadDocumentsFragment uploadDocumentsFragment);
}
