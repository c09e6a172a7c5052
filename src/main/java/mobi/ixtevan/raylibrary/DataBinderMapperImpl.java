/*
 * Maps Android layout resource ids and view tag strings to data binding classes, so that a root
 * view inflated from any of 128 layouts gets its matching ViewDataBinding subclass. A static
 * SparseIntArray turns each R.layout id into a dense internal number from 1 to 128. getDataBinder
 * checks the root view's tag, picks a group of fifty from that number, and passes it to one of
 * three switch methods; each compares the tag with the expected string and then constructs the
 * binding. getLayoutId goes the other way, from a tag string back to an R.layout id, and
 * convertBrIdToString turns a binding variable id into its name; both read tables held in nested
 * holder classes. collectDependencies names the one other mapper this one returns as a dependency.
 */
package mobi.ixtevan.raylibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.ixtevan.raylibrary.databinding.ActivityEditProfileBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ActivityMySubmissionsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.AddBillingAddressBindingImpl;
import mobi.ixtevan.raylibrary.databinding.BottomSheetAdminVisitorBindingImpl;
import mobi.ixtevan.raylibrary.databinding.BottomSheetCompanyManagerBindingImpl;
import mobi.ixtevan.raylibrary.databinding.DateRangePickerFragmentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentActionCenterBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentAddVehicleBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentAddVisitBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentAddVisitorBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentAdminAllSubmissionsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentAdminSelectFeatureBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentAnalyticsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentBalanceDueBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentBillingAddressBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentBookingDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentBookingSuccessBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCommunityBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCompaniesBillingBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCompaniesBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCompaniesGeneralBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCompanyDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentComposeBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentControlCenterBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingBookBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingBookmarksBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingMyBookingsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingTimePickBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentDeliveryBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentDeliveryDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentEditCompanyAddressBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentEditCompanyDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentForgotPasswordBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentFormDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentFormSelectCategoryBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentFormsSubcategoriesBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentInvoiceDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentInvoiceDetailsPagerBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentInvoicePaymentsPagerBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentInvoicesBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentListItemsWithSelectionBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentMyBookingCategoryBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentMyBookingDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentMyDocumentDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentMyProfileBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentMyProfileSettingsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentMySubResourceBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentMySubmissionsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentMyUnitsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentNewsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentNewsDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentNotificationsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentPastSchedulesBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentPhoneLoginBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentPowerStateBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentPrintersBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentProofsOfPaymentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentRecoveryCodeBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentScheduleDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentSchedulesBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentSecurityValetBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentSecurityVisitDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentSecurityVisitsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentSelectPaymentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentSubResourcesBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentSubmitFormBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentTicketsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentUpcomingSchedulesBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentVisitDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.FragmentVisitManagementBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemAmenityBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemBalanceBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemBillingAddressBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldAmenitiesBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldDesignatedSpotBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldInstructionBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldInviteesBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldInvoiceBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldListViewItemBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldMapLocationBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldMessageBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldPaymentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldTextExpandBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemCcBeaconBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemCommentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemCompanyMemberBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemCompanySheetBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemCoworkingPastBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemDateHeaderBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemDeliveryBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemFeatureListBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemFormBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemFormCategoryBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemIconWithMessageBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceDetailsItemBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemInvoiceDetailsPaymentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemNewsBannerBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemNewsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemNotificationActionSheetBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemPaymentMethodBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemPendingPrinterJobBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemProfileUnitSheetBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemScheduleBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemSecurityHighlightedValetBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemSecurityValetBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemSecurityVisitBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemSelectPaymentHeaderBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemSimpleNewsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemTitleHeaderBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemUserPrefSheetBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemVehicleBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemVisitBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemVisitDetailsBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemVisitorBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemVisitorIconBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemVisitorSelectableBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ItemWhatsNewBindingImpl;
import mobi.ixtevan.raylibrary.databinding.LockerAccessBottomSheetBindingImpl;
import mobi.ixtevan.raylibrary.databinding.LockerAccessFragmentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.LoginCodeFragmentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.LoginFragmentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.MultiFormBindingImpl;
import mobi.ixtevan.raylibrary.databinding.PaymentViewBindingImpl;
import mobi.ixtevan.raylibrary.databinding.RegisterFragmentBindingImpl;
import mobi.ixtevan.raylibrary.databinding.UserUnitViewItemBindingImpl;
import mobi.ixtevan.raylibrary.databinding.ViewGiftItemBindingImpl;

