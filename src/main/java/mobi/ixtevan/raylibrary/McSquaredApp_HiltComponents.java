/*
 * Sets out the app's component tree for Hilt: each nested abstract class lists the interfaces one
 * component must satisfy, and none has behaviour of its own. Control reaches them from the Hilt_
 * base classes. The application's manager builds SingletonC. The activity-retained and service
 * components come from SingletonC's builder entry points, the activity component from the retained
 * one, and fragment and view-model components from the activity's. Each step down goes through the
 * entry point listed on the component above it.
 */
package mobi.ixtevan.raylibrary;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import mobi.ixtevan.raylibrary.activity.EditProfileActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.activity.RayProfileActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.base.BaseFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.base.RayBaseActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecentsRepositoryEntryPoint;
import mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VotesController;
import mobi.ixtevan.raylibrary.dynamic.base.DynamicFieldViewModel;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.billing_address.ui.add.AddEditBillingAddressFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository;
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingCategoryFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.feed.post_feed.PostFeedActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.admin.AdminAllSubmissionsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsSubcategoriesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.SelectCategoryFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.AllSubmissionsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsActivity_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.home.ui.HomeFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.RejectInvoiceFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.details.InvoiceDetailsPagerFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeaseFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.news.ui.NewsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils;
import mobi.ixtevan.raylibrary.features.payment.OkHttpClientEntryPoint;
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitsService;
import mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsFragment_GeneratedInjector;
import mobi.ixtevan.raylibrary.fragment.entity.api.EntitiesService;
import mobi.ixtevan.raylibrary.utils.firebase.MyFirebaseMessagingService_GeneratedInjector;

/**
 * The components of the app, in the shape Hilt gives them: the singleton component (the
 * application's), and below it the activity-retained, activity, fragment, view-model and service
 * components. Each implements the injector interfaces of its entry points (*_GeneratedInjector,
 * which the Hilt_ base classes call) and the entry points Hilt's runtime asks it for.
 * DaggerMcSquaredApp_HiltComponents_SingletonC implements them.
 *
 * A new @AndroidEntryPoint class X (extending Hilt_X) needs its X_GeneratedInjector added to the
 * implements list of its component here and an injectX method in the implementation.
 */
public final class McSquaredApp_HiltComponents {
  /**
   * The class only holds nested types; the private constructor keeps it from ever being
   * instantiated.
   */
  private McSquaredApp_HiltComponents() {
  }

