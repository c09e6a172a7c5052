package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentInvoiceDetailsPagerBindingImpl extends FragmentInvoiceDetailsPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout declares no included layouts.
        sIncludes = null;
        // Views listed here carry an id but no binding expression; the binding locates them by id
        // when the layout is inflated.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 45);
    }

    private final NestedScrollViewHolder unused = null;
}
