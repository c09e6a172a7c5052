/*
 * Lists a lease's documents as UploadDocumentView rows and sends row taps to the presenter. The
 * presenter is attached in onAttach, asked for data in onViewStarted, and fills the rows through
 * setLeaseDocuments. An upload tap records the row and opens RayMediaPickerActivity, and
 * onActivityResult hands the returned path to presenter.uploadDocumentFile. If the fragment was
 * recreated while the picker was open, only the row's index survives in the saved state. The path
 * then waits until setLeaseDocuments rebuilds the rows, and is uploaded to the row at that index.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.customviews.uploaddocument.UploadDocumentCallback;
import mobi.ixtevan.raylibrary.customviews.uploaddocument.UploadDocumentView;
import mobi.ixtevan.raylibrary.databinding.FragmentUploadDocumentsBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * The documents a lease asks for, one row each: while the lease is pending the lessee can upload,
 * replace and remove files; afterwards the rows are read-only and only open the files.
 */
@AndroidEntryPoint
public class UploadDocumentsFragment extends Hilt_UploadDocumentsFragment implements
        UploadDocumentsContract.View, UploadDocumentCallback {

    private static final String ARG_LEASE_ID = "ARG_LEASE_ID";
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int REQUEST_PICK_FILE = 785;
    private static final String STATE_PENDING_UPLOAD_INDEX = "STATE_PENDING_UPLOAD_INDEX";

    @Inject
    UploadDocumentsContract.Presenter presenter;

    private FragmentUploadDocumentsBinding binding;
    /**
     * Read from the arguments in onCreate. It stays -1 when newInstance got a null lease and set
     * no arguments, and that -1 is what getLeaseId() then gives the presenter.
     */
    private int leaseId = -1;
    /**
     * The row whose upload button was tapped, waiting for the picked file.
     */
    private UploadDocumentView pendingUploadView;
    /**
     * Position of that row among the documents, kept across recreation.
     */
    private int pendingUploadIndex = -1;
    /**
     * A picked file waiting for the documents to be shown again.
     */
    private String pendingUploadPath;

    public static UploadDocumentsFragment newInstance(Lease lease) {
        UploadDocumentsFragment fragment = new UploadDocumentsFragment();
        if (lease != null) {
            Bundle args = new Bundle();
            args.putInt(ARG_LEASE_ID, lease.getId());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leaseId = getArguments().getInt(ARG_LEASE_ID, -1);
        }
        // Restores the row index written by onSaveInstanceState. pendingUploadView cannot be
        // restored, so after recreation onActivityResult can only go by this index.
        if (savedInstanceState != null) {
            pendingUploadIndex = savedInstanceState.getInt(STATE_PENDING_UPLOAD_INDEX, -1);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PENDING_UPLOAD_INDEX, pendingUploadIndex);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.documents), RayToolbar.Type.MAIN, true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUploadDocumentsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader stays up until setLeaseDocuments, showLoadingComplete or showErrorMessage
        // hides it.
        binding.loader.setVisibility(View.VISIBLE);
        presenter.onViewStarted();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // presenter is used only after super.onAttach, where the Hilt base injects the fragment's
        // fields.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is nulled before the presenter is told to stop, so any late view call lands on
        // the binding null checks instead of a destroyed view.
        binding = null;
        presenter.onViewStopped();
    }

    @Override
    public int getLeaseId() {
        return leaseId;
    }

    @Override
    public void setLeaseDocuments(List<LeaseDocument> documents, boolean isEditMode) {
        if (binding == null) return;
        binding.loader.setVisibility(View.GONE);
        // Each call rebuilds every row from scratch, so a second delivery replaces the rows
        // instead of adding to them.
        binding.documentsContainer.removeAllViews();
        if (documents == null || documents.isEmpty()) {
            binding.emptyText.setVisibility(View.VISIBLE);
            return;
        }
        binding.emptyText.setVisibility(View.GONE);
        for (LeaseDocument document : documents) {
            // Null entries get no row, so child indexes count only real documents: for [A, null,
            // B], B is child 1.
            if (document == null) continue;
            UploadDocumentView documentView = new UploadDocumentView(requireContext());
            documentView.setDocument(document, this, isEditMode);
            binding.documentsContainer.addView(documentView);
        }
        // Finishes an upload picked before recreation. With index 1 and two rows, child 1 gets the
        // path; an index past the last row drops it. The pending state is cleared either way, so
        // it is applied at most once.
        if (pendingUploadPath != null) {
            if (pendingUploadIndex < binding.documentsContainer.getChildCount()) {
                presenter.uploadDocumentFile((UploadDocumentView) binding.documentsContainer.getChildAt(pendingUploadIndex), pendingUploadPath);
            }
            pendingUploadPath = null;
            pendingUploadIndex = -1;
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showLoadingComplete();
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingComplete() {
        if (binding != null) binding.loader.setVisibility(View.GONE);
    }

    @Override
    public void onUploadDocument(UploadDocumentView view) {
        pendingUploadView = view;
        // The index is kept next to the view because only the int survives recreation.
        // indexOfChild gives -1 for a view that is not in the container.
        pendingUploadIndex = binding != null ? binding.documentsContainer.indexOfChild(view) : -1;
        Intent intent = new Intent(requireContext(), RayMediaPickerActivity.class);
        ArrayList<Integer> items = new ArrayList<>();
        items.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        items.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
        items.add(RayMediaPickerActivity.MediaAction.FILE.getValue());
        // The picker offers camera, gallery and file, with should_upload false. The upload itself
        // starts in presenter.uploadDocumentFile once the path comes back.
        intent.putIntegerArrayListExtra("dialog_items", items);
        intent.putExtra("should_upload", false);
        startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    @Override
    public void onRemoveDocument(UploadDocumentView view) {
        presenter.removeDocumentFile(view);
    }

    @Override
    public void onOpenDocument(UploadDocumentView view) {
        presenter.openDocument(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_FILE && resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra("path");
            // A live pendingUploadView means the fragment was not recreated, so the row is
            // uploaded now. Otherwise a saved index holds the path for setLeaseDocuments.
            if (pendingUploadView != null) {
                presenter.uploadDocumentFile(pendingUploadView, path);
            } else if (pendingUploadIndex >= 0) {
                pendingUploadPath = path;
            }
        }
        // Clears the request in every case, including a cancelled picker. The index is kept only
        // while a held path still needs it.
        pendingUploadView = null;
        if (pendingUploadPath == null) pendingUploadIndex = -1;
    }
}
