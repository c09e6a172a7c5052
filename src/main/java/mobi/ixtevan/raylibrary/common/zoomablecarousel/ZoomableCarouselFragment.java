/*
 * Builds a full-screen pager. newInstance copies the items into the fragment and, when every item
 * is Serializable, into the arguments too; onCreate restores them from the arguments only when the
 * in-memory list is empty. onViewCreated builds the adapter from the items, opens at the clamped
 * start position and shows an "n/total" counter. Each page change pauses players on the other
 * pages, updates the counter and notifies the callback. onPause pauses every player, and
 * onDestroyView releases them before dropping the binding.
 */
package mobi.ixtevan.raylibrary.common.zoomablecarousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;
import mobi.ixtevan.raylibrary.databinding.FragmentZoomableCarouselBinding;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Full-screen pager of zoomable images and playable videos, opened at a given page; the page the
 * user ends on is reported back so the slider that opened it can follow.
 */
public class ZoomableCarouselFragment extends Fragment {

    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_ITEMS = "arg_items";
    private static final String ARG_POSITION = "arg_position";

    /**
     * Receives the index of each page the user moves to; the starting page is not reported.
     */
    public interface Callback {
        void onScrolledToPosition(int position);
    }

    /**
     * Filled by newInstance or, after recreation, from the arguments; the adapter reads its items
     * from this list.
     */
    private final List<MediaSliderItem> items = new ArrayList<>();
    private Callback callback;
    private FragmentZoomableCarouselBinding binding;
    private ZoomableCarouselAdapter adapter;

    public static ZoomableCarouselFragment newInstance(String title, List<? extends MediaSliderItem> items, int position, Callback callback) {
        ZoomableCarouselFragment fragment = new ZoomableCarouselFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_POSITION, position);
        if (items != null) {
            fragment.items.addAll(items);
            // Kept in the arguments too when every item can be, so a recreated screen still has
            // them.
            boolean serializable = true;
            for (MediaSliderItem item : items) {
                // A single non-Serializable item turns the flag false for good, so the list is
                // stored only when every item qualifies.
                serializable &= item instanceof Serializable;
            }
            if (serializable) {
                // Copied into a new ArrayList, which is Serializable, because the given List may
                // not be.
                args.putSerializable(ARG_ITEMS, new ArrayList<>(items));
            }
        }
        fragment.setArguments(args);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when newInstance already filled the list, so the items are never added twice.
        if (items.isEmpty() && getArguments() != null) {
            Serializable saved = getArguments().getSerializable(ARG_ITEMS);
            // Also false when the key is absent, which leaves the list empty.
            if (saved instanceof List) {
                items.addAll((List<MediaSliderItem>) saved);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentZoomableCarouselBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getArguments() != null ? getArguments().getString(ARG_TITLE, "") : "";
        binding.toolbar.setupHeader(requireActivity(), new ToolbarConfig(title, RayToolbar.Type.SUB, true));

        // A new adapter is built for each view, so it always matches the current item list.
        adapter = new ZoomableCarouselAdapter(items.size());
        adapter.setMediaSliderItems(items);
        binding.carouselPager.setAdapter(adapter);

        int position = getArguments() != null ? getArguments().getInt(ARG_POSITION, 0) : 0;
        // An out-of-range start falls back to page 0, for example 5 with 3 items, or any value
        // when there are no items.
        if (position < 0 || position >= items.size()) {
            position = 0;
        }
        // false jumps to the page without animation.
        binding.carouselPager.setCurrentItem(position, false);
        // Called directly because the listener is added only after the jump, so the starting page
        // never reaches the callback.
        showPosition(position);

        binding.carouselPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                // Pauses the players on every page except the selected one.
                adapter.pausePlayersNotInPosition(selected);
                showPosition(selected);
                if (callback != null) {
                    callback.onScrolledToPosition(selected);
                }
            }
        });
    }

    private void showPosition(int position) {
        // One item or none hides the counter. With three items, position 0 reads "1/3".
        if (items.size() > 1) {
            binding.positionText.setVisibility(View.VISIBLE);
            // Locale.US keeps the digits Western whatever the device locale.
            binding.positionText.setText(String.format(Locale.US, "%d/%d", position + 1, items.size()));
        } else {
            binding.positionText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // -1 matches no page, so every player is paused while the screen is not in front.
            adapter.pausePlayersNotInPosition(-1);
        }
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            // Releases the players as the view is torn down; a new adapter is built if the view is
            // created again.
            adapter.releasePlayers();
        }
        binding = null;
        super.onDestroyView();
    }
}
