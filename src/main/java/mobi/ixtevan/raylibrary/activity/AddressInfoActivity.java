/*
 * Collects the fields of a postal address, prefilled from the launching intent, and sends them to
 * the server as a new address or as an edit of an existing one, or deletes that address. preGUI
 * copies the intent extras into fields, GUI puts them into the inputs and wires the save and
 * delete buttons, and postGUI fills the type spinner. Save runs the required-field check first and
 * then chooses edit or add by the is_edit flag. Each successful request hands its result back to
 * the caller through setResult with RESULT_OK and closes the screen.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.AddressesHandler;
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;

public class AddressInfoActivity extends RayBaseActivity
{
    private FFEditText addressNameField,
            addressCityField,
            addressRegionField,
            addressCountryField,
            addressStreetField,
            addressBuildingField,
            addressFloorField,
            moreInstructionsField;
    /**
     * True only when the intent carries is_edit set to true; it shows the delete button and sends
     * save to editAddress instead of addAddress.
     */
    private boolean isEdit;
    private ArrayAdapter<String> typesAdapter;
    private String country;
    private String region;
    private String city;
    private String street;
    /**
     * name, building, floor and moreInformation start as empty strings, and preGUI overwrites them
     * only when their extra is present.
     */
    private String name="";
    private double addressLongitude;
    private double addressLatitude;
    /**
     * Stays 0 without an id extra; edit and delete send it as text, so 0 goes out as "0".
     */
    private int addressID;
    private ArrayList<String> addressTypes =new ArrayList<>();
    private Spinner addressTypeSpinner;
    private String building = "";
    private String floor = "";
    private String moreInformation = "";

    @Override
    public void preGUI(Bundle bundle)
    {
        super.preGUI(bundle);
        // These four extras and the coordinates are read unconditionally: a missing string extra
        // yields null and a missing coordinate yields 0, which is later sent as "0.0".
        country =getIntent().getStringExtra("country");
        region =getIntent().getStringExtra("region");
        city =getIntent().getStringExtra("city");
        street =getIntent().getStringExtra("street");
        addressLongitude =getIntent().getDoubleExtra("longitude",0);
        addressLatitude =getIntent().getDoubleExtra("latitude",0);

        // The remaining extras are read only when present, so otherwise the defaults above
        // survive.
        if(getIntent().hasExtra("is_edit")){
            isEdit =getIntent().getBooleanExtra("is_edit",false);
        }

        if(getIntent().hasExtra("id")){
            addressID =getIntent().getIntExtra("id",0);
        }

        if(getIntent().hasExtra("name")){
            name =getIntent().getStringExtra("name");
        }

        if(getIntent().hasExtra("building")){
            building =getIntent().getStringExtra("building");
        }

        if(getIntent().hasExtra("floor")){
            floor =getIntent().getStringExtra("floor");
        }


        if(getIntent().hasExtra("more_information")){
            moreInformation =getIntent().getStringExtra("more_information");
        }

    }

    @Override
    public void GUI(Bundle bundle)
    {
        super.GUI(bundle);

        addressTypeSpinner = findViewById(R.id.spinner_address_type);
        FFButton deleteAddressButton = findViewById(R.id.btn_delete_address);
        addressNameField = findViewById(R.id.editText_address_name);
        addressCityField = findViewById(R.id.editText_city);
        addressRegionField = findViewById(R.id.editText_region);
        addressStreetField = findViewById(R.id.editText_street);
        addressBuildingField = findViewById(R.id.editText_building);
        addressCountryField = findViewById(R.id.editText_country);
        addressFloorField = findViewById(R.id.editText_floor);
        moreInstructionsField = findViewById(R.id.editText_more_instructions);
        FFButton saveButton = findViewById(R.id.btn_save);

        addressCountryField.setText(country);
        addressRegionField.setText(region);
        addressCityField.setText(city);
        addressStreetField.setText(street);
        addressNameField.setText(name);
        addressBuildingField.setText(building);
        addressFloorField.setText(floor);
        moreInstructionsField.setText(moreInformation);
        // setSpinnerTypes, called from postGUI, builds typesAdapter from the two type labels and
        // attaches it to the spinner again.
        addressTypeSpinner.setAdapter(typesAdapter);
        addressTypeSpinner.setPrompt(getString(R.string.type));

        // Deleting applies to an address that already exists, so the button is shown in edit mode
        // and removed from the layout otherwise.
        deleteAddressButton.setVisibility(isEdit?View.VISIBLE:View.GONE);

        saveButton.setOnClickListener(view ->
        {
            // Nothing is sent unless every required field is filled.
            if(checkRequiredFields()){
                if(isEdit){
                    editAddress();
                } else {
                    addAddress();
                }
            }
        });

        // Deletes by id; on success the caller gets the deleted id under deleted_address_id and
        // this screen closes. Failures are left to PetitionListener's own onError.
        deleteAddressButton.setOnClickListener(view ->
                Petition.deleteAddress(mContext, ""+addressID)
                        .setPetitionListener(new PetitionListener(this) {
                            @Override
                            public void onSuccessful(Object data, boolean fromCache) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("deleted_address_id", addressID);
                                setResult(RESULT_OK,returnIntent);
                                finish();
                            }
                        }).run());

    }

    /**
     * Checks name, country, city, region and street in that order and stops at the first empty one
     * with a long toast, returning false; building, floor and instructions may stay empty. Only a
     * truly empty string fails, so a name of one space passes.
     */
    private boolean checkRequiredFields()
    {
        if(addressNameField.getText().toString().equals(""))
        {
            Toast.makeText(mContext, R.string.please_specify_an_address_name,Toast.LENGTH_LONG).show();
            return false;
        }

        if(addressCountryField.getText().toString().equals(""))
        {
            Toast.makeText(mContext, "Please specify a Country",Toast.LENGTH_LONG).show();
            return false;
        }

        if(addressCityField.getText().toString().equals(""))
        {
            Toast.makeText(mContext, R.string.please_specify_a_city,Toast.LENGTH_LONG).show();
            return false;
        }

        if(addressRegionField.getText().toString().equals(""))
        {
            Toast.makeText(mContext, R.string.please_specify_a_region,Toast.LENGTH_LONG).show();
            return false;
        }

        if(addressStreetField.getText().toString().equals(""))
        {
            Toast.makeText(mContext, R.string.please_specify_a_street,Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }



    @Override
    public void postGUI(Bundle bundle) {
        super.postGUI(bundle);
        // Runs once per postGUI call; a second call would append the two labels to addressTypes
        // again.
        setSpinnerTypes();
    }

    /**
     * work is added first, so it is the spinner's initial selection and what getSelectedItem
     * returns in editAddress and addAddress unless the user picks another.
     */
    private void setSpinnerTypes() {
        addressTypes.add(getResources().getString(R.string.work));
        addressTypes.add(getResources().getString(R.string.other));

        typesAdapter =new ArrayAdapter<>(mContext,R.layout.item_spinner,addressTypes);
        addressTypeSpinner.setAdapter(typesAdapter);
    }

    @Override
    public int getContentView(Bundle savedInstanceState)
    {
        return R.layout.activity_address_info;
    }

    /**
     * Sends every input plus addressID, the active domain and the stored profile's user id, with
     * numbers turned into strings by concatenation.
     */
    private void editAddress(){
        // Sends the country as currently typed in the field. The selected spinner item must exist,
        // so the types list must not be empty.
        Petition.editAddress(mContext,
                DomainManager.getActiveDomainId(),
                ""+ S.prefs.getUserProfile().getId(),
                ""+addressLongitude,
                ""+addressLatitude,
                addressTypeSpinner.getSelectedItem().toString(),
                addressNameField.getText().toString(),
                addressCityField.getText().toString(),
                addressCountryField.getText().toString(), addressRegionField.getText().toString(),
                addressStreetField.getText().toString(),
                addressBuildingField.getText().toString(),
                addressFloorField.getText().toString(),
                moreInstructionsField.getText().toString(), ""+addressID)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object data, boolean fromCache) {
                        // The reply is expected to hold the edited address first; an empty list
                        // would make get(0) throw. The address becomes the current one in prefs
                        // before it is returned under edited_address.
                        AddressesHandler addressesHandler = (AddressesHandler) data;
                        Address editedAddress = addressesHandler.getAddresses().get(0);
                        S.prefs.setCurrentAddress(editedAddress);

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("edited_address", editedAddress);
                        setResult(RESULT_OK,returnIntent);
                        finish();

                    }
                }).run();
    }

    /**
     * Sends the same fields as editAddress except addressID, through Petition.newAddress.
     */
    private void addAddress() {
        // The request sends the country currently typed in the field.
        Petition.newAddress(mContext,
                DomainManager.getActiveDomainId(),
                "" + S.prefs.getUserProfile().getId(),
                "" + addressLongitude,
                "" + addressLatitude,
                addressTypeSpinner.getSelectedItem().toString(),
                addressNameField.getText().toString(),
                addressCityField.getText().toString(),
                addressCountryField.getText().toString(), addressRegionField.getText().toString(),
                addressStreetField.getText().toString(),
                addressBuildingField.getText().toString(),
                addressFloorField.getText().toString(),
                moreInstructionsField.getText().toString())
                .setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object data, boolean fromCache) {
                // Takes the first address in the reply, makes it the current address in prefs and
                // returns it under new_address; an empty reply list would make get(0) throw.
                AddressesHandler addressesHandler = (AddressesHandler) data;
                Address newAddress = addressesHandler.getAddresses().get(0);
                S.prefs.setCurrentAddress(newAddress);

                Intent returnIntent = new Intent();
                returnIntent.putExtra("new_address", newAddress);
                setResult(RESULT_OK,returnIntent);
                finish();
            }

            @Override
            public void onError(Object data) {
                // Adds nothing to the base error handling.
                super.onError(data);
            }
        }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.address_info), RayToolbar.Type.SUB, true);
    }
}
