/*
 * Declares the typed binding for the category selection layout: final references to its recycler,
 * empty-state text and included toolbar binding, plus a bindable view model field that a concrete
 * subclass fills through setViewModel. Every static inflate or bind overload ends in the library's
 * inflateInternal or bind call with the same layout resource. The overloads without a component
 * argument pass DataBindingUtil's default component, so callers normally use those and never
 * supply one.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel;

public abstract class FragmentFormSelectCategoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView categoriesRecycler;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final RayToolbarBinding toolbar;

    /**
     * Holds whatever the subclass's setViewModel last stored; getViewModel returns null until that
     * has run.
     */
    @Bindable
    protected FormsCategoryViewModel mViewModel;

    /**
     * Receives views the subclass has already located in the inflated hierarchy; the local field
     * count is handed unchanged to ViewDataBinding.
     */
    protected FragmentFormSelectCategoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView categoriesRecycler, TextView noDataText,
        RayToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesRecycler = categoriesRecycler;
        this.noDataText = noDataText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable FormsCategoryViewModel viewModel);

    @Nullable
    public FormsCategoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFormSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFormSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent supplies layout parameters and, only when attachToRoot is true, also receives
        // the inflated view as a child.
        return ViewDataBinding.<FragmentFormSelectCategoryBinding>inflateInternal(inflater, R.layout.fragment_form_select_category, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFormSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFormSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<FragmentFormSelectCategoryBinding>inflateInternal(inflater, R.layout.fragment_form_select_category, null, false, component);
    }

    @NonNull
    public static FragmentFormSelectCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFormSelectCategoryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one, and casts
        // the result to this type.
        return (FragmentFormSelectCategoryBinding)bind(component, view, R.layout.fragment_form_select_category);
    }
}
