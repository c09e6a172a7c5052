/*
 * Pages through the corporate directory of the active domain, keyed by the current search text.
 * getContacts asks for one page; on reply it replaces the list for page 1 or appends later pages.
 * The scroll listener asks for the next page at the bottom. The search callbacks, and a tag picked
 * on a contact screen, restart from page 1. isLoading blocks overlapping page loads, and a reply
 * for a search that is no longer current is dropped.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CorporateContactActivity;
import mobi.ixtevan.raylibrary.adapter.CorporateContactsAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.CorporateContactsHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.CorporateContact;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

/**
 * The corporate directory, loaded page by page while scrolling and searchable from the toolbar. A
 * contact opens its details; picking one of its tags there searches the directory by that tag.
 */
public class CorporateContactsFragment extends RayBaseFragment implements SearchBar.Callback,
        CorporateContactsAdapter.Callback {

    private final ArrayList<CorporateContact> contacts = new ArrayList<>();
    private CorporateContactsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private FFTextView labelTextView;
    private String searchValue = "";
    /**
     * Last page received. It changes only on a successful reply, so a failed page is asked for
     * again on the next scroll.
     */
    private int currentPage = 1;
    /**
     * Taken from the last reply; false until the first page arrives, which keeps the scroll
     * listener from paging early.
     */
    private boolean hasMore;
    /**
     * True from a request until its reply or failure, so repeated scroll events do not send the
     * same page twice.
     */
    private boolean isLoading;

    /**
     * The contact screen returns the tag the user picked, which becomes the new search.
     */
    private final ActivityResultLauncher<Intent> contactLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled screen, or one closed without a tag, leaves the search unchanged.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    String tagName = result.getData().getStringExtra(CorporateContactActivity.ARG_CORPORATE_TAG_NAME);
                    if (!TextUtils.isEmpty(tagName))
                        searchByTag(tagName);
                }
            });

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_corporate_contacts;
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        RecyclerView contactsRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_contacts);
        labelTextView = (FFTextView) findViewById(R.id.textView_label);
        adapter = new CorporateContactsAdapter(this, contacts);
        layoutManager = new LinearLayoutManager(requireContext());
        contactsRecyclerView.setLayoutManager(layoutManager);
        contactsRecyclerView.setAdapter(adapter);
        contactsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is asked for when the last row comes into view.
                if (hasMore && !isLoading
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    // With 20 rows loaded, last visible position 19 is at least 19, so page
                    // currentPage + 1 is requested.
                    getContacts(currentPage + 1);
                }
            }
        });
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        toolbar.setupSearchAsSecondaryButton(this);
        getContacts(1);
    }

    private void getContacts(final int page) {
        isLoading = true;
        // Captured now so the reply can be compared with whatever searchValue holds by the time it
        // arrives.
        final String requestedSearch = searchValue;
        Petition.getCorporateContacts(requireContext(), DomainManager.getActiveDomainId(), requestedSearch, page)
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(Object object, boolean fromCache) {
                        // Cleared before the staleness check, so a dropped reply still lets new
                        // pages load.
                        isLoading = false;
                        // A reply for an older search is dropped.
                        if (!isAdded() || isDetached() || !requestedSearch.equals(searchValue))
                            return;
                        CorporateContactsHandler handler = (CorporateContactsHandler) object;
                        // Page 1 starts a fresh list for a new or cleared search; later pages
                        // append.
                        if (page == 1)
                            contacts.clear();
                        contacts.addAll(handler.getCorporateContacts());
                        hasMore = handler.hasMore;
                        currentPage = page;
                        adapter.notifyDataSetChanged();
                        if (contacts.isEmpty()) {
                            labelTextView.setVisibility(View.VISIBLE);
                            // An empty result reads "no results found" when a search is set and
                            // "no items available" otherwise.
                            labelTextView.setText(requestedSearch.length() > 0 ? R.string.no_results_found : R.string.no_items_available);
                        } else {
                            labelTextView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        // Lets the next scroll retry the same page, since currentPage did not
                        // move.
                        isLoading = false;
                    }
                }).run();
    }

    /**
     * The directory search matches tags as well as names, so a tag is searched like typed text.
     */
    private void searchByTag(String tagName) {
        // Going through onSearchForText means picking the current search's tag again does not
        // reload.
        onSearchForText(tagName);
    }

    @Override
    public void onContactClicked(CorporateContact contact) {
        Intent intent = new Intent(requireContext(), CorporateContactActivity.class);
        intent.putExtra(CorporateContactActivity.ARG_CORPORATE_CONTACT, contact);
        contactLauncher.launch(intent);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(Feature.getDisplayNameByName("directory"), RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String text) {
        // The same text again does nothing; new text restarts at page 1 and makes replies for the
        // old text be dropped.
        if (!text.equals(searchValue)) {
            searchValue = text;
            getContacts(1);
        }
    }

    @Override
    public void onSearchCleared() {
        // An already empty search does nothing, avoiding a reload of page 1 with the same empty
        // search.
        if (!searchValue.equals("")) {
            searchValue = "";
            getContacts(1);
        }
    }
}