  /**
   * This is the application-wide component, built once by Hilt_McSquaredApp's manager and cast
   * there to McSquaredApp_GeneratedInjector. Its Gson, service, OkHttpClient, votes, recents and
   * dynamic-field entry points let callers fetch singleton bindings by casting this component to
   * that interface. The two builder entry points are where the activity-retained and service
   * components start, so every lower component descends from this one. Dropping an interface from
   * this list makes a cast to it fail at runtime with a ClassCastException.
   */
  public abstract static class SingletonC implements McSquaredApp_GeneratedInjector,
      CommentsRepository.GsonEntryPoint,
      NotificationUtils.GsonEntryPoint,
      EntitiesService.EntitiesServiceEntryPoint,
      VisitsService.VisitsServiceEntryPoint,
      OkHttpClientEntryPoint,
      VotesController.VotesServiceEntryPoint,
      RecentsRepositoryEntryPoint,
      DynamicFieldViewModel.DynamicFieldEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * This component outlives configuration changes of its activity, so each activity component
   * built below it for a new activity instance shares the retained bindings.
   * ActivityComponentBuilderEntryPoint is how ActivityComponentManager gets a builder for
   * ActivityC. The lifecycle entry point gives out the retained lifecycle, which ends only when
   * the activity finishes, not when it is recreated.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * This is the builder type that the activity-retained builder entry point on SingletonC hands
     * out; it adds nothing to ActivityRetainedComponentBuilder.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One of these is made per activity instance, through the ActivityComponentManager that the
   * activity's componentManager creates on first use. DefaultViewModelFactories.ActivityEntryPoint
   * supplies the Hilt view-model keys behind getDefaultViewModelProviderFactory. The
   * HiltViewModelFactory creator entry point gives the view-model component builder. The fragment
   * builder entry point lets FragmentComponentManager build a FragmentC under this activity, which
   * is why a Hilt fragment has to be hosted by a Hilt activity.
   */
  public abstract static class ActivityC implements BlockedUsersActivity_GeneratedInjector,
      CommentsActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      FragmentContainerActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MySubmissionsActivity_GeneratedInjector,
      PostFeedActivity_GeneratedInjector,
      RayBaseActivity_GeneratedInjector,
      RayProfileActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentComponentManager does not use this; ActivityComponentManager gets it through
     * ActivityComponentBuilderEntryPoint and gives it the activity before building, which makes
     * the Activity itself a binding inside ActivityC.
     */
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One is built per fragment instance, below the activity component of the activity the fragment
   * is attached to, so fragment bindings can depend on activity-scoped and singleton ones. Every
   * fragment Hilt injects needs its injector in this list. FragmentEntryPoint gives fragment-level
   * default factories the Hilt view-model keys, as ActivityEntryPoint does for activities.
   */
  public abstract static class FragmentC implements AddEditBillingAddressFragment_GeneratedInjector,
      AddEditCommentFragment_GeneratedInjector,
      AddLeaseMemberFragment_GeneratedInjector,
      AdminAllSubmissionsFragment_GeneratedInjector,
      AllSubmissionsFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      BillingAddressFragment_GeneratedInjector,
      BlockedUsersFragment_GeneratedInjector,
      BookFragment_GeneratedInjector,
      BookmarksFragment_GeneratedInjector,
      CommentsFragment_GeneratedInjector,
      CoworkingFragment_GeneratedInjector,
      FeedLikesFragment_GeneratedInjector,
      FloorPlanFragment_GeneratedInjector,
      FollowershipFragment_GeneratedInjector,
      FormDetailsFragment_GeneratedInjector,
      FormsSubcategoriesFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      IDCardFragment_GeneratedInjector,
      InvoiceDetailsFragment_GeneratedInjector,
      InvoiceDetailsPagerFragment_GeneratedInjector,
      InvoicesFragment_GeneratedInjector,
      LandlordDuesFragment_GeneratedInjector,
      LandlordFragment_GeneratedInjector,
      LandlordPaymentsFragment_GeneratedInjector,
      LandlordUnitsFragment_GeneratedInjector,
      LeaseFragment_GeneratedInjector,
      LeaseInvoicesFragment_GeneratedInjector,
      LeaseMembersFragment_GeneratedInjector,
      MarketplaceFragment_GeneratedInjector,
      MyBookingCategoryFragment_GeneratedInjector,
      MyBookingDetailsFragment_GeneratedInjector,
      MyProfileFragment_GeneratedInjector,
      MyRecentsFragment_GeneratedInjector,
      MyUnitsFragment_GeneratedInjector,
      NewsDetailsFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      PaymentDetailsFragment_GeneratedInjector,
      PowerStateFragment_GeneratedInjector,
      ProofsOfPaymentFragment_GeneratedInjector,
      RecentsFragment_GeneratedInjector,
      RecentsSearchFragment_GeneratedInjector,
      RedeemGiftsFragment_GeneratedInjector,
      RedeemedGiftsFragment_GeneratedInjector,
      RejectInvoiceFragment_GeneratedInjector,
      ReportItemsFragment_GeneratedInjector,
      SelectCategoryFragment_GeneratedInjector,
      SelectPaymentFragment_GeneratedInjector,
      SignLeaseFragment_GeneratedInjector,
      SubResourcesFragment_GeneratedInjector,
      SubmitFormFragment_GeneratedInjector,
      TimePickerFragment_GeneratedInjector,
      UnitBuildingFragment_GeneratedInjector,
      UploadDocumentsFragment_GeneratedInjector,
      UploadInvoiceDocumentsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    // This builder is handed out by FragmentComponentBuilderEntryPoint on ActivityC;
    // FragmentComponentManager gives it the fragment before building, so the Fragment itself is a
    // binding inside FragmentC.
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * HiltViewModelFactory builds a new one of these for each Hilt view model, from that view
   * model's SavedStateHandle, so view-model bindings live no longer than the view model.
   * ViewModelFactoriesEntryPoint is how the factory reads the map of view-model providers from the
   * component. No injector appears here because Hilt view models are built through those providers
   * by constructor injection, not field-injected.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * HiltViewModelFactory gets this builder through the creator entry point on ActivityC and
     * gives it the view model's SavedStateHandle before building.
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One is built per service instance through the service builder entry point on SingletonC, so
   * service bindings can use singletons but no activity state. The Firebase messaging service is
   * the only injected service in this list.
   */
  public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager gives the service instance to this builder before building, which
     * makes the Service itself a binding inside ServiceC.
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
