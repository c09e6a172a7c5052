package mobi.ixtevan.raylibrary.Domain;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.HomeCategory;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Process-wide cache of the fetched domains and the active one, mirrored in S.prefs. The map keeps
 * insertion order, so its first entry is the first domain of the last stored list.
 */
public class DomainManager {
    private static String activeDomainID;
    private static Domain activeDomain;
    private static LinkedHashMap<String, Domain> domains = new LinkedHashMap<>();

    /**
     * Copies features and home categories from the cached domain with the same id into each
     * incoming domain, so a refreshed list keeps them. Incoming domains with unknown ids are left
     * unchanged.
     */
    private static void setDataInNewDomains(List<Domain> domains) {
        // This reads the current cache, or the persisted map if the cache is empty, so it must run
        // before storeDomains replaces DomainManager.domains.
        LinkedHashMap<String, Domain> oldDomainsMap = DomainManager.getDomains();

        if (oldDomainsMap != null && oldDomainsMap.size() > 0) {
            // save old features and home categories in new fetched domains
            for (Domain item : domains) {
                if (oldDomainsMap.containsKey(item.getId())) {
                    item.setFeatures(oldDomainsMap.get(item.getId()).getFeatures());
                    item.setHomeCategories(oldDomainsMap.get(item.getId()).getHomeCategories());

                }
            }
        }
    }

    /**
     * Stores domains in not nil of given size.
     *
     * @param domainsList list of domains those need to saved
     * @return true if the active domain is again non-nil or false otherwise.
     */
    public static boolean storeDomains(List<Domain> domainsList) {

        // It is for save old features and home categories for each domain
        setDataInNewDomains(domainsList);

        // With duplicate ids in the list, the later entry wins, but the key keeps the position of
        // the first one.
        LinkedHashMap<String, Domain> domains = new LinkedHashMap<>();
        for (int i = 0; i < domainsList.size(); i++) {
            Domain temp = domainsList.get(i);
            domains.put(temp.getId(), temp);
        }
        DomainManager.domains = domains;
        S.prefs.setDomains(DomainManager.domains);

        // Runs after the new map is cached, because active-domain selection reads getDomains().
        setActiveDomainID();

        // When the list is empty, a logout broadcast has already been sent and this returns false.
        // The active domain may also remain the previous object if the chosen id is absent from
        // the map.
        return DomainManager.activeDomain != null;
    }

    /**
     * Puts the domain into the cached map and writes the whole map to prefs.
     */
    private static void storeUpdatedDomain(Domain domain) {

        LinkedHashMap<String, Domain> domains = getDomains();
        domains.put(domain.getId(), domain);

        S.prefs.setDomains(domains);
    }

    public static LinkedHashMap<String, Domain> getDomains() {
        // An empty cache reloads from prefs every time, so an empty list stored by storeDomains is
        // replaced by whatever prefs now return.
        if (DomainManager.domains == null || DomainManager.domains.isEmpty()) {
            DomainManager.domains = S.prefs.getDomains();
        }
        return DomainManager.domains;
    }

    public static String getActiveDomainId() {
        // A configured AppConfig.domainId always overrides the stored or selected id.
        if (AppConfig.domainId != null)
            return String.valueOf(AppConfig.domainId);
        if (DomainManager.activeDomainID == null)
            DomainManager.setActiveDomain(DomainManager.activeDomainID = S.prefs.getActiveDomainId());
        return DomainManager.activeDomainID;
    }

    public static void clearActiveDomain() {
        DomainManager.activeDomain = null;
        DomainManager.activeDomainID = null;
        S.prefs.setActiveDomainId(null);
    }

    /**
     * It gives Domain associated with given domain id or nil.
     *
     * @param domainId the domain id to search for domain
     * @return domain associated with provided domain id or nil
     */
    public static Domain getDomainById(String domainId) {
        // Returns null for an unknown or null id.
        return DomainManager.getDomains().get(domainId);
    }

