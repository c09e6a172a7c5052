/*
 * Shared base for text rows whose value is a moment stored as seconds since the epoch in the
 * inherited valueField. The inherited init runs inside the super constructor and calls the
 * overridden showEditText or showTextValue, which parse valueField and render it with the
 * subclass's getDateFormat. Only after that is the edit box made non-focusable and the subclass
 * asked to build its pickers. getFieldValue returns the raw seconds while editing and the
 * formatted text otherwise.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;
import mobi.ixtevan.raylibrary.object.FieldValue;

public abstract class RayGeneralDateFieldView extends RayTextFieldView implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    protected long selectedDate;
    protected DatePickerDialog datePickerDialog;
    protected TimePickerDialog timePickerDialog;

    public RayGeneralDateFieldView(Context context, TextField textField, boolean isEditable, boolean showIcons, boolean isRequired) {
        super(context, textField, isEditable, showIcons, isRequired);

        // Stops the user typing into the box; its text is set only from code.
        editText.setFocusable(false);

        createDateAndTimePickers(context);
    }

    protected void createDatePicker(Context context) {
        Calendar newCalendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(context, this, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    protected void createTimePicker(Context context) {
        // Starts at 00:00 in 12-hour mode, whereas the date picker starts at today.
        timePickerDialog = new TimePickerDialog(context, this, 0, 0, false);
    }

    @Override
    public FieldValue getFieldValue() {
        ArrayList<String> fieldValue = new ArrayList<>();

        if (isEditable && !textField.isAdmin()) {
            fieldValue.add(getValue());
        } else {
            // Display-mode and admin rows report the formatted date text, not the number.
            if (valueField != null && !valueField.isEmpty()) {
                fieldValue.add(getTimeValue());
            } else {
                fieldValue.add("");
            }
        }

        return new FieldValue(textField.getFieldId(), fieldValue);
    }

    /**
     * While editing with nothing picked (selectedDate still 0) the stored string comes back
     * unchanged; otherwise selectedDate is returned, e.g. 90 becomes "90".
     */
    private String getValue() {
        if (isEditable && selectedDate == 0) {
            if (valueField != null && !valueField.isEmpty()) {
                return valueField;
            } else {
                return "";
            }
        }
        return String.valueOf(selectedDate);
    }

    @Override
    public void showTextValue() {
        valueTextView.setVisibility(VISIBLE);

        if (valueField != null && !valueField.isEmpty()) {

            valueTextView.setText(getTimeValue());
        } else {
            valueTextView.setText(getResources().getString(R.string.not_available));
        }
    }

    @Override
    public void showEditText() {
        editText.setVisibility(VISIBLE);

        if (valueField != null && !valueField.isEmpty()) {
            // valueField may have a fractional part; it is truncated to whole seconds.
            selectedDate = (long) Double.parseDouble(valueField);

            editText.setText(getTimeValue());
        } else {
            editText.setHint(textField.getPlaceHolder());
        }
    }

    private String getTimeValue() {

        Calendar calendar = Calendar.getInstance();
        // Seconds are converted to milliseconds, e.g. "1.5" becomes 1500 ms. The fraction is
        // allowed here; showEditText truncates it to whole seconds.
        calendar.setTimeInMillis((long) (Double.parseDouble(valueField) * 1000));

        Date date = calendar.getTime();

        return getDateFormat().format(date);
    }

    /**
     * Returns a new instance at the current time on each call, not the row's selected date.
     */
    public Calendar getCalendar() {
        return Calendar.getInstance();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

    }

    protected abstract void createDateAndTimePickers(Context context);

    protected abstract SimpleDateFormat getDateFormat();
}
