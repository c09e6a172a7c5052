/*
 * Shows the details of one leased or marketplace unit. setUnit stores the unit and mode,
 * onViewAttached stores the view, and onViewStarted then pushes everything to the view in one
 * pass. Images and attachments are merged with the unit's entries first and the building's after.
 * The unit, building, attachments and pricing sections come from small builders that read the
 * stored unit and string resources through the Context. The address is the one value delivered
 * later: Geocoder resolves it on a background thread and the result is posted back to the main
 * thread. onViewAttached has to run before onViewStarted, and without setUnit starting does
 * nothing.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionViewContent;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Building;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit;

public class UnitBuildingPresenterImpl implements  UnitBuildingContract.Presenter{

    private UnitBuildingContract.View view;
    private final Context context;

    private UserUnit unit;
    /**
     * Defaults to false, so pricing is skipped until setUnit passes true.
     */
    private boolean isMarketplaceMode = false;

    @Inject
    public UnitBuildingPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setUnit(UserUnit unit, boolean isMarketplaceMode) {
        this.unit = unit;
        this.isMarketplaceMode = isMarketplaceMode;
    }

    @Override
    public void onViewAttached(UnitBuildingContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
        // With no unit nothing is pushed to the view, not even empty sections.
        if (unit == null){
            return;
        }

        Building building = unit.getBuilding();

        //set images
        List<MediaSliderItem> sliderItems = new ArrayList<>(unit.getImages());
        // Building images follow the unit's, so the slider shows the unit first. A missing
        // building or a null image list adds nothing.
        if (building != null && building.getImages() != null){
            sliderItems.addAll(building.getImages());
        }
        view.setSliderImages(sliderItems);

        //set unit content
        view.setUnitInfoContent(getUnitContent());

        // set building content
        view.setBuildingInfoContent(getBuildingContent());

        //set documents content
        List<Attachment> attachmentList = new ArrayList<>();

        //add attachments for the unit
        List<Attachment> unitAttachments = unit.getAttachments();
        if (unitAttachments != null){
            attachmentList.addAll(unitAttachments);
        }

        //add attachments for the building
        if (building != null){
            // Same order as the images: unit attachments first, then building attachments, with
            // null lists skipped. The list can be empty but is never null.
            List<Attachment> buildingAttachments = building.getAttachments();
            if (buildingAttachments != null){
                attachmentList.addAll(buildingAttachments);
            }
        }

        // The header block is built independently of the list, so the attachments header is sent
        // even when the list is empty.
        view.setAttachmentsList(attachmentList, getAttachmentsContent());

        //building address
        if (building != null){
            // May be null when geocoding fails or finds nothing. Geocoding may reach the network,
            // so it runs off the main thread and the address is shown on the main thread.
            new Thread(() -> {
                // Runs on the new thread. The value is null when geocoding finds nothing or
                // throws.
                String addressStr = getBuildingAddress(building);
                // Posting to the main looper moves the view call back onto the UI thread. As a
                // result, it normally lands after the setPricingContent call below.
                new Handler(Looper.getMainLooper()).post(() -> view.setAddress(addressStr));
            }).start();
        }

        // Set pricing content if in marketplace mode
        view.setPricingContent(getPricingContent());
    }

    private TitleWithActionsViewContent getUnitContent(){
        TitleWithActionsViewContent content = new TitleWithActionsViewContent();
        content.setTitle(context.getString(R.string.unit_info));

        List<ActionViewContent> actionViewContents = new ArrayList<>();

        //unit size
        String sizeHeader = context.getString(R.string.size);
        // Joins the raw values with a space, e.g. area 120 and unit "m2" give "120 m2".
        String sizeValue = unit.getArea() + " " + unit.getAreaUnit();
        actionViewContents.add(new ActionViewContent(sizeHeader, sizeValue));

        //unit floor
        String floorHeader = context.getString(R.string.floor);
        String floorValue = unit.getFloor();
        actionViewContents.add(new ActionViewContent(floorHeader, floorValue));

        // unit capacity / rooms
        if (unit.getCapacity() >= 0) {
            // Reached only for a capacity of 0 or more, so a negative capacity hides the row. Type
            // 2 picks the rooms label and any other type picks the bedrooms label, e.g. capacity 3
            // with type 1 shows the bedrooms label with "3".
            String capacityHeader = new MarketplaceUnit(unit).getUnitType() == 2
                    ? context.getString(R.string.number_of_rooms)
                    : context.getString(R.string.number_of_bedrooms);
            String capacityValue = String.valueOf(unit.getCapacity());
            actionViewContents.add(new ActionViewContent(capacityHeader, capacityValue));
        }

        content.setActions(actionViewContents);
        return content;
    }

    private TitleWithActionsViewContent getBuildingContent(){

        // Without a building the view receives null for this section.
        if (unit.getBuilding() == null){
            return null;
        }

        TitleWithActionsViewContent content = new TitleWithActionsViewContent();
        content.setTitle(context.getString(R.string.building_info));

        List<ActionViewContent> actionViewContents = new ArrayList<>();

        //name
        if (!TextUtils.isEmpty(unit.getBuilding().getName())) {
            // TextUtils.isEmpty is true for both null and "", so the name row is left out in
            // either case.
            String nameHeader = context.getString(R.string.name);
            String nameValue = unit.getBuilding().getName();
            actionViewContents.add(new ActionViewContent(nameHeader, nameValue));
        }

        //floors
        String floorHeader = context.getString(R.string.number_of_floors);
        // The floor-count row is added whenever a building exists, even if the name row was
        // skipped.
        String floorValue = String.valueOf(unit.getBuilding().getNumberOfFloors());
        actionViewContents.add(new ActionViewContent(floorHeader, floorValue));

        content.setActions(actionViewContents);
        return content;
    }

    private TitleWithActionsViewContent getAttachmentsContent(){
        TitleWithActionsViewContent content = new TitleWithActionsViewContent();
        content.setTitle(context.getString(R.string.attachments));

        List<ActionViewContent> actionViewContents = new ArrayList<>();

        //make the attachments click open the attachments list
        String actionTitle = context.getString(R.string.attachments);
        // A single clickable row, marked by true. The string key identifies the action to whatever
        // handles the click, so a change here has to be matched there.
        actionViewContents.add(new ActionViewContent(actionTitle, true, "ACTION_OPEN_ATTACHMENTS"));

        content.setActions(actionViewContents);
        return content;
    }

    private String getBuildingAddress(Building building){

        try {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(context, Locale.getDefault());
            // Asks for at most one result for the building's coordinates. An IOException or
            // out-of-range coordinates end up in the catch below.
            addresses = geocoder.getFromLocation(building.getLatitude(), building.getLongitude(), 1);

            if (addresses != null && !addresses.isEmpty()){
                // Only the first address line of the first match is used.
                return addresses.get(0).getAddressLine(0);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Reached on a null or empty result and after any exception.
        return null;
    }

    private TitleWithActionsViewContent getPricingContent() {
        if (!isMarketplaceMode) {
            return null;
        }

        // In marketplace mode the unit passed to setUnit has to be a MarketplaceUnit, or this cast
        // throws ClassCastException.
        MarketplaceUnit marketplaceUnit = (MarketplaceUnit) unit;
        TitleWithActionsViewContent content = new TitleWithActionsViewContent();
        content.setTitle(context.getString(R.string.pricing));

        List<ActionViewContent> actionViewContents = new ArrayList<>();

        // Daily rate
        if (marketplaceUnit.getDailyPrice() != null) {
            String dailyHeader = context.getString(R.string.daily_rate);
            // Joins price and currency with a space, e.g. 45 and "EUR" give "45 EUR". Each rate
            // row appears only when its price is non-null.
            String dailyValue = marketplaceUnit.getDailyPrice() + " " + marketplaceUnit.getCurrency();
            actionViewContents.add(new ActionViewContent(dailyHeader, dailyValue));
        }

        // Monthly rate
        if (marketplaceUnit.getMonthlyPrice() != null) {
            String monthlyHeader = context.getString(R.string.monthly_rate);
            String monthlyValue = marketplaceUnit.getMonthlyPrice() + " " + marketplaceUnit.getCurrency();
            actionViewContents.add(new ActionViewContent(monthlyHeader, monthlyValue));
        }

        // With neither price set, the view gets null instead of an empty pricing section.
        if (actionViewContents.isEmpty()) {
            return null;
        }

        content.setActions(actionViewContents);
        return content;
    }

    @Override
    public void onViewStopped() {}
}