/**
 * Each layout is described four times, and the four entries must agree: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method whose group contains that constant,
 * and a tag string in InnerLayoutIdLookup. None of this is checked when the class loads. A missing
 * or mismatched entry shows up only at run time: getDataBinder returns null, throws
 * IllegalArgumentException for a tag it cannot match, or getLayoutId returns 0, depending on which
 * entry is wrong.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads any value above 0 as "this layout is handled here". A layout
   * numbered 0 would therefore look unknown. The first group covers 1 to 50: for this constant (1
   * - 1) / 50 = 0, so it is routed to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 1;

  /**
   * These private numbers are used only inside this class, in the lookup table and the switch
   * cases, so renumbering is possible. Any renumbered constant must still sit in the group whose
   * method holds its case. For example, 2 gives (2 - 1) / 50 = 0, which is the first method.
   */
  private static final int LAYOUT_ACTIVITYMYSUBMISSIONS = 2;

  private static final int LAYOUT_ADDBILLINGADDRESS = 3;

  private static final int LAYOUT_BOTTOMSHEETADMINVISITOR = 4;

  private static final int LAYOUT_BOTTOMSHEETCOMPANYMANAGER = 5;

  private static final int LAYOUT_DATERANGEPICKERFRAGMENT = 6;

  private static final int LAYOUT_FRAGMENTACTIONCENTER = 7;

  private static final int LAYOUT_FRAGMENTADDVEHICLE = 8;

  private static final int LAYOUT_FRAGMENTADDVISIT = 9;

  /**
   * The values run in the same order as the layout names and go up by one with no gaps. The
   * layout-to-number table and the three switch methods depend only on each value being distinct
   * and in the right group of fifty, not on this ordering.
   */
  private static final int LAYOUT_FRAGMENTADDVISITOR = 10;

  private static final int LAYOUT_FRAGMENTADMINALLSUBMISSIONS = 11;

  private static final int LAYOUT_FRAGMENTADMINSELECTFEATURE = 12;

  private static final int LAYOUT_FRAGMENTANALYTICS = 13;

  private static final int LAYOUT_FRAGMENTBALANCEDUE = 14;

  private static final int LAYOUT_FRAGMENTBILLINGADDRESS = 15;

  private static final int LAYOUT_FRAGMENTBOOKINGDETAILS = 16;

  private static final int LAYOUT_FRAGMENTBOOKINGSUCCESS = 17;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 18;

  private static final int LAYOUT_FRAGMENTCOMPANIES = 19;

  private static final int LAYOUT_FRAGMENTCOMPANIESBILLING = 20;

  private static final int LAYOUT_FRAGMENTCOMPANIESGENERAL = 21;

  private static final int LAYOUT_FRAGMENTCOMPANYDETAILS = 22;

  private static final int LAYOUT_FRAGMENTCOMPOSE = 23;

  private static final int LAYOUT_FRAGMENTCONTROLCENTER = 24;

  private static final int LAYOUT_FRAGMENTCOWORKING = 25;

  private static final int LAYOUT_FRAGMENTCOWORKINGBOOK = 26;

  private static final int LAYOUT_FRAGMENTCOWORKINGBOOKMARKS = 27;

  private static final int LAYOUT_FRAGMENTCOWORKINGMYBOOKINGS = 28;

  /**
   * Worked routing: 29 gives (29 - 1) / 50 = 0 by integer division, so internalGetViewDataBinding0
   * handles the coworking time pick layout.
   */
  private static final int LAYOUT_FRAGMENTCOWORKINGTIMEPICK = 29;

  private static final int LAYOUT_FRAGMENTDELIVERY = 30;

  private static final int LAYOUT_FRAGMENTDELIVERYDETAILS = 31;

  private static final int LAYOUT_FRAGMENTEDITCOMPANYADDRESS = 32;

  private static final int LAYOUT_FRAGMENTEDITCOMPANYDETAILS = 33;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 34;

  private static final int LAYOUT_FRAGMENTFORMDETAILS = 35;

  private static final int LAYOUT_FRAGMENTFORMSELECTCATEGORY = 36;

  private static final int LAYOUT_FRAGMENTFORMSSUBCATEGORIES = 37;

  private static final int LAYOUT_FRAGMENTINVOICEDETAILS = 38;

  private static final int LAYOUT_FRAGMENTINVOICEDETAILSPAGER = 39;

  private static final int LAYOUT_FRAGMENTINVOICEPAYMENTSPAGER = 40;

  private static final int LAYOUT_FRAGMENTINVOICES = 41;

  private static final int LAYOUT_FRAGMENTLISTITEMSWITHSELECTION = 42;

  private static final int LAYOUT_FRAGMENTMYBOOKINGCATEGORY = 43;

  private static final int LAYOUT_FRAGMENTMYBOOKINGDETAILS = 44;

  private static final int LAYOUT_FRAGMENTMYDOCUMENTDETAILS = 45;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 46;

  private static final int LAYOUT_FRAGMENTMYPROFILESETTINGS = 47;

  private static final int LAYOUT_FRAGMENTMYSUBRESOURCE = 48;

  /**
   * Distinct from LAYOUT_ACTIVITYMYSUBMISSIONS (2): the two layouts have separate R.layout ids,
   * separate tag strings and separate binding classes, even though their names differ only in the
   * prefix.
   */
  private static final int LAYOUT_FRAGMENTMYSUBMISSIONS = 49;

  /**
   * This is the last number of the first group: (50 - 1) / 50 = 0. If the first switch method lost
   * this case, the layout would still be found in the lookup table, but getDataBinder would return
   * null for it.
   */
  private static final int LAYOUT_FRAGMENTMYUNITS = 50;

  /**
   * This is the first number of the second group: (51 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 must hold this case. Moving the value to 50 without moving the
   * case would send it to the first method, which has no matching label and returns null.
   */
  private static final int LAYOUT_FRAGMENTNEWS = 51;

  private static final int LAYOUT_FRAGMENTNEWSDETAILS = 52;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 53;

  private static final int LAYOUT_FRAGMENTPASTSCHEDULES = 54;

  private static final int LAYOUT_FRAGMENTPHONELOGIN = 55;

  private static final int LAYOUT_FRAGMENTPOWERSTATE = 56;

  private static final int LAYOUT_FRAGMENTPRINTERS = 57;

  private static final int LAYOUT_FRAGMENTPROOFSOFPAYMENT = 58;

  private static final int LAYOUT_FRAGMENTRECOVERYCODE = 59;

  private static final int LAYOUT_FRAGMENTSCHEDULEDETAILS = 60;

  private static final int LAYOUT_FRAGMENTSCHEDULES = 61;

  private static final int LAYOUT_FRAGMENTSECURITYVALET = 62;

  private static final int LAYOUT_FRAGMENTSECURITYVISITDETAILS = 63;

  private static final int LAYOUT_FRAGMENTSECURITYVISITS = 64;

  private static final int LAYOUT_FRAGMENTSELECTPAYMENT = 65;

  private static final int LAYOUT_FRAGMENTSUBRESOURCES = 66;

  private static final int LAYOUT_FRAGMENTSUBMITFORM = 67;

  private static final int LAYOUT_FRAGMENTTICKETS = 68;

  private static final int LAYOUT_FRAGMENTUPCOMINGSCHEDULES = 69;

  private static final int LAYOUT_FRAGMENTVISITDETAILS = 70;

  private static final int LAYOUT_FRAGMENTVISITMANAGEMENT = 71;

  /**
   * Worked routing: 72 gives (72 - 1) / 50 = 1 (71 / 50 truncates to 1), so the amenity item
   * layout is bound by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMAMENITY = 72;

  private static final int LAYOUT_ITEMBALANCE = 73;

  private static final int LAYOUT_ITEMBILLINGADDRESS = 74;

  private static final int LAYOUT_ITEMBOOKINGFIELDAMENITIES = 75;

  private static final int LAYOUT_ITEMBOOKINGFIELDDESIGNATEDSPOT = 76;

  private static final int LAYOUT_ITEMBOOKINGFIELDINSTRUCTION = 77;

  private static final int LAYOUT_ITEMBOOKINGFIELDINVITEES = 78;

  private static final int LAYOUT_ITEMBOOKINGFIELDINVOICE = 79;

  private static final int LAYOUT_ITEMBOOKINGFIELDLISTVIEWITEM = 80;

  private static final int LAYOUT_ITEMBOOKINGFIELDMAPLOCATION = 81;

  private static final int LAYOUT_ITEMBOOKINGFIELDMESSAGE = 82;

  private static final int LAYOUT_ITEMBOOKINGFIELDPAYMENT = 83;

  private static final int LAYOUT_ITEMBOOKINGFIELDTEXTEXPAND = 84;

  private static final int LAYOUT_ITEMCCBEACON = 85;

  private static final int LAYOUT_ITEMCOMMENT = 86;

  private static final int LAYOUT_ITEMCOMPANYMEMBER = 87;

  private static final int LAYOUT_ITEMCOMPANYSHEET = 88;

  private static final int LAYOUT_ITEMCOWORKINGPAST = 89;

  private static final int LAYOUT_ITEMDATEHEADER = 90;

  private static final int LAYOUT_ITEMDELIVERY = 91;

  private static final int LAYOUT_ITEMFEATURELIST = 92;

  private static final int LAYOUT_ITEMFORM = 93;

  private static final int LAYOUT_ITEMFORMCATEGORY = 94;

  private static final int LAYOUT_ITEMICONWITHMESSAGE = 95;

  private static final int LAYOUT_ITEMINVOICE = 96;

  private static final int LAYOUT_ITEMINVOICEDETAILSITEM = 97;

  private static final int LAYOUT_ITEMINVOICEDETAILSPAYMENT = 98;

  /**
   * LAYOUT_ITEMNEWS (99) and LAYOUT_ITEMSIMPLENEWS (110) fall in different groups: 98 / 50 = 1 and
   * 109 / 50 = 2. Their cases are therefore in different switch methods.
   */
  private static final int LAYOUT_ITEMNEWS = 99;

  /**
   * This is the last number of the second group: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMNEWSBANNER = 100;

  /**
   * This is the first number of the third group: (101 - 1) / 50 = 2, so this case lives in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMNOTIFICATIONACTIONSHEET = 101;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 102;

  private static final int LAYOUT_ITEMPENDINGPRINTERJOB = 103;

  private static final int LAYOUT_ITEMPROFILEUNITSHEET = 104;

  private static final int LAYOUT_ITEMSCHEDULE = 105;

  private static final int LAYOUT_ITEMSECURITYHIGHLIGHTEDVALET = 106;

  private static final int LAYOUT_ITEMSECURITYVALET = 107;

  private static final int LAYOUT_ITEMSECURITYVISIT = 108;

  private static final int LAYOUT_ITEMSELECTPAYMENTHEADER = 109;

  private static final int LAYOUT_ITEMSIMPLENEWS = 110;

  private static final int LAYOUT_ITEMTITLEHEADER = 111;

  private static final int LAYOUT_ITEMUSERPREFSHEET = 112;

  private static final int LAYOUT_ITEMVEHICLE = 113;

  /**
   * Worked routing: 114 gives 113 / 50 = 2, so the visit item layout is handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMVISIT = 114;

  private static final int LAYOUT_ITEMVISITDETAILS = 115;

  private static final int LAYOUT_ITEMVISITOR = 116;

  private static final int LAYOUT_ITEMVISITORICON = 117;

  private static final int LAYOUT_ITEMVISITORSELECTABLE = 118;

  private static final int LAYOUT_ITEMWHATSNEW = 119;

  private static final int LAYOUT_LOCKERACCESSBOTTOMSHEET = 120;

  private static final int LAYOUT_LOCKERACCESSFRAGMENT = 121;

  private static final int LAYOUT_LOGINCODEFRAGMENT = 122;

  private static final int LAYOUT_LOGINFRAGMENT = 123;

  private static final int LAYOUT_MULTIFORM = 124;

  private static final int LAYOUT_PAYMENTVIEW = 125;

  private static final int LAYOUT_REGISTERFRAGMENT = 126;

  private static final int LAYOUT_USERUNITVIEWITEM = 127;

  /**
   * This is the highest internal number: (128 - 1) / 50 = 2. A new layout numbered 129 to 150
   * would still route to the third method, provided its case is added there. A number of 151 or
   * more gives a group of 3, which the dispatch switch in getDataBinder does not list, so
   * getDataBinder would return null for it.
   */
  private static final int LAYOUT_VIEWGIFTITEM = 128;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above; the initial capacity
   * of 128 matches the number of puts below. SparseIntArray keeps its keys sorted and looks them
   * up by binary search. A second put with the same key would overwrite the first. The field is
   * private and written only in the static block, so after class initialisation it is only read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(128);

  static {
    // The static block runs once, during class initialisation, before any getDataBinder call can
    // read the table. Example: this entry maps R.layout.activity_edit_profile to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_submissions, LAYOUT_ACTIVITYMYSUBMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_billing_address, LAYOUT_ADDBILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_admin_visitor, LAYOUT_BOTTOMSHEETADMINVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_company_manager, LAYOUT_BOTTOMSHEETCOMPANYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_range_picker_fragment, LAYOUT_DATERANGEPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_center, LAYOUT_FRAGMENTACTIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_vehicle, LAYOUT_FRAGMENTADDVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_visit, LAYOUT_FRAGMENTADDVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_visitor, LAYOUT_FRAGMENTADDVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_all_submissions, LAYOUT_FRAGMENTADMINALLSUBMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_select_feature, LAYOUT_FRAGMENTADMINSELECTFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analytics, LAYOUT_FRAGMENTANALYTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_due, LAYOUT_FRAGMENTBALANCEDUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_address, LAYOUT_FRAGMENTBILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_details, LAYOUT_FRAGMENTBOOKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_success, LAYOUT_FRAGMENTBOOKINGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_companies, LAYOUT_FRAGMENTCOMPANIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_companies_billing, LAYOUT_FRAGMENTCOMPANIESBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_companies_general, LAYOUT_FRAGMENTCOMPANIESGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_details, LAYOUT_FRAGMENTCOMPANYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compose, LAYOUT_FRAGMENTCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control_center, LAYOUT_FRAGMENTCONTROLCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coworking, LAYOUT_FRAGMENTCOWORKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coworking_book, LAYOUT_FRAGMENTCOWORKINGBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coworking_bookmarks, LAYOUT_FRAGMENTCOWORKINGBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coworking_my_bookings, LAYOUT_FRAGMENTCOWORKINGMYBOOKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coworking_time_pick, LAYOUT_FRAGMENTCOWORKINGTIMEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery, LAYOUT_FRAGMENTDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_details, LAYOUT_FRAGMENTDELIVERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_company_address, LAYOUT_FRAGMENTEDITCOMPANYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_company_details, LAYOUT_FRAGMENTEDITCOMPANYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_details, LAYOUT_FRAGMENTFORMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_select_category, LAYOUT_FRAGMENTFORMSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forms_subcategories, LAYOUT_FRAGMENTFORMSSUBCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_details, LAYOUT_FRAGMENTINVOICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_details_pager, LAYOUT_FRAGMENTINVOICEDETAILSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_payments_pager, LAYOUT_FRAGMENTINVOICEPAYMENTSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoices, LAYOUT_FRAGMENTINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_items_with_selection, LAYOUT_FRAGMENTLISTITEMSWITHSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_booking_category, LAYOUT_FRAGMENTMYBOOKINGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_booking_details, LAYOUT_FRAGMENTMYBOOKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_document_details, LAYOUT_FRAGMENTMYDOCUMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile_settings, LAYOUT_FRAGMENTMYPROFILESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_sub_resource, LAYOUT_FRAGMENTMYSUBRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_submissions, LAYOUT_FRAGMENTMYSUBMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_units, LAYOUT_FRAGMENTMYUNITS);
    // This entry maps the news fragment layout to 51, the first number routed to
    // internalGetViewDataBinding1. The pairings must match the constants' group boundaries in the
    // switch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_details, LAYOUT_FRAGMENTNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_past_schedules, LAYOUT_FRAGMENTPASTSCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_power_state, LAYOUT_FRAGMENTPOWERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_printers, LAYOUT_FRAGMENTPRINTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proofs_of_payment, LAYOUT_FRAGMENTPROOFSOFPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovery_code, LAYOUT_FRAGMENTRECOVERYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_details, LAYOUT_FRAGMENTSCHEDULEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedules, LAYOUT_FRAGMENTSCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_valet, LAYOUT_FRAGMENTSECURITYVALET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_visit_details, LAYOUT_FRAGMENTSECURITYVISITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_visits, LAYOUT_FRAGMENTSECURITYVISITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_payment, LAYOUT_FRAGMENTSELECTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_resources, LAYOUT_FRAGMENTSUBRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submit_form, LAYOUT_FRAGMENTSUBMITFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tickets, LAYOUT_FRAGMENTTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upcoming_schedules, LAYOUT_FRAGMENTUPCOMINGSCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visit_details, LAYOUT_FRAGMENTVISITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visit_management, LAYOUT_FRAGMENTVISITMANAGEMENT);
    // Item layouts start here at 72. Like the fragment entries above, they resolve through the
    // same table and the same three-way group split.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenity, LAYOUT_ITEMAMENITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance, LAYOUT_ITEMBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_address, LAYOUT_ITEMBILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_amenities, LAYOUT_ITEMBOOKINGFIELDAMENITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_designated_spot, LAYOUT_ITEMBOOKINGFIELDDESIGNATEDSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_instruction, LAYOUT_ITEMBOOKINGFIELDINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_invitees, LAYOUT_ITEMBOOKINGFIELDINVITEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_invoice, LAYOUT_ITEMBOOKINGFIELDINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_list_view_item, LAYOUT_ITEMBOOKINGFIELDLISTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_map_location, LAYOUT_ITEMBOOKINGFIELDMAPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_message, LAYOUT_ITEMBOOKINGFIELDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_payment, LAYOUT_ITEMBOOKINGFIELDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_field_text_expand, LAYOUT_ITEMBOOKINGFIELDTEXTEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cc_beacon, LAYOUT_ITEMCCBEACON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_member, LAYOUT_ITEMCOMPANYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_sheet, LAYOUT_ITEMCOMPANYSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coworking_past, LAYOUT_ITEMCOWORKINGPAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_header, LAYOUT_ITEMDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery, LAYOUT_ITEMDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_list, LAYOUT_ITEMFEATURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form, LAYOUT_ITEMFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_category, LAYOUT_ITEMFORMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_with_message, LAYOUT_ITEMICONWITHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice, LAYOUT_ITEMINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_details_item, LAYOUT_ITEMINVOICEDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_details_payment, LAYOUT_ITEMINVOICEDETAILSPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_banner, LAYOUT_ITEMNEWSBANNER);
    // This entry maps the notification action sheet item layout to 101, the first number routed to
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_action_sheet, LAYOUT_ITEMNOTIFICATIONACTIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_printer_job, LAYOUT_ITEMPENDINGPRINTERJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_unit_sheet, LAYOUT_ITEMPROFILEUNITSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule, LAYOUT_ITEMSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_security_highlighted_valet, LAYOUT_ITEMSECURITYHIGHLIGHTEDVALET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_security_valet, LAYOUT_ITEMSECURITYVALET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_security_visit, LAYOUT_ITEMSECURITYVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_payment_header, LAYOUT_ITEMSELECTPAYMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_news, LAYOUT_ITEMSIMPLENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_header, LAYOUT_ITEMTITLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_pref_sheet, LAYOUT_ITEMUSERPREFSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle, LAYOUT_ITEMVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit, LAYOUT_ITEMVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_details, LAYOUT_ITEMVISITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visitor, LAYOUT_ITEMVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visitor_icon, LAYOUT_ITEMVISITORICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visitor_selectable, LAYOUT_ITEMVISITORSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_whats_new, LAYOUT_ITEMWHATSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_access_bottom_sheet, LAYOUT_LOCKERACCESSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_access_fragment, LAYOUT_LOCKERACCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_code_fragment, LAYOUT_LOGINCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_form, LAYOUT_MULTIFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_view, LAYOUT_PAYMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_unit_view_item, LAYOUT_USERUNITVIEWITEM);
    // This is the last entry, number 128. A new layout needs a put here, its constant, a case in
    // internalGetViewDataBinding2 (while its number stays at or below 150), and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_item, LAYOUT_VIEWGIFTITEM);
  }

  /**
   * Binds layouts numbered 1 to 50. For a matching case, it builds a new binding from the
   * component and the root view when the tag equals the expected string, and otherwise throws
   * IllegalArgumentException. It returns null only when internalId is not one of its case labels,
   * which getDataBinder's group arithmetic rules out for numbers 1 to 50.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The LAYOUT_ fields are static final ints initialised with literals, which makes them
    // compile-time constants and lets them be used as case labels. Two fields with the same value
    // would be a compile error here, as duplicate labels.
    switch(internalId) {
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        // The string literal is the receiver of equals, so a tag that is not a String simply
        // compares false and reaches the throw, instead of causing a cast failure. The comparison
        // is exact and case-sensitive, including the trailing suffix.
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        // The message appends the received tag through string concatenation. For example, a root
        // view tagged "layout/fragment_news_0" that arrived here would give "The tag for
        // activity_edit_profile is invalid. Received: layout/fragment_news_0".
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSUBMISSIONS: {
        if ("layout/activity_my_submissions_0".equals(tag)) {
          return new ActivityMySubmissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_submissions is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDBILLINGADDRESS: {
        // Each case follows the same three steps: compare the tag, construct the layout's binding
        // class with (component, view), or throw. Because every case ends in a return or a throw,
        // there is no fall-through into the next case.
        if ("layout/add_billing_address_0".equals(tag)) {
          return new AddBillingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_billing_address is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADMINVISITOR: {
        if ("layout/bottom_sheet_admin_visitor_0".equals(tag)) {
          return new BottomSheetAdminVisitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_admin_visitor is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCOMPANYMANAGER: {
        if ("layout/bottom_sheet_company_manager_0".equals(tag)) {
          return new BottomSheetCompanyManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_company_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_DATERANGEPICKERFRAGMENT: {
        if ("layout/date_range_picker_fragment_0".equals(tag)) {
          return new DateRangePickerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_range_picker_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIONCENTER: {
        if ("layout/fragment_action_center_0".equals(tag)) {
          return new FragmentActionCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_action_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDVEHICLE: {
        if ("layout/fragment_add_vehicle_0".equals(tag)) {
          return new FragmentAddVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDVISIT: {
        if ("layout/fragment_add_visit_0".equals(tag)) {
          return new FragmentAddVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDVISITOR: {
        if ("layout/fragment_add_visitor_0".equals(tag)) {
          return new FragmentAddVisitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_visitor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMINALLSUBMISSIONS: {
        if ("layout/fragment_admin_all_submissions_0".equals(tag)) {
          return new FragmentAdminAllSubmissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_all_submissions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMINSELECTFEATURE: {
        if ("layout/fragment_admin_select_feature_0".equals(tag)) {
          return new FragmentAdminSelectFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_select_feature is invalid. Received: " + tag);
      }
      // Worked routing: R.layout.fragment_analytics maps to 13, and (13 - 1) / 50 = 0 selects this
      // method. Its tag must read exactly "layout/fragment_analytics_0" or the call throws.
      case  LAYOUT_FRAGMENTANALYTICS: {
        if ("layout/fragment_analytics_0".equals(tag)) {
          return new FragmentAnalyticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_analytics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALANCEDUE: {
        if ("layout/fragment_balance_due_0".equals(tag)) {
          return new FragmentBalanceDueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_balance_due is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILLINGADDRESS: {
        if ("layout/fragment_billing_address_0".equals(tag)) {
          return new FragmentBillingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGDETAILS: {
        if ("layout/fragment_booking_details_0".equals(tag)) {
          return new FragmentBookingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGSUCCESS: {
        if ("layout/fragment_booking_success_0".equals(tag)) {
          return new FragmentBookingSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITY: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new FragmentCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANIES: {
        if ("layout/fragment_companies_0".equals(tag)) {
          return new FragmentCompaniesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_companies is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANIESBILLING: {
        if ("layout/fragment_companies_billing_0".equals(tag)) {
          return new FragmentCompaniesBillingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_companies_billing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANIESGENERAL: {
        if ("layout/fragment_companies_general_0".equals(tag)) {
          return new FragmentCompaniesGeneralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_companies_general is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANYDETAILS: {
        if ("layout/fragment_company_details_0".equals(tag)) {
          return new FragmentCompanyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPOSE: {
        if ("layout/fragment_compose_0".equals(tag)) {
          return new FragmentComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compose is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTROLCENTER: {
        if ("layout/fragment_control_center_0".equals(tag)) {
          return new FragmentControlCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_control_center is invalid. Received: " + tag);
      }
      // The coworking fragment layout (25) and its book, bookmarks, my-bookings and time-pick
      // variants (26 to 29) are separate layouts with separate tags. A view tagged for one of the
      // variants throws here rather than binding as the base layout.
      case  LAYOUT_FRAGMENTCOWORKING: {
        if ("layout/fragment_coworking_0".equals(tag)) {
          return new FragmentCoworkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coworking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOWORKINGBOOK: {
        if ("layout/fragment_coworking_book_0".equals(tag)) {
          return new FragmentCoworkingBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coworking_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOWORKINGBOOKMARKS: {
        if ("layout/fragment_coworking_bookmarks_0".equals(tag)) {
          return new FragmentCoworkingBookmarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coworking_bookmarks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOWORKINGMYBOOKINGS: {
        if ("layout/fragment_coworking_my_bookings_0".equals(tag)) {
          return new FragmentCoworkingMyBookingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coworking_my_bookings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOWORKINGTIMEPICK: {
        if ("layout/fragment_coworking_time_pick_0".equals(tag)) {
          return new FragmentCoworkingTimePickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coworking_time_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELIVERY: {
        if ("layout/fragment_delivery_0".equals(tag)) {
          return new FragmentDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELIVERYDETAILS: {
        if ("layout/fragment_delivery_details_0".equals(tag)) {
          return new FragmentDeliveryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCOMPANYADDRESS: {
        if ("layout/fragment_edit_company_address_0".equals(tag)) {
          return new FragmentEditCompanyAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_company_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCOMPANYDETAILS: {
        if ("layout/fragment_edit_company_details_0".equals(tag)) {
          return new FragmentEditCompanyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_company_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORMDETAILS: {
        if ("layout/fragment_form_details_0".equals(tag)) {
          return new FragmentFormDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORMSELECTCATEGORY: {
        if ("layout/fragment_form_select_category_0".equals(tag)) {
          return new FragmentFormSelectCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_select_category is invalid. Received: " + tag);
      }
      // The plural "forms" in this layout name has to appear in both the tag literal and the
      // InnerLayoutIdLookup key. The string comparison allows no near match with the singular
      // "form" used by the neighbouring layouts.
      case  LAYOUT_FRAGMENTFORMSSUBCATEGORIES: {
        if ("layout/fragment_forms_subcategories_0".equals(tag)) {
          return new FragmentFormsSubcategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forms_subcategories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICEDETAILS: {
        if ("layout/fragment_invoice_details_0".equals(tag)) {
          return new FragmentInvoiceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICEDETAILSPAGER: {
        if ("layout/fragment_invoice_details_pager_0".equals(tag)) {
          return new FragmentInvoiceDetailsPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_details_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICEPAYMENTSPAGER: {
        if ("layout/fragment_invoice_payments_pager_0".equals(tag)) {
          return new FragmentInvoicePaymentsPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_payments_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICES: {
        if ("layout/fragment_invoices_0".equals(tag)) {
          return new FragmentInvoicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTITEMSWITHSELECTION: {
        if ("layout/fragment_list_items_with_selection_0".equals(tag)) {
          return new FragmentListItemsWithSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_items_with_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOOKINGCATEGORY: {
        if ("layout/fragment_my_booking_category_0".equals(tag)) {
          return new FragmentMyBookingCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_booking_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBOOKINGDETAILS: {
        if ("layout/fragment_my_booking_details_0".equals(tag)) {
          return new FragmentMyBookingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_booking_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDOCUMENTDETAILS: {
        if ("layout/fragment_my_document_details_0".equals(tag)) {
          return new FragmentMyDocumentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_document_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPROFILE: {
        if ("layout/fragment_my_profile_0".equals(tag)) {
          return new FragmentMyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPROFILESETTINGS: {
        if ("layout/fragment_my_profile_settings_0".equals(tag)) {
          return new FragmentMyProfileSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_profile_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSUBRESOURCE: {
        if ("layout/fragment_my_sub_resource_0".equals(tag)) {
          return new FragmentMySubResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_sub_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSUBMISSIONS: {
        if ("layout/fragment_my_submissions_0".equals(tag)) {
          return new FragmentMySubmissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_submissions is invalid. Received: " + tag);
      }
      // This is the last case of the first group (number 50). Layouts numbered 51 and up are
      // handled by internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTMYUNITS: {
        if ("layout/fragment_my_units_0".equals(tag)) {
          return new FragmentMyUnitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_units is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above, for example if a number from 51 to 100 were
    // passed here directly instead of through getDataBinder's group arithmetic.
    return null;
  }

  /**
   * Binds layouts numbered 51 to 100, the second group of fifty, in the same way as
   * internalGetViewDataBinding0: an exact tag match constructs a new binding, and a mismatch
   * throws IllegalArgumentException naming the received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked routing: R.layout.fragment_news maps to 51, (51 - 1) / 50 = 1, so this is the first
      // case of the second group.
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSDETAILS: {
        if ("layout/fragment_news_details_0".equals(tag)) {
          return new FragmentNewsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASTSCHEDULES: {
        if ("layout/fragment_past_schedules_0".equals(tag)) {
          return new FragmentPastSchedulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_past_schedules is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONELOGIN: {
        if ("layout/fragment_phone_login_0".equals(tag)) {
          return new FragmentPhoneLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOWERSTATE: {
        if ("layout/fragment_power_state_0".equals(tag)) {
          return new FragmentPowerStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_power_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRINTERS: {
        if ("layout/fragment_printers_0".equals(tag)) {
          return new FragmentPrintersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_printers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROOFSOFPAYMENT: {
        if ("layout/fragment_proofs_of_payment_0".equals(tag)) {
          return new FragmentProofsOfPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proofs_of_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOVERYCODE: {
        if ("layout/fragment_recovery_code_0".equals(tag)) {
          return new FragmentRecoveryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recovery_code is invalid. Received: " + tag);
      }
      // The schedule details layout (60) and the schedules layout (61) are told apart only by
      // their full tag strings. The equality check never matches a prefix, so
      // "layout/fragment_schedules_0" reaching this case throws.
      case  LAYOUT_FRAGMENTSCHEDULEDETAILS: {
        if ("layout/fragment_schedule_details_0".equals(tag)) {
          return new FragmentScheduleDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULES: {
        if ("layout/fragment_schedules_0".equals(tag)) {
          return new FragmentSchedulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedules is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECURITYVALET: {
        if ("layout/fragment_security_valet_0".equals(tag)) {
          return new FragmentSecurityValetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security_valet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECURITYVISITDETAILS: {
        if ("layout/fragment_security_visit_details_0".equals(tag)) {
          return new FragmentSecurityVisitDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security_visit_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECURITYVISITS: {
        if ("layout/fragment_security_visits_0".equals(tag)) {
          return new FragmentSecurityVisitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security_visits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTPAYMENT: {
        if ("layout/fragment_select_payment_0".equals(tag)) {
          return new FragmentSelectPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBRESOURCES: {
        if ("layout/fragment_sub_resources_0".equals(tag)) {
          return new FragmentSubResourcesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_resources is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBMITFORM: {
        if ("layout/fragment_submit_form_0".equals(tag)) {
          return new FragmentSubmitFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETS: {
        if ("layout/fragment_tickets_0".equals(tag)) {
          return new FragmentTicketsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tickets is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPCOMINGSCHEDULES: {
        if ("layout/fragment_upcoming_schedules_0".equals(tag)) {
          return new FragmentUpcomingSchedulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upcoming_schedules is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISITDETAILS: {
        if ("layout/fragment_visit_details_0".equals(tag)) {
          return new FragmentVisitDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visit_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISITMANAGEMENT: {
        if ("layout/fragment_visit_management_0".equals(tag)) {
          return new FragmentVisitManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visit_management is invalid. Received: " + tag);
      }
      // Worked routing: 72 gives 71 / 50 = 1. A root view inflated from item_amenity carries the
      // tag "layout/item_amenity_0", and with that tag this case returns a new
      // ItemAmenityBindingImpl.
      case  LAYOUT_ITEMAMENITY: {
        if ("layout/item_amenity_0".equals(tag)) {
          return new ItemAmenityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amenity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBALANCE: {
        if ("layout/item_balance_0".equals(tag)) {
          return new ItemBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBILLINGADDRESS: {
        if ("layout/item_billing_address_0".equals(tag)) {
          return new ItemBillingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_billing_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGFIELDAMENITIES: {
        if ("layout/item_booking_field_amenities_0".equals(tag)) {
          return new ItemBookingFieldAmenitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_field_amenities is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGFIELDDESIGNATEDSPOT: {
        if ("layout/item_booking_field_designated_spot_0".equals(tag)) {
          return new ItemBookingFieldDesignatedSpotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_field_designated_spot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGFIELDINSTRUCTION: {
        if ("layout/item_booking_field_instruction_0".equals(tag)) {
          return new ItemBookingFieldInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_field_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGFIELDINVITEES: {
        if ("layout/item_booking_field_invitees_0".equals(tag)) {
          return new ItemBookingFieldInviteesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_field_invitees is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGFIELDINVOICE: {
        if ("layout/item_booking_field_invoice_0".equals(tag)) {
          return new ItemBookingFieldInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_field_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGFIELDLISTVIEWITEM: {
        if ("layout/item_booking_field_list_view_item_0".equals(tag)) {
          return new ItemBookingFieldListViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_field_list_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGFIELDMAPLOCATION: {
        if ("layout/item_booking_field_map_location_0".equals(tag)) {
          return new ItemBookingFieldMapLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_field_map_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGFIELDMESSAGE: {
        if ("layout/item_booking_field_message_0".equals(tag)) {
          return new ItemBookingFieldMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_field_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGFIELDPAYMENT: {
        if ("layout/item_booking_field_payment_0".equals(tag)) {
          return new ItemBookingFieldPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_field_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGFIELDTEXTEXPAND: {
        if ("layout/item_booking_field_text_expand_0".equals(tag)) {
          return new ItemBookingFieldTextExpandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_field_text_expand is invalid. Received: " + tag);
      }
      // The tag literal keeps the layout name exactly as written, including the short "cc"
      // segment, and InnerLayoutIdLookup must hold the identical key for getLayoutId to map it
      // back.
      case  LAYOUT_ITEMCCBEACON: {
        if ("layout/item_cc_beacon_0".equals(tag)) {
          return new ItemCcBeaconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cc_beacon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPANYMEMBER: {
        if ("layout/item_company_member_0".equals(tag)) {
          return new ItemCompanyMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_company_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPANYSHEET: {
        if ("layout/item_company_sheet_0".equals(tag)) {
          return new ItemCompanySheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_company_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOWORKINGPAST: {
        if ("layout/item_coworking_past_0".equals(tag)) {
          return new ItemCoworkingPastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coworking_past is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATEHEADER: {
        if ("layout/item_date_header_0".equals(tag)) {
          return new ItemDateHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_date_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDELIVERY: {
        if ("layout/item_delivery_0".equals(tag)) {
          return new ItemDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEATURELIST: {
        if ("layout/item_feature_list_0".equals(tag)) {
          return new ItemFeatureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feature_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORM: {
        if ("layout/item_form_0".equals(tag)) {
          return new ItemFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMCATEGORY: {
        if ("layout/item_form_category_0".equals(tag)) {
          return new ItemFormCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMICONWITHMESSAGE: {
        if ("layout/item_icon_with_message_0".equals(tag)) {
          return new ItemIconWithMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_with_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICE: {
        if ("layout/item_invoice_0".equals(tag)) {
          return new ItemInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICEDETAILSITEM: {
        if ("layout/item_invoice_details_item_0".equals(tag)) {
          return new ItemInvoiceDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICEDETAILSPAYMENT: {
        if ("layout/item_invoice_details_payment_0".equals(tag)) {
          return new ItemInvoiceDetailsPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_details_payment is invalid. Received: " + tag);
      }
      // Layout 99; the related simple news item (110) falls into the third group and is bound by
      // internalGetViewDataBinding2, not by this method.
      case  LAYOUT_ITEMNEWS: {
        if ("layout/item_news_0".equals(tag)) {
          return new ItemNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      // This is the last case of the second group (number 100). Moving any of these cases to
      // another method without renumbering its constant would make getDataBinder return null for
      // that layout.
      case  LAYOUT_ITEMNEWSBANNER: {
        if ("layout/item_news_banner_0".equals(tag)) {
          return new ItemNewsBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_banner is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case in this method. getDataBinder sends only numbers
    // 51 to 100 here, and each of them has a case above.
    return null;
  }

  /**
   * Binds layouts numbered 101 to 128, the partly filled third group. Numbers 129 to 150 would
   * also be routed here, so new layouts fit in this method until the group is full.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked routing: R.layout.item_notification_action_sheet maps to 101, and (101 - 1) / 50 =
      // 2 selects this method.
      case  LAYOUT_ITEMNOTIFICATIONACTIONSHEET: {
        if ("layout/item_notification_action_sheet_0".equals(tag)) {
          return new ItemNotificationActionSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_action_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTMETHOD: {
        if ("layout/item_payment_method_0".equals(tag)) {
          return new ItemPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPENDINGPRINTERJOB: {
        if ("layout/item_pending_printer_job_0".equals(tag)) {
          return new ItemPendingPrinterJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pending_printer_job is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEUNITSHEET: {
        if ("layout/item_profile_unit_sheet_0".equals(tag)) {
          return new ItemProfileUnitSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_unit_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCHEDULE: {
        if ("layout/item_schedule_0".equals(tag)) {
          return new ItemScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECURITYHIGHLIGHTEDVALET: {
        if ("layout/item_security_highlighted_valet_0".equals(tag)) {
          return new ItemSecurityHighlightedValetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_security_highlighted_valet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECURITYVALET: {
        if ("layout/item_security_valet_0".equals(tag)) {
          return new ItemSecurityValetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_security_valet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECURITYVISIT: {
        if ("layout/item_security_visit_0".equals(tag)) {
          return new ItemSecurityVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_security_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTPAYMENTHEADER: {
        if ("layout/item_select_payment_header_0".equals(tag)) {
          return new ItemSelectPaymentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_payment_header is invalid. Received: " + tag);
      }
      // Layout 110 gives 109 / 50 = 2. Its tag, "layout/item_simple_news_0", differs from
      // "layout/item_news_0", so a view from the plain news item layout cannot be bound as a
      // simple news item.
      case  LAYOUT_ITEMSIMPLENEWS: {
        if ("layout/item_simple_news_0".equals(tag)) {
          return new ItemSimpleNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLEHEADER: {
        if ("layout/item_title_header_0".equals(tag)) {
          return new ItemTitleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERPREFSHEET: {
        if ("layout/item_user_pref_sheet_0".equals(tag)) {
          return new ItemUserPrefSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_pref_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVEHICLE: {
        if ("layout/item_vehicle_0".equals(tag)) {
          return new ItemVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISIT: {
        if ("layout/item_visit_0".equals(tag)) {
          return new ItemVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITDETAILS: {
        if ("layout/item_visit_details_0".equals(tag)) {
          return new ItemVisitDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_details is invalid. Received: " + tag);
      }
      // The visitor item layouts (116, 117, 118) are three separate tags and binding classes. A
      // selectable visitor row must carry its own tag, not the plain visitor tag, or this method
      // throws.
      case  LAYOUT_ITEMVISITOR: {
        if ("layout/item_visitor_0".equals(tag)) {
          return new ItemVisitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITORICON: {
        if ("layout/item_visitor_icon_0".equals(tag)) {
          return new ItemVisitorIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visitor_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITORSELECTABLE: {
        if ("layout/item_visitor_selectable_0".equals(tag)) {
          return new ItemVisitorSelectableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visitor_selectable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWHATSNEW: {
        if ("layout/item_whats_new_0".equals(tag)) {
          return new ItemWhatsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_whats_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCKERACCESSBOTTOMSHEET: {
        if ("layout/locker_access_bottom_sheet_0".equals(tag)) {
          return new LockerAccessBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for locker_access_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCKERACCESSFRAGMENT: {
        if ("layout/locker_access_fragment_0".equals(tag)) {
          return new LockerAccessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for locker_access_fragment is invalid. Received: " + tag);
      }
      // The login code fragment (122) and the login fragment (123) have different tags. The
      // literal comparison rejects either one reaching the other's case.
      case  LAYOUT_LOGINCODEFRAGMENT: {
        if ("layout/login_code_fragment_0".equals(tag)) {
          return new LoginCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_code_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIFORM: {
        if ("layout/multi_form_0".equals(tag)) {
          return new MultiFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_form is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTVIEW: {
        if ("layout/payment_view_0".equals(tag)) {
          return new PaymentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERFRAGMENT: {
        if ("layout/register_fragment_0".equals(tag)) {
          return new RegisterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERUNITVIEWITEM: {
        if ("layout/user_unit_view_item_0".equals(tag)) {
          return new UserUnitViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_unit_view_item is invalid. Received: " + tag);
      }
      // This is the last case overall, number 128. The remaining 22 slots of this group (129 to
      // 150) are free for new layouts.
      case  LAYOUT_VIEWGIFTITEM: {
        if ("layout/view_gift_item_0".equals(tag)) {
          return new ViewGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gift_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case here, for instance a number from 129 to 150 that
    // was added to the lookup table without a matching case; getDataBinder then passes this null
    // on to its caller.
    return null;
  }

  /**
   * Resolves a single root view to its binding in two lookups: R.layout id to internal number,
   * then internal number to the group method that checks the tag and constructs the binding. It
   * returns null for layout ids this mapper does not list, and throws when the view has no tag or
   * a tag that does not match its layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, because SparseIntArray.get returns 0 for absent keys; every
    // listed layout yields a value from 1 to 128.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test is the membership check. Zero means "not one of these layouts", so neither the
    // tag nor the group switch is consulted and the method returns null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group methods compare the same object that
      // was checked for null here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails with RuntimeException here, before routing. A present but wrong tag
        // fails later with IllegalArgumentException in a group method, so the exception type shows
        // which of the two checks failed.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Integer division maps 1 to 50 onto group 0. For example, (13 - 1) / 50 = 0 for the
        // analytics fragment.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Group 1 covers 51 to 100. For example, (72 - 1) / 50 = 1 for the amenity item.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Group 2 covers 101 to 150. For example, (128 - 1) / 50 = 2 for the last layout. A group
        // value of 3 or more has no case and drops through to the final return of null.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means this mapper has no binding for the given layout id, either because the id is
    // absent from the lookup table or because its number fell outside the three groups.
    return null;
  }

  /**
   * This overload receives several root views for one layout. For a listed layout it checks only
   * that the first view has a tag. On every path it returns null, because none of the switch
   * methods builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] from being
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the same > 0 membership rule applies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a listed layout whose first view carries no tag fails
        // with RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unlisted layouts and for listed layouts whose first view has a tag; neither case
    // constructs a binding.
    return null;
  }

  /**
   * Turns a root view's tag string back into its R.layout id. Round trip example:
   * getLayoutId("layout/item_visit_0") returns R.layout.item_visit; passing that id to
   * getDataBinder looks up 114, routes to group 113 / 50 = 2, and builds ItemVisitBindingImpl if
   * the view's tag matches.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 without touching the map, which avoids initialising the
      // InnerLayoutIdLookup holder for a lookup that cannot succeed.
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initialisation, so the 128-entry map is built on first use rather than when this outer class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag missing from the map gives a null Integer. The null check returns 0 instead of letting
    // the unboxing throw NullPointerException. Any matching key is unboxed to its R.layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. Ids 0 to 28 have names in InnerBrLookup; any other id
   * returns null, since SparseArray.get gives null for keys it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, the first access here initialises InnerBrLookup and fills its 29
    // entries once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the base adapters
   * mapper. Callers that keep the list get their own copy.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper has the same simple name as this class, DataBinderMapperImpl, so it
    // is written with its full package name to avoid referring to this class instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class keeps the id-to-name table out of the outer class's static initialisation. The
   * JVM runs this static block only when sKeys is first read, and class initialisation is
   * thread-safe, so concurrent first callers see a fully filled table.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 29 matches the keys 0 to 28 put below. The map is written only in the static
     * block; the code shown only reads it afterwards, in convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Id 0 is paired with "_all", so convertBrIdToString(0) returns that string rather than
      // null.
      sKeys.put(0, "_all");
      sKeys.put(1, "amenity");
      sKeys.put(2, "balance");
      sKeys.put(3, "bookingField");
      sKeys.put(4, "company");
      sKeys.put(5, "currency");
      sKeys.put(6, "delivery");
      sKeys.put(7, "dynamicViewModel");
      sKeys.put(8, "instruction");
      sKeys.put(9, "invoice");
      sKeys.put(10, "invoicePayment");
      // Example lookup: convertBrIdToString(11) returns "item", and convertBrIdToString(29)
      // returns null because no key 29 is put.
      sKeys.put(11, "item");
      sKeys.put(12, "lineItem");
      sKeys.put(13, "member");
      sKeys.put(14, "myBannerItem");
      sKeys.put(15, "myBooking");
      sKeys.put(16, "myNewItem");
      sKeys.put(17, "paymentMethod");
      sKeys.put(18, "paymentModel");
      sKeys.put(19, "printerJob");
      sKeys.put(20, "showView");
      sKeys.put(21, "subResource");
      sKeys.put(22, "unitBalance");
      sKeys.put(23, "vehicle");
      // Ids 24 ("viewModel") and 25 ("viewmodel") are separate keys whose names differ only in
      // letter case. Lookups go by integer id, so they never collide, but each id returns its own
      // spelling.
      sKeys.put(24, "viewModel");
      sKeys.put(25, "viewmodel");
      sKeys.put(26, "visit");
      sKeys.put(27, "visitVisitor");
      // This is the highest key, 28. A variable added with id 29 would need its own put here, or
      // convertBrIdToString would return null for it.
      sKeys.put(28, "visitor");
    }
  }

  /**
   * The inverse of the tag checks in the switch methods: each key is the exact string that a group
   * method compares against, and each value is the R.layout id that getDataBinder accepts. A key
   * here that differs from its case's literal would let getLayoutId succeed for a tag that
   * getDataBinder then rejects.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are matched by String.equals, so they are exact and case-sensitive. A second put with
     * the same key would replace the earlier R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(128);

    static {
      // Example: "layout/activity_edit_profile_0" maps to R.layout.activity_edit_profile, the same
      // id that INTERNAL_LAYOUT_ID_LOOKUP maps to 1.
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_my_submissions_0", R.layout.activity_my_submissions);
      sKeys.put("layout/add_billing_address_0", R.layout.add_billing_address);
      sKeys.put("layout/bottom_sheet_admin_visitor_0", R.layout.bottom_sheet_admin_visitor);
      sKeys.put("layout/bottom_sheet_company_manager_0", R.layout.bottom_sheet_company_manager);
      sKeys.put("layout/date_range_picker_fragment_0", R.layout.date_range_picker_fragment);
      sKeys.put("layout/fragment_action_center_0", R.layout.fragment_action_center);
      sKeys.put("layout/fragment_add_vehicle_0", R.layout.fragment_add_vehicle);
      sKeys.put("layout/fragment_add_visit_0", R.layout.fragment_add_visit);
      sKeys.put("layout/fragment_add_visitor_0", R.layout.fragment_add_visitor);
      sKeys.put("layout/fragment_admin_all_submissions_0", R.layout.fragment_admin_all_submissions);
      sKeys.put("layout/fragment_admin_select_feature_0", R.layout.fragment_admin_select_feature);
      sKeys.put("layout/fragment_analytics_0", R.layout.fragment_analytics);
      sKeys.put("layout/fragment_balance_due_0", R.layout.fragment_balance_due);
      sKeys.put("layout/fragment_billing_address_0", R.layout.fragment_billing_address);
      sKeys.put("layout/fragment_booking_details_0", R.layout.fragment_booking_details);
      sKeys.put("layout/fragment_booking_success_0", R.layout.fragment_booking_success);
      sKeys.put("layout/fragment_community_0", R.layout.fragment_community);
      sKeys.put("layout/fragment_companies_0", R.layout.fragment_companies);
      sKeys.put("layout/fragment_companies_billing_0", R.layout.fragment_companies_billing);
      sKeys.put("layout/fragment_companies_general_0", R.layout.fragment_companies_general);
      sKeys.put("layout/fragment_company_details_0", R.layout.fragment_company_details);
      sKeys.put("layout/fragment_compose_0", R.layout.fragment_compose);
      sKeys.put("layout/fragment_control_center_0", R.layout.fragment_control_center);
      sKeys.put("layout/fragment_coworking_0", R.layout.fragment_coworking);
      sKeys.put("layout/fragment_coworking_book_0", R.layout.fragment_coworking_book);
      sKeys.put("layout/fragment_coworking_bookmarks_0", R.layout.fragment_coworking_bookmarks);
      sKeys.put("layout/fragment_coworking_my_bookings_0", R.layout.fragment_coworking_my_bookings);
      sKeys.put("layout/fragment_coworking_time_pick_0", R.layout.fragment_coworking_time_pick);
      sKeys.put("layout/fragment_delivery_0", R.layout.fragment_delivery);
      sKeys.put("layout/fragment_delivery_details_0", R.layout.fragment_delivery_details);
      sKeys.put("layout/fragment_edit_company_address_0", R.layout.fragment_edit_company_address);
      sKeys.put("layout/fragment_edit_company_details_0", R.layout.fragment_edit_company_details);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_form_details_0", R.layout.fragment_form_details);
      sKeys.put("layout/fragment_form_select_category_0", R.layout.fragment_form_select_category);
      sKeys.put("layout/fragment_forms_subcategories_0", R.layout.fragment_forms_subcategories);
      sKeys.put("layout/fragment_invoice_details_0", R.layout.fragment_invoice_details);
      sKeys.put("layout/fragment_invoice_details_pager_0", R.layout.fragment_invoice_details_pager);
      sKeys.put("layout/fragment_invoice_payments_pager_0", R.layout.fragment_invoice_payments_pager);
      sKeys.put("layout/fragment_invoices_0", R.layout.fragment_invoices);
      sKeys.put("layout/fragment_list_items_with_selection_0", R.layout.fragment_list_items_with_selection);
      sKeys.put("layout/fragment_my_booking_category_0", R.layout.fragment_my_booking_category);
      sKeys.put("layout/fragment_my_booking_details_0", R.layout.fragment_my_booking_details);
      sKeys.put("layout/fragment_my_document_details_0", R.layout.fragment_my_document_details);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_my_profile_settings_0", R.layout.fragment_my_profile_settings);
      sKeys.put("layout/fragment_my_sub_resource_0", R.layout.fragment_my_sub_resource);
      sKeys.put("layout/fragment_my_submissions_0", R.layout.fragment_my_submissions);
      sKeys.put("layout/fragment_my_units_0", R.layout.fragment_my_units);
      // This tag resolves to R.layout.fragment_news, whose internal number 51 begins the second
      // switch group; the string must equal the literal in that case.
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_details_0", R.layout.fragment_news_details);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_past_schedules_0", R.layout.fragment_past_schedules);
      sKeys.put("layout/fragment_phone_login_0", R.layout.fragment_phone_login);
      sKeys.put("layout/fragment_power_state_0", R.layout.fragment_power_state);
      sKeys.put("layout/fragment_printers_0", R.layout.fragment_printers);
      sKeys.put("layout/fragment_proofs_of_payment_0", R.layout.fragment_proofs_of_payment);
      sKeys.put("layout/fragment_recovery_code_0", R.layout.fragment_recovery_code);
      sKeys.put("layout/fragment_schedule_details_0", R.layout.fragment_schedule_details);
      sKeys.put("layout/fragment_schedules_0", R.layout.fragment_schedules);
      sKeys.put("layout/fragment_security_valet_0", R.layout.fragment_security_valet);
      sKeys.put("layout/fragment_security_visit_details_0", R.layout.fragment_security_visit_details);
      sKeys.put("layout/fragment_security_visits_0", R.layout.fragment_security_visits);
      sKeys.put("layout/fragment_select_payment_0", R.layout.fragment_select_payment);
      sKeys.put("layout/fragment_sub_resources_0", R.layout.fragment_sub_resources);
      sKeys.put("layout/fragment_submit_form_0", R.layout.fragment_submit_form);
      sKeys.put("layout/fragment_tickets_0", R.layout.fragment_tickets);
      sKeys.put("layout/fragment_upcoming_schedules_0", R.layout.fragment_upcoming_schedules);
      sKeys.put("layout/fragment_visit_details_0", R.layout.fragment_visit_details);
      sKeys.put("layout/fragment_visit_management_0", R.layout.fragment_visit_management);
      sKeys.put("layout/item_amenity_0", R.layout.item_amenity);
      sKeys.put("layout/item_balance_0", R.layout.item_balance);
      sKeys.put("layout/item_billing_address_0", R.layout.item_billing_address);
      sKeys.put("layout/item_booking_field_amenities_0", R.layout.item_booking_field_amenities);
      sKeys.put("layout/item_booking_field_designated_spot_0", R.layout.item_booking_field_designated_spot);
      sKeys.put("layout/item_booking_field_instruction_0", R.layout.item_booking_field_instruction);
      sKeys.put("layout/item_booking_field_invitees_0", R.layout.item_booking_field_invitees);
      sKeys.put("layout/item_booking_field_invoice_0", R.layout.item_booking_field_invoice);
      sKeys.put("layout/item_booking_field_list_view_item_0", R.layout.item_booking_field_list_view_item);
      sKeys.put("layout/item_booking_field_map_location_0", R.layout.item_booking_field_map_location);
      sKeys.put("layout/item_booking_field_message_0", R.layout.item_booking_field_message);
      sKeys.put("layout/item_booking_field_payment_0", R.layout.item_booking_field_payment);
      sKeys.put("layout/item_booking_field_text_expand_0", R.layout.item_booking_field_text_expand);
      sKeys.put("layout/item_cc_beacon_0", R.layout.item_cc_beacon);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_company_member_0", R.layout.item_company_member);
      sKeys.put("layout/item_company_sheet_0", R.layout.item_company_sheet);
      sKeys.put("layout/item_coworking_past_0", R.layout.item_coworking_past);
      sKeys.put("layout/item_date_header_0", R.layout.item_date_header);
      sKeys.put("layout/item_delivery_0", R.layout.item_delivery);
      sKeys.put("layout/item_feature_list_0", R.layout.item_feature_list);
      sKeys.put("layout/item_form_0", R.layout.item_form);
      sKeys.put("layout/item_form_category_0", R.layout.item_form_category);
      sKeys.put("layout/item_icon_with_message_0", R.layout.item_icon_with_message);
      sKeys.put("layout/item_invoice_0", R.layout.item_invoice);
      sKeys.put("layout/item_invoice_details_item_0", R.layout.item_invoice_details_item);
      sKeys.put("layout/item_invoice_details_payment_0", R.layout.item_invoice_details_payment);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_news_banner_0", R.layout.item_news_banner);
      // This tag resolves to R.layout.item_notification_action_sheet, internal number 101, the
      // first layout routed to internalGetViewDataBinding2.
      sKeys.put("layout/item_notification_action_sheet_0", R.layout.item_notification_action_sheet);
      sKeys.put("layout/item_payment_method_0", R.layout.item_payment_method);
      sKeys.put("layout/item_pending_printer_job_0", R.layout.item_pending_printer_job);
      sKeys.put("layout/item_profile_unit_sheet_0", R.layout.item_profile_unit_sheet);
      sKeys.put("layout/item_schedule_0", R.layout.item_schedule);
      sKeys.put("layout/item_security_highlighted_valet_0", R.layout.item_security_highlighted_valet);
      sKeys.put("layout/item_security_valet_0", R.layout.item_security_valet);
      sKeys.put("layout/item_security_visit_0", R.layout.item_security_visit);
      sKeys.put("layout/item_select_payment_header_0", R.layout.item_select_payment_header);
      sKeys.put("layout/item_simple_news_0", R.layout.item_simple_news);
      sKeys.put("layout/item_title_header_0", R.layout.item_title_header);
      sKeys.put("layout/item_user_pref_sheet_0", R.layout.item_user_pref_sheet);
      sKeys.put("layout/item_vehicle_0", R.layout.item_vehicle);
      sKeys.put("layout/item_visit_0", R.layout.item_visit);
      sKeys.put("layout/item_visit_details_0", R.layout.item_visit_details);
      sKeys.put("layout/item_visitor_0", R.layout.item_visitor);
      sKeys.put("layout/item_visitor_icon_0", R.layout.item_visitor_icon);
      sKeys.put("layout/item_visitor_selectable_0", R.layout.item_visitor_selectable);
      sKeys.put("layout/item_whats_new_0", R.layout.item_whats_new);
      sKeys.put("layout/locker_access_bottom_sheet_0", R.layout.locker_access_bottom_sheet);
      sKeys.put("layout/locker_access_fragment_0", R.layout.locker_access_fragment);
      sKeys.put("layout/login_code_fragment_0", R.layout.login_code_fragment);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/multi_form_0", R.layout.multi_form);
      sKeys.put("layout/payment_view_0", R.layout.payment_view);
      sKeys.put("layout/register_fragment_0", R.layout.register_fragment);
      sKeys.put("layout/user_unit_view_item_0", R.layout.user_unit_view_item);
      // This is the last key, for internal number 128. The 128 puts here match the 128 entries in
      // INTERNAL_LAYOUT_ID_LOOKUP, one tag per layout.
      sKeys.put("layout/view_gift_item_0", R.layout.view_gift_item);
    }
  }
}
