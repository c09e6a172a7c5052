/*
 * Singleton store of lease members. Writes go to a private list, and every change pushes a fresh
 * copy through a BehaviorSubject, which replays the latest copy to each new subscriber. Screens
 * therefore share one list without holding a reference to it.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;

/**
 * Holds the members of the lease being managed, shared by the members list and the add-member
 * screen: one screen changes the list, the other is told through getObservableList.
 */
@Singleton
public class LeaseManagementViewModel {
    private final List<LeaseMember> leaseMembers = new ArrayList<>();
    private final BehaviorSubject<List<LeaseMember>> membersSubject = BehaviorSubject.create();

    @Inject
    public LeaseManagementViewModel() {
    }

    /**
     * Emits the current members at once (when any were set) and again after every change.
     */
    public Observable<List<LeaseMember>> getObservableList() {
        return membersSubject;
    }

    public void updateLeaseMembers(List<LeaseMember> members) {
        // Because the list is cleared first, a null argument leaves it empty and subscribers
        // receive an empty list.
        leaseMembers.clear();
        if (members != null) leaseMembers.addAll(members);
        publish();
    }

    public void addLeaseMember(LeaseMember member) {
        if (member == null) return;
        leaseMembers.add(member);
        publish();
    }

    public void removeLeaseMember(LeaseMember member) {
        if (member == null) return;
        // Matches by id, not equality, and removes only the first match. publish still runs when
        // nothing matched and re-emits the unchanged list.
        for (int i = 0; i < leaseMembers.size(); i++) {
            if (leaseMembers.get(i).getId() == member.getId()) {
                leaseMembers.remove(i);
                break;
            }
        }
        publish();
    }

    public int getLeaseMembersCount() {
        return leaseMembers.size();
    }

    private void publish() {
        // A copy, so later edits never change a list that was already emitted.
        membersSubject.onNext(new ArrayList<>(leaseMembers));
    }
}
