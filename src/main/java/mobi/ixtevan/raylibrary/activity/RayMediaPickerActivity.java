/*
 * Shows a chooser of media actions built from integers in the launching intent: take or pick a
 * photo or video, set a location, pick a file, or delete. Each integer maps through MediaAction to
 * a PickObject that does the work and reports back through one shared listener, which ends the
 * activity with RESULT_OK and the object's result intent, or with RESULT_CANCELED. With a single
 * action it runs at once; otherwise a plain list dialog or a bottom sheet lists them, and a row's
 * position is its index into pickObjects. Activity results and granted permissions go to the
 * chosen object. The chosen action and the camera photo file are saved across recreation, so a
 * late result still reaches a matching object.
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.divider.MaterialDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.media.CameraDeletePickObject;
import mobi.ixtevan.raylibrary.media.CameraTakeImage;
import mobi.ixtevan.raylibrary.media.FilePickObject;
import mobi.ixtevan.raylibrary.media.GalleryPickImage;
import mobi.ixtevan.raylibrary.media.LocationPickObject;
import mobi.ixtevan.raylibrary.media.PickObject;
import mobi.ixtevan.raylibrary.media.VideoGalleryPickObject;
import mobi.ixtevan.raylibrary.media.VideoTakePickObject;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class RayMediaPickerActivity extends RayBaseActivity implements View.OnClickListener {
    public static final int RC_IMAGE_PERMISSION = 500;
    public static final int RC_VIDEO_PERMISSION = 501;
    public static final int RC_GALLERY_PERMISSION = 502;
    public static final int RC_LOCATION_PERMISSION = 503;
    public static final int CAMERA_REQUEST_ID = 113;
    public static final int VIDEO_REQUEST_ID = 114;
    public static final int MAP_REQUEST_ID = 1333;
    public static final String EXTRA_LAT = "extralat";
    public static final String EXTRA_LNG = "extralng";
    public static final int ACCEPT_VIDEO_FROM_GALLERY = 751;
    public static final int ACCEPT_IMAGE_FROM_GALLERY = 752;
    public static final String GALLERY_IMAGE = "GALLERY_IMAGE";
    public static final String GALLERY_VIDEO = "GALLERY_VIDEO";
    public static final int REQUEST_CODE_GPS_PERMISSIONS = 74;
    public static final int RESULT_LOAD_IMG = 760;
    public static final int RESULT_LOAD_VIDEO = 761;
    public static final int RESULT_LOAD_FILE = 762;
    public static final int RESULT_LOCATION = 783;
    public static final String ARG_TYPE = "type";
    public static final String ARG_PATH = "path";
    public static final String ARG_DIALOG_TYPE = "dialog_type";
    public static final String ARG_THUMB_PATH = "thumb_path";
    public static final String ARG_PATH_SERVER = "path_server";
    public static final String ARG_PATH_LOCAL = "path_local";
    public static final String ARG_THUMBLINK = "thumblink";
    public static final String ARG_DELETE = "delete";
    public static final String ARG_SHOULD_UPLOAD = "should_upload";
    /**
     * Intent extra holding the MediaAction values to offer, in display order; preGUI reads it
     * together with ARG_DIALOG_TYPE and ARG_SHOULD_UPLOAD.
     */
    public static final String ARG_DIALOG_ITEMS = "dialog_items";
    public static final int RESULT_IMAGE_PICKER = 781;
    public static final int RESULT_VIDEO_PICKER = 782;
    public static final int RESULT_ATTACHMENTS = 784;
    protected File output;
    protected File file;
    /**
     * setPickObjects and getTextDialogOptions each build exactly one entry per element here, in
     * the same order, so one index points at the same action in all three lists.
     */
    ArrayList<Integer> items = new ArrayList<>();
    private ArrayList<PickObject> pickObjects = new ArrayList<>();
    private PickObject currentChosenObject;
    private BottomSheetDialog bottomSheetDialog;
    private DialogType dialogType;
    private boolean shouldUpload;
    /**
     * One listener is shared by every pick object, so whichever object is currently chosen decides
     * the result intent.
     */
    private final PickObject.OnCallbackListener listener = new PickObject.OnCallbackListener() {
        @Override
        public void onCompleted() {
            // With no object chosen, completion does nothing and the activity stays open.
            if (currentChosenObject != null) {
                Intent data = currentChosenObject.handleResult();
                setResult(RESULT_OK, data);
                finish();
            }
        }

        @Override
        public void onFailed() {
            returnFailResult();
        }
    };

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (getIntent().hasExtra(ARG_DIALOG_ITEMS)) {
            // This can be null if the extra holds another type; GUI treats a null list like an
            // empty one and fails.
            items = getIntent().getIntegerArrayListExtra(ARG_DIALOG_ITEMS);
        }
        // A missing dialog type reads as 0, which is DEFAULT; uploading is on unless the caller
        // turns it off.
        dialogType = DialogType.fromInt(getIntent().getIntExtra(ARG_DIALOG_TYPE, 0));
        shouldUpload = getIntent().getBooleanExtra(ARG_SHOULD_UPLOAD, true);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        RelativeLayout relativeLayout = findViewById(R.id.relativeLayout_media_picker);
        // Tapping the background finishes without calling setResult, so the caller gets
        // RESULT_CANCELED with no data.
        relativeLayout.setOnClickListener(view -> onBackPressed());

        // With nothing to offer, the activity ends with RESULT_CANCELED before any pick object is
        // built.
        if (items == null || items.isEmpty()) {
            listener.onFailed();
            return;
        }

        setPickObjects();

        if (pickObjects.size() == 1) {
            currentChosenObject = pickObjects.get(0);
            // A non-null saved state means the activity is being recreated and the action was
            // already started, so it is not launched a second time; its result arrives through
            // onActivityResult.
            if (savedInstanceState == null) {
                currentChosenObject.processClickEvent();
            }
            return;
        }

        showDialogItems();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the chosen action's integer value, and for a camera capture also the target photo
        // file, so onRestoreInstanceState can rebuild an equal object that knows where the photo
        // was written.
        if (currentChosenObject != null) {
            Bundle extras = new Bundle();
            extras.putInt("pick_object", currentChosenObject.getMediaAction().getValue());
            if (currentChosenObject instanceof CameraTakeImage) {
                File file = ((CameraTakeImage) currentChosenObject).getPhotoFile();
                if (file != null) {
                    extras.putSerializable("file_object", file);
                }
            }
            outState.putAll(extras);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, and no MediaAction uses 0, so a missing value
        // restores nothing.
        int pickObject = savedInstanceState.getInt("pick_object");
        File file = (File) savedInstanceState.getSerializable("file_object");
        if (pickObject != 0) {
            // This builds a new instance rather than reusing one from pickObjects; the camera's
            // photo file is put back by hand because the new instance does not have it.
            currentChosenObject = getCurrentPickObjectFromInt(pickObject);
            if (currentChosenObject instanceof CameraTakeImage) {
                ((CameraTakeImage) currentChosenObject).setPhotoFile(file);
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    private void setPickObjects() {
        pickObjects = new ArrayList<>();

        // Every MediaAction constant has a case and fromInt never returns null, so each item adds
        // exactly one object and the lists stay aligned by index.
        for (int i = 0; i < items.size(); i++) {
            MediaAction action = MediaAction.fromInt(items.get(i));
            switch (action) {
                case CAMERA_TAKE:
                    pickObjects.add(new CameraTakeImage(this, listener, action));
                    break;
                case CAMERA_GALLERY:
                    pickObjects.add(new GalleryPickImage(this, listener, action));
                    break;
                case VIDEO_TAKE:
                    pickObjects.add(new VideoTakePickObject(this, listener, action));
                    break;
                case VIDEO_GALLERY:
                    pickObjects.add(new VideoGalleryPickObject(this, listener, action));
                    break;
                case LOCATION:
                    pickObjects.add(new LocationPickObject(this, listener, action));
                    break;
                case FILE:
                    pickObjects.add(new FilePickObject(this, listener, action));
                    break;
                case DELETE:
                    pickObjects.add(new CameraDeletePickObject(this, listener, action));
                    break;
            }
        }
    }

    private PickObject getCurrentPickObjectFromInt(int mediaActionFromInt) {
        MediaAction action = MediaAction.fromInt(mediaActionFromInt);
        // The switch expression covers all seven constants, so every saved value maps back to a
        // pick object wired to the shared listener.
        return switch (action) {
            case CAMERA_TAKE -> new CameraTakeImage(this, listener, action);
            case CAMERA_GALLERY -> new GalleryPickImage(this, listener, action);
            case VIDEO_TAKE -> new VideoTakePickObject(this, listener, action);
            case VIDEO_GALLERY -> new VideoGalleryPickObject(this, listener, action);
            case LOCATION -> new LocationPickObject(this, listener, action);
            case DELETE -> new CameraDeletePickObject(this, listener, action);
            case FILE -> new FilePickObject(this, listener, action);
        };
    }

    private void showDialogItems() {
        switch (dialogType) {
            case BOTTOM_SHEET:
                createBottomSheetDialog();
                break;
            case DEFAULT:
                createDefaultDialog();
                break;
        }
    }

    private void createDefaultDialog() {
        String[] dialogItems = getTextDialogOptions();
        // Cancelling the dialog finishes with no result. The index "which" of the tapped row is
        // used directly against pickObjects, which works because both lists come from items in the
        // same order.
        new MaterialAlertDialogBuilder(this)
                .setOnCancelListener(dialogInterface -> {
                    onBackPressed();
                })
                .setItems(dialogItems, ((dialog, which) -> {
                    currentChosenObject = pickObjects.get(which);
                    currentChosenObject.processClickEvent();
                }))
                .create()
                .show();
    }

    private void createBottomSheetDialog() {
        // Use Material Lib for bottom sheet
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_attachments, null);
        // Closes any sheet that is still showing, so repeated calls never stack two sheets.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        LinearLayout llSheet = view.findViewById(R.id.llSheet);
        String[] dialogItems = getTextDialogOptions();
        for (int i = 0; i < dialogItems.length; i++) {
            String si = dialogItems[i];
            // The last flag stops a divider from being added under the final row.
            addSheetItem(llSheet, si, i, i == dialogItems.length - 1);
        }
    }

    private void addSheetItem(LinearLayout llSheet, String dialogText, int i, boolean last) {
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // densityDpi is divided by 160 in integer arithmetic before the multiply: at 480 dpi this
        // gives 3 × 16 = 48 px on every side.
        int padding = (getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT) * 16;

        LinearLayout sheetItem = new LinearLayout(this);
        sheetItem.setOrientation(LinearLayout.HORIZONTAL);
        sheetItem.setPadding(padding, padding, padding, padding);
        sheetItem.setGravity(Gravity.CENTER_VERTICAL);
        sheetItem.setLayoutParams(llParam);

        LinearLayout.LayoutParams ivParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView imageView = new ImageView(this);
        // Only photo and video actions get an icon; location, file and delete rows keep an empty
        // ImageView that is still tinted and padded.
        Integer currentItem = items.get(i);
        MediaAction action = MediaAction.fromInt(currentItem);
        switch (action) {
            case CAMERA_TAKE:
                imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_take_photo));
                break;
            case CAMERA_GALLERY:
                imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_choose_image_outlined));
                break;
            case VIDEO_TAKE:
            case VIDEO_GALLERY:
                imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_choose_video));
                break;
        }
        imageView.setImageTintList(ColorStateList.valueOf(MaterialColors.getColor(imageView, R.attr.colorPrimary)));
        imageView.setPadding(0, 0, padding, 0);
        imageView.setLayoutParams(ivParam);
        sheetItem.addView(imageView);

        TextView textView = new TextView(this);
        textView.setText(dialogText);
        textView.setLayoutParams(llParam);
        // The row index stored as the tag is how onClick finds the matching pick object.
        textView.setTag(i);
        textView.setOnClickListener(this);
        sheetItem.addView(textView);


        llSheet.addView(sheetItem);

        if (!last) {
            // The divider is densityDpi / 160 pixels tall, so 3 px at 480 dpi, and it is inset by
            // the same padding as the rows.
            int height = getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            params.setMargins(padding, 0, padding, 0);
            MaterialDivider divider = new MaterialDivider(this);
            divider.setLayoutParams(params);
            llSheet.addView(divider);
        }
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // Only the sheet's text views carry an Integer tag, so clicks on any other view registered
        // with this listener are ignored.
        if (tag instanceof Integer) {
            int i = (int) tag;
            currentChosenObject = pickObjects.get(i);
            currentChosenObject.processClickEvent();
        }
    }

    private String[] getTextDialogOptions() {
        // Positions match items one to one, and both dialog styles rely on that when they map a
        // tapped index to pickObjects.
        String[] textItems = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            Integer currentItem = items.get(i);
            MediaAction action = MediaAction.fromInt(currentItem);
            switch (action) {
                case CAMERA_TAKE:
                    textItems[i] = getResources().getString(R.string.take_photo);
                    break;
                case CAMERA_GALLERY:
                    textItems[i] = getResources().getString(R.string.choose_photo);
                    break;
                case VIDEO_TAKE:
                    textItems[i] = getResources().getString(R.string.take_video);
                    break;
                case VIDEO_GALLERY:
                    textItems[i] = getResources().getString(R.string.choose_video);
                    break;
                case LOCATION:
                    textItems[i] = getResources().getString(R.string.set_location);
                    break;
                case FILE:
                    textItems[i] = getResources().getString(R.string.select_file);
                    break;
                case DELETE:
                    textItems[i] = getResources().getString(R.string.delete_photo);
                    break;
            }
        }
        return textItems;
    }

    @Override
    public int getContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ray_media_picker;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentChosenObject != null) {
            // Every result goes to whichever object is currently chosen, whatever the request
            // code, together with the upload flag read from the intent.
            currentChosenObject.doSomething(requestCode, resultCode, data, shouldUpload);
        }
    }

    private void returnFailResult() {
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public void onPermissionsDenied(List<RayDeniedPermission> deniedPermissionList, int requestCode) {
        // The flags combine every denied permission in the list; both coarse and fine location
        // count as location.
        boolean CAM = false;
        boolean WRITE = false;
        boolean READ = false;
        boolean LOCATION = false;
        for (RayDeniedPermission deniedPermission : deniedPermissionList) {
            final String permissionName = deniedPermission.getName();
            if (android.Manifest.permission.CAMERA.equals(permissionName))
                CAM = true;
            if (android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissionName))
                WRITE = true;
            if (android.Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissionName))
                READ = true;
            if (android.Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissionName) || android.Manifest.permission.ACCESS_FINE_LOCATION.equals(permissionName))
                LOCATION = true;
        }
        sendPermissionDeniedToastMessage(CAM, WRITE, READ, LOCATION);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Runs the chosen object's action once its permissions are granted; the request code is
        // not checked.
        currentChosenObject.doAction();
    }

    @Override
    public void onPermissionsCancelled(int requestCode) {
    }

    @Override
    public void onPermissionsError(int requestCode) {
    }

    private void sendPermissionDeniedToastMessage(boolean needAccessToCam, boolean needAccessToWrite, boolean needAccessToRead, boolean needAccessToLocation) {
        Context context = this.getBaseContext();
        if (context == null) return;
        String mgs;
        // Only one message is shown, picked in this order: location, then read storage, then
        // camera with write, then camera alone, then a generic camera-and-storage text. For
        // example, if both camera and read storage are denied, the storage message wins.
        if (needAccessToLocation) {
            mgs = getString(R.string.allow_v1_access_to_your_location, AppConfig.appName);
        } else if (needAccessToRead) {
            mgs = getString(R.string.permission__to_send_media_allow_v1_storage, AppConfig.appName);
        } else if (needAccessToCam && needAccessToWrite) {
            mgs = getString(R.string.permission__to_capture_photos_allow_v1_camera_and_storage, AppConfig.appName);
        } else if (needAccessToCam) {
            mgs = getString(R.string.permission__to_send_image_allow_v1_camera, AppConfig.appName);
        } else
            mgs = getString(R.string.permission__to_send_media_allow_v1_camera_and_storage, AppConfig.appName);

        Toast.makeText(context, mgs, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a sheet that may still be showing when the activity is destroyed, such as
        // after finish or recreation.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    public enum MediaAction {
        CAMERA_TAKE(1), CAMERA_GALLERY(2), VIDEO_TAKE(3), VIDEO_GALLERY(4), LOCATION(5), FILE(6), DELETE(7);

        private final int value;

        MediaAction(int value) {
            this.value = value;
        }

        /**
         * An unknown value falls back to DELETE; for example fromInt(0) returns DELETE, which is
         * why onRestoreInstanceState checks for 0 before calling this.
         */
        public static MediaAction fromInt(int value) {
            for (MediaAction action : values()) {
                if (action.getValue() == (value)) {
                    return action;
                }
            }
            return DELETE;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DialogType {
        DEFAULT(0), BOTTOM_SHEET(1);

        private final int value;

        DialogType(int value) {
            this.value = value;
        }

        /**
         * Any value other than 0 or 1 falls back to DEFAULT, the plain list dialog.
         */
        public static DialogType fromInt(int value) {
            for (DialogType dialogType : values()) {
                if (dialogType.getValue() == (value)) {
                    return dialogType;
                }
            }
            return DEFAULT;
        }

        public int getValue() {
            return value;
        }
    }
}
