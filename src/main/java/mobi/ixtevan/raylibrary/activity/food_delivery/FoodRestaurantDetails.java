/*
 * Shows the details of one restaurant passed in through the launching Intent, then lets the user
 * open its menu, website, dialer or map. preGUI copies the restaurant's fields and parses its
 * opening-hours JSON into TimeOpening entries. GUI binds the layout views, and postGUI fills them
 * in. postGUI reads state that both earlier steps set, so it must run after them. The opening
 * hours appear as a collapsed header for the active day and an expandable list of all days, and
 * one shared listener switches between the two.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.object.TimeOpening;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.SmallStarsDisplay;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONException;

public class FoodRestaurantDetails extends RayBaseActivity {

    private String restaurantImage, restaurantName, foodType, minimumOrder, deliveryFee, location,
            website, phoneNumber, currency, descriptionValue;
    private double ratingAverage;
    private int ratingCount;
    private Restaurant restaurant;
    /**
     * Filled in preGUI and read in postGUI; its order is the row order of the week-day list.
     */
    private ArrayList<TimeOpening> timeOpening = new ArrayList<>();

    //views
    private HeaderImageView imageField;
    private FFTextView nameField, foodTypeField, averageField, ratingCountField, minimumOrderField
            , deliveryFeeField, locationField, webField, phoneField, activeDayLabel,
            activeHoursLabel, description, descriptionTitle;
    private LinearLayout activeDay, weekDaysLayout;
    private ImageView daysArrow, webIcon, phoneIcon, locationIcon;
    private SmallStarsDisplay ratingStars;
    private View locationSeparator, webSeparator;
    /**
     * Running arrow rotation in degrees; each toggle adds 180, so it goes 0, 180, 360 and flips
     * the arrow each time.
     */
    private int angle;
    private ConstraintLayout orderMenu;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        // The caller must supply a Restaurant under the "restaurant" key, because every field
        // below is read from it; the order button forwards this same object under the same key.
        restaurant = (Restaurant) getIntent().getSerializableExtra("restaurant");
        restaurantImage = restaurant.getImageUrl();
        restaurantName = restaurant.getName();
        foodType = restaurant.getFoodType();
        ratingAverage = restaurant.getRatingAverage();
        ratingCount = restaurant.getRatingCount();
        minimumOrder = restaurant.getMinimumOrder();
        deliveryFee = restaurant.getDeliveryFee();
        location = restaurant.getLocationName();
        website = restaurant.getWebsiteLink();
        phoneNumber = restaurant.getPhone();
        currency = restaurant.getCurrencyType();
        descriptionValue = restaurant.getDescription();


        try {
            // The opening hours arrive as a JSON array string with one object per day. If parsing
            // fails part way, the entries added so far stay and the rest are skipped, so the week
            // list shows fewer rows.
            JSONArray days = new JSONArray(restaurant.getTimeOpening());
            for (int i = 0; i < days.length(); i++) {
                timeOpening.add(new TimeOpening(days.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.order_food),
                RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_food;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        imageField = findViewById(R.id.imageView_header);
        nameField = findViewById(R.id.textView_title);
        foodTypeField = findViewById(R.id.textView_info);
        ratingStars = findViewById(R.id.starsDisplay);
        averageField = findViewById(R.id.textView_average);
        ratingCountField = findViewById(R.id.textView_rating_count);
        minimumOrderField = findViewById(R.id.textView_minimum_order_value);
        deliveryFeeField = findViewById(R.id.textView_delivery_fee_value);
        ratingCountField = findViewById(R.id.textView_rating_count);
        locationField = findViewById(R.id.textView_location);
        locationSeparator = findViewById(R.id.separator_location);
        webField = findViewById(R.id.textView_web);
        webSeparator = findViewById(R.id.separator_web);
        phoneField = findViewById(R.id.textView_phone);
        activeDay = findViewById(R.id.layout_active_day);
        activeDayLabel = findViewById(R.id.textView_day);
        activeHoursLabel = findViewById(R.id.textView_open_hours);
        weekDaysLayout = findViewById(R.id.layout_week_days);
        daysArrow = findViewById(R.id.imageView_arrow);
        description = findViewById(R.id.description);
        descriptionTitle = findViewById(R.id.description_title);
        orderMenu = findViewById(R.id.footer);
        webIcon = findViewById(R.id.web_icon_image);
        phoneIcon = findViewById(R.id.phone_icon_image);
        locationIcon = findViewById(R.id.location_icon_image);

        }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Marks the collapsed header as selected so that its selected-state styling applies.
        activeDay.setSelected(true);

        imageField.setImageUrl(restaurantImage);
        nameField.setText(restaurantName);
        foodTypeField.setText(foodType);
        // The stars take the truncated value before it is rounded below, so 4.87 gives 4 stars
        // while the text shows 4.9 (4.87 × 10 = 48.7, rounded to 49, divided by 10.0).
        ratingStars.setValue((int) ratingAverage);
        ratingAverage =  Math.round(ratingAverage * 10) / 10.0;
        averageField.setText(String.valueOf(ratingAverage));
        ratingCountField.setText("(" + ratingCount + ")");
        // minimumOrder and deliveryFee must hold numeric text, because Double.parseDouble throws
        // on null or non-numeric input and nothing here catches it.
        minimumOrderField.setText(currency + " " + S.prefs.getFormatterPrice(currency, Double.parseDouble(minimumOrder)) + "- ");
        deliveryFeeField.setText(currency + " " + S.prefs.getFormatterPrice(currency, Double.parseDouble(deliveryFee)));
        locationField.setText(location);
        webField.setText(website);
        phoneField.setText(phoneNumber);

        if (descriptionValue != null && !descriptionValue.isEmpty()) {
            descriptionTitle.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);
            description.setText(descriptionValue);
        } else {
            descriptionTitle.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
        }

        // phoneNumber, location and website must be non-null here. An empty value hides its text
        // and icon, and for location and website also the separator.
        if (phoneNumber.equals("")) {
            phoneField.setVisibility(View.GONE);
            phoneIcon.setVisibility(View.GONE);
        }

        if (location.equals("")) {
            locationField.setVisibility(View.GONE);
            locationIcon.setVisibility(View.GONE);
            locationSeparator.setVisibility(View.GONE);
        }

        if (website.equals("")) {
            webField.setVisibility(View.GONE);
            webIcon.setVisibility(View.GONE);
            webSeparator.setVisibility(View.GONE);
        }

        // All three views share one listener, so a tap on the header, the expanded list or the
        // arrow has the same effect.
        activeDay.setOnClickListener(toggleWeekDaysListener);
        weekDaysLayout.setOnClickListener(toggleWeekDaysListener);
        daysArrow.setOnClickListener(toggleWeekDaysListener);


        orderMenu.setOnClickListener(view -> {
            Intent intent = new Intent(this, OrderMenuActivity.class);
            intent.putExtra("restaurant", restaurant);
            startActivity(intent);
        });

        webField.setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(website));
            startActivity(i);
        });

        phoneField.setOnClickListener(view -> {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            Uri uri = Uri.parse("tel:" + phoneNumber);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        });

        locationField.setOnClickListener(view -> {
            // The coordinates go into the map query as "latitude,longitude", for example
            // q=40.1,-3.5.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?q=" + restaurant.getLatitude() + "," + restaurant.getLongitude()));
            mContext.startActivity(intent);
        });


        // Each TimeOpening becomes one inflated row, appended to the week list in list order. The
        // active entry also fills the collapsed header.
        for (int i = 0; i < timeOpening.size(); i++) {
            String day = TimeOpening.getDayByValue(timeOpening.get(i).getDayValue());
            String formattedHours = "";
            try {
                // Open and close times must be numeric strings in the same form that the fallback
                // below passes from System.currentTimeMillis(). They are formatted like "9:00 AM -
                // 10:30 PM". If either does not parse, formattedHours stays empty and the day is
                // shown as closed.
                formattedHours = S.utils.getFormattedTimeString(Long.parseLong(timeOpening.get(i).getOpenTime()), "h:mm a") + " - " + S.utils.getFormattedTimeString(Long.parseLong(timeOpening.get(i).getCloseTime()), "h:mm a");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_week_day, null);
            if (timeOpening.get(i).isActive()) {
                // An active day with no usable hours shows the closed text, and both its day and
                // hours labels take the error colour.
                if (formattedHours.equals("")) {
                    activeHoursLabel.setText(getResources().getString(R.string.closed));
                    activeHoursLabel.setTextColor(MaterialColors.getColor(activeHoursLabel, R.attr.colorError));
                    activeDayLabel.setTextColor(MaterialColors.getColor(activeDayLabel, R.attr.colorError));
                } else {
                    activeHoursLabel.setText(formattedHours);
                }

                activeDayLabel.setText(day);
                view.setSelected(true);
                view.setSelected(true);
            }

            ((FFTextView) view.findViewById(R.id.textView_day)).setText(day);

            // The row repeats the header's rule, with the closed text in the error colour whenever
            // the hours are empty.
            if (formattedHours.equals("")) {
                ((FFTextView) view.findViewById(R.id.textView_open_hours)).setText(getResources().getString(R.string.closed));
                ((FFTextView) view.findViewById(R.id.textView_open_hours)).setTextColor(MaterialColors.getColor(view, R.attr.colorError));
            } else {
                ((FFTextView) view.findViewById(R.id.textView_open_hours)).setText(formattedHours);
            }

            weekDaysLayout.addView(view);

        }

        // The header label stays empty only when no entry was active. It then shows today's
        // abbreviated weekday from the system clock, marked closed in the error colour.
        if (activeDayLabel.getText().toString().equals("")) {
            activeHoursLabel.setTextColor(MaterialColors.getColor(activeHoursLabel, R.attr.colorError));
            activeDayLabel.setTextColor(MaterialColors.getColor(activeHoursLabel, R.attr.colorError));
            activeDayLabel.setText(S.utils.getFormattedTimeString(System.currentTimeMillis(), "EEE"));
            activeHoursLabel.setText(getResources().getString(R.string.closed));
        }
    }

    private View.OnClickListener toggleWeekDaysListener = view -> toggleWeekDays();

    /**
     * The second line reads the visibility the first line just set, and that is what makes the
     * views alternate. With activeDay visible, the list becomes visible and the header becomes
     * invisible. On the next call the list becomes gone and the header becomes visible again.
     */
    private void toggleWeekDays() {
        weekDaysLayout.setVisibility((activeDay.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
        activeDay.setVisibility((weekDaysLayout.getVisibility() == View.VISIBLE) ? View.INVISIBLE : View.VISIBLE);
        angle += 180;
        // Rotating about the X axis flips the arrow vertically, not around its centre in the
        // plane.
        daysArrow.setRotationX(angle);

    }

}
