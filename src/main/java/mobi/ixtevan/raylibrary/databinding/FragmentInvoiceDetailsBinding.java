/*
 * Declares the typed binding for the invoice details layout, exposing as final fields its approval
 * row with approve and reject buttons, tabbed pager, action container, included payment binding
 * and toolbar. Two bindable variables, a payment method and the details view model, live in
 * protected fields whose setters the concrete subclass provides, while the getters here only read
 * those fields back. All static factories resolve to inflateInternal or bind with the same layout
 * resource, and the overloads without a component supply DataBindingUtil's default component.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentInvoiceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout approvalView;

    @NonNull
    public final MaterialButton approveBtn;

    @NonNull
    public final ViewPager2 detailsPager;

    @NonNull
    public final TabLayout detailsTabLayout;

    @NonNull
    public final LinearLayout invoiceActionView;

    /**
     * Unlike the other fields this is a nested binding for an included layout, not a plain view,
     * so the payment views and their variables are reached through it.
     */
    @NonNull
    public final PaymentViewBinding paymentView;

    @NonNull
    public final MaterialButton rejectBtn;

    @NonNull
    public final RayToolbar toolbar;

    /**
     * Stays null until setPaymentMethod stores a value; the getter performs no lookup of its own.
     */
    @Bindable
    protected PaymentMethod mPaymentMethod;

    @Bindable
    protected InvoiceDetailsViewModel mViewModel;

    /**
     * The subclass casts each argument from its array of located views and passes them in this
     * order; swapping two of the same type, such as the two buttons or the two linear layouts,
     * would still compile but wire the wrong view.
     */
    protected FragmentInvoiceDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout approvalView, MaterialButton approveBtn,
        ViewPager2 detailsPager, TabLayout detailsTabLayout, LinearLayout invoiceActionView,
        PaymentViewBinding paymentView, MaterialButton rejectBtn, RayToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approvalView = approvalView;
        this.approveBtn = approveBtn;
        this.detailsPager = detailsPager;
        this.detailsTabLayout = detailsTabLayout;
        this.invoiceActionView = invoiceActionView;
        this.paymentView = paymentView;
        this.rejectBtn = rejectBtn;
        this.toolbar = toolbar;
    }

    public abstract void setPaymentMethod(@Nullable PaymentMethod paymentMethod);

    @Nullable
    public PaymentMethod getPaymentMethod() {
        return mPaymentMethod;
    }

    public abstract void setViewModel(@Nullable InvoiceDetailsViewModel viewModel);

    @Nullable
    public InvoiceDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so the new root is
        // added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInvoiceDetailsBinding>inflateInternal(inflater, R.layout.fragment_invoice_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentInvoiceDetailsBinding>inflateInternal(inflater, R.layout.fragment_invoice_details, null, false, component);
    }

    @NonNull
    public static FragmentInvoiceDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInvoiceDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the library returning a binding created for this same layout
        // resource.
        return (FragmentInvoiceDetailsBinding)bind(component, view, R.layout.fragment_invoice_details);
    }
}
