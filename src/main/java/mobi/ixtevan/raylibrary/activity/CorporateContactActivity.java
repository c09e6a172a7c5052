/*
 * Shows one corporate contact: name, position, company, sector, bio and photo, plus lists of
 * emails, phones and tags. A chosen tag can be handed back to the caller. openContact starts this
 * screen for a result, and preGUI reads the contact from the intent. GUI then fills the view
 * binding, where empty optional fields are hidden. For each list, checkDataToShow either shows a
 * "not available" label or attaches a RecyclerView adapter. searchByTag ends the screen with
 * RESULT_OK and the tag name as the result.
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.CorporateEmailsAdapter;
import mobi.ixtevan.raylibrary.adapter.CorporateTagsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.databinding.ActivityCorporateContactBinding;
import mobi.ixtevan.raylibrary.object.CorporateContact;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class CorporateContactActivity extends RayBaseActivity {

    /**
     * Passed as the request code to startActivityForResult in openContact.
     */
    public static final int SEARCH_BY_TAG_RESULT_CODE = 1987;

    public static final String ARG_CORPORATE_CONTACT = "ARG_CORPORATE_CONTACT";
    public static final String ARG_CORPORATE_TAG_NAME = "ARG_CORPORATE_TAG_NAME";

    private ActivityCorporateContactBinding binding;
    private CorporateContact contact;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is assigned and set as content before super.onCreate runs, so its views
        // exist when GUI and the list setup methods read them. getContentView returns -1 instead
        // of a layout id.
        this.binding = ActivityCorporateContactBinding.inflate(this.getLayoutInflater());
        this.setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    /**
     * Takes an Activity rather than a Context because startActivityForResult needs one. A null
     * activity or contact means nothing is started.
     */
    public static void openContact(Activity context, CorporateContact corporateContact) {
        if (context != null && corporateContact != null) {
            Intent intent = new Intent(context, CorporateContactActivity.class);
            intent.putExtra(ARG_CORPORATE_CONTACT, corporateContact);
            context.startActivityForResult(intent, SEARCH_BY_TAG_RESULT_CODE);
        }
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        this.contact = (CorporateContact) getIntent().getSerializableExtra(ARG_CORPORATE_CONTACT);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // First and last name are joined by one space.
        binding.textViewContactName.setText(this.contact.getFirstName() + " " + this.contact.getLastName());

        if (!TextUtils.isEmpty(this.contact.getPosition())) {
            binding.contactPosition.setText(this.contact.getPosition());
        } else {
            binding.contactPosition.setVisibility(View.GONE);
        }

        if (this.contact.getCompany() != null && !TextUtils.isEmpty(this.contact.getCompany().getName())) {
            binding.contactCompany.setText(this.contact.getCompany().getName());
        } else {
            binding.contactCompany.setVisibility(View.GONE);
        }

        if (this.contact.getSector() != null && !TextUtils.isEmpty(this.contact.getSector().getName())) {
            // The sector name is wrapped in spaced parentheses, so "Finance" is shown as "(
            // Finance )".
            binding.contactSector.setText("( " + this.contact.getSector().getName() + " )");
        } else {
            binding.contactSector.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(this.contact.getBio())) {
            binding.contactBio.setText(this.contact.getBio());
        } else {
            binding.contactBio.setVisibility(View.GONE);
        }

        binding.contactImage.setImageUrl(this.contact.getImageUrl(), R.drawable.small_profile_placeholder);

        this.checkDataToShow();
    }

    private void checkDataToShow() {
        // Each of the three lists follows the same rule: an empty list shows its "not available"
        // label, and otherwise the label is hidden and the list's RecyclerView is set up.
        if (this.contact.getEmails().isEmpty()) {
            binding.emailNA.setVisibility(View.VISIBLE);
        } else {
            binding.emailNA.setVisibility(View.GONE);
            this.setEmailRecyclerView();
        }

        if (this.contact.getPhones().isEmpty()) {
            binding.phoneNA.setVisibility(View.VISIBLE);
        } else {
            binding.phoneNA.setVisibility(View.GONE);
            this.setPhoneRecyclerView();
        }

        if (this.contact.getTags().isEmpty()) {
            binding.tagsNA.setVisibility(View.VISIBLE);
        } else {
            binding.tagsNA.setVisibility(View.GONE);
            this.setTagRecyclerView();
        }
    }

    private void setEmailRecyclerView() {
        // Each list gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(false);
        binding.recyclerViewEmails.setLayoutManager(layoutManager);
        CorporateEmailsAdapter emailsAdapter = new CorporateEmailsAdapter(mContext, this.contact.getEmails());
        binding.recyclerViewEmails.setAdapter(emailsAdapter);
    }

    private void setPhoneRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(false);
        binding.recyclerViewPhones.setLayoutManager(layoutManager);
        CorporatePhonesAdapter phonesAdapter = new CorporatePhonesAdapter(mContext, this.contact.getPhones());
        binding.recyclerViewPhones.setAdapter(phonesAdapter);
    }

    private void setTagRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(false);
        binding.recyclerViewTags.setLayoutManager(layoutManager);
        // Unlike the email and phone adapters, the tags adapter also receives this activity
        // itself.
        CorporateTagsAdapter tagsAdapter = new CorporateTagsAdapter(this, mContext, this.contact.getTags());
        binding.recyclerViewTags.setAdapter(tagsAdapter);
    }

    /**
     * Sends the tag name back to whoever started this screen under ARG_CORPORATE_TAG_NAME with
     * RESULT_OK, then closes.
     */
    public void searchByTag(String tagName) {
        Intent intent = new Intent();
        intent.putExtra(ARG_CORPORATE_TAG_NAME, tagName);
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    /* build the toolbar */
    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar title is the display name that Feature looks up for "directory".
        return new ToolbarConfig(Feature.getDisplayNameByName("directory"), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return -1;
    }
}
