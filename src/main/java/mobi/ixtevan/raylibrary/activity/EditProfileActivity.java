/*
 * Shows a profile form that either edits the stored user's profile or completes a new user's
 * registration, chosen by the ARG_IS_COMPLETE_REGISTRATION_MODE extra. In registration mode the
 * form fields come from the JSON response passed in the intent. In edit mode they are requested
 * through DynamicFieldViewModel and arrive through its getProfileDynamicResponse observer. Save
 * checks the required fields and the policy checkbox, then sends imagePath and the field values to
 * the view model. The update observer stores the user and finishes. The registration observer logs
 * the user in, opens LauncherActivity and records a sign-up analytics event. The profile picture
 * is chosen in RayMediaPickerActivity and reaches imagePath through onActivityResult.
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.authentication.api.response.ProfileField;
import mobi.ixtevan.raylibrary.authentication.api.response.StaticFieldsConfig;
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity;
import mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt;
import mobi.ixtevan.raylibrary.dynamic.base.DynamicFieldViewModel;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.DialogUtils;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class EditProfileActivity extends Hilt_EditProfileActivity {

    private HeaderImageView profilePicImageView;

    private ProgressBar progressBar;

    private ConstraintLayout mainLayout;

    /**
     * Tapping this layout opens the media picker for the profile picture.
     */
    private ConstraintLayout addImageRelativeLayout;

    /**
     * Validation only looks at this checkbox while it is visible.
     */
    private CheckBox policyCheckBox;

    private String referralCode;

    private Button btnSave;

    private String phoneNumber;

    /**
     * Image path sent with a save: null when none is set, empty after a delete, otherwise the
     * picker's server path or the stored profile image.
     */
    private String imagePath;

    /**
     * True only between launching the picture picker and the next result, so onActivityResult
     * ignores picker results it did not ask for.
     */
    private boolean isProfile;

    private DynamicFieldViewModel viewModel;

    // Location picker result
    public static final int REQUEST_CODE = 111;
    /**
     * Filled only from a RESULT_OK result for REQUEST_CODE that carries a longitude extra;
     * otherwise both stay 0.
     */
    public double longitude;
    public double latitude;

    private boolean isCompleteRegistrationFlow = false;

    /**
     * Stays true unless the intent's response JSON parses and its should_complete_registration is
     * not 1; while true, the skip action is not offered.
     */
    private boolean shouldCompleteRegistration = true;

    public static final String ARG_IS_COMPLETE_REGISTRATION_MODE = "ARG_IS_COMPLETE_REGISTRATION_MODE";
    public static final String ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER";
    public static final String ARG_REFERRAL_CODE = "ARG_REFERRAL_CODE";
    public static final String ARG_RESPONSE = "ARG_RESPONSE";

    /**
     * Starts this screen in registration mode; a null context does nothing. The response JSON
     * string is parsed again in preGUI, getDynamicFields and the skip handler.
     */
    public static void openCompleteRegistrationFlow (
        Context context,
        String response,
        String phoneNumber,
        String referralCode) {

        if (context == null) return;

        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra(ARG_IS_COMPLETE_REGISTRATION_MODE, true);
        intent.putExtra(ARG_PHONE_NUMBER, phoneNumber);
        intent.putExtra(ARG_REFERRAL_CODE, referralCode);
        intent.putExtra(ARG_RESPONSE, response);
        intent.putExtra("is_required", true);
        intent.putExtra("arg_is_input", true);
        context.startActivity(intent);
    }

    @Override
    public void preGUI(@Nullable Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        isProfile =false;
        // Without the extra the screen runs in edit mode.
        isCompleteRegistrationFlow = getIntent().getBooleanExtra(ARG_IS_COMPLETE_REGISTRATION_MODE, false);
        phoneNumber = getIntent().getStringExtra(ARG_PHONE_NUMBER);
        referralCode = getIntent().getStringExtra(ARG_REFERRAL_CODE);

        // Any exception while parsing the response, including in edit mode where no response is
        // passed, leaves shouldCompleteRegistration at its default of true.
        try {
            JSONObject res = new JSONObject(getIntent().getStringExtra(ARG_RESPONSE));
            shouldCompleteRegistration = res.getInt("should_complete_registration") == 1;
        } catch (Exception ignore) {}
    }

    @Override
    public void GUI(@Nullable Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        profilePicImageView = findViewById(R.id.imageView_profile_pic);
        addImageRelativeLayout = findViewById(R.id.relativeLayout_add_image);
        policyCheckBox = findViewById(R.id.policy_checkbox);
        progressBar = findViewById(R.id.progress_bar);
        profilePicImageView.setAspectRatio(1F);
        btnSave = findViewById(R.id.btn_save);
        mainLayout = findViewById(R.id.main_layout);
        viewModel = new ViewModelProvider(this).get(DynamicFieldViewModel.class);
        // Needs isCompleteRegistrationFlow, so preGUI must already have read the intent.
        viewModel.setCanInteract(isCompleteRegistrationFlow);

    }

    @Override
    public void postGUI(@Nullable Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        addImageRelativeLayout.setOnClickListener(v -> {
            isProfile = true;
            Intent intent = new Intent(mContext, RayMediaPickerActivity.class);
            // Offers delete only when an image is set; see getDialogItems.
            intent.putIntegerArrayListExtra("dialog_items",getDialogItems());
            intent.putExtra("profilePic",true);
            intent.putExtra("arg_is_input", true);
            // 781 is the request code onActivityResult matches for picker results.
            startActivityForResult(intent, 781);
        });

        btnSave.setText(isCompleteRegistrationFlow ? R.string.register : R.string.save);
        btnSave.setOnClickListener(v -> {
            // Required fields are checked before the policy box; a failure posts a message to the
            // snackbar observer and sends nothing.
            if (dynamicFieldLayout != null && !dynamicFieldLayout.newIsAllFieldsFilled()) {
                viewModel.getShowSnackBar().postValue(getString(R.string.please_fill_all_the_required_fields));
                return;
            }

            // setupPolicyFields shows the checkbox in registration mode; otherwise its visibility
            // comes from the layout.
            if (policyCheckBox.getVisibility() == View.VISIBLE && !policyCheckBox.isChecked()) {
                viewModel.getShowSnackBar().postValue(getString(R.string.please_accept_terms_and_conditions));
                return;
            }

            if (isCompleteRegistrationFlow) {
                completeRegistration();
            } else {
                updateProfile();
            }

        });

        // Skip is offered only when the response said registration is not required and the static
        // PhoneLoginActivity flag does not already mark it incomplete.
        if (!shouldCompleteRegistration && !PhoneLoginActivity.isUserRegistrationIncomplete()) {
            toolbar.setRightText(
                getString(R.string.skip),
                false,
                v ->
                    DialogUtils.showConfirmationWithNegativeBtnDialog(
                        this,
                        getString(R.string.skip_registration),
                        getString(R.string.registration__skip_message),
                        getString(R.string.skip), () -> {
                            try {
                                // Logs the user in from the response's user object and then marks
                                // registration as incomplete; a parse failure leaves the user on
                                // this screen with a toast.
                                JSONObject res = new JSONObject(getIntent().getStringExtra(ARG_RESPONSE));
                                JSONObject object = res.getJSONObject("user");
                                registerUserAndOpenHomeScreen(new User(object));
                                PhoneLoginActivity.setUserRegistrationIncomplete(true);
                            } catch (Exception e) {
                                Toast.makeText(this, getString(R.string.error_again), Toast.LENGTH_LONG).show();
                            }
                        },
                        getString(R.string.cancel), null
                    )
            );
        }

        // Only edit mode requests this response. When it has no static values, the ones read back
        // through S.prefs are used instead.
        viewModel.getProfileDynamicResponse().observe(this, response -> {
            HashMap<String, String> staticFieldsValues;
            if (response.getStaticProfileFieldsValues() == null) {
                staticFieldsValues = getProfileStaticFieldsValuesMap();
            } else {
                staticFieldsValues = response.getStaticProfileFieldsValues();
            }
            newdrawDynamicFields(
                viewModel.mergeResponse(
                    response.getProfileFields(),
                    response.getStaticFieldsConfig(),
                    staticFieldsValues
                )
            );


            validatePhoneNumberFieldForLoginWithPhoneFlow();
            addProfileData();
            // The button was hidden in getDynamicFields until the fields are drawn.
            btnSave.setVisibility(View.VISIBLE);
        });

        viewModel.getShowLoading().observe(this, isLoading -> BindingAdaptersKt.setFadeVisible(progressBar, isLoading));

        // Stores the returned user and mobile number, sends a local broadcast for any receivers of
        // that action, then closes the screen.
        viewModel.getUpdateProfile().observe(this, response -> {
            User user = new User(response.getUser());
            Profile prof = user.getProfile();
            S.prefs.setUserProfile(user);
            prof.getFname();
            prof.getLname();
            S.prefs.setMobileNumber(mContext, prof.getMobileNumber());
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED"));
            finish();
        });

        // Every snackbar message, including the save validation errors, is shown anchored to
        // mainLayout.
        viewModel.getShowSnackBar().observe(this, message -> Snackbar.make(mainLayout, message, Snackbar.LENGTH_LONG).show());

        viewModel.getCompleteRegistration().observe(
            this,
            response -> {
                // Clears the OTP session and the incomplete flag before logging the user in
                // through registerUserAndOpenHomeScreen.
                PhoneLoginActivity.Companion.clearUserPassedOtpSession();
                PhoneLoginActivity.setUserRegistrationIncomplete(false);
                registerUserAndOpenHomeScreen(new User(response.getUser()));
                // Looks up a dynamic link on this intent to tag the sign-up event with campaign
                // values.
                FirebaseDynamicLinks
                    .getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(pendingDynamicLinkData -> {
                        Bundle bundle = new Bundle();
                        if (pendingDynamicLinkData != null && pendingDynamicLinkData.getLink() != null) {
                            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
                            // The analytics builder stores campaign source, medium and name under
                            // &cs, &cm and &cn; for example a link with utm_source=mail yields
                            // &cs=mail, which goes back into the bundle as utm_source.
                            Map<String, String> params = builder.setCampaignParamsFromUrl(pendingDynamicLinkData.getLink().toString()).build();
                            bundle.putString("utm_source", params.get("&cs"));
                            bundle.putString("utm_medium", params.get("&cm"));
                            bundle.putString("utm_campaign", params.get("&cn"));
                        }
                        bundle.putString(FirebaseAnalytics.Param.METHOD, AppConfig.loginType.toString());

                        FirebaseAnalytics.getInstance(getApplicationContext())
                            .logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
                    })
                    .addOnFailureListener(e -> {
                        // If the lookup fails, the sign-up event is still logged, with the method
                        // only.
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.METHOD, AppConfig.loginType.toString());
                        FirebaseAnalytics.getInstance(mContext)
                            .logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
                    });
            }
        );
    }


    /**
     * Returns an empty map when no user or profile is read back, so the merge receives no
     * prefilled values.
     */
    private HashMap<String, String> getProfileStaticFieldsValuesMap() {
        HashMap<String, String> profileStaticFieldsValuesMap = new HashMap<>();
        User userProfile = S.prefs.getUserProfile();
        if (userProfile != null) {
            Profile profile = userProfile.getProfile();
            if (profile != null) {
                profileStaticFieldsValuesMap.put("email", userProfile.getEmail());
                profileStaticFieldsValuesMap.put("fname", profile.getFname());
                profileStaticFieldsValuesMap.put("lname", profile.getLname());
                profileStaticFieldsValuesMap.put("phone", profile.getMobileNumber());
                profileStaticFieldsValuesMap.put("gender", profile.getGender());
                profileStaticFieldsValuesMap.put("about", profile.getAbout());
            }
        }

        return profileStaticFieldsValuesMap;
    }

    /**
     * Example: imagePath null or "" gives camera and gallery; "a.jpg" gives camera, gallery and
     * delete.
     */
    public ArrayList<Integer> getDialogItems(){
        ArrayList<Integer> items = new ArrayList<>();
        items.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        items.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
        if (!TextUtils.isEmpty(imagePath)){
            items.add(RayMediaPickerActivity.MediaAction.DELETE.getValue());
        }
        return items;

    }

    /**
     * Without a dynamic field layout, an empty map and an empty array are sent in place of field
     * values.
     */
    private void updateProfile() {
        viewModel.updateProfile(
            imagePath,
            dynamicFieldLayout == null ? new HashMap<>() : dynamicFieldLayout.newGetStaticFieldValues(),
            dynamicFieldLayout == null ? new JsonArray() : dynamicFieldLayout.newGetJsonDynamicFieldValues()
        );
    }

    private void completeRegistration() {
        viewModel.completeRegistration(
            imagePath,
            phoneNumber,
            referralCode,
            dynamicFieldLayout == null ? new HashMap<>() : dynamicFieldLayout.newGetStaticFieldValues(),
            dynamicFieldLayout == null ? new JsonArray() : dynamicFieldLayout.newGetJsonDynamicFieldValues()
        );
    }

    /**
     * Stores the user, the login time and the id, and sets the logged-in state in both Session and
     * S.prefs. It then starts LauncherActivity with the task cleared, so Back cannot return here.
     */
    private void registerUserAndOpenHomeScreen(User user) {
        Profile profile = user.getProfile();
        S.prefs.setUserProfile(user);
        if (profile != null) S.prefs.setMobileNumber(mContext, profile.getMobileNumber());
        S.prefs.setLastLoginTime(System.currentTimeMillis());
        S.prefs.setUserID(mContext, String.valueOf(user.getId()));
        Session.get().setLoggedIn(true);
        S.prefs.setLoggedIn(getApplicationContext(), true);
        Intent intent = new Intent(mContext, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Only the stored profile image is applied; setProfileImage also sets imagePath, so a save
     * without a new picture resends the current image.
     */
    private void addProfileData() {
        User userProfile = S.prefs.getUserProfile();

        if (userProfile != null && userProfile.getProfile() != null) {
            Profile profile = userProfile.getProfile();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            setProfileImage(profile.getImage());
        }
    }

    /**
     * Needs btnSave and viewModel from GUI. In registration mode the fields come from the intent
     * response, and either key may be absent, giving a null list. Any exception is printed and
     * leaves Save hidden. In edit mode the fields are requested for the active domain and the
     * stored user id, and the result reaches the getProfileDynamicResponse observer.
     */
    @Override
    public void getDynamicFields() {
        btnSave.setVisibility(View.GONE);
        if (isCompleteRegistrationFlow) {
            try {
                JSONObject res = new JSONObject(getIntent().getStringExtra(ARG_RESPONSE));
                List<StaticFieldsConfig> staticFields = res.has("profile_static_fields") ?
                    parseStaticFields(new JSONArray(res.getJSONArray("profile_static_fields")))
                    : null;

                List<ProfileField> profileFields = res.has("profile_dynamic_fields") ?
                    parseProfileFields(new JSONArray(res.getJSONArray("profile_dynamic_fields")))
                    : null;

                newdrawDynamicFields(viewModel.mergeResponse(profileFields, staticFields, getProfileStaticFieldsValuesMap()));

                validatePhoneNumberFieldForLoginWithPhoneFlow();
                addProfileData();
                validatePhoneNumberFieldForLoginWithPhoneFlow();
                // The policy checkbox is shown only on this registration path.
                setupPolicyFields();
                btnSave.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            User userProfile = S.prefs.getUserProfile();
            if (userProfile != null && userProfile.getProfile() != null) {
                phoneNumber = userProfile.getProfile().getMobileNumber();
            }
            viewModel.getProfileDynamicFields(DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId());
        }
    }

    public void setProfileImage(String path) {
        imagePath = path;
        ImageHandler.loadImage(path, R.drawable.profile_placeholder_big, profilePicImageView);
    }

    public void deleteProfileImage(){
        profilePicImageView.setImageResource(R.drawable.profile_placeholder_big);
        // Empty rather than null; getDialogItems treats both as no image.
        imagePath = "";
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(
            getString(R.string.profile),
            RayToolbar.Type.SUB,
            !isCompleteRegistrationFlow
        );
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Location results return here before the picture handling and before isProfile is reset.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data.hasExtra("longitude")) {
                longitude = data.getDoubleExtra("longitude", 0);
                latitude = data.getDoubleExtra("latitude", 0);
            }
            return;
        }



        // Delete is applied before path_server, so a result carrying both ends with the new path.
        if (requestCode == 781 && resultCode == Activity.RESULT_OK && isProfile)  {
            if (data.hasExtra("delete")){
                deleteProfileImage();
            }
            if (data.hasExtra("path_server")) {
                setProfileImage(data.getStringExtra("path_server"));
            }
        }
        // Reset after every result except REQUEST_CODE, so a later unrelated result cannot change
        // the picture.
        isProfile =false;
    }

    private void validatePhoneNumberFieldForLoginWithPhoneFlow() {
        if (AppConfig.isLoginWithPhoneNumberFlow()) {
        }
    }

    private void setupPolicyFields() {
        policyCheckBox.setVisibility(View.VISIBLE);
        SpannableString policySpan = new SpannableString(
            getString(R.string.policy__accept_policy, getString(R.string.application_name))
        );
        policySpan.setSpan(
            new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    startActivity(new Intent(EditProfileActivity.this, PolicyActivity.class)
                            .putExtra("url", AppConfig.policyUrl));
                }
            },
            policySpan.length() - 8,
            policySpan.length(),
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        policyCheckBox.setText(policySpan);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        policyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * The array is turned back into a JSON string and parsed by Gson, which maps snake_case JSON
     * keys to camelCase fields.
     */
    public List<ProfileField> parseProfileFields(JSONArray jsonArray) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Type listType = new TypeToken<List<ProfileField>>(){}.getType();
        return gson.fromJson(jsonArray.toString(), listType);
    }

    /**
     * Same parsing as parseProfileFields, producing StaticFieldsConfig entries.
     */
    public List<StaticFieldsConfig> parseStaticFields(JSONArray jsonArray) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Type listType = new TypeToken<List<StaticFieldsConfig>>(){}.getType();
        return gson.fromJson(jsonArray.toString(), listType);
    }


}
