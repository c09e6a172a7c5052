/*
 * LeaseMemberView calls deleteMember with its bound member when the remove button is tapped.
 */
package mobi.ixtevan.raylibrary.customviews.leasemember;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;

/**
 * Told when the user asks to remove a member from the lease.
 */
public interface LeaseMemberCallback {
    void deleteMember(LeaseMember leaseMember);
}
