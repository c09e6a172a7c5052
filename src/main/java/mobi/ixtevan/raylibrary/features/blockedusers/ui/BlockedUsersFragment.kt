/*
 * Fragment for the blocked-users list. It wires the adapter and pull-to-refresh to the injected
 * presenter, and it implements the adapter's Callback to page and unblock. The presenter is
 * attached in onAttach, started in onViewCreated and on each refresh, and stopped in
 * onDestroyView. The fragment asks the user to confirm an unblock, and the presenter reports back
 * through notifyUserUnblocked, which removes the row.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.databinding.FragmentBlockedUsersBinding
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockedUserWrapper
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class BlockedUsersFragment : Hilt_BlockedUsersFragment(), BlockedUsersAdapter.Callback {

    private var _binding: FragmentBlockedUsersBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: BlockedUsersPresenterImpl

    /**
     * Created with the fragment, so it outlives a destroyed view, and it is set on each new
     * recycler in onViewCreated.
     */
    private val adapter = BlockedUsersAdapter(this)

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(
            R.string.blocked_users,
            RayToolbar.Type.MAIN,
            true
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentBlockedUsersBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.adapter = adapter
        binding.recycler.addCustomItemDecoration()
        binding.recycler.setHasFixedSize(true)
        // Hides the spinner at once and reloads through onViewStarted, the same call the first
        // load uses.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.onViewStarted()
        }

        presenter.onViewStarted()

    }

    /**
     * Attaching here runs before onViewCreated, so the presenter already has its view when
     * onViewStarted is called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    /**
     * The binding is cleared before the presenter stops, so getRecycler throws if the presenter
     * reaches the recycler after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        presenter.onViewStopped()
    }

    override fun getRecycler(): RecyclerWithLoaderView = binding.recycler

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

    /**
     * Unblocks only after the positive button is pressed; cancel does nothing. It passes
     * blockedUserId, the same id that removeUser matches when notifyUserUnblocked comes back.
     */
    override fun unblockUser(blockedUser: BlockedUserWrapper) {
        DialogUtils.showConfirmationWithNegativeBtnDialog(
            context,
            getString(R.string.unblock_user),
            getString(R.string.feed__unblock_user_message_v1, blockedUser.displayName),
            getString(R.string.unblock_user),
            { presenter.unblockUser(blockedUser.blockedUserId) },
            getString(R.string.cancel),
            null
        )
    }

    override fun notifyUserUnblocked(unblockedUserId: Int) {
        adapter.removeUser(unblockedUserId)
    }

}
