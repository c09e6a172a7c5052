/*
 * Lists the user's saved addresses for the active domain and marks the current one as selected. It
 * offers two ways to add an address: from the domain's predefined locations through
 * BddSelectLocationActivity, or by picking a point on a map. getAddresses fills addresses in place
 * and, from the server's address type and canAddAddress flag, decides which add buttons to show.
 * Results from the add and edit screens come back through onActivityResult, which reloads, removes
 * or replaces entries in the same list the adapter shows, and choosing an address in the adapter
 * closes the screen.
 */
package mobi.ixtevan.raylibrary.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.AddressesAdapter;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.AddressesHandler;
import mobi.ixtevan.raylibrary.dynamic.ui_components.LocationListener;
import mobi.ixtevan.raylibrary.dynamic.ui_components.MapsMode;
import mobi.ixtevan.raylibrary.dynamic.ui_components.SelectLocationGoogleMapFragment;
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class ChooseAddressActivity extends RayBaseActivity {

    private RecyclerView addressesList;
    private Button addAddress, bddAddAddress;
    private ArrayList<Address> addresses;
    private AddressesAdapter addressesAdapter;
    /**
     * Assigned in GUI. onCreate calls setupHeader on it after super.onCreate, so GUI must have set
     * it by then.
     */
    private RayToolbar toolbar;
    private AddressesHandler.AddressType addressType;
    private static final int REQUEST_ADD_ADDRESS = 21;
    private boolean canAddAddress;
    /**
     * Request code sent with the location permission request.
     */
    protected static final int REQUEST_CODE_LOCATION_PERMISSIONS = 92;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setupHeader(this, toolbarConfig());
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        addressesList = (RecyclerView) findViewById(R.id.recyclerView_addresses);
        addAddress = (Button) findViewById(R.id.btn_add_address);
        bddAddAddress = (Button) findViewById(R.id.bdd_add_address);
        toolbar = (RayToolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        addressesList.setHasFixedSize(true);
        addressesList.setNestedScrollingEnabled(false);
        addressesList.setLayoutManager(linearLayoutManager);
        // Later code changes this list in place and then calls notifyDataSetChanged, rather than
        // giving the adapter a new list.
        addresses = new ArrayList<>();
        addressesAdapter = new AddressesAdapter(mContext, addresses);
        addressesList.setAdapter(addressesAdapter);

        // Selecting an address in the adapter ends this screen.
        addressesAdapter.setOnAddressSelectedListener(this::finish);

        getAddresses();

        // The button label includes the active domain's name.
        bddAddAddress.setText(getString(R.string.add_v1_address, DomainManager.getActiveDomain().getName()));
        bddAddAddress.setOnClickListener(view -> startActivityForResult(new Intent(ChooseAddressActivity.this, BddSelectLocationActivity.class), REQUEST_ADD_ADDRESS));

        addAddress.setOnClickListener(view -> openGoogleMaps());
    }

    private void openGoogleMaps() {
        // The map opens only when both location permissions are granted. If either one is missing,
        // both are requested together.
        int permissionFineLocation = mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionCoarseLocation = mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionFineLocation == PackageManager.PERMISSION_GRANTED && permissionCoarseLocation == PackageManager.PERMISSION_GRANTED) {
            goToGoogleMapFragment();
        } else {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION_PERMISSIONS);
        }
    }

    private void goToGoogleMapFragment() {
        // Each point picked on the map becomes a new address in the local list only. All existing
        // entries are deselected first, so the new one, appended at the end, is the only selected
        // entry. A null point adds nothing.
        SelectLocationGoogleMapFragment mapFragment = new SelectLocationGoogleMapFragment(MapsMode.INTERACTIVE, new LocationListener((latLng, func) -> {
            if (latLng != null) {
                final Address address = new Address(latLng.latitude, latLng.longitude, this);
                address.setSelected(true);
                for (Address a : addresses)
                    a.setSelected(false);
                addresses.add(address);
                addressesAdapter.notifyDataSetChanged();
            }
            return null;
        }), true);

        // The map runs inside a generic fragment host screen opened with this context.
        FragmentContainerActivity.openFragment(mContext, mapFragment);
    }

    private void getAddresses() {
        // The user profile id is sent as a string through + "".
        Petition.getAddresses(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId() + "").setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object object, boolean cached) {
                AddressesHandler addressesHandler = (AddressesHandler) object;

                addresses.clear();
                ArrayList<Address> allAddresses = addressesHandler.getAddresses();
                // Only the first address whose id equals the current address's id is marked, and
                // with no current address none is. For example, with ids 4, 7 and 9 and current
                // address 7, the second entry is marked.
                for (Address a : allAddresses) {
                    if (S.prefs.getCurrentAddress() != null && a.getId() == S.prefs.getCurrentAddress().getId()) {
                        a.setSelected(true);
                        break;
                    }
                }

                addresses.addAll(allAddresses);
                addressType = addressesHandler.getAddressType();
                canAddAddress = addressesHandler.canAddAddress();
                // When adding is not allowed, both buttons are hidden whatever the type. Otherwise
                // the type decides: BDD_ONLY shows only the domain button, ALL shows both,
                // BDD_HIDDEN shows only the map button, and NONE shows neither.
                if (canAddAddress) {
                    switch (addressType) {
                        case ADD_ADDRESS_BDD_ONLY:
                            addAddress.setVisibility(View.GONE);
                            bddAddAddress.setVisibility(View.VISIBLE);
                            break;
                        case ADD_ADDRESS_ALL:
                            bddAddAddress.setVisibility(View.VISIBLE);
                            addAddress.setVisibility(View.VISIBLE);
                            break;
                        case ADD_ADDRESS_BDD_HIDDEN:
                            addAddress.setVisibility(View.VISIBLE);
                            bddAddAddress.setVisibility(View.GONE);
                            break;
                        case ADD_ADDRESS_NONE:
                            bddAddAddress.setVisibility(View.GONE);
                            addAddress.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    bddAddAddress.setVisibility(View.GONE);
                    addAddress.setVisibility(View.GONE);
                }
                addressesAdapter.notifyDataSetChanged();
            }
        }).run();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address added from the domain's locations is stored and made current: the list is
        // loaded again, which shows it and marks it selected.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_ADDRESS) getAddresses();
        if (resultCode == RESULT_OK && requestCode == AddressesAdapter.REQUEST_EDIT_ADDRESS) {
            if (data.hasExtra("deleted_address_id")) {
                int id = (data.getIntExtra("deleted_address_id", 0));
                // The returned id must be present in addresses, because the scan has no end bound.
                int index = 0;
                // Find the position of the address with the matching id
                for (; addresses.get(index).getId() != id; index++) ;
                addresses.remove(index);
                addressesAdapter.notifyDataSetChanged();
            } else if (data.hasExtra("edited_address")) {
                Address editedAddress = (Address) data.getSerializableExtra("edited_address");
                int index = 0;
                // The edited copy replaces the old entry but is added at the end: with ids 1, 2, 3
                // and address 2 edited, the list becomes 1, 3, 2.
                for (; addresses.get(index).getId() != editedAddress.getId(); index++) ;
                addresses.remove(index);
                addresses.add(editedAddress);
                addressesAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.choose_address), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_choose_address;
    }
}
