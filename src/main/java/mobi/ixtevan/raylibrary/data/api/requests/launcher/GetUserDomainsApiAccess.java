/*
 * Requests the current user's domains and parses the reply into a list of Domain objects plus an
 * analytics flag, returned together as a GetUserDomainsApiResponse.
 */
package mobi.ixtevan.raylibrary.data.api.requests.launcher;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.launcher.GetUserDomainsApiResponse;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

public class GetUserDomainsApiAccess extends ApiAccess {
    @Override
    protected ApiResponse processSuccessResult(String result) throws Exception {
        JSONObject resp = new JSONObject(result).getJSONObject("response");
        JSONArray domains = resp.optJSONArray("domains");
        ArrayList<Domain> userDomains = new ArrayList<>();
        // A missing or empty domains array yields an empty list, never null, so callers can
        // iterate without a null check.
        if (domains != null && domains.length() > 0){
            for(int i=0, c=domains.length(); i<c;i++){

                JSONObject objdomain = domains.getJSONObject(i);
                Domain domain = new Domain(objdomain);
                userDomains.add(domain);
            }
        }

        // Any non-zero value counts as true, unlike the launcher request, where only 1 sets a
        // flag.
        boolean shouldPostAnalytics = resp.optInt("should_post_analytics") != 0;

        return new GetUserDomainsApiResponse(userDomains, shouldPostAnalytics);
    }
    public Single<ApiResponse> requestUserDomains() {

        // The URL carries no query parameters, so unlike the launcher features request it does not
        // depend on the active domain.
        String url = RayUrlServer.getMainUrl("1") + "Domains/Get";

        return sendAuthenticatedGetRequest(url);
    }
}
