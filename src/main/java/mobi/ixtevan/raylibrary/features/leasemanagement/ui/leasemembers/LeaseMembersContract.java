/*
 * MVP contract of the lease members screen. The View receives owners and regular members as
 * separate lists, the split that LeaseMember.isOwner marks, and the Presenter reports the total
 * count and deletes a given member.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

import java.util.List;

import mobi.ixtevan.raylibrary.base.BaseApiView;
import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;

public interface LeaseMembersContract {

    interface View extends BaseApiView {
        int getLeaseId();

        void setOwnersMembers(List<LeaseMember> ownersMembers);

        void setRegularMembers(List<LeaseMember> regularMembers);

        void setContentLoading();

        void setError(int errorMessage);

        void setLoadingComplete();
    }

    interface Presenter extends BasePresenter<View> {
        int getTotalMembersCount();

        void deleteMember(LeaseMember leaseMember);
    }
}