    /**
     * It gives active domain.
     *
     * @return active domain, may be nil.
     */
    public static Domain getActiveDomain() {
        // Once resolved, the cached object is returned until clearActiveDomain or another setter
        // replaces it.
        if (DomainManager.activeDomain == null) {
            String domainId = getActiveDomainId();
            DomainManager.activeDomain = DomainManager.getDomains().get(domainId);
        }
        return DomainManager.activeDomain;
    }

    /**
     * It will make the given domain active.
     *
     * @param domainId domain id that has to set active.
     */
    public static void setActiveDomain(String domainId) {
        // Null or empty ids are ignored, so the previous active domain stays in place.
        if (domainId == null || domainId.isEmpty()) {
            return;
        }

        // The field takes whatever setActiveDomainId returns rather than domainId itself.
        DomainManager.activeDomainID = S.prefs.setActiveDomainId(domainId);
        // An id not found in the map updates only the id. activeDomain keeps its old value, so the
        // two can disagree.
        if (DomainManager.getDomains().get(domainId) != null) {
            DomainManager.activeDomain = DomainManager.getDomains().get(domainId);
        }
    }

    /**
     * It will take stored domain id and match with list of domains and will set it as active domain.
     * If it doesn't match, in that case will assign domain id of first domain in list.
     * If there are no domains at all, a logout broadcast is sent.
     */
    private static void setActiveDomainID() {
        if (AppConfig.domainId == null) {
            LinkedHashMap<String, Domain> domains = DomainManager.getDomains();
            String id = S.prefs.getActiveDomainId();
            // The persisted id is kept when it is still in the new list; otherwise the first
            // domain in list order is chosen.
            if (domains.containsKey(id)) {
                DomainManager.setActiveDomain(id);
            } else if (!domains.isEmpty()) {
                DomainManager.setActiveDomain(domains.entrySet().iterator().next().getKey());
            } else {
                LocalBroadcastManager.getInstance(App.mContext).sendBroadcast(new Intent("logout"));
            }
        } else {
            // A configured domain id is applied even if it is not among the fetched domains.
            DomainManager.setActiveDomain(String.valueOf(AppConfig.domainId));
        }
    }

    /**
     * The completion handler runs synchronously, after the active id is set. domain must be
     * non-null.
     */
    public static void setActiveDomainID(Domain domain, Runnable completionHandler) {
        DomainManager.setActiveDomain(domain.getId());
        if (completionHandler != null) {
            completionHandler.run();
        }
    }

    public static void updateDomain(Domain domain) {

        if (domain == null) return;

        LinkedHashMap<String, Domain> domains = getDomains();
        // Only replaces domains already known; new ids are not added here. This updates memory
        // only and does not persist.
        if (domains == null || domains.isEmpty() || !domains.containsKey(domain.getId())) {
            return;
        }

        domains.put(domain.getId(), domain);

        // The comparison ignores case. It uses the field, not getActiveDomainId, so a configured
        // AppConfig.domainId is not consulted.
        if (domain.getId().equalsIgnoreCase(DomainManager.activeDomainID)) {
            activeDomain = domain;
        }
    }

    public static void updateCurrentDomainData(ArrayList<Feature> features,
                                               ArrayList<HomeCategory> homeCategories,
                                               boolean has_payment_gateway, boolean has_google_pay) {
        if (activeDomain != null) {
            activeDomain.setFeatures(features);
            activeDomain.setHomeCategories(homeCategories);
        } else {
            return;
        }

        activeDomain.setHasPaymentGateway(has_payment_gateway);

        activeDomain.setHasGooglePay(has_google_pay);

        // Persisted after the payment flags are set, so the stored copy keeps them.
        updateDomain(activeDomain);
        storeUpdatedDomain(activeDomain);
    }

    public static boolean hasFeature(String val) {
        Domain domain = getActiveDomain();
        // Feature keys are matched exactly; a null or empty name always returns false.
        return !TextUtils.isEmpty(val) && domain != null &&
                domain.getFeatures() != null &&
                domain.getFeatures().containsKey(val);
    }
}
