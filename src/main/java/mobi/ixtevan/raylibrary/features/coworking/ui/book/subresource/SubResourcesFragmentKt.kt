/*
 * Keys shared by SubResourcesFragment for its argument bundle and for the fragment result that
 * returns the chosen sub-resource.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource

const val SUBRESOURCE_REQUEST_KEY = "subresource_request_key"
const val SUBRESOURCE_REQUEST_BUNDLE = "subresource_request_bundle"

const val ARG_SUB_RESOURCE = "arg_sub_resource"
const val ARG_START_DATE = "arg_start_date"
const val ARG_END_DATE = "arg_end_date"
const val ARG_ITERATIONS = "arg_iterations"
