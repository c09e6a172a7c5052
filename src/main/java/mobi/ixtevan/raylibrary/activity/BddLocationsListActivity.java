/*
 * Shows a list of address locations passed in by the caller, lets the user pick one, and returns
 * the index of the pick. preGUI reads the extras, GUI binds the list view and sets the Done
 * action, and postGUI builds the adapter from the extras, so the adapter holds both the starting
 * selection and the current one. The returned index refers to the list the caller sent, so the
 * caller looks the location up in its own copy.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.AddressesLocationsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.AddressLocation;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class BddLocationsListActivity extends RayBaseActivity {

    private RecyclerView locationsListRecyclerView;
    private ArrayList<AddressLocation> locationsList;
    private AddressesLocationsAdapter addressesAdapter;
    /**
     * Row marked as selected when the screen opens; it stays 0 when the caller sends no
     * "selected_position" extra.
     */
    public int selectedPosition;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        if (getIntent().hasExtra("selected_position"))
            selectedPosition = getIntent().getIntExtra("selected_position", 0);
        // The list arrives as a Serializable extra under "locations_list", and postGUI builds the
        // adapter from it.
        locationsList = (ArrayList<AddressLocation>) getIntent().getSerializableExtra("locations_list");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        locationsListRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_locations_list);

        // Done returns RESULT_OK with the adapter's current selection, for example index 2 after
        // the user taps the third row.
        toolbar.setRightText(getString(R.string.done), false, view -> {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            returnIntent.putExtra("selected_position", addressesAdapter.getSelectedPosition());
            finish();
        });
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        addressesAdapter = new AddressesLocationsAdapter(selectedPosition, locationsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        locationsListRecyclerView.setLayoutManager(linearLayoutManager);
        locationsListRecyclerView.setAdapter(addressesAdapter);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.select_location), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_location_list;
    }
}
