/*
 * Builds the app's object graph by hand-wiring every binding. SingletonCImpl is built once from
 * four modules and owns the lazily created, process-wide objects: HTTP client, Retrofit, Gson,
 * Picasso, database, Retrofit services, FirebaseUtils, the lease repository and
 * LeaseManagementViewModel. Hilt's component managers walk Builder, then SingletonCImpl, then
 * ActivityRetainedCBuilder, ActivityCBuilder and FragmentCBuilder or ViewModelCBuilder, with
 * ServiceCBuilder hanging off the singleton. Each builder checks its seed object and hands the
 * parent references down. Only the singleton's providers cache, so repositories, presenters and
 * view models are rebuilt on every request. Two SwitchingProvider classes turn an integer id into
 * one construction call, so ids and case labels must agree.
 */
package mobi.ixtevan.raylibrary;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.Map;

import mobi.ixtevan.raylibrary.activity.EditProfileActivity;
import mobi.ixtevan.raylibrary.activity.RayProfileActivity;
import mobi.ixtevan.raylibrary.authentication.api.AuthenticationService;
import mobi.ixtevan.raylibrary.base.BaseFragment;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment_MembersInjector;
import mobi.ixtevan.raylibrary.customviews.votecommentview.api.VotesService;
import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.di.AppModule;
import mobi.ixtevan.raylibrary.di.AppModule_ProvideFirebaseUtilsFactory;
import mobi.ixtevan.raylibrary.di.AppModule_ProvidePicassoFactory;
import mobi.ixtevan.raylibrary.di.AppModule_ProvidesMyApplicationInstanceFactory;
import mobi.ixtevan.raylibrary.di.DatabaseModule;
import mobi.ixtevan.raylibrary.di.DatabaseModule_ProvideDbFactory;
import mobi.ixtevan.raylibrary.di.DatabaseModule_ProvideLeaseDaoFactory;
import mobi.ixtevan.raylibrary.di.DatabaseModule_ProvideRecentsDaoFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideAuthenticationServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideBillingAddressServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideBlockUsersServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideCommentsServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideCoworkingServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideEntitiesServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideFirebaseServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideFollowershipServiceFactory;
import mobi.ixtevan.raylibrary.di.NetworkModule_ProvideHttpClientFactory;
import mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressService;
import mobi.ixtevan.raylibrary.features.billing_address.data.BillingAddressDataSource;
import mobi.ixtevan.raylibrary.features.billing_address.data.BillingAddressRepository;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressFragment;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel_Factory;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.billing_address.ui.add.AddEditBillingAddressFragment;
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUsersService;
import mobi.ixtevan.raylibrary.features.blockedusers.data.BlockUsersRepository;
import mobi.ixtevan.raylibrary.features.blockedusers.data.BlockUsersRepository_Factory;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersActivity;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersFragment;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersPresenterImpl;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.comments.api.CommentsService;
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository;
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository_Factory;
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity;
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentFragment;
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentPresenterImpl;
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsFragment;
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsPresenterImpl;
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsFragment;
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsPresenterImpl;
import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService;
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingDataSource;
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel_Factory;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel_Factory;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel_Factory;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingCategoryFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel_Factory;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsFragment;
import mobi.ixtevan.raylibrary.features.feed.data.FeedRepository;
import mobi.ixtevan.raylibrary.features.feed.data.FeedRepository_Factory;
import mobi.ixtevan.raylibrary.features.feed.post_feed.PostFeedActivity;
import mobi.ixtevan.raylibrary.features.feed.post_feed.PostFeedActivity_MembersInjector;
import mobi.ixtevan.raylibrary.features.followership.api.FollowershipService;
import mobi.ixtevan.raylibrary.features.followership.model.FollowershipRepository;
import mobi.ixtevan.raylibrary.features.followership.model.FollowershipRepository_Factory;
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipFragment;
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipPresenterImpl;
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.forms.data.FormsRepository;
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel;
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.forms.ui.admin.AdminAllSubmissionsFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsViewModel;
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel;
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsSubcategoriesFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.SelectCategoryFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.AllSubmissionsFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsActivity;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.home.ui.HomeFragment;
import mobi.ixtevan.raylibrary.features.home.ui.HomeViewModel;
import mobi.ixtevan.raylibrary.features.home.ui.HomeViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardService;
import mobi.ixtevan.raylibrary.features.idCard.model.IDCardRepository;
import mobi.ixtevan.raylibrary.features.idCard.model.IDCardRepository_Factory;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardPresenterImpl;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.invoices.api.InvoiceService;
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesDataSource;
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesDataSource_Factory;
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository;
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository_Factory;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel_Factory;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel_Factory;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.RejectInvoiceFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.details.InvoiceDetailsPagerFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel_Factory;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.LeaseManagementService;
import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementViewModel;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementViewModel_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeasePresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeasePresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplacePresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplacePresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeaseFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeaseFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeasePresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeasePresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsPresenterImpl;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.moderation.api.ModerationService;
import mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository;
import mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository_Factory;
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileFragment;
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel;
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsFragment;
import mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsViewModel;
import mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.news.data.NewsRepository;
import mobi.ixtevan.raylibrary.features.news.ui.NewsFragment;
import mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel;
import mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsFragment;
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsViewModel;
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService;
import mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.power_state_reader.api.PowerStateService;
import mobi.ixtevan.raylibrary.features.power_state_reader.data.PowerStateReaderDataSource;
import mobi.ixtevan.raylibrary.features.power_state_reader.data.PowerStateReaderRepository;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateFragment;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel_HiltModules;
import mobi.ixtevan.raylibrary.features.recents.api.RecentsService;
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao;
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository;
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesPresenterImpl;
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsPresenterImpl;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsPresenterImpl;
import mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchPresenterImpl;
import mobi.ixtevan.raylibrary.features.redeemgifts.api.RedeemGiftsService;
import mobi.ixtevan.raylibrary.features.redeemgifts.model.RedeemGiftsRepository;
import mobi.ixtevan.raylibrary.features.redeemgifts.model.RedeemGiftsRepository_Factory;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsFragment;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsPresenterImpl;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsFragment;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsFragment_MembersInjector;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsPresenterImpl;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsPresenterImpl_Factory;
import mobi.ixtevan.raylibrary.fragment.entity.api.EntitiesService;
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;
import mobi.ixtevan.raylibrary.utils.firebase.MyFirebaseMessagingService;
import mobi.ixtevan.raylibrary.utils.firebase.MyFirebaseMessagingService_MembersInjector;
import mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The app's component tree, written out by hand in the form Dagger gives it: the singleton
 * component holds the modules (ApplicationContextModule, AppModule, NetworkModule,
 * DatabaseModule) and the @Singleton bindings; each nested *CImpl is the component of one
 * activity-retained scope, activity, fragment, view model or service, built through its Builder
 * by Hilt's component managers. Classes with @Inject constructors are built through their
 * *_Factory where the tree has one; interface bindings (presenter contracts, ICoworkingRepository)
 * are given their implementation here.
 */
@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
public final class DaggerMcSquaredApp_HiltComponents_SingletonC {
  // Private so the outer class is never instantiated; it only hosts the nested components, and the
  // whole graph is reached through builder().
  private DaggerMcSquaredApp_HiltComponents_SingletonC() {
  }

  // Each call returns an independent Builder, so building twice gives two unrelated singleton
  // components, each with its own cached client, Retrofit, database and services; the application
  // is expected to keep exactly one.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the four modules before build(); only ApplicationContextModule has no fallback,
  // because it carries the Application that context(), application() and the database provider
  // read later.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to continue
     * while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private AppModule appModule;

