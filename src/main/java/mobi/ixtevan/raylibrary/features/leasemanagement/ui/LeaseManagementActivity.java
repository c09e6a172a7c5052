/*
 * Opens one lease-management screen inside this activity, chosen by the mode in the launching
 * Intent. The static open helpers build Intents that carry an ARG_MODE value and any ids the
 * screen needs, and start the activity. GUI reads that mode back, treats a missing one as DEFAULT,
 * and places exactly one matching fragment in the activity_lease_management layout. Only the
 * default mode reads shared state: without a lease id in the Intent, it uses the id stored in
 * SharedPreferences under LAST_SELECTED_LEASE_ID, or -1 when none is stored.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsFragment;
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class LeaseManagementActivity extends RayBaseActivity {
    /**
     * SharedPreferences key read in the default mode; nothing in this class writes it, so the
     * stored value has to be saved elsewhere.
     */
    public static final String LAST_SELECTED_LEASE_ID = "LAST_SELECTED_LEASE_ID";
    public static final String ARG_LEASE_ID = "ARG_LEASE_ID";
    public static final String ARG_INVOICE_ID = "ARG_INVOICE_ID";
    public static final String ARG_INVOICE_STATUS = "ARG_INVOICE_STATUS";
    public static final String ARG_CHECK_STATUS = "ARG_CHECK_STATUS";
    public static final String ARG_MODE = "ARG_MODE";
    public static final String ARG_IS_LANDLORD = "arg_is_landlord";

    /**
     * Travels in the Intent as a Serializable extra; each value except DEFAULT has its own case in
     * GUI, and DEFAULT is also used when no mode is sent.
     */
    public enum MODE{DEFAULT, MARKETPLACE, LANDLORD_UNITS,
        LANDLORD_DUES, LANDLORD_PAYMENTS, LANDLORD_CHECKS, LANDLORD_INVOICES,
        SINGLE_INVOICE, LANDLORD_SINGLE_INVOICE, COMPANY_LEASES
    }

    /**
     * Puts no ARG_MODE extra, so GUI falls through to the default case and opens this lease id
     * instead of the stored one.
     */
    public static void openLease(Context context, int leaseId){
        Intent intent = new Intent(context, LeaseManagementActivity.class);
        intent.putExtra(ARG_LEASE_ID, leaseId);
        context.startActivity(intent);
    }

    /**
     * The company id goes under the literal key "arg_company_id", which GUI reads back with the
     * same literal, so the two strings must change together.
     */
    public static void openCompanyLeases(Context context, int companyId){
        Intent intent = new Intent(context, LeaseManagementActivity.class);
        intent.putExtra(ARG_MODE, MODE.COMPANY_LEASES);
        intent.putExtra("arg_company_id", companyId);
        context.startActivity(intent);
    }

    /**
     * The type is stored as the invoice status and handed unchanged to
     * LeaseInvoicesFragment.openLandlordMode.
     */
    public static void openLandlordInvoices(Context context, int type){
        Intent intent = new Intent(context, LeaseManagementActivity.class);
        intent.putExtra(ARG_MODE, MODE.LANDLORD_INVOICES);
        intent.putExtra(ARG_INVOICE_STATUS, type);
        context.startActivity(intent);
    }

    /**
     * Leads to PaymentDetailsFragment with its boolean flag set to true, unlike SINGLE_INVOICE,
     * which passes false.
     */
    public static void openLandlordInvoice(Context context, int invoiceId){
        Intent intent = new Intent(context, LeaseManagementActivity.class);
        intent.putExtra(ARG_MODE, MODE.LANDLORD_SINGLE_INVOICE);
        intent.putExtra(ARG_INVOICE_ID, invoiceId);
        context.startActivity(intent);
    }

    /**
     * Sends only the mode; for LANDLORD_CHECKS and SINGLE_INVOICE, GUI then reads the missing int
     * extra as 0, because Bundle.getInt returns 0 for an absent key.
     */
    public static void openMode(Context context, MODE mode){
        Intent intent = new Intent(context, LeaseManagementActivity.class);
        intent.putExtra(ARG_MODE, mode);
        context.startActivity(intent);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_lease_management;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // getSerializableExtra returns null when the Intent has no mode, which the next line turns
        // into DEFAULT.
        MODE mode = (MODE) getIntent().getSerializableExtra(ARG_MODE);
        if (mode == null) mode = MODE.DEFAULT;

        // Every case returns right after replaceFragment, so only one fragment is placed per
        // launch.
        switch (mode){
            case MARKETPLACE: replaceFragment(new MarketplaceFragment(), false, false, -1); return;
            case LANDLORD_UNITS: replaceFragment(new LandlordUnitsFragment(), false, false, -1); return;
            case LANDLORD_DUES: replaceFragment(new LandlordDuesFragment(), false, false, -1); return;
            case LANDLORD_PAYMENTS: replaceFragment(LandlordPaymentsFragment.openCollectedPaymentsMode(),
                    false, false, -1); return;
            // The check status is read with getInt, so a caller that omits it gets status 0.
            case LANDLORD_CHECKS: replaceFragment(LandlordPaymentsFragment.openChecksMode(
                    getIntent().getExtras().getInt(ARG_CHECK_STATUS)), false, false, -1); return;
            case LANDLORD_INVOICES: replaceFragment(
                    LeaseInvoicesFragment.openLandlordMode(
                            getIntent().getExtras().getInt(ARG_INVOICE_STATUS)), false, false, -1); return;
            case SINGLE_INVOICE: replaceFragment(PaymentDetailsFragment.newInstance(
                    getIntent().getExtras().getInt(ARG_INVOICE_ID), false), false, false, -1); return;
            case LANDLORD_SINGLE_INVOICE: replaceFragment(PaymentDetailsFragment.newInstance(
                    getIntent().getExtras().getInt(ARG_INVOICE_ID), true), false, false, -1); return;
            // Extras are checked for null and for the key first; with no company id, -1 is passed
            // to the fragment.
            case COMPANY_LEASES: replaceFragment(LeaseFragment.newCompanyLeaseInstance(
                    getIntent().getExtras() != null
                            && getIntent().getExtras().containsKey("arg_company_id")
                    ? getIntent().getExtras().getInt("arg_company_id") : -1), false, false, -1); return;
            // Example: openLease(context, 42) puts 42 in the extras and that lease opens;
            // openMode(context, MODE.DEFAULT) has extras holding only the mode, so the stored id,
            // or -1, is used.
            default:
                // Falls back to the last selected lease when no lease id was passed
                replaceFragment(LeaseFragment.newInstance(
                        getIntent().getExtras() != null
                                && getIntent().getExtras().containsKey(ARG_LEASE_ID) ?
                                getIntent().getExtras().getInt(ARG_LEASE_ID)
                                : SharedPreferencesHelper.getInt(LAST_SELECTED_LEASE_ID, -1)), false, false, -1);
        }
    }

    /**
     * Shows the same long toast naming AppConfig.appName for every denial, whatever permissions
     * were refused or whatever the request code.
     */
    @Override
    public void onPermissionsDenied(List<RayDeniedPermission> events, int requestCode) {
        Toast.makeText(mContext, getString(R.string.permission__to_save_files,
                AppConfig.appName), Toast.LENGTH_LONG).show();
    }
}
