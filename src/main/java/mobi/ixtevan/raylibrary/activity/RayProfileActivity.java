/*
 * Shows a read-only profile for a user passed in through the launch intent. openUserProfile starts
 * it with the user as a serializable "user" extra, and preGUI reads that extra back. GUI looks up
 * the views and the DynamicFieldViewModel. postGUI wires the mobile and email actions, fills the
 * static fields and asks the view model for the user's dynamic fields. A progress bar is added to
 * the profile layout while that request runs and is removed when the view model's response
 * arrives. addProfileData and getDynamicFields both dereference the shared user field, so the
 * activity expects the extra to be present.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.color.MaterialColors;

import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.ProfileViewMode;
import mobi.ixtevan.raylibrary.dynamic.base.DynamicFieldViewModel;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.CopyUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

public class RayProfileActivity extends mobi.ixtevan.raylibrary.activity.Hilt_RayProfileActivity {

    /**
     * Log tag passed to LogDisplayer when the user id check fails.
     */
    private static final String TAG = RayProfileActivity.class.getSimpleName();
    private User user;
    private ImageView profilePicture;

    private FFEditText firstNameEditText;
    private FFEditText lastNameEditText;
    private FFEditText mobileEditText;
    private FFEditText emailEditText;
    private FFEditText professionalTitleEditText;

    private FFTextView firstNameTextView;
    private FFTextView lastNameTextView;
    private FFTextView mobileTextView;
    private FFTextView emailTextView;
    private FFTextView professionalTextView;
    private LinearLayout dynamicLayout;
    private List<DynamicField> dynamicFields;
    private DynamicFieldViewModel viewModel;
    private LinearLayout linearLayoutProfile;
    /**
     * Loading spinner created in getDynamicFields; it is set back to null after removal, so the
     * response observer removes it only once.
     */
    private ProgressBar progressBar;
    private RadioGroup genderRadioGroup;
    private RadioButton radioMale, radioFemale;
    private FFTextView genderTextView;
    /**
     * Values compared case-insensitively with the profile's gender to choose which radio button to
     * check.
     */
    public static final String KEY_MALE = "male";
    public static final String KEY_FEMALE = "female";

    /**
     * Starts the profile screen unless AppConfig disallows profile viewing; a null context or null
     * user makes the call do nothing, without error. The user travels as a Serializable extra
     * under "user", the same key preGUI reads.
     */
    public static void openUserProfile(Context context, User user) {
        if (AppConfig.profileViewMode == ProfileViewMode.NOT_ALLOWED)
            return;

        if (context != null && user != null) {
            Intent intent = new Intent(context, RayProfileActivity.class);
            intent.putExtra("user", user);
            context.startActivity(intent);
        }
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Without the extra, user stays null while addProfileData and getDynamicFields both read
        // it, so callers are expected to open this screen through openUserProfile.
        if (getIntent().hasExtra("user")) {
            user = (User) getIntent().getSerializableExtra("user");
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        linearLayoutProfile = findViewById(R.id.linearLayoutProfile);
        firstNameTextView = findViewById(R.id.textView_first_name);
        lastNameTextView = findViewById(R.id.textView_last_name);
        mobileTextView = findViewById(R.id.textView_mobile);
        emailTextView = findViewById(R.id.textView_email);
        genderTextView = findViewById(R.id.textView_gender);
        professionalTextView = findViewById(R.id.textView_professional_title);

        firstNameEditText = findViewById(R.id.editText_first_name);
        lastNameEditText = findViewById(R.id.editText_last_name);
        mobileEditText = findViewById(R.id.editText_mobile);
        emailEditText = findViewById(R.id.editText_email);
        professionalTitleEditText = findViewById(R.id.editText_professional_title);

        profilePicture = findViewById(R.id.profilePicture);
        dynamicLayout = findViewById(R.id.dynamic_layout);
        genderRadioGroup = findViewById(R.id.genderRadioGroup);
        radioMale = findViewById(R.id.radioMale);
        radioFemale = findViewById(R.id.radioFemale);
        // Scoped to this activity, so the same view model instance is returned while the activity
        // is recreated across configuration changes.
        viewModel = new ViewModelProvider(this).get(DynamicFieldViewModel.class);


    }

    @Override
    public void postGUI(Bundle state) {
        super.postGUI(state);
        // Tapping the number offers two choices, and the index passed to the callback follows the
        // order of the items array: 0 copies, 1 dials.
        mobileEditText.setOnClickListener(view -> {


            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            builder.setItems(new String[]{getString(R.string.copy), getString(R.string.call)}, (dialog, which) -> {
                switch (which) {
                    case 0:
                        CopyUtils.copyToClipBoard(getString(R.string.mobile_number), mobileEditText.getText().toString());
                        break;
                    case 1:
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, so no call permission is needed.
                        Uri number = Uri.parse("tel:" + mobileEditText.getText().toString());
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                        startActivity(callIntent);
                        break;
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        });

        // Same two-item pattern as the mobile number: 0 copies the address and 1 opens a mail app
        // through a mailto: URI.
        emailEditText.setOnClickListener(view -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            builder.setItems(new String[]{getString(R.string.copy), getString(R.string.send_email)}, (dialog, which) -> {
                switch (which) {
                    case 0:
                        CopyUtils.copyToClipBoard("Email", emailEditText.getText().toString());
                        break;
                    case 1:
                        String uriText = "mailto:" + emailEditText.getText().toString();
                        Uri uri = Uri.parse(uriText);
                        // ACTION_SENDTO with a mailto: URI targets apps that handle email;
                        // startActivity throws ActivityNotFoundException if no such app is
                        // installed.
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                        startActivity(sendIntent);
                        break;
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        });

        // The views are filled first, then the dynamic-field request starts and adds the spinner
        // that the observer below later removes.
        addProfileData();

        getDynamicFields();

        // LiveData keeps its latest value, so registering after the request was sent still
        // delivers the response once the activity is active. Setting the spinner to null makes
        // later emissions skip the removal.
        viewModel.getProfileDynamicResponse().observe(this, response -> {
            drawDynamicFields();
            hideLoader();
            if (progressBar != null) {
                linearLayoutProfile.removeView(progressBar);
                progressBar = null;
            }
        });

    }

    private void addProfileData() {
        // Not focusable, so tapping a field never raises the keyboard; mobile and email stay
        // enabled and clickable below so their postGUI click listeners still fire.
        firstNameEditText.setFocusable(false);
        lastNameEditText.setFocusable(false);
        mobileEditText.setFocusable(false);
        emailEditText.setFocusable(false);
        professionalTitleEditText.setFocusable(false);
        firstNameEditText.setEnabled(false);
        lastNameEditText.setEnabled(false);
        mobileEditText.setClickable(true);
        mobileEditText.setEnabled(true);
        emailEditText.setClickable(true);
        emailEditText.setEnabled(true);
        professionalTitleEditText.setEnabled(false);
        radioMale.setEnabled(false);
        radioFemale.setEnabled(false);

        // The transparent background removes the edit-text underline so the values read as plain
        // text; mobile and email take the theme's primary color to mark them as tappable.
        Drawable transparentDrawable = ContextCompat.getDrawable(mContext, R.drawable.transparent);
        firstNameEditText.setBackground(transparentDrawable);
        lastNameEditText.setBackground(transparentDrawable);
        mobileEditText.setBackground(transparentDrawable);
        emailEditText.setBackground(transparentDrawable);
        mobileEditText.setTextColor(MaterialColors.getColor(mobileEditText, R.attr.colorPrimary));
        emailEditText.setTextColor(MaterialColors.getColor(emailEditText, R.attr.colorPrimary));
        professionalTitleEditText.setBackground(transparentDrawable);
        // Clearing the compound drawables drops any icons the layout sets on the labels.
        firstNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        lastNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        mobileTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        emailTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        genderTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        professionalTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);


        // The email comes from the user, while the other values come from its Profile; an empty
        // value hides both its label and its field through setupField.
        Profile profile = user.getProfile();
        String profileImage = profile.getImage();
        setupField(profile.getFname(), firstNameTextView, firstNameEditText);
        setupField(profile.getLname(), lastNameTextView, lastNameEditText);
        setupField(profile.getMobileNumber(), mobileTextView, mobileEditText);
        setupField(user.getEmail(), emailTextView, emailEditText);
        setupField(profile.getAbout(), professionalTextView, professionalTitleEditText);
        // An empty gender hides the label and the radio group. A value such as "Male" checks
        // radioMale, and a value matching neither key leaves the group visible with no button
        // checked.
        if (genderTextView != null && genderRadioGroup != null) {
            if (TextUtils.isEmpty(profile.getGender())) {
                genderTextView.setVisibility(View.GONE);
                genderRadioGroup.setVisibility(View.GONE);
            } else {
                genderTextView.setVisibility(View.VISIBLE);
                genderRadioGroup.setVisibility(View.VISIBLE);
                if (profile.getGender().equalsIgnoreCase(KEY_MALE)) {
                    radioMale.setChecked(true);
                } else if (profile.getGender().equalsIgnoreCase(KEY_FEMALE)) {
                    radioFemale.setChecked(true);
                }
            }
        }


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);


        ImageHandler.loadImage(profileImage, R.drawable.profile_placeholder_big, profilePicture);

    }

    /**
     * Requests the dynamic fields for this user in the active domain and shows a spinner until the
     * view model answers.
     */
    private void getDynamicFields() {
        int userId;
        String uid = String.valueOf(user.getId());

        // An empty id string logs and returns before the spinner is added, so no loader is left on
        // screen.
        if (TextUtils.isEmpty(uid)) {
            LogDisplayer.INSTANCE.displayLogMessage(TAG, "user UID is null or empty");
            return;
        }
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        progressBar.setVisibility(View.VISIBLE);
        // LayoutParams sizes are in pixels, so the spinner is 100 by 100 px at any screen density;
        // it is appended at the end of the profile layout and centered horizontally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(100, 100);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        progressBar.setLayoutParams(lp);
        linearLayoutProfile.addView(progressBar);
        // parseInt throws NumberFormatException if the id's text is not a valid int, for example a
        // value beyond int range.
        userId = Integer.parseInt(uid);


        viewModel.getProfileDynamicFields(DomainManager.getActiveDomainId(), userId);

    }


    /**
     * Clears the container for dynamic fields each time the view model responds.
     */
    private void drawDynamicFields() {
        dynamicLayout.removeAllViews();
        if (dynamicFields != null) {
            dynamicLayout.removeAllViews();
        }
    }


    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.profile), RayToolbar.Type.SUB, true);

    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_ray_profile;
    }


    /**
     * Shows a label and its field only when the value is non-empty, and TextUtils.isEmpty treats
     * both null and "" as empty. Only the field receives the text; the label keeps the text from
     * the layout. A missing view makes the call a no-op.
     */
    private void setupField(String fieldValue, FFTextView fieldTextView, FFEditText fieldEditText) {
        if (fieldTextView == null || fieldEditText == null)
            return;
        if (TextUtils.isEmpty(fieldValue)) {
            fieldTextView.setVisibility(View.GONE);
            fieldEditText.setVisibility(View.GONE);
        } else {
            fieldTextView.setVisibility(View.VISIBLE);
            fieldEditText.setVisibility(View.VISIBLE);
            fieldEditText.setText(fieldValue);
        }

    }

}
