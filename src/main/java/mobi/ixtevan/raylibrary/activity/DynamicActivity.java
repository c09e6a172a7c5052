/*
 * Base activity for screens built from server-described dynamic fields. preGUI reads the
 * editability, icon and required flags from the intent, and GUI binds the container. postGUI then
 * calls the subclass's getDynamicFields, which is expected to pass its list to drawDynamicFields
 * or newdrawDynamicFields. Each draw call rebuilds one DynamicFieldLayout, and
 * collectFieldsValues, getFields and checkIfAllFieldsFilled read from that layout. Image fields
 * call back through RayFieldsViewDelegate. The activity remembers the sending view, opens the
 * media picker and hands the result paths to that view in onActivityResult.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display.DynamicHorizontalImages;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialImageView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldLayout;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldViewFactory;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.RayFieldsViewDelegate;

public abstract class DynamicActivity extends RayBaseActivity implements RayFieldsViewDelegate {


    /**
     * Request code for the location result; onActivityResult copies longitude and latitude from
     * its extras.
     */
    public static final int REQUEST_CODE = 111;

    private LinearLayout dynamicLayout;
    public DynamicFieldLayout dynamicFieldLayout;
    /**
     * Set from the "arg_is_input" extra and changeable through setEditable; it only affects views
     * built by a later draw call.
     */
    boolean isEditable;

    boolean isRequired;

    public static final String ARG_IS_REQUIRED ="is_required" ;
    public String title;
    public static final String ARG_SHOW_ICONS ="show_icons" ;
    boolean showIcons;

    public File  output;

    /**
     * Both coordinates stay 0.0 until a result arrives, and they also stay 0.0 when the result
     * lacks the extras.
     */
    public  double longitude;
    public  double latitude;


    /**
     * Registered as a field initializer, which meets the AndroidX rule that launchers be
     * registered before the activity starts. Missing path extras become empty strings, and only a
     * pending DynamicMaterialImageView is notified, then cleared.
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        longitude = data.getDoubleExtra("longitude", 0.0);
                        latitude = data.getDoubleExtra("latitude", 0.0);


                        String pathServer = "";
                        if(result.getData().hasExtra("path_server")) {
                            pathServer = result.getData().getStringExtra("path_server");
                        }

                        String imageLocal = "";
                        if(result.getData().hasExtra("path_local")) {
                            imageLocal = result.getData().getStringExtra("path_local");
                        }

                        if( this.newCurrentImageFieldView != null) {

                            this.newCurrentImageFieldView.uploadDone(imageLocal, pathServer);
                            newCurrentImageFieldView = null;
                        }


                    }

                }
            });



    /**
     * These hold the view waiting for a picker result; each didClickAddImage overload clears the
     * other kind, so at most one of the two new* views is pending.
     */
    DynamicMaterialImageView newCurrentImageFieldView, currentImageFieldView;
    DynamicHorizontalImages retrieveCurrentImageFieldView, retrieveNewImageFieldView;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Every flag defaults to false when its extra is absent.
        isRequired=getIntent().getBooleanExtra(ARG_IS_REQUIRED,false);
        showIcons=getIntent().getBooleanExtra(ARG_SHOW_ICONS,false);
        isEditable=getIntent().getBooleanExtra("arg_is_input",false);
        title=getIntent().getStringExtra("title");

    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        dynamicLayout = findViewById(R.id.dynamic_layout);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        getDynamicFields();
    }

    public abstract void getDynamicFields();

    /**
     * Clears the container and builds the views through the factory, with this activity as
     * delegate, wrapped in a fresh DynamicFieldLayout. A null list leaves the container empty, but
     * dynamicFieldLayout still refers to the previous layout.
     */
    public void drawDynamicFields(List<DynamicField> dFields) {
        dynamicLayout.removeAllViews();
        if (dFields != null) {

            dynamicLayout.removeAllViews();
            List<DynamicFieldView> dynamicFields = DynamicFieldViewFactory.getInstance().getDynamicView(this, dFields, isEditable,showIcons, this);
            dynamicFieldLayout = new DynamicFieldLayout(mContext);

            dynamicFieldLayout.addDynamicViews(dynamicFields);
            dynamicLayout.addView(dynamicFieldLayout);
        }
    }
    /**
     * Same steps as drawDynamicFields, but it uses the newer DynamicFieldView type through the
     * factory's and layout's new* methods.
     */
    public void newdrawDynamicFields(List<DynamicField> dFields) {
        dynamicLayout.removeAllViews();
        if (dFields != null) {

            dynamicLayout.removeAllViews();
            List<mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView> dynamicFields = DynamicFieldViewFactory.getInstance().newgetDynamicView(this, dFields, isEditable, showIcons, this);
            dynamicFieldLayout = new DynamicFieldLayout(mContext);

            dynamicFieldLayout.newaddDynamicViews(dynamicFields);
            dynamicLayout.addView(dynamicFieldLayout);

        }
    }

    /**
     * Returns null until one of the draw methods has created a layout.
     */
    public JSONArray collectFieldsValues() {
        if(dynamicFieldLayout!=null){
            return dynamicFieldLayout.getJsonDynamicFieldValues();
        }else{
            return null;
        }
    }

    public List<Field> getFields() {
        if(dynamicFieldLayout!=null){
            return dynamicFieldLayout.getFields();
        }else{
            return null;
        }
    }

    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public void hideDynamicLayout() {
        dynamicLayout.setVisibility(View.GONE);
    }

    /**
     * Needs a drawn layout; unlike the two getters above, it has no null guard.
     */
    public boolean checkIfAllFieldsFilled(){
        return dynamicFieldLayout.isAllFieldsFilled();
    }



    /**
     * Truncates rather than rounds, so 12.3456 gives "12.34", and 5.0 keeps its single digit as
     * "5.0".
     */
    private String getCoordinateWith2DecimalPlaces(Double coordinate) {
        String[] decimal = coordinate.toString().split("\\.");
        String decimal1 = decimal[0] + ".";
        StringBuilder builder = new StringBuilder(decimal1);
        String decimal2 = decimal[1];
        int len = decimal2.length();
        for (int i = 0; i < 2 && i < len; i++) {
            builder.append(decimal2.charAt(i));
        }
        return builder.toString();
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_layout;
    }


    @Override
    public void didClickAddImage(DynamicMaterialImageView sender) {
        newCurrentImageFieldView =sender;
        retrieveNewImageFieldView = null;
        Intent intent=new Intent(mContext, RayMediaPickerActivity.class);
        intent.putExtra("arg_is_input",true);
        ArrayList<Integer> whiteList=new ArrayList<>();
        whiteList.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        whiteList.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
        intent.putIntegerArrayListExtra("dialog_items",whiteList);
        startActivityForResult(intent,781);
    }

    @Override
    public void didClickAddImage(DynamicHorizontalImages sender) {
        retrieveNewImageFieldView =sender;
        newCurrentImageFieldView = null;
        Intent intent=new Intent(mContext, RayMediaPickerActivity.class);
        intent.putExtra("arg_is_input",true);
        ArrayList<Integer> whiteList=new ArrayList<>();
        whiteList.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        whiteList.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
        intent.putIntegerArrayListExtra("dialog_items",whiteList);
        startActivityForResult(intent,781);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {

                longitude = data.getDoubleExtra("longitude", 0.0);
                latitude = data.getDoubleExtra("latitude", 0.0);

            }else if(requestCode==781){


                String pathServer = "";
                if(data.hasExtra("path_server")) {
                    pathServer = data.getStringExtra("path_server");
                }

                String imageLocal = "";
                if(data.hasExtra("path_local")) {
                    imageLocal = data.getStringExtra("path_local");
                }

                if( newCurrentImageFieldView != null) {

                    newCurrentImageFieldView.uploadDone(imageLocal, pathServer);
                    newCurrentImageFieldView = null;
                }
                if( retrieveNewImageFieldView != null) {

                    retrieveNewImageFieldView.uploadDone(imageLocal, pathServer);
                    retrieveNewImageFieldView = null;
                }


            }

        }
    }
}
