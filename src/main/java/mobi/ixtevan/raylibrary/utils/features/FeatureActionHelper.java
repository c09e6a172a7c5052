/*
 * Opens the screen for a chosen Feature. openFeature first matches the feature's name against a
 * fixed list of known names. Each name maps to a fragment hosted through
 * FragmentContainerActivity.openFragment or to an activity started directly. Names that match none
 * fall through to a second check on the feature's family: entity features open EntityFragment,
 * forms features open either a single submission screen or a category picker, and link features
 * send their URL out as an ACTION_VIEW intent. The class keeps no state, so each call depends only
 * on the activity and feature passed in.
 */
package mobi.ixtevan.raylibrary.utils.features;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.analytics.AnalyticsFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingFragment;
import mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.admin.AdminAllSubmissionsFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.SelectCategoryFragment;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment;
import mobi.ixtevan.raylibrary.features.my_documents.my_documents_list.MyDocumentsFragment;
import mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsFragment;
import mobi.ixtevan.raylibrary.features.news.ui.NewsFragment;
import mobi.ixtevan.raylibrary.features.printers.ui.PrintersFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;
import mobi.ixtevan.raylibrary.features.subscription.available_subscriptions.AvailableSubscriptionsActivity;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitManagementFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.admin.AdminVisitManagementFragment;
import mobi.ixtevan.raylibrary.fragment.CorporateContactsFragment;
import mobi.ixtevan.raylibrary.fragment.DealsCategoriesFragment;
import mobi.ixtevan.raylibrary.fragment.DuesCategoriesFragment;
import mobi.ixtevan.raylibrary.fragment.EventsCategoriesFragment;
import mobi.ixtevan.raylibrary.fragment.ExternalLinksFragment;
import mobi.ixtevan.raylibrary.fragment.FrequentContactsFragment;
import mobi.ixtevan.raylibrary.fragment.PollsSurveysFragment;
import mobi.ixtevan.raylibrary.fragment.RestaurantsFragment;
import mobi.ixtevan.raylibrary.fragment.SuggestionBoxFragment;
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityFragment;
import mobi.ixtevan.raylibrary.object.Feature;

public class FeatureActionHelper {

    /**
     * Private so the class is reached only through its static method.
     */
    private FeatureActionHelper() {
        // empty constructor
    }

