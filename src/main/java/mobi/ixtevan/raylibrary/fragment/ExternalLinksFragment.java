/*
 * Lists the external links that the server returns for an optional search text, with each row
 * showing an icon, a name and an address. GUI creates LinksAdapter over the links list once. Every
 * successful response clears and refills that same list and notifies the adapter, so the adapter
 * is never replaced. postGUI installs the search button and loads with an empty search, and the
 * search callbacks reload with new text unless it equals the last search that succeeded. Tapping a
 * row that has an address fires an ACTION_VIEW intent for it.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.ExternalAppsHandler;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

/**
 * The domain's external links, each opened in the browser (or the app that handles it); the
 * search bar asks the server for links matching the typed text.
 */
public class ExternalLinksFragment extends RayBaseFragment implements SearchBar.Callback {

    /**
     * Final and shared with the adapter; responses change its contents in place.
     */
    private final ArrayList<Feature> links = new ArrayList<>();
    private LinksAdapter adapter;
    private FFTextView labelTextView;
    /**
     * Set only after a successful response, so the search callbacks compare against what the list
     * actually shows.
     */
    private String lastSearchedValue = "";

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_external_links;
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        RecyclerView linksRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_links);
        labelTextView = (FFTextView) findViewById(R.id.textView_label);
        // Created once here rather than per response, because the list it holds is refilled in
        // place.
        adapter = new LinksAdapter(requireContext(), links);
        linksRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        linksRecyclerView.setAdapter(adapter);
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        toolbar.setupSearchAsSecondaryButton(this);
        getExternalLinks("");
    }

    private void getExternalLinks(final String valueSearch) {
        Petition.getExternalApps(requireContext(), valueSearch)
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(Object object, boolean fromCache) {
                        // Returns before touching any view when the fragment is no longer added,
                        // or is detached, by the time the response arrives.
                        if (!isAdded() || isDetached())
                            return;
                        ExternalAppsHandler handler = (ExternalAppsHandler) object;
                        // Cleared before adding so that each response replaces the previous
                        // results instead of appending to them.
                        links.clear();
                        links.addAll(handler.getExternalApps());
                        // Needed because the adapter reads this same list; without it the rows
                        // would keep showing the old contents.
                        adapter.notifyDataSetChanged();
                        if (links.isEmpty()) {
                            labelTextView.setVisibility(View.VISIBLE);
                            // An empty result with search text says no results were found; with no
                            // search text it says nothing is available.
                            labelTextView.setText(valueSearch.length() > 0 ? R.string.no_results_found : R.string.no_items_available);
                        } else {
                            labelTextView.setVisibility(View.GONE);
                        }
                        lastSearchedValue = valueSearch;
                    }
                }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(Feature.getDisplayNameByName("external_links"), RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String searchValue) {
        if (!searchValue.equals(lastSearchedValue))
            getExternalLinks(searchValue);
    }

    @Override
    public void onSearchCleared() {
        // Clearing an already empty search sends no request.
        if (!lastSearchedValue.equals(""))
            getExternalLinks("");
    }

    static class LinksAdapter extends RecyclerView.Adapter<LinksAdapter.ViewHolder> {
        private final Context context;
        private final ArrayList<Feature> links;

        LinksAdapter(Context context, ArrayList<Feature> links) {
            this.context = context;
            this.links = links;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_external_link, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Feature link = links.get(position);
            holder.iconImageView.setImageUrl(link.getIcon(), R.drawable.place_holder);
            holder.nameTextView.setText(link.getDisplayName());
            holder.linkTextView.setText(link.getLink());
            // A link without an address has nothing to open.
            boolean hasLink = !TextUtils.isEmpty(link.getLink());
            // The open hint is hidden for rows that have no address.
            holder.openTextView.setVisibility(hasLink ? View.VISIBLE : View.GONE);
            // The listener is set to null when there is no address. This also removes any listener
            // left over from the row this holder showed before.
            holder.itemView.setOnClickListener(hasLink ? v -> {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getLink())));
                } catch (ActivityNotFoundException e) {
                    // If no installed app can handle the address, startActivity throws
                    // ActivityNotFoundException, and an error toast is shown in its place.
                    Toast.makeText(context, R.string.an_error_has_occurred, Toast.LENGTH_SHORT).show();
                }
            } : null);
        }

        @Override
        public int getItemCount() {
            return links.size();
        }

        /**
         * Holds the four row views, looked up once per holder.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final CustomImageView iconImageView;
            final FFTextView nameTextView;
            final FFTextView linkTextView;
            final FFTextView openTextView;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                iconImageView = itemView.findViewById(R.id.imageView_link_icon);
                nameTextView = itemView.findViewById(R.id.textView_title);
                linkTextView = itemView.findViewById(R.id.textView_link);
                openTextView = itemView.findViewById(R.id.textView_open);
            }
        }
    }
}
