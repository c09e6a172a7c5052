package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker

/**
 * These are the argument and fragment-result keys shared between the picker and its caller.
 */
const val ARG_SELECTED_DATE = "arg_selected_date"
const val ARG_PREV_SELECTED_TIME = "arg_prev_selected_time"
const val EVENT_REQUEST_KEY = "event_request_key"
const val EVENT_REQUEST_BUNDLE = "event_request_bundle"
