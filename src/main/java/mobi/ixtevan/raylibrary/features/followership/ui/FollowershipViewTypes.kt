/*
 * Two distinct ints so list rows can be told apart by type.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

/** Row types of the followership list. */
const val ITEM_VIEW_TYPE_LOADER = 0
const val ITEM_VIEW_TYPE_FOLLOWERSHIP = 1