    private DatabaseModule databaseModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so an explicit null fails
     * here instead of silently falling back to a default in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * A module set here replaces the default-constructed AppModule that build() would otherwise
     * create; App, Picasso, FirebaseUtils and every compositeDisposable() call go through
     * whichever instance ends up stored.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * A supplied DatabaseModule is the one whose provideDb, provideLeaseDao and provideRecentsDao
     * calls produce the database and its DAOs for the life of the component.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * A supplied NetworkModule controls Gson, both interceptors, the OkHttpClient, Retrofit and
     * all the API services, because every one of those singleton cases calls into the stored
     * networkModule.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Validates and fills in the modules, then builds the root component. For example,
     * builder().applicationContextModule(m).build() ends with m plus three freshly constructed
     * modules, while omitting m throws before any module is created.
     */
    public McSquaredApp_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // it was never set; there is no sensible default because the Application object only arrives
      // from outside.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Falls back to a no-argument AppModule, so callers may skip appModule(...) entirely; the
      // same pattern follows for the database and network modules.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The constructor only stores the modules and wraps providers, so nothing expensive
      // (database, HTTP client) is created at build time; each object appears on its first
      // request.
      return new SingletonCImpl(applicationContextModule, appModule, databaseModule, networkModule);
    }
  }

  // Builder for the activity-retained scope, reached from
  // SingletonCImpl.retainedComponentBuilder(); it keeps the singleton so the retained component
  // and everything below it share the cached objects.
  private static final class ActivityRetainedCBuilder implements McSquaredApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected at once with NullPointerException; the holder must be supplied before
      // build() or that call fails.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public McSquaredApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when savedStateHandleHolder(...) was never called, so every
      // retained component is built with a holder present.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Passes the singleton down; the new ActivityRetainedCImpl becomes the parent of every
      // activity component and view model component created beneath it.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builder for one activity's component, handed out by
  // ActivityRetainedCImpl.activityComponentBuilder(), so the activity shares the retained
  // component and the singleton it was created under.
  private static final class ActivityCBuilder implements McSquaredApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity is rejected here, so build() never sees an explicit null; a missing call
      // is caught in build() instead.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public McSquaredApp_HiltComponents.ActivityC build() {
      // IllegalStateException when activity(...) was skipped; the component cannot be built
      // without its Activity seed.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builder for one fragment's component; it carries all three ancestors so the fragment component
  // can reach the activity's view model factory and the singleton's objects.
  private static final class FragmentCBuilder implements McSquaredApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null immediately, mirroring the other builders' setters.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public McSquaredApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builder for one view-model component; created by ActivityCImpl both for the internal factory
  // and for getViewModelComponentBuilder(), with the singleton and retained parents preset.
  private static final class ViewModelCBuilder implements McSquaredApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles are refused right away; build() separately checks that the setter was called
      // at all.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Same null rule for the lifecycle; both setters may be called in either order before
      // build().
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public McSquaredApp_HiltComponents.ViewModelC build() {
      // Both seeds are mandatory; when both are missing the SavedStateHandle check runs first, so
      // its IllegalStateException is the one reported.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The new component takes the handle and lifecycle; its constructor immediately creates the
      // 23 view model providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Service scope sits directly under the singleton, so this builder needs no retained or activity
  // parent.
  private static final class ServiceCBuilder implements McSquaredApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null service rejected with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public McSquaredApp_HiltComponents.ServiceC build() {
      // IllegalStateException when service(...) was never called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Fragment-scope component: every member it injects is fetched from singletonCImpl at the moment
  // of injection, so cached objects (database, FirebaseUtils) are shared while presenters are
  // created new per fragment.
  private static final class FragmentCImpl extends McSquaredApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * A field initializer runs before the constructor body, so this self-reference is set before
     * any method could read it; it lets nested code refer to the component uniformly.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the activity, so a fragment's view models are resolved against the same key
     * set; each call still yields a new factory object built by ActivityCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each public inject method forwards to a private *2 helper that returns the instance; the
     * return value is dropped here, the helper only mutates the fragment.
     */
    @Override
    public void injectAddEditBillingAddressFragment(AddEditBillingAddressFragment addEditBillingAddressFragment) {
      injectAddEditBillingAddressFragment2(addEditBillingAddressFragment);
    }

    @Override
    public void injectAddEditCommentFragment(AddEditCommentFragment addEditCommentFragment) {
      injectAddEditCommentFragment2(addEditCommentFragment);
    }

    @Override
    public void injectAddLeaseMemberFragment(AddLeaseMemberFragment addLeaseMemberFragment) {
      injectAddLeaseMemberFragment2(addLeaseMemberFragment);
    }

    @Override
    public void injectAdminAllSubmissionsFragment(AdminAllSubmissionsFragment adminAllSubmissionsFragment) {
      injectAdminAllSubmissionsFragment2(adminAllSubmissionsFragment);
    }

    @Override
    public void injectAllSubmissionsFragment(AllSubmissionsFragment allSubmissionsFragment) {
      injectAllSubmissionsFragment2(allSubmissionsFragment);
    }

    /**
     * BaseFragment receives nothing from this component, so the call is a no-op; its members come
     * from whatever the concrete subclass's own inject method sets.
     */
    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
    }

    @Override
    public void injectBillingAddressFragment(BillingAddressFragment billingAddressFragment) {
      injectBillingAddressFragment2(billingAddressFragment);
    }

    @Override
    public void injectBlockedUsersFragment(BlockedUsersFragment blockedUsersFragment) {
      injectBlockedUsersFragment2(blockedUsersFragment);
    }

    @Override
    public void injectBookFragment(BookFragment bookFragment) {
      // BookFragment receives only the BaseFragment_MembersInjector fields (database and
      // FirebaseUtils); its BookViewModel arrives separately through the view model factory.
      injectBookFragment2(bookFragment);
    }

    @Override
    public void injectBookmarksFragment(BookmarksFragment bookmarksFragment) {
      injectBookmarksFragment2(bookmarksFragment);
    }

    @Override
    public void injectCommentsFragment(CommentsFragment commentsFragment) {
      // The presenter built for CommentsFragment is the widest in the graph, drawing on five other
      // bindings; see commentsPresenter() in SingletonCImpl.
      injectCommentsFragment2(commentsFragment);
    }

    @Override
    public void injectCoworkingFragment(CoworkingFragment coworkingFragment) {
      injectCoworkingFragment2(coworkingFragment);
    }

    @Override
    public void injectFeedLikesFragment(FeedLikesFragment feedLikesFragment) {
      // FeedLikesFragment uses direct field assignment rather than a MembersInjector class; see
      // the helper below.
      injectFeedLikesFragment2(feedLikesFragment);
    }

    @Override
    public void injectFloorPlanFragment(FloorPlanFragment floorPlanFragment) {
      injectFloorPlanFragment2(floorPlanFragment);
    }

    @Override
    public void injectFollowershipFragment(FollowershipFragment followershipFragment) {
      injectFollowershipFragment2(followershipFragment);
    }

    @Override
    public void injectFormDetailsFragment(FormDetailsFragment formDetailsFragment) {
      injectFormDetailsFragment2(formDetailsFragment);
    }

    @Override
    public void injectFormsSubcategoriesFragment(FormsSubcategoriesFragment formsSubcategoriesFragment) {
      injectFormsSubcategoriesFragment2(formsSubcategoriesFragment);
    }

    /**
     * HomeFragment has no members to fill here, so injection does nothing; its view model comes
     * from the view model map instead.
     */
    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectIDCardFragment(IDCardFragment iDCardFragment) {
      injectIDCardFragment2(iDCardFragment);
    }

    @Override
    public void injectInvoiceDetailsFragment(InvoiceDetailsFragment invoiceDetailsFragment) {
      injectInvoiceDetailsFragment2(invoiceDetailsFragment);
    }

    /**
     * No injectable members either; the pager fragment only hosts child fragments that are
     * injected on their own.
     */
    @Override
    public void injectInvoiceDetailsPagerFragment(InvoiceDetailsPagerFragment invoiceDetailsPagerFragment) {
    }

    @Override
    public void injectInvoicesFragment(InvoicesFragment invoicesFragment) {
      injectInvoicesFragment2(invoicesFragment);
    }

    @Override
    public void injectLandlordDuesFragment(LandlordDuesFragment landlordDuesFragment) {
      injectLandlordDuesFragment2(landlordDuesFragment);
    }

    @Override
    public void injectLandlordFragment(LandlordFragment landlordFragment) {
      injectLandlordFragment2(landlordFragment);
    }

    @Override
    public void injectLandlordPaymentsFragment(LandlordPaymentsFragment landlordPaymentsFragment) {
      injectLandlordPaymentsFragment2(landlordPaymentsFragment);
    }

    @Override
    public void injectLandlordUnitsFragment(LandlordUnitsFragment landlordUnitsFragment) {
      injectLandlordUnitsFragment2(landlordUnitsFragment);
    }

    @Override
    public void injectLeaseFragment(LeaseFragment leaseFragment) {
      // Each LeaseFragment injection creates a new LeasePresenterImpl, though that presenter
      // shares the singleton LeaseManagementRepository with every other lease screen.
      injectLeaseFragment2(leaseFragment);
    }

    @Override
    public void injectLeaseInvoicesFragment(LeaseInvoicesFragment leaseInvoicesFragment) {
      injectLeaseInvoicesFragment2(leaseInvoicesFragment);
    }

    @Override
    public void injectLeaseMembersFragment(LeaseMembersFragment leaseMembersFragment) {
      injectLeaseMembersFragment2(leaseMembersFragment);
    }

    @Override
    public void injectMarketplaceFragment(MarketplaceFragment marketplaceFragment) {
      injectMarketplaceFragment2(marketplaceFragment);
    }

    @Override
    public void injectMyBookingCategoryFragment(MyBookingCategoryFragment myBookingCategoryFragment) {
      injectMyBookingCategoryFragment2(myBookingCategoryFragment);
    }

    @Override
    public void injectMyBookingDetailsFragment(MyBookingDetailsFragment myBookingDetailsFragment) {
      injectMyBookingDetailsFragment2(myBookingDetailsFragment);
    }

    @Override
    public void injectMyProfileFragment(MyProfileFragment myProfileFragment) {
      // MyProfileFragment gets the common base fields; MyProfileViewModel itself has no
      // constructor dependencies.
      injectMyProfileFragment2(myProfileFragment);
    }

    @Override
    public void injectMyRecentsFragment(MyRecentsFragment myRecentsFragment) {
      injectMyRecentsFragment2(myRecentsFragment);
    }

    @Override
    public void injectMyUnitsFragment(MyUnitsFragment myUnitsFragment) {
      injectMyUnitsFragment2(myUnitsFragment);
    }

    @Override
    public void injectNewsDetailsFragment(NewsDetailsFragment newsDetailsFragment) {
      injectNewsDetailsFragment2(newsDetailsFragment);
    }

    @Override
    public void injectNewsFragment(NewsFragment newsFragment) {
      injectNewsFragment2(newsFragment);
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
      injectNotificationsFragment2(notificationsFragment);
    }

    @Override
    public void injectPaymentDetailsFragment(PaymentDetailsFragment paymentDetailsFragment) {
      injectPaymentDetailsFragment2(paymentDetailsFragment);
    }

    @Override
    public void injectPowerStateFragment(PowerStateFragment powerStateFragment) {
      injectPowerStateFragment2(powerStateFragment);
    }

    @Override
    public void injectProofsOfPaymentFragment(ProofsOfPaymentFragment proofsOfPaymentFragment) {
      injectProofsOfPaymentFragment2(proofsOfPaymentFragment);
    }

    @Override
    public void injectRecentsFragment(RecentsFragment recentsFragment) {
      // Recents-feature fragments (this one, search, likes, my recents) are filled by plain field
      // writes in their helpers.
      injectRecentsFragment2(recentsFragment);
    }

    @Override
    public void injectRecentsSearchFragment(RecentsSearchFragment recentsSearchFragment) {
      injectRecentsSearchFragment2(recentsSearchFragment);
    }

    @Override
    public void injectRedeemGiftsFragment(RedeemGiftsFragment redeemGiftsFragment) {
      injectRedeemGiftsFragment2(redeemGiftsFragment);
    }

    @Override
    public void injectRedeemedGiftsFragment(RedeemedGiftsFragment redeemedGiftsFragment) {
      injectRedeemedGiftsFragment2(redeemedGiftsFragment);
    }

    @Override
    public void injectRejectInvoiceFragment(RejectInvoiceFragment rejectInvoiceFragment) {
      injectRejectInvoiceFragment2(rejectInvoiceFragment);
    }

    @Override
    public void injectReportItemsFragment(ReportItemsFragment reportItemsFragment) {
      injectReportItemsFragment2(reportItemsFragment);
    }

    @Override
    public void injectSelectCategoryFragment(SelectCategoryFragment selectCategoryFragment) {
      injectSelectCategoryFragment2(selectCategoryFragment);
    }

    @Override
    public void injectSelectPaymentFragment(SelectPaymentFragment selectPaymentFragment) {
      injectSelectPaymentFragment2(selectPaymentFragment);
    }

    @Override
    public void injectSignLeaseFragment(SignLeaseFragment signLeaseFragment) {
      injectSignLeaseFragment2(signLeaseFragment);
    }

    @Override
    public void injectSubResourcesFragment(SubResourcesFragment subResourcesFragment) {
      injectSubResourcesFragment2(subResourcesFragment);
    }

    @Override
    public void injectSubmitFormFragment(SubmitFormFragment submitFormFragment) {
      injectSubmitFormFragment2(submitFormFragment);
    }

    @Override
    public void injectTimePickerFragment(TimePickerFragment timePickerFragment) {
      injectTimePickerFragment2(timePickerFragment);
    }

    @Override
    public void injectUnitBuildingFragment(UnitBuildingFragment unitBuildingFragment) {
      injectUnitBuildingFragment2(unitBuildingFragment);
    }

    @Override
    public void injectUploadDocumentsFragment(UploadDocumentsFragment uploadDocumentsFragment) {
      injectUploadDocumentsFragment2(uploadDocumentsFragment);
    }

    @Override
    public void injectUploadInvoiceDocumentsFragment(UploadInvoiceDocumentsFragment uploadInvoiceDocumentsFragment) {
      injectUploadInvoiceDocumentsFragment2(uploadInvoiceDocumentsFragment);
    }

    /**
     * Sets the two members declared for the base_mvvm fragments. Both are DoubleCheck-cached
     * singletons, so every fragment of this kind gets the same AppDatabase and FirebaseUtils. The
     * first such injection triggers creation: firebaseUtils() builds FirebaseService (id 11),
     * which builds Retrofit (id 3), OkHttpClient (id 2) and Gson (id 1).
     */
    private AddEditBillingAddressFragment injectAddEditBillingAddressFragment2(AddEditBillingAddressFragment instance) {
      // appDatabase() is called before firebaseUtils(), so on a cold start the database is created
      // first; reordering changes only creation order, not which instances are shared.
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private AddEditCommentFragment injectAddEditCommentFragment2(AddEditCommentFragment instance) {
      // addEditCommentPresenter() builds a new presenter around a new CommentsRepository wrapping
      // the singleton CommentsService, plus one compositeDisposable() result.
      AddEditCommentFragment_MembersInjector.injectPresenter(instance, singletonCImpl.addEditCommentPresenter());
      return instance;
    }

    private AddLeaseMemberFragment injectAddLeaseMemberFragment2(AddLeaseMemberFragment instance) {
      // The presenter gets the singleton LeaseManagementRepository and the singleton
      // LeaseManagementViewModel, so it sees the same view model instance as the LeaseMembers
      // presenter.
      AddLeaseMemberFragment_MembersInjector.injectPresenter(instance, singletonCImpl.addLeaseMemberPresenter());
      return instance;
    }

    private AdminAllSubmissionsFragment injectAdminAllSubmissionsFragment2(AdminAllSubmissionsFragment instance) {
      // Admin and user submission fragments share this base wiring; their form data flows through
      // SubmissionsViewModel and FormsRepository, not through injected fields.
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private AllSubmissionsFragment injectAllSubmissionsFragment2(AllSubmissionsFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private BillingAddressFragment injectBillingAddressFragment2(BillingAddressFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private BlockedUsersFragment injectBlockedUsersFragment2(BlockedUsersFragment instance) {
      // blockedUsersPresenter() wraps a fresh BlockUsersRepository built from the application
      // context and the cached BlockUsersService.
      BlockedUsersFragment_MembersInjector.injectPresenter(instance, singletonCImpl.blockedUsersPresenter());
      return instance;
    }

    private BookFragment injectBookFragment2(BookFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private BookmarksFragment injectBookmarksFragment2(BookmarksFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private CommentsFragment injectCommentsFragment2(CommentsFragment instance) {
      // Each injection builds a CommentsPresenterImpl with new comments, recents, block-users and
      // moderation repositories; only the underlying services and the database are shared.
      CommentsFragment_MembersInjector.injectPresenter(instance, singletonCImpl.commentsPresenter());
      return instance;
    }

    private CoworkingFragment injectCoworkingFragment2(CoworkingFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private FeedLikesFragment injectFeedLikesFragment2(FeedLikesFragment instance) {
      // Direct write to presenter: FeedLikesFragment lives in another package, so the field must
      // stay public for this line to compile; renaming or narrowing it breaks the component.
      instance.presenter = singletonCImpl.feedLikesPresenter();
      return instance;
    }

    private FloorPlanFragment injectFloorPlanFragment2(FloorPlanFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private FollowershipFragment injectFollowershipFragment2(FollowershipFragment instance) {
      // Followership presenter gets a new FollowershipRepository over the cached
      // FollowershipService and one compositeDisposable().
      FollowershipFragment_MembersInjector.injectPresenter(instance, singletonCImpl.followershipPresenter());
      return instance;
    }

    private FormDetailsFragment injectFormDetailsFragment2(FormDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private FormsSubcategoriesFragment injectFormsSubcategoriesFragment2(FormsSubcategoriesFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private IDCardFragment injectIDCardFragment2(IDCardFragment instance) {
      // idCardPresenter() takes only a repository; no CompositeDisposable is passed to it.
      IDCardFragment_MembersInjector.injectPresenter(instance, singletonCImpl.idCardPresenter());
      return instance;
    }

    private InvoiceDetailsFragment injectInvoiceDetailsFragment2(InvoiceDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private InvoicesFragment injectInvoicesFragment2(InvoicesFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private LandlordDuesFragment injectLandlordDuesFragment2(LandlordDuesFragment instance) {
      // Landlord dues presenter receives the application context, the shared lease repository and
      // a compositeDisposable() result.
      LandlordDuesFragment_MembersInjector.injectPresenter(instance, singletonCImpl.landlordDuesPresenter());
      return instance;
    }

    private LandlordFragment injectLandlordFragment2(LandlordFragment instance) {
      // All landlord and lease presenters below share one LeaseManagementRepository because that
      // binding is DoubleCheck-cached (singleton id 24), while each presenter itself is new.
      LandlordFragment_MembersInjector.injectPresenter(instance, singletonCImpl.landlordPresenter());
      return instance;
    }

    private LandlordPaymentsFragment injectLandlordPaymentsFragment2(LandlordPaymentsFragment instance) {
      LandlordPaymentsFragment_MembersInjector.injectPresenter(instance, singletonCImpl.landlordPaymentsPresenter());
      return instance;
    }

    private LandlordUnitsFragment injectLandlordUnitsFragment2(LandlordUnitsFragment instance) {
      // Same pattern: a fresh LandlordUnitsPresenterImpl over the shared repository.
      LandlordUnitsFragment_MembersInjector.injectPresenter(instance, singletonCImpl.landlordUnitsPresenter());
      return instance;
    }

    private LeaseFragment injectLeaseFragment2(LeaseFragment instance) {
      // leasePresenter() passes two separate compositeDisposable() results, so the presenter's two
      // disposable parameters are filled by two distinct module calls.
      LeaseFragment_MembersInjector.injectPresenter(instance, singletonCImpl.leasePresenter());
      return instance;
    }

    private LeaseInvoicesFragment injectLeaseInvoicesFragment2(LeaseInvoicesFragment instance) {
      LeaseInvoicesFragment_MembersInjector.injectPresenter(instance, singletonCImpl.leaseInvoicesPresenter());
      return instance;
    }

    private LeaseMembersFragment injectLeaseMembersFragment2(LeaseMembersFragment instance) {
      // Shares the singleton LeaseManagementViewModel with AddLeaseMemberFragment's presenter,
      // which is how data set on one screen can be read on the other.
      LeaseMembersFragment_MembersInjector.injectPresenter(instance, singletonCImpl.leaseMembersPresenter());
      return instance;
    }

    private MarketplaceFragment injectMarketplaceFragment2(MarketplaceFragment instance) {
      // Marketplace presenter: shared lease repository plus one compositeDisposable().
      MarketplaceFragment_MembersInjector.injectPresenter(instance, singletonCImpl.marketplacePresenter());
      return instance;
    }

    private MyBookingCategoryFragment injectMyBookingCategoryFragment2(MyBookingCategoryFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private MyBookingDetailsFragment injectMyBookingDetailsFragment2(MyBookingDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private MyProfileFragment injectMyProfileFragment2(MyProfileFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private MyRecentsFragment injectMyRecentsFragment2(MyRecentsFragment instance) {
      // Plain field write like FeedLikesFragment; MyRecentsPresenterImpl is constructed directly
      // with a new RecentsRepository and a disposable.
      instance.presenter = singletonCImpl.myRecentsPresenter();
      return instance;
    }

    private MyUnitsFragment injectMyUnitsFragment2(MyUnitsFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private NewsDetailsFragment injectNewsDetailsFragment2(NewsDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private NewsFragment injectNewsFragment2(NewsFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment2(NotificationsFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private PaymentDetailsFragment injectPaymentDetailsFragment2(PaymentDetailsFragment instance) {
      // Payment details presenter: shared lease repository plus one disposable.
      PaymentDetailsFragment_MembersInjector.injectPresenter(instance, singletonCImpl.paymentDetailsPresenter());
      return instance;
    }

    private PowerStateFragment injectPowerStateFragment2(PowerStateFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private ProofsOfPaymentFragment injectProofsOfPaymentFragment2(ProofsOfPaymentFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private RecentsFragment injectRecentsFragment2(RecentsFragment instance) {
      // recentsPresenter() is built with seven arguments, three of them separate
      // compositeDisposable() calls, plus new block-users, moderation and followership
      // repositories.
      instance.presenter = singletonCImpl.recentsPresenter();
      return instance;
    }

    private RecentsSearchFragment injectRecentsSearchFragment2(RecentsSearchFragment instance) {
      // Search presenter receives a new RecentsRepository (singleton RecentsService plus a DAO
      // from the cached database) and one disposable.
      instance.presenter = singletonCImpl.recentsSearchPresenter();
      return instance;
    }

    private RedeemGiftsFragment injectRedeemGiftsFragment2(RedeemGiftsFragment instance) {
      // Both gift screens get presenters over new RedeemGiftsRepository instances wrapping one
      // cached RedeemGiftsService.
      RedeemGiftsFragment_MembersInjector.injectPresenter(instance, singletonCImpl.redeemGiftsPresenter());
      return instance;
    }

    private RedeemedGiftsFragment injectRedeemedGiftsFragment2(RedeemedGiftsFragment instance) {
      RedeemedGiftsFragment_MembersInjector.injectPresenter(instance, singletonCImpl.redeemedGiftsPresenter());
      return instance;
    }

    private RejectInvoiceFragment injectRejectInvoiceFragment2(RejectInvoiceFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private ReportItemsFragment injectReportItemsFragment2(ReportItemsFragment instance) {
      // ReportItemsPresenterImpl is constructed directly with a new CommentsRepository; like the
      // other recents-style fragments, the field is written without an injector class.
      instance.presenter = singletonCImpl.reportItemsPresenter();
      return instance;
    }

    private SelectCategoryFragment injectSelectCategoryFragment2(SelectCategoryFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private SelectPaymentFragment injectSelectPaymentFragment2(SelectPaymentFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private SignLeaseFragment injectSignLeaseFragment2(SignLeaseFragment instance) {
      // Sign-lease presenter: shared lease repository plus one disposable.
      SignLeaseFragment_MembersInjector.injectPresenter(instance, singletonCImpl.signLeasePresenter());
      return instance;
    }

    private SubResourcesFragment injectSubResourcesFragment2(SubResourcesFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private SubmitFormFragment injectSubmitFormFragment2(SubmitFormFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private TimePickerFragment injectTimePickerFragment2(TimePickerFragment instance) {
      BaseFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.appDatabase());
      BaseFragment_MembersInjector.injectFirebaseUtils(instance, singletonCImpl.firebaseUtils());
      return instance;
    }

    private UnitBuildingFragment injectUnitBuildingFragment2(UnitBuildingFragment instance) {
      // unitBuildingPresenter() needs only the application context, so nothing network-related is
      // created by this injection.
      UnitBuildingFragment_MembersInjector.injectPresenter(instance, singletonCImpl.unitBuildingPresenter());
      return instance;
    }

    private UploadDocumentsFragment injectUploadDocumentsFragment2(UploadDocumentsFragment instance) {
      // Both upload presenters receive context, the shared lease repository and one disposable
      // each.
      UploadDocumentsFragment_MembersInjector.injectPresenter(instance, singletonCImpl.uploadDocumentsPresenter());
      return instance;
    }

    private UploadInvoiceDocumentsFragment injectUploadInvoiceDocumentsFragment2(UploadInvoiceDocumentsFragment instance) {
      UploadInvoiceDocumentsFragment_MembersInjector.injectPresenter(instance, singletonCImpl.uploadInvoiceDocumentsPresenter());
      return instance;
    }
  }

  // View-model-scope component built from ViewModelCBuilder with one SavedStateHandle and
  // lifecycle; it owns 23 unscoped providers whose get() builds a new view model each time,
  // leaving per-owner reuse to the ViewModelStore that requested it.
  private static final class ViewModelCImpl extends McSquaredApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set by field initializer before the constructor body runs, so initialize() can pass a
     * non-null viewModelCImpl into every SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private final SavedStateHandle savedStateHandle;

    /**
     * No DoubleCheck wrapping on these providers: each get() constructs a fresh view model with
     * fresh repositories.
     */
    private Provider<BillingAddressViewModel> billingAddressViewModelProvider;

    private Provider<BookViewModel> bookViewModelProvider;

    private Provider<BookmarksViewModel> bookmarksViewModelProvider;

    private Provider<CoworkingViewModel> coworkingViewModelProvider;

    private Provider<FloorPlanViewModel> floorPlanViewModelProvider;

    private Provider<FormDetailsViewModel> formDetailsViewModelProvider;

    private Provider<FormsCategoryViewModel> formsCategoryViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InvoiceDetailsViewModel> invoiceDetailsViewModelProvider;

    private Provider<InvoicesViewModel> invoicesViewModelProvider;

    private Provider<MyBookingsViewModel> myBookingsViewModelProvider;

    private Provider<MyProfileViewModel> myProfileViewModelProvider;

    private Provider<MyUnitsViewModel> myUnitsViewModelProvider;

    private Provider<NewsDetailsViewModel> newsDetailsViewModelProvider;

    private Provider<NewsViewModel> newsViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<PowerStateViewModel> powerStateViewModelProvider;

    private Provider<ProofsOfPaymentViewModel> proofsOfPaymentViewModelProvider;

    private Provider<SelectPaymentViewModel> selectPaymentViewModelProvider;

    private Provider<SubResourcesViewModel> subResourcesViewModelProvider;

    private Provider<SubmissionsViewModel> submissionsViewModelProvider;

    private Provider<SubmitFormViewModel> submitFormViewModelProvider;

    private Provider<TimePickerViewModel> timePickerViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Called after the fields are assigned, so the providers it creates capture fully set parent
      // references.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Ids 0 to 22 here must match the case labels in SwitchingProvider.get(). Adding a view model
     * means a new field, a new id, a new case, and new entries in both getHiltViewModelMap and
     * ActivityCImpl.getViewModelKeys, with both capacities raised from 23.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // For example, id 0 here selects case 0 below, which constructs BillingAddressViewModel; a
      // mismatched id would silently build the wrong class behind this typed field.
      this.billingAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bookViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bookmarksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.coworkingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.floorPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.formDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.formsCategoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.invoiceDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.invoicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.myBookingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.myProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.myUnitsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.newsDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.newsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.powerStateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.proofsOfPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.selectPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.subResourcesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.submissionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.submitFormViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      // Last id is 22, giving 23 providers in all, the same count used for both map capacities.
      this.timePickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
    }

    /**
     * Keys are fully qualified class names; LazyClassKeyMap matches a requested Class by its name,
     * so renaming or moving a view model without updating its string makes the lookup miss. The
     * raw Provider casts are unchecked, so each string must name exactly the class its provider
     * builds.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Capacity 23 equals the number of put calls; entry order carries no meaning, only the
      // name-to-provider pairs do.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(23)
          .put("mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel", ((Provider) billingAddressViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel", ((Provider) bookViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel", ((Provider) bookmarksViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingViewModel", ((Provider) coworkingViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanViewModel", ((Provider) floorPlanViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsViewModel", ((Provider) formDetailsViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel", ((Provider) formsCategoryViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.home.ui.HomeViewModel", ((Provider) homeViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel", ((Provider) invoiceDetailsViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel", ((Provider) invoicesViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel", ((Provider) myBookingsViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel", ((Provider) myProfileViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsViewModel", ((Provider) myUnitsViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsViewModel", ((Provider) newsDetailsViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel", ((Provider) newsViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel", ((Provider) notificationsViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel", ((Provider) powerStateViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel", ((Provider) proofsOfPaymentViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel", ((Provider) selectPaymentViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel", ((Provider) subResourcesViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel", ((Provider) submissionsViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel", ((Provider) submitFormViewModelProvider))
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel", ((Provider) timePickerViewModelProvider))
          .build());
    }

    /**
     * Empty because no view model here takes assisted arguments; every one is resolved through
     * getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * One class serves all 23 bindings by switching on id, instead of a separate provider class
     * per view model; it holds every ancestor even though the cases shown only read the singleton.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Dispatch by id; for example id 9 builds InvoicesViewModel from invoicesRepository(),
        // which itself makes a new InvoicesDataSource over the cached InvoiceService and wraps it
        // with the application context.
        switch (id) {
          case 0: // mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel
          // billingAddressRepository() creates a new BillingAddressDataSource over the cached
          // BillingAddressService and then a new repository with the context, so every
          // BillingAddressViewModel owns its own repository.
          return (T) BillingAddressViewModel_Factory.newInstance(singletonCImpl.billingAddressRepository());

          case 1: // mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel
          // Context here is the application context from ApplicationContextModule, never an
          // Activity, so the view model cannot hold an activity alive through it. The
          // CoworkingRepository is new per view model.
          return (T) new BookViewModel(singletonCImpl.context(), singletonCImpl.coworkingRepository());

          case 2: // mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel
          // Built through its _Factory because that class exists; the effect is the same
          // constructor call as the direct new used elsewhere.
          return (T) BookmarksViewModel_Factory.newInstance(singletonCImpl.coworkingRepository());

          case 3: // mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingViewModel
          return (T) new CoworkingViewModel(singletonCImpl.context(), singletonCImpl.coworkingRepository());

          case 4: // mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanViewModel
          // FloorPlanViewModel takes only a coworking repository; no context.
          return (T) new FloorPlanViewModel(singletonCImpl.coworkingRepository());

          case 5: // mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsViewModel
          // Forms view models (ids 5, 6, 20, 21) each get a new FormsRepository built from the
          // context and the shared Retrofit.
          return (T) new FormDetailsViewModel(singletonCImpl.formsRepository());

          case 6: // mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel
          return (T) new FormsCategoryViewModel(singletonCImpl.formsRepository());

          case 7: // mobi.ixtevan.raylibrary.features.home.ui.HomeViewModel
          // HomeViewModel and CoworkingViewModel receive separate CoworkingRepository instances,
          // so any state kept in one repository is not seen by the other.
          return (T) new HomeViewModel(singletonCImpl.context(), singletonCImpl.coworkingRepository());

          case 8: // mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel
          // Chain for id 8: invoicesRepository() creates InvoicesDataSource via its factory from
          // the cached InvoiceService (id 15), then InvoicesRepository with the context.
          return (T) InvoiceDetailsViewModel_Factory.newInstance(singletonCImpl.context(), singletonCImpl.invoicesRepository());

          case 9: // mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel
          return (T) InvoicesViewModel_Factory.newInstance(singletonCImpl.invoicesRepository());

          case 10: // mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel
          return (T) MyBookingsViewModel_Factory.newInstance(singletonCImpl.context(), singletonCImpl.coworkingRepository());

          case 11: // mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel
          // No constructor arguments, so this view model touches nothing in the singleton when
          // built.
          return (T) new MyProfileViewModel();

          case 12: // mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsViewModel
          // Unlike the other repositories, leaseManagementRepository() is DoubleCheck-cached, so
          // MyUnitsViewModel shares its repository with every lease presenter.
          return (T) new MyUnitsViewModel(singletonCImpl.leaseManagementRepository());

          case 13: // mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsViewModel
          return (T) new NewsDetailsViewModel(singletonCImpl.newsRepository());

          case 14: // mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel
          return (T) new NewsViewModel(singletonCImpl.newsRepository());

          case 15: // mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel
          // A new NotificationsRepository per view model, built on the cached
          // NotificationsService.
          return (T) new NotificationsViewModel(singletonCImpl.notificationsRepository());

          case 16: // mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel
          // powerStateReaderRepository() wraps a new PowerStateReaderDataSource over the cached
          // PowerStateService, with the context.
          return (T) new PowerStateViewModel(singletonCImpl.powerStateReaderRepository());

          case 17: // mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel
          return (T) ProofsOfPaymentViewModel_Factory.newInstance(singletonCImpl.context(), singletonCImpl.invoicesRepository());

          case 18: // mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel
          // Same context-plus-coworking-repository shape as id 10, built through the factory
          // class.
          return (T) SelectPaymentViewModel_Factory.newInstance(singletonCImpl.context(), singletonCImpl.coworkingRepository());

          case 19: // mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel
          return (T) SubResourcesViewModel_Factory.newInstance(singletonCImpl.coworkingRepository());

          case 20: // mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel
          return (T) new SubmissionsViewModel(singletonCImpl.formsRepository());

          case 21: // mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel
          return (T) new SubmitFormViewModel(singletonCImpl.formsRepository());

          case 22: // mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel
          // Last case; the highest valid id is 22.
          return (T) new TimePickerViewModel(singletonCImpl.coworkingRepository());

          // Reached only when a provider was created with an id outside 0 to 22; AssertionError
          // carries the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity-scope component: supplies the view model factory, the fragment builder, and activity
  // member injection; activities other than PostFeedActivity receive nothing here.
  private static final class ActivityCImpl extends McSquaredApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference set before the constructor body, so fragmentComponentBuilder() can pass it as
     * the fragments' parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call creates a new InternalFactoryFactory from the key set and a fresh
      // ViewModelCBuilder tied to this activity's retained component, so view models of this
      // activity and its fragments hang under the same retained parent.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /** The view models the Hilt factory builds; any other one is left to the default factory. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The 23 names must match those in ViewModelCImpl.getHiltViewModelMap one for one; the two
      // lists are kept in step by hand.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(23)
          .put("mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel", BillingAddressViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel", BookViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel", BookmarksViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingViewModel", CoworkingViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanViewModel", FloorPlanViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsViewModel", FormDetailsViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel", FormsCategoryViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.home.ui.HomeViewModel", HomeViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel", InvoiceDetailsViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel", InvoicesViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel", MyBookingsViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel", MyProfileViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsViewModel", MyUnitsViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsViewModel", NewsDetailsViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel", NewsViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel", NotificationsViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel", PowerStateViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentViewModel", ProofsOfPaymentViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel", SelectPaymentViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesViewModel", SubResourcesViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel", SubmissionsViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel", SubmitFormViewModel_HiltModules.KeyModule.provide())
          .put("mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerViewModel", TimePickerViewModel_HiltModules.KeyModule.provide())
          .build());
    }

    @Override
    public ViewModelCBuilder getViewModelComponentBuilder() {
      // A new builder on every call; nothing is cached at activity level.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentCBuilder fragmentComponentBuilder() {
      // Passes this as activityCImpl, which is how a fragment's getHiltInternalFactoryFactory()
      // later reaches back to this activity.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The activity injection methods without a body have no injected members; only
     * PostFeedActivity gets a field.
     */
    @Override
    public void injectBlockedUsersActivity(BlockedUsersActivity blockedUsersActivity) {
    }

    @Override
    public void injectCommentsActivity(CommentsActivity commentsActivity) {
    }

    @Override
    public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
    }

    @Override
    public void injectFragmentContainerActivity(FragmentContainerActivity fragmentContainerActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectMySubmissionsActivity(MySubmissionsActivity mySubmissionsActivity) {
    }

    @Override
    public void injectPostFeedActivity(PostFeedActivity postFeedActivity) {
      injectPostFeedActivity2(postFeedActivity);
    }

    @Override
    public void injectRayBaseActivity(RayBaseActivity rayBaseActivity) {
    }

    @Override
    public void injectRayProfileActivity(RayProfileActivity rayProfileActivity) {
    }

    private PostFeedActivity injectPostFeedActivity2(PostFeedActivity instance) {
      // Each PostFeedActivity receives a new FeedRepository built from the application context and
      // the shared Retrofit.
      PostFeedActivity_MembersInjector.injectFeedRepository(instance, singletonCImpl.feedRepository());
      return instance;
    }
  }

  // Activity-retained component; its only cached object is the ActivityRetainedLifecycle, and it
  // is the shared parent for all activity and view model components created under it.
  private static final class ActivityRetainedCImpl extends McSquaredApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference set by field initializer before the constructor body, used when handing this
     * component to ActivityCBuilder.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      // DoubleCheck creates the lifecycle on the first get() and returns that same object
      // afterwards, with a lock so concurrent first calls still share one instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new Provider<ActivityRetainedLifecycle>() {
        @Override
        public ActivityRetainedLifecycle get() {
          // The static factory method is invoked at most once per retained component because of
          // the DoubleCheck wrapper above.
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
      });
    }

    @Override
    public ActivityCBuilder activityComponentBuilder() {
      // New ActivityCBuilder per call, each one wired to this retained component and the
      // singleton.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Every caller of this retained component sees the same lifecycle object from the cached
      // provider.
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Service-scope component; it keeps only the singleton because services in this graph need
  // nothing narrower.
  private static final class ServiceCImpl extends McSquaredApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService) {
      // Hands the messaging service the same cached FirebaseUtils that fragments receive, creating
      // it (and FirebaseService, Retrofit, OkHttpClient, Gson) if this is the first request.
      MyFirebaseMessagingService_MembersInjector.injectFirebaseUtils(myFirebaseMessagingService, singletonCImpl.firebaseUtils());
    }
  }

  // Root component: stores the modules, owns 26 DoubleCheck-cached providers (ids 0 to 25) and
  // exposes plain methods that either read a cache or build an unscoped object anew on each call.
  private static final class SingletonCImpl extends McSquaredApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final AppModule appModule;

    private final DatabaseModule databaseModule;

    private final NetworkModule networkModule;

    /**
     * Initialized before the constructor body, so initialize() can pass a non-null reference to
     * every SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The provider fields stay null until initialize() runs from the constructor; nothing reads
     * them before that.
     */
    private Provider<App> appProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<Picasso> picassoProvider;

    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<AuthenticationService> authenticationServiceProvider;

    private Provider<BillingAddressService> billingAddressServiceProvider;

    private Provider<BlockUsersService> blockUsersServiceProvider;

    private Provider<CommentsService> commentsServiceProvider;

    private Provider<EntitiesService> entitiesServiceProvider;

    private Provider<FirebaseService> firebaseServiceProvider;

    private Provider<FollowershipService> followershipServiceProvider;

    private Provider<CoworkingService> coworkingServiceProvider;

    private Provider<IDCardService> idCardServiceProvider;

    private Provider<InvoiceService> invoiceServiceProvider;

    private Provider<LeaseManagementService> leaseManagementServiceProvider;

    private Provider<ModerationService> moderationServiceProvider;

    private Provider<NotificationsService> notificationsServiceProvider;

    private Provider<PowerStateService> powerStateServiceProvider;

    private Provider<RecentsService> recentsServiceProvider;

    private Provider<RedeemGiftsService> redeemGiftsServiceProvider;

    private Provider<VotesService> votesServiceProvider;

    private Provider<FirebaseUtils> firebaseUtilsProvider;

    /**
     * The only repository kept in a provider field; every other repository method below constructs
     * a new object per call.
     */
    private Provider<LeaseManagementRepository> leaseManagementRepositoryProvider;

    /**
     * A view model held at singleton level, outside the view model map, so one instance is shared
     * by the lease-members presenters for the whole process.
     */
    private Provider<LeaseManagementViewModel> leaseManagementViewModelProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        AppModule appModuleParam, DatabaseModule databaseModuleParam,
        NetworkModule networkModuleParam) {
      // Modules are stored before initialize(); the providers read these fields only when get()
      // runs, so any later get() sees them set.
      this.applicationContextModule = applicationContextModuleParam;
      this.appModule = appModuleParam;
      this.databaseModule = databaseModuleParam;
      this.networkModule = networkModuleParam;
      initialize();
    }

    /**
     * Only wraps providers; nothing is constructed here. DoubleCheck makes each id build at most
     * once, on its first get(), and return the cached object afterwards.
     */
    private void initialize() {
      // Ids in this method must match the case labels in the nested SwitchingProvider; for example
      // id 5 below maps to the AppDatabase case.
      this.appProvider = DoubleCheck.provider(new SwitchingProvider<App>(singletonCImpl, 0));
      this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 1));
      // Cached so Retrofit, Picasso and CoworkingService all end up on one OkHttpClient.
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.picassoProvider = DoubleCheck.provider(new SwitchingProvider<Picasso>(singletonCImpl, 4));
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 5));
      this.authenticationServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticationService>(singletonCImpl, 6));
      this.billingAddressServiceProvider = DoubleCheck.provider(new SwitchingProvider<BillingAddressService>(singletonCImpl, 7));
      this.blockUsersServiceProvider = DoubleCheck.provider(new SwitchingProvider<BlockUsersService>(singletonCImpl, 8));
      this.commentsServiceProvider = DoubleCheck.provider(new SwitchingProvider<CommentsService>(singletonCImpl, 9));
      this.entitiesServiceProvider = DoubleCheck.provider(new SwitchingProvider<EntitiesService>(singletonCImpl, 10));
      this.firebaseServiceProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseService>(singletonCImpl, 11));
      this.followershipServiceProvider = DoubleCheck.provider(new SwitchingProvider<FollowershipService>(singletonCImpl, 12));
      this.coworkingServiceProvider = DoubleCheck.provider(new SwitchingProvider<CoworkingService>(singletonCImpl, 13));
      this.idCardServiceProvider = DoubleCheck.provider(new SwitchingProvider<IDCardService>(singletonCImpl, 14));
      this.invoiceServiceProvider = DoubleCheck.provider(new SwitchingProvider<InvoiceService>(singletonCImpl, 15));
      this.leaseManagementServiceProvider = DoubleCheck.provider(new SwitchingProvider<LeaseManagementService>(singletonCImpl, 16));
      this.moderationServiceProvider = DoubleCheck.provider(new SwitchingProvider<ModerationService>(singletonCImpl, 17));
      this.notificationsServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsService>(singletonCImpl, 18));
      this.powerStateServiceProvider = DoubleCheck.provider(new SwitchingProvider<PowerStateService>(singletonCImpl, 19));
      this.recentsServiceProvider = DoubleCheck.provider(new SwitchingProvider<RecentsService>(singletonCImpl, 20));
      this.redeemGiftsServiceProvider = DoubleCheck.provider(new SwitchingProvider<RedeemGiftsService>(singletonCImpl, 21));
      this.votesServiceProvider = DoubleCheck.provider(new SwitchingProvider<VotesService>(singletonCImpl, 22));
      // Id 23 resolves FirebaseUtils from FirebaseService (id 11), so the first FirebaseUtils
      // request also creates the shared Retrofit stack.
      this.firebaseUtilsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseUtils>(singletonCImpl, 23));
      this.leaseManagementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LeaseManagementRepository>(singletonCImpl, 24));
      // Ids end at 25, giving 26 cached providers in all.
      this.leaseManagementViewModelProvider = DoubleCheck.provider(new SwitchingProvider<LeaseManagementViewModel>(singletonCImpl, 25));
    }

    Context context() {
      // Not cached here; each call asks ApplicationContextModule again, which is why many
      // repositories can call context() freely.
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    Application application() {
      // Used by the App and AppDatabase cases; like context(), it is re-read from the module on
      // each call.
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    App app() {
      // Cached: the first call runs case 0 with the module's Application, and later calls return
      // that result.
      return appProvider.get();
    }

    Gson gson() {
      return gsonProvider.get();
    }

    Interceptor customRequestInterceptor() {
      // Unscoped, but only case 2 calls it, and case 2 runs once inside DoubleCheck, so in
      // practice one custom interceptor is made per component. A null from the module throws
      // NullPointerException.
      return Preconditions.checkNotNullFromProvides(networkModule.provideCustomRequestInterceptor());
    }

    Interceptor networkInterceptor() {
      // Same reasoning as the custom interceptor: built only while the cached OkHttpClient is
      // first created.
      return Preconditions.checkNotNullFromProvides(networkModule.provideNetworkInterceptor());
    }

    OkHttpClient okHttpClient() {
      // Shared client; requesting it first builds both interceptors.
      return okHttpClientProvider.get();
    }

    Retrofit retrofit() {
      // Shared Retrofit; the first call forces creation of the OkHttpClient and Gson it depends
      // on.
      return retrofitProvider.get();
    }

    Picasso picasso() {
      // Cached Picasso; the first call happens when McSquaredApp is injected.
      return picassoProvider.get();
    }

    AppDatabase appDatabase() {
      // Cached database, created from application() on first use; later calls return the same
      // object.
      return appDatabaseProvider.get();
    }

    LeaseDao leaseDao() {
      // Asks the cached database for a DAO on every call; only case 24 calls it, which runs once.
      return DatabaseModule_ProvideLeaseDaoFactory.provideLeaseDao(databaseModule, appDatabase());
    }

    RecentsDao recentsDao() {
      // Also uncached, and recentsRepository() calls it each time a recents repository is built,
      // so every such repository requests its own DAO from the one database.
      return DatabaseModule_ProvideRecentsDaoFactory.provideRecentsDao(databaseModule, appDatabase());
    }

    CompositeDisposable compositeDisposable() {
      // Calls the module on every request and caches nothing here, so constructors taking several
      // disposables get one separate call per parameter. A null result throws
      // NullPointerException.
      return Preconditions.checkNotNullFromProvides(appModule.provideCompositeDisposable());
    }

    /**
     * Overridden from SingletonC, so code outside member injection can pull the cached service
     * from the component directly.
     */
    @Override
    public AuthenticationService authenticationService() {
      return authenticationServiceProvider.get();
    }

    BillingAddressService billingAddressService() {
      return billingAddressServiceProvider.get();
    }

    BlockUsersService blockUsersService() {
      return blockUsersServiceProvider.get();
    }

    CommentsService commentsService() {
      return commentsServiceProvider.get();
    }

    @Override
    public Retrofit visitsRetrofit() {
      return retrofit();
    }

    @Override
    public EntitiesService entitiesService() {
      return entitiesServiceProvider.get();
    }

    FirebaseService firebaseService() {
      return firebaseServiceProvider.get();
    }

    FollowershipService followershipService() {
      return followershipServiceProvider.get();
    }

    CoworkingService coworkingService() {
      // Served from id 13, which is built from the client and Gson rather than from the shared
      // Retrofit.
      return coworkingServiceProvider.get();
    }

    IDCardService idCardService() {
      return idCardServiceProvider.get();
    }

    InvoiceService invoiceService() {
      return invoiceServiceProvider.get();
    }

    LeaseManagementService leaseManagementService() {
      return leaseManagementServiceProvider.get();
    }

    ModerationService moderationService() {
      return moderationServiceProvider.get();
    }

    NotificationsService notificationsService() {
      return notificationsServiceProvider.get();
    }

    PowerStateService powerStateService() {
      return powerStateServiceProvider.get();
    }

    RecentsService recentsService() {
      return recentsServiceProvider.get();
    }

    RedeemGiftsService redeemGiftsService() {
      return redeemGiftsServiceProvider.get();
    }

    @Override
    public VotesService votesService() {
      return votesServiceProvider.get();
    }

    FirebaseUtils firebaseUtils() {
      return firebaseUtilsProvider.get();
    }

    BillingAddressDataSource billingAddressDataSource() {
      // New data source per call; only the BillingAddressService beneath it is shared.
      return new BillingAddressDataSource(billingAddressService());
    }

    BillingAddressRepository billingAddressRepository() {
      // Data source is built before the context is read, matching the constructor's parameter
      // order (data source first, context second).
      return new BillingAddressRepository(billingAddressDataSource(), context());
    }

    BlockUsersRepository blockUsersRepository() {
      // Context first, service second; the repository is new per call and is used by the
      // blocked-users, comments and recents presenters.
      return BlockUsersRepository_Factory.newInstance(context(), blockUsersService());
    }

    CommentsRepository commentsRepository() {
      return CommentsRepository_Factory.newInstance(commentsService());
    }

    CoworkingDataSource coworkingDataSource() {
      return new CoworkingDataSource(coworkingService());
    }

    CoworkingRepository coworkingRepository() {
      // New repository and data source per call, so each coworking view model holds private
      // repository state over one shared CoworkingService.
      return new CoworkingRepository(context(), coworkingDataSource());
    }

    FeedRepository feedRepository() {
      // Feed repository takes the raw Retrofit instead of a prepared service.
      return FeedRepository_Factory.newInstance(context(), retrofit());
    }

    FollowershipRepository followershipRepository() {
      return FollowershipRepository_Factory.newInstance(followershipService());
    }

    IDCardRepository idCardRepository() {
      return IDCardRepository_Factory.newInstance(idCardService());
    }

    InvoicesDataSource invoicesDataSource() {
      return InvoicesDataSource_Factory.newInstance(invoiceService());
    }

    InvoicesRepository invoicesRepository() {
      // Data source is created through its factory first, then wrapped with the context into a new
      // repository.
      return InvoicesRepository_Factory.newInstance(context(), invoicesDataSource());
    }

    LeaseManagementRepository leaseManagementRepository() {
      // Cached (id 24): all lease presenters and MyUnitsViewModel get this same repository object.
      return leaseManagementRepositoryProvider.get();
    }

    LeaseManagementViewModel leaseManagementViewModel() {
      // Cached (id 25): leaseMembersPresenter() and addLeaseMemberPresenter() both receive this
      // one instance.
      return leaseManagementViewModelProvider.get();
    }

    ModerationRepository moderationRepository() {
      return ModerationRepository_Factory.newInstance(moderationService());
    }

    NotificationsRepository notificationsRepository() {
      // New per call; only NotificationsService is shared.
      return new NotificationsRepository(context(), notificationsService());
    }

    PowerStateReaderDataSource powerStateReaderDataSource() {
      return new PowerStateReaderDataSource(powerStateService());
    }

    PowerStateReaderRepository powerStateReaderRepository() {
      return new PowerStateReaderRepository(context(), powerStateReaderDataSource());
    }

    @Override
    public RecentsRepository recentsRepository() {
      return new RecentsRepository(recentsService(), recentsDao());
    }

    RedeemGiftsRepository redeemGiftsRepository() {
      return RedeemGiftsRepository_Factory.newInstance(redeemGiftsService());
    }

    LeasePresenterImpl leasePresenter() {
      // The two trailing arguments are separate compositeDisposable() calls; argument order must
      // match the factory's parameter order, since both share one type.
      return LeasePresenterImpl_Factory.newInstance(context(), leaseManagementRepository(), compositeDisposable(), compositeDisposable());
    }

    UnitBuildingPresenterImpl unitBuildingPresenter() {
      // Context is the only dependency, so this presenter creates no network objects.
      return UnitBuildingPresenterImpl_Factory.newInstance(context());
    }

    MarketplacePresenterImpl marketplacePresenter() {
      return MarketplacePresenterImpl_Factory.newInstance(leaseManagementRepository(), compositeDisposable());
    }

    LandlordPaymentsPresenterImpl landlordPaymentsPresenter() {
      return LandlordPaymentsPresenterImpl_Factory.newInstance(leaseManagementRepository(), compositeDisposable());
    }

    UploadDocumentsPresenterImpl uploadDocumentsPresenter() {
      return UploadDocumentsPresenterImpl_Factory.newInstance(context(), leaseManagementRepository(), compositeDisposable());
    }

    LandlordDuesPresenterImpl landlordDuesPresenter() {
      return LandlordDuesPresenterImpl_Factory.newInstance(context(), leaseManagementRepository(), compositeDisposable());
    }

    LeaseMembersPresenterImpl leaseMembersPresenter() {
      // Argument order is repository, shared view model, disposable; both lease-member presenters
      // receive the same two cached objects.
      return LeaseMembersPresenterImpl_Factory.newInstance(leaseManagementRepository(), leaseManagementViewModel(), compositeDisposable());
    }

    AddLeaseMemberPresenterImpl addLeaseMemberPresenter() {
      return AddLeaseMemberPresenterImpl_Factory.newInstance(leaseManagementRepository(), leaseManagementViewModel(), compositeDisposable());
    }

    LeaseInvoicesPresenterImpl leaseInvoicesPresenter() {
      return LeaseInvoicesPresenterImpl_Factory.newInstance(leaseManagementRepository(), compositeDisposable());
    }

    PaymentDetailsPresenterImpl paymentDetailsPresenter() {
      return PaymentDetailsPresenterImpl_Factory.newInstance(leaseManagementRepository(), compositeDisposable());
    }

    LandlordPresenterImpl landlordPresenter() {
      return LandlordPresenterImpl_Factory.newInstance(leaseManagementRepository(), compositeDisposable());
    }

    LandlordUnitsPresenterImpl landlordUnitsPresenter() {
      return LandlordUnitsPresenterImpl_Factory.newInstance(leaseManagementRepository(), compositeDisposable());
    }

    SignLeasePresenterImpl signLeasePresenter() {
      return SignLeasePresenterImpl_Factory.newInstance(leaseManagementRepository(), compositeDisposable());
    }

    UploadInvoiceDocumentsPresenterImpl uploadInvoiceDocumentsPresenter() {
      return UploadInvoiceDocumentsPresenterImpl_Factory.newInstance(context(), leaseManagementRepository(), compositeDisposable());
    }

    IDCardPresenterImpl idCardPresenter() {
      // A new IDCardRepository per presenter, over the cached IDCardService.
      return IDCardPresenterImpl_Factory.newInstance(idCardRepository());
    }

    FollowershipPresenterImpl followershipPresenter() {
      return FollowershipPresenterImpl_Factory.newInstance(followershipRepository(), compositeDisposable());
    }

    AddEditCommentPresenterImpl addEditCommentPresenter() {
      return AddEditCommentPresenterImpl_Factory.newInstance(commentsRepository(), compositeDisposable());
    }

    CommentsPresenterImpl commentsPresenter() {
      // Six arguments in factory order: context, comments repository, one disposable, then
      // recents, block-users and moderation repositories, each new for this presenter.
      return CommentsPresenterImpl_Factory.newInstance(context(), commentsRepository(), compositeDisposable(), recentsRepository(), blockUsersRepository(), moderationRepository());
    }

    ReportItemsPresenterImpl reportItemsPresenter() {
      // Built with new directly rather than through a factory class; its only dependency is a
      // fresh CommentsRepository.
      return new ReportItemsPresenterImpl(commentsRepository());
    }

    BlockedUsersPresenterImpl blockedUsersPresenter() {
      return BlockedUsersPresenterImpl_Factory.newInstance(blockUsersRepository());
    }

    RedeemedGiftsPresenterImpl redeemedGiftsPresenter() {
      return RedeemedGiftsPresenterImpl_Factory.newInstance(redeemGiftsRepository(), compositeDisposable());
    }

    RedeemGiftsPresenterImpl redeemGiftsPresenter() {
      return RedeemGiftsPresenterImpl_Factory.newInstance(redeemGiftsRepository(), compositeDisposable());
    }

    RecentsSearchPresenterImpl recentsSearchPresenter() {
      // Recents-family presenters are constructed directly; each call makes a new
      // RecentsRepository and takes one disposable.
      return new RecentsSearchPresenterImpl(recentsRepository(), compositeDisposable());
    }

    RecentsPresenterImpl recentsPresenter() {
      // Seven arguments: recents repository, two disposables, block-users, moderation and
      // followership repositories, then a third disposable; each compositeDisposable() call is
      // evaluated separately, left to right.
      return new RecentsPresenterImpl(recentsRepository(), compositeDisposable(), compositeDisposable(), blockUsersRepository(), moderationRepository(), followershipRepository(), compositeDisposable());
    }

    MyRecentsPresenterImpl myRecentsPresenter() {
      return new MyRecentsPresenterImpl(recentsRepository(), compositeDisposable());
    }

    FeedLikesPresenterImpl feedLikesPresenter() {
      return new FeedLikesPresenterImpl(recentsRepository(), compositeDisposable());
    }

    NewsRepository newsRepository() {
      // News and forms repositories both take the shared Retrofit and the application context, and
      // are rebuilt on every call.
      return new NewsRepository(context(), retrofit());
    }

    FormsRepository formsRepository() {
      return new FormsRepository(context(), retrofit());
    }

    @Override
    public Gson gsonEntryPoint() {
      return gson();
    }

    @Override
    public OkHttpClient okHttpClientEntryPoint() {
      return okHttpClient();
    }

    @Override
    public void injectMcSquaredApp(McSquaredApp mcSquaredApp) {
      // Forwards to the private helper; the returned instance is ignored.
      injectMcSquaredApp2(mcSquaredApp);
    }

    private McSquaredApp injectMcSquaredApp2(McSquaredApp instance) {
      // Sets Picasso on the application object; this is typically the first request, so it
      // triggers Picasso and therefore OkHttpClient creation.
      App_MembersInjector.injectPicasso(instance, picasso());
      return instance;
    }

    @Override
    public ActivityRetainedCBuilder retainedComponentBuilder() {
      // New retained builder per call, always parented to this singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceCBuilder serviceComponentBuilder() {
      // New service builder per call, parented to this singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Singleton-side counterpart of the view model SwitchingProvider; every instance here sits
     * inside DoubleCheck, so each case body runs at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Dispatch by id. For a first CommentsService request, id 9 calls retrofit(), which runs
        // id 3, which calls okHttpClient() (id 2, building both interceptors) and gson() (id 1);
        // later requests hit the caches.
        switch (id) {
          case 0: // mobi.ixtevan.raylibrary.App
          // Built from the module's Application, not from the context, so the result comes
          // straight from the Application object the component was seeded with.
          return (T) AppModule_ProvidesMyApplicationInstanceFactory.providesMyApplicationInstance(singletonCImpl.appModule, singletonCImpl.application());

          case 1: // com.google.gson.Gson
          // A null Gson from the module throws NullPointerException here rather than surfacing
          // later inside Retrofit.
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.networkModule.provideGson());

          case 2: // okhttp3.OkHttpClient
          // Interceptors are requested only here, in argument order: custom first, network second.
          return (T) NetworkModule_ProvideHttpClientFactory.provideHttpClient(singletonCImpl.networkModule, singletonCImpl.customRequestInterceptor(), singletonCImpl.networkInterceptor());

          case 3: // retrofit2.Retrofit
          // Depends on the cached client and Gson, so Retrofit and Picasso share one OkHttpClient;
          // a null from provideRetrofit throws NullPointerException.
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.networkModule.provideRetrofit(singletonCImpl.okHttpClient(), singletonCImpl.gson()));

          case 4: // com.squareup.picasso.Picasso
          // Picasso receives the same cached OkHttpClient as Retrofit and the application context.
          return (T) AppModule_ProvidePicassoFactory.providePicasso(singletonCImpl.appModule, singletonCImpl.context(), singletonCImpl.okHttpClient());

          case 5: // mobi.ixtevan.raylibrary.database.AppDatabase
          // The database is created from the Application; later DAO lookups all go to this one
          // instance.
          return (T) DatabaseModule_ProvideDbFactory.provideDb(singletonCImpl.databaseModule, singletonCImpl.application());

          case 6: // mobi.ixtevan.raylibrary.authentication.api.AuthenticationService
          // Ids 6 to 12 go through static factory methods that receive the module and the shared
          // Retrofit.
          return (T) NetworkModule_ProvideAuthenticationServiceFactory.provideAuthenticationService(singletonCImpl.networkModule, singletonCImpl.retrofit());

          case 7: // mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressService
          return (T) NetworkModule_ProvideBillingAddressServiceFactory.provideBillingAddressService(singletonCImpl.networkModule, singletonCImpl.retrofit());

          case 8: // mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUsersService
          return (T) NetworkModule_ProvideBlockUsersServiceFactory.provideBlockUsersService(singletonCImpl.networkModule, singletonCImpl.retrofit());

          case 9: // mobi.ixtevan.raylibrary.features.comments.api.CommentsService
          return (T) NetworkModule_ProvideCommentsServiceFactory.provideCommentsService(singletonCImpl.networkModule, singletonCImpl.retrofit());

          case 10: // mobi.ixtevan.raylibrary.fragment.entity.api.EntitiesService
          return (T) NetworkModule_ProvideEntitiesServiceFactory.provideEntitiesService(singletonCImpl.networkModule, singletonCImpl.retrofit());

          case 11: // mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService
          return (T) NetworkModule_ProvideFirebaseServiceFactory.provideFirebaseService(singletonCImpl.networkModule, singletonCImpl.retrofit());

          case 12: // mobi.ixtevan.raylibrary.features.followership.api.FollowershipService
          return (T) NetworkModule_ProvideFollowershipServiceFactory.provideFollowershipService(singletonCImpl.networkModule, singletonCImpl.retrofit());

          case 13: // mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService
          // CoworkingService is built from the client and Gson directly, not from the shared
          // Retrofit, so the module decides how its Retrofit is configured.
          return (T) NetworkModule_ProvideCoworkingServiceFactory.provideCoworkingService(singletonCImpl.networkModule, singletonCImpl.okHttpClient(), singletonCImpl.gson());

          case 14: // mobi.ixtevan.raylibrary.features.idCard.api.IDCardService
          // Ids 14 to 22 call the module method directly, and checkNotNullFromProvides turns a
          // null result into a NullPointerException.
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.networkModule.provideIDCardService(singletonCImpl.retrofit()));

          case 15: // mobi.ixtevan.raylibrary.features.invoices.api.InvoiceService
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.networkModule.provideInvoiceService(singletonCImpl.retrofit()));

          case 16: // mobi.ixtevan.raylibrary.features.leasemanagement.api.LeaseManagementService
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.networkModule.provideLeaseManagementService(singletonCImpl.retrofit()));

          case 17: // mobi.ixtevan.raylibrary.features.moderation.api.ModerationService
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.networkModule.provideModerationService(singletonCImpl.retrofit()));

          case 18: // mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.networkModule.provideNotificationsService(singletonCImpl.retrofit()));

          case 19: // mobi.ixtevan.raylibrary.features.power_state_reader.api.PowerStateService
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.networkModule.providePowerStateService(singletonCImpl.retrofit()));

          case 20: // mobi.ixtevan.raylibrary.features.recents.api.RecentsService
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.networkModule.provideRecentsService(singletonCImpl.retrofit()));

          case 21: // mobi.ixtevan.raylibrary.features.redeemgifts.api.RedeemGiftsService
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.networkModule.provideRedeemGiftsService(singletonCImpl.retrofit()));

          case 22: // mobi.ixtevan.raylibrary.customviews.votecommentview.api.VotesService
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.networkModule.provideVotesService(singletonCImpl.retrofit()));

          case 23: // mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils
          // FirebaseUtils is built from the cached FirebaseService (id 11), which in turn needs
          // Retrofit.
          return (T) AppModule_ProvideFirebaseUtilsFactory.provideFirebaseUtils(singletonCImpl.appModule, singletonCImpl.firebaseService());

          case 24: // mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository
          // Built once, from the cached lease service and a DAO from the cached database; if no
          // fragment has asked for the database yet, this call creates it.
          return (T) LeaseManagementRepository_Factory.newInstance(singletonCImpl.leaseManagementService(), singletonCImpl.leaseDao());

          case 25: // mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementViewModel
          // No dependencies; a single instance is kept for the whole process because this id is
          // DoubleCheck-wrapped.
          return (T) LeaseManagementViewModel_Factory.newInstance();

          // Only reachable if a provider was created with an id outside 0 to 25; AssertionError
          // reports that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
