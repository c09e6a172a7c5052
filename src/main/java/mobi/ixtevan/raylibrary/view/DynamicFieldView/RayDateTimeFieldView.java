/*
 * Date-and-time variant of RayGeneralDateFieldView that chains two dialogs. A tap shows the date
 * picker, and onDateSet keeps the day in pickedDay and opens the time picker. onTimeSet then adds
 * the hour and minute and stores the result in seconds.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;

/**
 * A date and time field: the date picker, then the time picker; the value is the moment in epoch
 * seconds.
 */
public class RayDateTimeFieldView extends RayGeneralDateFieldView {

    /**
     * Holds the day between the two dialogs; it is null until a date has been picked.
     */
    private Calendar pickedDay;

    public RayDateTimeFieldView(Context context, TextField textField, boolean isEditable, boolean showIcons, boolean isRequired) {
        super(context, textField, isEditable, showIcons, isRequired);
    }

    @Override
    protected void createDateAndTimePickers(Context context) {
        createDatePicker(context);
        createTimePicker(context);
        // Only the date dialog opens on tap; the time dialog is reached through onDateSet.
        editText.setOnClickListener(v -> datePickerDialog.show());
    }

    @Override
    protected SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        pickedDay = getCalendar();
        pickedDay.clear();
        pickedDay.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        timePickerDialog.show();
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // If no day was picked, the time is applied to a fresh calendar from getCalendar.
        Calendar calendar = pickedDay != null ? pickedDay : getCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // e.g. on a day with no clock change, 14:30 gives the picked day's midnight value plus
        // 52200 seconds, since seconds and milliseconds are zero.
        selectedDate = calendar.getTimeInMillis() / 1000;
        editText.setText(getDateFormat().format(calendar.getTime()));
    }
}