    /**
     * The feature and its name must be non-null, because a Java switch on a null String throws
     * NullPointerException. A name match wins over the family, so a feature named "events" opens
     * the events list even when its family is "entity".
     */
    public static void openFeature(FragmentActivity activity, Feature feature) {
        switch (feature.getName()) {
            case "landlord":
                FragmentContainerActivity.openFragment(activity, new LandlordFragment());
                break;
            case "feed":
                // The feed reuses RecentsFragment with feed mode switched on.
                FragmentContainerActivity.openFragment(activity, RecentsFragment
                        .openFeedMode(true));
                break;
            case "coworking":
                FragmentContainerActivity.openFragment(activity, new CoworkingFragment());
                break;
            case "my_units":
                FragmentContainerActivity.openFragment(activity, new MyUnitsFragment());
                break;
            case "invoice":
                FragmentContainerActivity.openFragment(activity, new InvoicesFragment());
                break;
            case "lease_management":
                // Lease management starts its own activity instead of a hosted fragment;
                // "marketplace" below opens the same activity in MARKETPLACE mode.
                activity.startActivity(new Intent(activity, LeaseManagementActivity.class));
                break;
            case "admin_all_requests":
                FragmentContainerActivity.openFragment(activity, new AdminAllSubmissionsFragment());
                break;
            case "polls_surveys":
                FragmentContainerActivity.openFragment(activity, new PollsSurveysFragment());
                break;
            case "news":
                FragmentContainerActivity.openFragment(activity, new NewsFragment());
                break;
            case "documents":
                FragmentContainerActivity.openFragment(activity, new MyDocumentsFragment());
                break;
            case "directory":
                FragmentContainerActivity.openFragment(activity, new CorporateContactsFragment());
                break;
            case "printers":
                FragmentContainerActivity.openFragment(activity, new PrintersFragment());
                break;
            case "feedback":
                FragmentContainerActivity.openFragment(activity, new SuggestionBoxFragment());
                break;
            case "marketplace":
                LeaseManagementActivity.openMode(activity, LeaseManagementActivity.MODE.MARKETPLACE);
                break;
            case "admin_analytics":
                FragmentContainerActivity.openFragment(activity, new AnalyticsFragment());
                break;
            case "events":
                FragmentContainerActivity.openFragment(activity, new EventsCategoriesFragment());
                break;
            // Both names open the same fragment, which is given the feature's display name.
            case "food_delivery_2":
            case "shops":
                FragmentContainerActivity.openFragment(activity, RestaurantsFragment
                        .newInstance(feature.getDisplayName()));
                break;
            case "delivery":
                FragmentContainerActivity.openFragment(activity, new DeliveryFragment());
                break;
            case "external_links":
                FragmentContainerActivity.openFragment(activity, new ExternalLinksFragment());
                break;
            case "dues":
                FragmentContainerActivity.openFragment(activity, new DuesCategoriesFragment());
                break;
            case "frequent_contacts":
                FragmentContainerActivity.openFragment(activity, new FrequentContactsFragment());
                break;
            // Both names open the non-admin visit screen, while "visit" opens the admin screen.
            case "visit_request":
            case "visit_management":
                FragmentContainerActivity.openFragment(activity, new VisitManagementFragment());
                break;
            case "visit":
                FragmentContainerActivity.openFragment(activity, new AdminVisitManagementFragment());
                break;
            case "id_card":
                FragmentContainerActivity.openFragment(activity, new IDCardFragment());
                break;
            case "deals":
                FragmentContainerActivity.openFragment(activity, new DealsCategoriesFragment());
                break;
            case "subscriptions":
                activity.startActivity(new Intent(activity, AvailableSubscriptionsActivity.class));
                break;
            // group_profiles hands the whole feature to EntityFragment, whereas mentor_profiles
            // and classes pass two fixed strings instead.
            case "group_profiles":
                FragmentContainerActivity.openFragment(activity,
                        EntityFragment.newInstance(feature));
                break;
            case "mentor_profiles":
                FragmentContainerActivity.openFragment(activity,
                        EntityFragment.newInstance("mentor_profiles", "mentor"));
                break;
            case "classes":
                FragmentContainerActivity.openFragment(activity,
                        EntityFragment.newInstance("classes", "class"));
                break;
            // Reached only when the name matches no case above, so the family decides the screen.
            default:
                if ("entity".equals(feature.getFamily())) {
                    FragmentContainerActivity.openFragment(activity,
                            EntityFragment.newInstance(feature));

                } else if ("forms".equals(feature.getFamily())) {
                    // single form: open SubmitFormFragment directly

                    if (feature.getSettings().isOneFormFeature()) {
                        // Arguments go through a Bundle so they survive fragment recreation;
                        // putSerializable compiles only because Feature is Serializable.
                        Fragment submitFormFragment = new SubmitFormFragment();
                        Bundle phaseSubmitBundle = new Bundle();
                        phaseSubmitBundle.putSerializable("arg_feature", feature);
                        phaseSubmitBundle.putBoolean("arg_is_one_form",
                                true);
                        phaseSubmitBundle.putBoolean("arg_is_input", true);

                        submitFormFragment.setArguments(phaseSubmitBundle);
                        FragmentContainerActivity
                                .openFragment(activity, submitFormFragment);
                    } else {
                        // start wizard
                        FragmentContainerActivity.openFragment(activity,
                                SelectCategoryFragment.newInstance(feature));
                    }

                } else if ("link".equals(feature.getFamily())) {
                    // TextUtils.isEmpty covers both a null and an empty link, and in either case
                    // nothing opens.
                    if (!TextUtils.isEmpty(feature.getLink())) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(feature.getLink())));
                    }
                }
                // Features whose name and family match nothing reach this point and are ignored
                // without any message or error.
                break;
        }
    }
}
