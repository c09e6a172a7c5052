/*
 * Wraps a RecyclerView, a ProgressBar and a message TextView, all built in code inside one
 * FrameLayout, so a screen needs one view for all three list states. The state methods
 * (setContentLoading, setLoadingComplete, setErrorText) each show exactly one child and hide the
 * other two, and isLoading and getErrorText read the state back from visibility. The remaining
 * methods forward to the inner RecyclerView, so callers set adapters, layout managers, decorations
 * and scrolling through this view or through getRecyclerView. Overrides of setClipToPadding,
 * setNestedScrollingEnabled and canScrollVertically keep the frame and the list in step.
 */
package mobi.ixtevan.raylibrary.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import mobi.ixtevan.raylibrary.R;

/**
 * A list with its own states: the content is loading (a centred progress bar), an error or empty
 * message in place of the list, or the list itself. The inner RecyclerView starts with a vertical
 * LinearLayoutManager.
 */
public class RecyclerWithLoaderView extends FrameLayout {

    /**
     * Created in init, so never null after construction. The null checks in the overrides cover
     * calls made while the superclass constructor is still running, before init.
     */
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView errorTextView;

    public RecyclerWithLoaderView(@NonNull Context context) {
        super(context);
        init();
    }

    public RecyclerWithLoaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerWithLoaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Copies the clipToPadding the frame took from its attributes, because the override could
        // not reach the list during the superclass constructor.
        recyclerView.setClipToPadding(getClipToPadding());
        // WRAP_CONTENT height makes the list only as tall as its rows.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        progressBar = new ProgressBar(getContext());
        LayoutParams loaderParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // 16dp converted to pixels, for example 32 px at density 2.0. It is used both as the
        // loader's margin and as the message's padding.
        int margin = Math.round(16 * getResources().getDisplayMetrics().density);
        loaderParams.setMargins(margin, margin, margin, margin);
        progressBar.setVisibility(GONE);
        addView(progressBar, loaderParams);

        errorTextView = new TextView(getContext());
        errorTextView.setGravity(Gravity.CENTER);
        errorTextView.setPadding(margin, margin, margin, margin);
        // Uses the theme's colorOnSurfaceVariant, with a fixed colour as the fallback when the
        // theme lacks that attribute.
        errorTextView.setTextColor(MaterialColors.getColor(getContext(),
                com.google.android.material.R.attr.colorOnSurfaceVariant, 0xFF5F6368));
        errorTextView.setVisibility(GONE);
        // Centred in the frame, so a short message sits in the middle of the area the list filled.
        addView(errorTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    // ---- states

    /**
     * Shows the loader in place of the list and the message.
     */
    public void setContentLoading() {
        progressBar.setVisibility(VISIBLE);
        errorTextView.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
    }

    /**
     * Shows the list without notifying the adapter.
     */
    public void setLoadingComplete() {
        setLoadingComplete(false);
    }

    /**
     * Shows the list again (ends a loading or error state); notifyAdapter also redraws its rows.
     */
    public void setLoadingComplete(boolean notifyAdapter) {
        progressBar.setVisibility(GONE);
        errorTextView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
        // Skipped when no adapter is set; notifyDataSetChanged rebinds every visible row rather
        // than animating individual changes.
        if (notifyAdapter && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Shows the message in place of the list (an error, or an empty list).
     */
    public void setError(@StringRes int errorMessage) {
        setErrorText(getContext().getString(errorMessage));
    }

    public void setError(@Nullable String errorMessage) {
        setErrorText(errorMessage);
    }

    public void setErrorText(@Nullable String errorMessage) {
        progressBar.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        // Null and empty both leave the message blank, but the message view is still shown and the
        // list stays hidden.
        errorTextView.setText(TextUtils.isEmpty(errorMessage) ? "" : errorMessage);
        errorTextView.setVisibility(VISIBLE);
    }

    public boolean isLoading() {
        // Loading state is read from visibility, so this is true from setContentLoading until a
        // complete or error call.
        return progressBar.getVisibility() == VISIBLE;
    }

    public String getErrorText() {
        // Null unless the message is showing; an empty string means the message state with no
        // text.
        return errorTextView.getVisibility() == VISIBLE ? errorTextView.getText().toString() : null;
    }

    // ---- the inner list

    public void setAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the adapter with a LinearLayoutManager of the given orientation (RecyclerView.HORIZONTAL
     * or VERTICAL).
     */
    public void setAdapter(@Nullable RecyclerView.Adapter<?> adapter, int orientation) {
        // Replaces any layout manager set earlier, including one reversed by setReverseLayout, so
        // call setReverseLayout after this.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    public void addItemDecoration(@NonNull RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * The app's list divider between rows.
     */
    public void addCustomItemDecoration() {
        // Always a vertical divider, whatever the list's orientation.
        MaterialDividerItemDecoration divider =
                new MaterialDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        // No line is drawn after the last row.
        divider.setLastItemDecorated(false);
        recyclerView.addItemDecoration(divider);
    }

    public void addCustomItemDecoration(@NonNull RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void addOnScrollListener(@NonNull RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void removeOnScrollListener(@NonNull RecyclerView.OnScrollListener listener) {
        recyclerView.removeOnScrollListener(listener);
    }

    public void smoothScrollToPosition(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public boolean isComputingLayout() {
        return recyclerView.isComputingLayout();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports no scrolling while the loader or message replaces the list, so a parent asking
        // this sees no scrollable content.
        return recyclerView != null && recyclerView.getVisibility() == VISIBLE
                && recyclerView.canScrollVertically(direction);
    }

    /**
     * Lists the newest item at the bottom when reverse; needs a LinearLayoutManager.
     */
    public void setReverseLayout(boolean reverseLayout) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager is left unchanged, with no error.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setReverseLayout(reverseLayout);
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Both the frame and the list get the flag; the list is skipped while the superclass
        // constructor runs.
        super.setNestedScrollingEnabled(enabled);
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(enabled);
        }
    }

    /**
     * Changes only the list and leaves the frame's own flag as it is.
     */
    public void setNestedScrollingEnabledForRecycler(boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        // Keeps the list's padding clipping in step with the frame's.
        super.setClipToPadding(clipToPadding);
        if (recyclerView != null) {
            recyclerView.setClipToPadding(clipToPadding);
        }
    }
}
