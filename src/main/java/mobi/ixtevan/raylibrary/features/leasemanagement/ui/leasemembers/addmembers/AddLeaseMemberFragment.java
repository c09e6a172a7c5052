/*
 * Collects a new member's first name, last name, e-mail and phone for the lease id passed through
 * newInstance, and hands them, trimmed, to the injected presenter when Add is tapped. The fragment
 * registers itself with the presenter in onAttach, starts it once the view exists, and stops it in
 * onDestroyView after dropping the binding. The presenter answers through setLoading,
 * onMemberAdded (which calls onBackPressed) and showError (which shows a dialog).
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.FragmentAddLeaseMemberBinding;
import mobi.ixtevan.raylibrary.utils.DialogUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Invitation form for a new lease member: name plus an e-mail or a phone number.
 */
@AndroidEntryPoint
public class AddLeaseMemberFragment extends Hilt_AddLeaseMemberFragment implements AddLeaseMemberContract.View {

    /**
     * Bundle key that newInstance writes the lease id under and onCreate reads it back from; both
     * must use this same key.
     */
    private static final String ARG_LEASE_ID = "ARG_LEASE_ID";

    @Inject
    AddLeaseMemberContract.Presenter presenter;

    private FragmentAddLeaseMemberBinding binding;
    /**
     * Stays -1 when the fragment was created without arguments or without this key, and -1 is then
     * the lease id that addMember receives.
     */
    private int leaseId = -1;

    /**
     * The id travels in the arguments bundle rather than a constructor parameter, so it is still
     * there when the framework recreates the fragment through its empty constructor.
     */
    public static AddLeaseMemberFragment newInstance(int leaseId) {
        AddLeaseMemberFragment fragment = new AddLeaseMemberFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LEASE_ID, leaseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leaseId = getArguments().getInt(ARG_LEASE_ID, -1);
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.lease_members), RayToolbar.Type.MAIN, true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAddLeaseMemberBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are read at tap time, so the presenter gets the current text; trimming turns a
        // field of only spaces into an empty one, which then fails the presenter's required-field
        // check.
        binding.btnAdd.setOnClickListener(v -> presenter.addMember(leaseId,
                binding.firstNameInput.getText().toString().trim(),
                binding.lastNameInput.getText().toString().trim(),
                binding.emailInput.getText().toString().trim(),
                binding.phoneInput.getText().toString().trim()));
        presenter.onViewStarted();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Comes after super.onAttach, where the presenter field is filled; calling it earlier
        // would find presenter null.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped so the view tree can be released while the fragment itself lives
        // on; setLoading checks for null, so a late answer after this point is ignored.
        binding = null;
        // The presenter clears its CompositeDisposable here, so a pending request is cancelled and
        // its callbacks never run.
        presenter.onViewStopped();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (binding == null) return;
        binding.loader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // Add is disabled while a request is running, so a second tap cannot send a duplicate
        // invitation.
        binding.btnAdd.setEnabled(!isLoading);
    }

    @Override
    public void onMemberAdded() {
        onBackPressed();
    }

    @Override
    public void showError(int errorMessage) {
        // errorMessage is a string resource id, for example the required-fields message that the
        // presenter sends for an incomplete form.
        DialogUtils.showMessage(requireContext(), errorMessage);
    }
}
