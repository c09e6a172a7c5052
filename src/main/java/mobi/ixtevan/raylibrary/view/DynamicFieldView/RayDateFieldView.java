/*
 * Date-only variant of RayGeneralDateFieldView. It builds only the date picker and formats the
 * date as day, short month and year. It stores the picked day at midnight, in seconds.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;

/**
 * A date field: tapping the input opens a date picker; the value is the day's start in epoch
 * seconds.
 */
public class RayDateFieldView extends RayGeneralDateFieldView {

    public RayDateFieldView(Context context, TextField textField, boolean isEditable, boolean showIcons, boolean isRequired) {
        super(context, textField, isEditable, showIcons, isRequired);
    }

    @Override
    protected void createDateAndTimePickers(Context context) {
        createDatePicker(context);
        // Relies on createDatePicker having set datePickerDialog before the listener can fire.
        editText.setOnClickListener(v -> datePickerDialog.show());
    }

    @Override
    protected SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = getCalendar();
        // clear() wipes leftover fields such as milliseconds, so the value is exactly midnight of
        // the picked day; monthOfYear is 0-based in both DatePicker and Calendar.
        calendar.clear();
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        selectedDate = calendar.getTimeInMillis() / 1000;
        editText.setText(getDateFormat().format(calendar.getTime()));
    }
}
