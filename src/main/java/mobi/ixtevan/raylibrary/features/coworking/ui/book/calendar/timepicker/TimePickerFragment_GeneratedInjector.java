/*
 * Hilt_TimePickerFragment.inject casts its component to this and calls it once, on the first
 * attach.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker;

/**
 * Injects dependencies into a TimePickerFragment instance; implemented by the fragment component.
 */
public interface TimePickerFragment_GeneratedInjector {
  void injectTimePickerFragment(TimePickerFragment timePickerFragment);
}
