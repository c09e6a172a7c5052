/*
 * Shows the members of one lease in two groups, owners and regular members, and lets the user add
 * or remove members. newInstance packs the lease id and invite settings into arguments, and
 * onCreate reads them back. onAttach hands the fragment to the presenter, and onViewCreated sets
 * up the add button and starts loading. The presenter then drives the loader, the error text and
 * the member lists through the View callbacks. Member rows call back into deleteMember, which asks
 * for confirmation before the presenter deletes.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.leasemember.LeaseMemberCallback;
import mobi.ixtevan.raylibrary.customviews.leasemember.LeaseMemberView;
import mobi.ixtevan.raylibrary.databinding.FragmentLeaseMembersBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberFragment;
import mobi.ixtevan.raylibrary.utils.DialogUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@AndroidEntryPoint
public class LeaseMembersFragment extends Hilt_LeaseMembersFragment implements
        LeaseMembersContract.View,
        LeaseMemberCallback {

    /**
     * Bundle keys written by newInstance and read by onCreate; both sides must use the same names.
     */
    private static final String ARG_LEASE_ID = "ARG_LEASE_ID";
    private static final String ARG_CAN_INVITE = "ARG_CAN_INVITE";
    private static final String ARG_INVITE_LIMIT = "ARG_INVITE_LIMIT";

    private FragmentLeaseMembersBinding binding;
    /**
     * These defaults stay in place when the fragment has no arguments: id -1, inviting off, limit
     * 0.
     */
    private int leaseId = -1;
    private boolean lesseeCanInvite = false;
    private int inviteLimit = 0;

    @Inject
    LeaseMembersContract.Presenter presenter;

    public LeaseMembersFragment() {
        // Required empty public constructor
    }

    /**
     * With a null lease no arguments are set, so the defaults stand and the add button is hidden.
     */
    public static LeaseMembersFragment newInstance(Lease lease) {
        LeaseMembersFragment fragment = new LeaseMembersFragment();
        if (lease != null) {
            Bundle args = new Bundle();
            args.putInt(ARG_LEASE_ID, lease.getId());
            // The lease stores the invite permission as an int, and only exactly 1 counts as
            // allowed.
            args.putBoolean(ARG_CAN_INVITE, lease.getLesseeCanInvite() == 1);
            args.putInt(ARG_INVITE_LIMIT, lease.getLesseeInviteLimit());

            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments survive recreation, so reading them here restores the same lease
        // after a configuration change.
        if (getArguments() != null) {
            leaseId = getArguments().getInt(ARG_LEASE_ID);
            lesseeCanInvite = getArguments().getBoolean(ARG_CAN_INVITE);
            inviteLimit = getArguments().getInt(ARG_INVITE_LIMIT);
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.lease_members), RayToolbar.Type.MAIN, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.binding = FragmentLeaseMembersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (lesseeCanInvite) {
            binding.addLeaseMember.setVisibility(View.VISIBLE);
            binding.addLeaseMember.setOnClickListener(view1 -> {
                // The check runs at click time against the presenter's current count. With a limit
                // of 5, counts 0 to 4 open the add screen, and a count of 5 shows the limit
                // dialog.
                if (presenter.getTotalMembersCount() < inviteLimit) {
                    replaceFragment(AddLeaseMemberFragment.newInstance(leaseId), true, false);
                } else {
                    DialogUtils.showMessage(requireContext(), R.string.invitation_limit_reached);
                }
            });
        } else {
            binding.addLeaseMember.setVisibility(View.GONE);
        }
        // Loading starts only once the binding exists, because the presenter's callbacks write
        // into the binding's views.
        presenter.onViewStarted();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // super.onAttach comes first because Hilt injects presenter there for an
        // @AndroidEntryPoint fragment. onAttach also runs before onViewCreated, so the presenter
        // has its view before onViewStarted.
        super.onAttach(context);
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding releases the views. Clearing the presenter's subscriptions right
        // after it stops further callbacks, which would otherwise dereference the null binding.
        binding = null;
        presenter.onViewStopped();
    }

    @Override
    public int getLeaseId() {
        // Returns -1 when the fragment had no arguments; the presenter uses this value for the
        // members request.
        return leaseId;
    }

    @Override
    public void setOwnersMembers(List<LeaseMember> ownersMembers) {
        // Old rows are removed first because the presenter calls this again on each list emission,
        // and rows would otherwise pile up.
        binding.ownersContainer.removeAllViews();
        // A null or empty group hides both its container and its heading, so no empty section is
        // shown.
        if (ownersMembers == null || ownersMembers.isEmpty()) {
            binding.ownersContainer.setVisibility(View.GONE);
            binding.ownerTitle.setVisibility(View.GONE);
            return;
        }
        for (LeaseMember member : ownersMembers) {
            LeaseMemberView view = new LeaseMemberView(requireContext());
            view.setMember(member, this);
            binding.ownersContainer.addView(view);
        }
        binding.ownersContainer.setVisibility(View.VISIBLE);
        binding.ownerTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRegularMembers(List<LeaseMember> regularMembers) {
        binding.regularMembersContainer.removeAllViews();
        if (regularMembers == null || regularMembers.isEmpty()) {
            binding.regularMembersContainer.setVisibility(View.GONE);
            binding.regularMemberTitle.setVisibility(View.GONE);
            return;
        }
        for (LeaseMember member : regularMembers) {
            LeaseMemberView view = new LeaseMemberView(requireContext());
            view.setMember(member, this);
            binding.regularMembersContainer.addView(view);
        }
        binding.regularMembersContainer.setVisibility(View.VISIBLE);
        binding.regularMemberTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setContentLoading() {
        // Each of the three state methods sets the loader, the content and the error text, so
        // exactly one of them is visible whatever state came before.
        binding.loader.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);
    }

    @Override
    public void setError(int errorMessage) {
        binding.loader.setVisibility(View.GONE);
        binding.content.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        // errorMessage is a string resource id, which setText(int) looks up.
        binding.errorText.setText(errorMessage);
    }

    @Override
    public void setLoadingComplete() {
        binding.loader.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
        binding.errorText.setVisibility(View.GONE);
    }

    @Override
    public void deleteMember(LeaseMember leaseMember) {
        // Called from a member row; nothing is deleted unless the user confirms the dialog's
        // remove button.
        DialogUtils.showConfirmationWithNegativeBtnDialog(requireContext(),
                getString(R.string.remove_member),
                getString(R.string.lease__confirm_remove_member),
                getString(R.string.remove),
                () -> presenter.deleteMember(leaseMember));
    }
}
