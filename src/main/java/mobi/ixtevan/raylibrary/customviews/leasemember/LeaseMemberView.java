/*
 * Binds one LeaseMember into an inflated row. Every setMember call re-decides the visibility of
 * the contact line and the remove button, so a reused view shows no stale state. The member is
 * kept for getMember. The callback is not stored and lives only in the remove button's listener.
 */
package mobi.ixtevan.raylibrary.customviews.leasemember;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.ViewLeaseMemberBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;

/**
 * A lease member row: picture, name and contact (e-mail or phone); members who are not owners get
 * a remove button when a callback is given.
 */
public class LeaseMemberView extends ConstraintLayout {

    private ViewLeaseMemberBinding binding;
    /**
     * Kept even when null, so getMember returns whatever was last set.
     */
    private LeaseMember member;

    public LeaseMemberView(Context context) {
        super(context);
        init();
    }

    public LeaseMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeaseMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewLeaseMemberBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public LeaseMember getMember() {
        return member;
    }

    public void setMember(LeaseMember member, LeaseMemberCallback callback) {
        this.member = member;
        // A null member hides the whole row. The bindings from the previous member stay in place
        // underneath.
        if (member == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        binding.memberName.setText(member.getFullName());

        // The e-mail is preferred, and the phone is used when the e-mail is null or empty. For
        // example, an e-mail of "" and a phone of "555" give "555".
        String contact = !TextUtils.isEmpty(member.getEmail()) ? member.getEmail() : member.getPhone();
        // Hidden when there is no contact at all, or when the contact is the same text as the
        // name, so the row never shows it twice.
        if (TextUtils.isEmpty(contact) || contact.equals(member.getFullName())) {
            binding.memberContact.setVisibility(GONE);
        } else {
            binding.memberContact.setVisibility(VISIBLE);
            binding.memberContact.setText(contact);
        }

        binding.memberImage.setImageUrl(member.getImage(), R.drawable.small_profile_placeholder);

        // Owners stay on the lease; only the other members can be removed.
        if (callback != null && !member.isOwner()) {
            binding.removeMember.setVisibility(VISIBLE);
            binding.removeMember.setOnClickListener(v -> callback.deleteMember(member));
        } else {
            binding.removeMember.setVisibility(GONE);
            // Clearing the listener means a reused row now showing an owner cannot fire a delete
            // for the previous member.
            binding.removeMember.setOnClickListener(null);
        }
    }
}
