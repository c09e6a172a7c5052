/*
 * Time-only variant of the general date field. A tap on the input opens the time dialog. The
 * chosen hour and minute are written onto the shared calendar, stored as whole epoch seconds and
 * shown in 12-hour form.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;

/**
 * A time field: tapping the input opens a time picker; the value is that time today in epoch
 * seconds.
 */
public class RayTimeFieldView extends RayGeneralDateFieldView {

    public RayTimeFieldView(Context context, TextField textField, boolean isEditable, boolean showIcons, boolean isRequired) {
        super(context, textField, isEditable, showIcons, isRequired);
    }

    @Override
    protected void createDateAndTimePickers(Context context) {
        createTimePicker(context);
        // The listener reads timePickerDialog on each tap, so createTimePicker must run before
        // this is wired.
        editText.setOnClickListener(v -> timePickerDialog.show());
    }

    @Override
    protected SimpleDateFormat getDateFormat() {
        // Twelve-hour clock with an AM/PM marker in the device locale, so 14:30 shows as 02:30 PM
        // in an English locale.
        return new SimpleDateFormat("hh:mm a", Locale.getDefault());
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Calendar calendar = getCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so the stored value falls exactly on the picked
        // minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        selectedDate = calendar.getTimeInMillis() / 1000;
        editText.setText(getDateFormat().format(calendar.getTime()));
    }
}
