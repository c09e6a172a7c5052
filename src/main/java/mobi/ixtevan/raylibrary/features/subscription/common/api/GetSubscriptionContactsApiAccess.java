/*
 * Fetches the contacts of a user in the active domain with an authenticated GET. It parses the
 * data array into SubscriptionUser objects and returns them in ContactsResponse, the response type
 * nested in this class.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/**
 * The people of the domain a subscriber can add to a shared or slot subscription.
 * Answer: {response: {data: [{user_id, name, email, image}]}}.
 */
public class GetSubscriptionContactsApiAccess extends SubscriptionApiAccess {

    public Single<ApiResponse> getContacts(int userId) {
        String url = RayUrlServer.getSubscriptionUrl() + "/subscriber/contacts"
                + "?domain_id=" + DomainManager.getActiveDomainId()
                + "&user_id=" + userId;
        return sendAuthenticatedGetRequest(url);
    }

    @Override
    protected ApiResponse processSuccessResult(String result) throws Exception {
        ArrayList<SubscriptionUser> users = new ArrayList<>();
        JSONObject response = new JSONObject(result).optJSONObject("response");
        // A missing response object and a missing data array both lead to an empty contact list.
        JSONArray data = response == null ? null : response.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                // Non-object entries are skipped; for example, a data array of three items, one of
                // them a string, gives two users.
                if (item != null) users.add(new SubscriptionUser(item));
            }
        }
        return new ContactsResponse(users);
    }

    /**
     * Response type private to this request, so callers cast to it to read the users.
     */
    public static class ContactsResponse implements ApiResponse {
        private final ArrayList<SubscriptionUser> users;

        public ContactsResponse(ArrayList<SubscriptionUser> users) {
            this.users = users;
        }

        /**
         * Returns the parsed list itself; changes to it are seen by every holder of this response.
         */
        public ArrayList<SubscriptionUser> getUsers() {
            return users;
        }
    }
}
