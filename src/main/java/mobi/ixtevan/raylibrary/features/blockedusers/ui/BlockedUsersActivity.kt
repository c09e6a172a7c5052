/*
 * Hosts the blocked-users screen: it supplies the activity layout, returns no toolbar config of
 * its own, and places a new BlockedUsersFragment in onCreate.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui

import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import mobi.ixtevan.raylibrary.R

@AndroidEntryPoint
class BlockedUsersActivity : Hilt_BlockedUsersActivity() {
    override fun getContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_blocked_users
    }

    override fun toolbarConfig(): Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(BlockedUsersFragment(), false, false, -1)
    }

}
