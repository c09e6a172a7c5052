/*
 * Subclasses such as PostSubscribeApiAccess inherit this header override, so every subscription
 * request they send gets the extra headers without building them again.
 */
package mobi.ixtevan.raylibrary.data.api.requests.subscription;

import java.util.HashMap;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.data.api.RayApiKeys;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;

/**
 * Base for calls to the subscription manager (RayUrlServer.getSubscriptionUrl()). Besides the
 * common headers it sends the session as a bearer Authorization header and the active domain, since
 * the subscription manager serves every domain.
 */
public abstract class SubscriptionApiAccess extends ApiAccess {

    private static final String HEADER_DOMAIN_ID = "x-domain-id";

    @Override
    protected HashMap<String, String> generateAuthenticationHeader() throws Exception {
        // The base headers are collected first, so any key this method also sets, such as the
        // Authorization header, ends up with the value written here.
        HashMap<String, String> headers = super.generateAuthenticationHeader();
        String session = Session.getSession();
        // With no session the Authorization header is left out rather than sent as "Bearer null".
        if (session != null) {
            headers.put(RayApiKeys.HEADER_AUTHORIZATION, "Bearer " + session);
        }
        String domainId = DomainManager.getActiveDomainId();
        // Likewise, a null domain id leaves out x-domain-id instead of sending an empty value.
        if (domainId != null) {
            headers.put(HEADER_DOMAIN_ID, domainId);
        }
        return headers;
    }
}
