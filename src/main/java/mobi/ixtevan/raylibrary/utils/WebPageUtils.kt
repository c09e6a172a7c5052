/*
 * Starts an ACTION_VIEW intent for the URL and turns a missing handler into a short error toast.
 */
package mobi.ixtevan.raylibrary.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import mobi.ixtevan.raylibrary.R

/**
 * Opens the URL in the browser; tells the user when no app can open it.
 */
fun openWebPage(url: String, context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
    if (context !is android.app.Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, context.getString(R.string.an_error_has_occurred), Toast.LENGTH_SHORT).show()
    }
}
