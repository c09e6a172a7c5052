/*
 * Shows one lease document as a row in one of three states: an attached file with a status badge,
 * an upload prompt, or a progress message. Callers pass a document, a callback and an edit flag
 * through setDocument. updateDocument later swaps in a new document but keeps the callback and the
 * mode. setLoadingMode shows the progress state until the next refresh. setupView picks the state
 * from whether the document's URL is empty, and upload, open and remove actions go back through
 * the callback with this view as the argument.
 */
package mobi.ixtevan.raylibrary.customviews.uploaddocument;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.ViewUploadDocumentBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument;

public class UploadDocumentView extends ConstraintLayout {
    private ViewUploadDocumentBinding binding;
    /**
     * Read each time the document is rendered: it decides whether a remove action is offered and
     * whether an empty document shows the original upload prompt or the not-provided text.
     */
    private boolean isEditMode;

    private
    LeaseDocument document;

    private UploadDocumentCallback callback;

    /**
     * The upload button's text and icons as inflated from the layout, kept so edit mode can
     * restore them after read-only mode has blanked them.
     */
    private CharSequence uploadFileText;
    private Drawable[] uploadFileDrawables;

    public UploadDocumentView(Context context) {
        super(context);
        init();
    }

    public UploadDocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UploadDocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = ViewUploadDocumentBinding.inflate(inflater, this, true);
        uploadFileText = binding.uploadFile.getText();
        // The array holds the left, top, right and bottom drawables in that order, and setupView
        // passes them back index by index.
        uploadFileDrawables = binding.uploadFile.getCompoundDrawables();
    }

    public LeaseDocument getDocument() {
        return document;
    }

    /**
     * A null document leaves every field but callback and edit mode untouched and does not refresh
     * the view. The upload click listener is only attached in edit mode with a non-null callback,
     * and otherwise an earlier listener is cleared.
     */
    public void setDocument(LeaseDocument document, UploadDocumentCallback callback, boolean isEditMode) {
        this.callback = callback;
        this.isEditMode = isEditMode;
        if (document != null) {
            this.document = document;
            String name = document.getUploadObjectName();

            if (document.isRequired()) {
                // Required documents get a trailing marker, so a name "Lease" is shown as "Lease
                // *".
                binding.documentName.setText(name + " *");
            } else {
                binding.documentName.setText(name);
            }

            if (isEditMode && callback != null) {
                // The lambda captures the callback argument. This listener keeps calling that
                // callback until a later setDocument with a non-null document replaces the
                // listener.
                binding
                        .uploadFile
                        .setOnClickListener(v -> callback.onUploadDocument(this));
            } else {
                binding.uploadFile.setOnClickListener(null);
            }

            setupView();
        }
    }

    /**
     * The argument is a string resource id passed to setText. Only the progress container stays
     * visible, but the document is kept, so the next setupView or updateDocument restores the
     * attachment or upload state.
     */
    public void setLoadingMode(int downloadingText) {
        binding.statusBadge.setVisibility(GONE);
        binding.uploadFile.setVisibility(GONE);
        binding.attachmentView.setVisibility(GONE);
        binding.progressContainer.setVisibility(VISIBLE);

        binding.loadingMessage.setText(downloadingText);
    }

    /**
     * Keeps the callback and edit mode from the last setDocument. A null document clears the
     * field, and setupView then changes nothing, so the previous state stays on screen.
     */
    public void updateDocument(LeaseDocument newDocument) {
        document = newDocument;
        setupView();
    }

    public void setupView() {
        if (document != null) {
            // A non-empty URL means a file is attached. An empty or null URL shows the upload
            // button instead.
            if (!TextUtils.isEmpty(document.getUrl())) {
                binding.statusBadge.setVisibility(VISIBLE);
                binding.uploadFile.setVisibility(GONE);
                binding.attachmentView.setVisibility(VISIBLE);
                binding.progressContainer.setVisibility(GONE);

                if (isEditMode) {
                    binding.attachmentView.setAttachment(document,
                            true,
                            false,
                            () -> {
                                if (callback != null) {
                                    callback.onRemoveDocument(this);
                                }
                            });
                } else {
                    binding.attachmentView.setAttachment(document, false);
                }

                // Set in both modes, so an attached document can also be opened in read-only mode.
                binding.attachmentView.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onOpenDocument(this);
                    }
                });

                binding.statusBadge.setText(document.getStatusAsText(getContext()));
                binding.statusBadge.setColor(document.getStatusColor());
            } else {
                binding.statusBadge.setVisibility(GONE);
                binding.uploadFile.setVisibility(VISIBLE);
                binding.attachmentView.setVisibility(GONE);
                binding.progressContainer.setVisibility(GONE);

                // Read-only with no file: the button shows the not-provided text with its icons
                // removed, and setDocument has already cleared its click listener.
                if (!isEditMode) {
                    binding.uploadFile.setText(R.string.not_provided);
                    binding.uploadFile.setCompoundDrawables(null,
                            null,
                            null,
                            null);
                } else {
                    binding.uploadFile.setText(uploadFileText);
                    binding.uploadFile.setCompoundDrawables(uploadFileDrawables[0],
                            uploadFileDrawables[1],
                            uploadFileDrawables[2],
                            uploadFileDrawables[3]);
                }
            }
        }
    }
}
