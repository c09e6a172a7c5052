/*
 * Collects a new address for the active domain. The user picks one of the domain's predefined
 * locations on a list screen, then fills in a name, a floor, extra details and a type, and saves
 * it to the server. postGUI starts loading the locations into addresses, and that list is what
 * gets sent to BddLocationsListActivity. The index that screen returns picks location from the
 * same list and fills the text fields. Saving needs a location, a name and a floor, and on success
 * the stored address becomes current and goes back to the caller.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.AddressesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.AddressesLocationsHandler;
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.object.AddressLocation;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class BddSelectLocationActivity extends RayBaseActivity {
    /**
     * Request code for the location list screen, matched again in onActivityResult.
     */
    private static final int BDD_REQUEST_ADD_ADDRESS = 22;
    /**
     * The chosen location. It is null until the user picks one, and checkRequiredField treats null
     * as not ready to save.
     */
    private AddressLocation location;
    private EditText addressNameEditText;
    private FFTextView locationTextView;
    private EditText floorNumberEditText;
    private EditText extraInformationEditText;
    private Spinner addressTypeSpinner;
    /**
     * Last chosen index into addresses. It goes back to the list screen so that screen opens with
     * the same row selected, and it is 0 before any pick.
     */
    private int selectedPosition;
    private ArrayList<AddressLocation> addresses = new ArrayList<AddressLocation>();
    private ArrayList<String> addressTypes = new ArrayList<>();

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        addressNameEditText = (EditText) findViewById(R.id.editText_address_name);
        locationTextView = (FFTextView) findViewById(R.id.textView_location);
        floorNumberEditText = (EditText) findViewById(R.id.editText_floor_name);
        extraInformationEditText = (EditText) findViewById(R.id.editText_extra_information);
        addressTypeSpinner = (Spinner) findViewById(R.id.spinner_address_type);

        ((FFButton) findViewById(R.id.btn_save)).setOnClickListener(view -> {
            if (checkRequiredField()) {
                addLocation();
            }
        });
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one toast shows: with
     * both name and floor empty, the user sees only the name message. A name made of spaces is not
     * equal to "" and passes.
     */
    private boolean checkRequiredField() {
        if (location == null) {
            Toast.makeText(mContext, R.string.please_specify_a_location, Toast.LENGTH_LONG).show();
            return false;
        }
        if (addressNameEditText.getText().toString().equals("")) {
            Toast.makeText(mContext, R.string.please_specify_an_address_name, Toast.LENGTH_LONG).show();
            return false;
        }
        if (floorNumberEditText.getText().toString().equals("")) {
            Toast.makeText(mContext, R.string.please_specify_a_floor, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * The user profile id and the coordinates are sent as strings through + "", with longitude
     * before latitude, and the type is the spinner's visible text. City, country, region, street
     * and building come from the chosen location, not from the form.
     */
    private void addLocation() {
        Petition.newAddress(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId() + "", location.getLongitude() + "", location.getLatitude() + "", addressTypeSpinner.getSelectedItem().toString(), addressNameEditText.getText().toString(), location.getCity(), location.getCountry(), location.getRegion(), location.getStreet(), location.getBuilding(), floorNumberEditText.getText().toString(), extraInformationEditText.getText().toString()).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object object, boolean cached) {
                AddressesHandler petitionHandler = (AddressesHandler) object;
                // The first address in the response is taken as the one just created: it becomes
                // the current address and is returned under "new_address".
                Address address = petitionHandler.getAddresses().get(0);
                S.prefs.setCurrentAddress(address);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("new_address", address);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }).run();
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // The list sent is whatever addresses holds at the moment of the tap, so it can be empty
        // if getLocations has not finished yet.
        locationTextView.setOnClickListener(view -> {
            Intent locationActivity = new Intent(BddSelectLocationActivity.this, BddLocationsListActivity.class);
            locationActivity.putExtra("selected_position", selectedPosition);
            locationActivity.putExtra("locations_list", addresses);
            startActivityForResult(locationActivity, BDD_REQUEST_ADD_ADDRESS);
        });
        getLocations();
        setSpinnerType();
    }

    private void setSpinnerType() {
        // The order of these calls sets the spinner rows to work, home, other, with work shown
        // first.
        addressTypes.add(getResources().getString(R.string.work));
        addressTypes.add(getResources().getString(R.string.home));
        addressTypes.add(getResources().getString(R.string.other));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.item_spinner, addressTypes);
        addressTypeSpinner.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty list (not loaded yet, or none on the server) leaves nothing to choose.
        if (resultCode == RESULT_OK && requestCode == BDD_REQUEST_ADD_ADDRESS && !addresses.isEmpty()) {
            selectedPosition = data.getIntExtra("selected_position", 0);
            // The index refers to the list that was sent to the list screen.
            location = addresses.get(selectedPosition);

            locationTextView.setText(location.getLocationName());
            // Floor and extra information are prefilled from the location but stay editable before
            // saving.
            floorNumberEditText.setText(location.getFloor());
            extraInformationEditText.setText(location.getMoreInformation());
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.select_location), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_bdd_location_info;
    }

    /**
     * The response replaces the content of addresses in place instead of assigning a new list, so
     * the list the tap handler sends, and later indexes, is this same field.
     */
    public void getLocations() {
        Petition.getAddressesLocations(mContext, DomainManager.getActiveDomainId()).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object object, boolean cached) {
                AddressesLocationsHandler petitionHandler = (AddressesLocationsHandler) object;

                addresses.clear();
                addresses.addAll(petitionHandler.getAddresses());
            }
        }).run();
    }
}
