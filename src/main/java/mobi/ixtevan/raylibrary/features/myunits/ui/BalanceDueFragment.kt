/*
 * Shows one unit balance on its own screen. newInstance stores the balance in the arguments
 * bundle, and onCreate reads it back. onCreateView hands the balance to the layout's data binding.
 * onViewCreated sets the toolbar title, which needs the binding that onCreateView has already
 * inflated.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentBalanceDueBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Key shared by newInstance and onCreate; both must use it for the balance to come back.
 */
private const val ARG_BALANCE = "arg_balance"

/**
 * One balance a unit owes: what it is for, the amount and when it is due.
 */
class BalanceDueFragment : Fragment() {

    private lateinit var binding: FragmentBalanceDueBinding
    /**
     * Null when the fragment has no arguments or the stored value is not a UnitBalance; the layout
     * then gets null.
     */
    private var balance: UnitBalance? = null

    companion object {
        @JvmStatic
        fun newInstance(balance: UnitBalance) = BalanceDueFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_BALANCE, balance) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        balance = arguments?.let {
            // From Tiramisu on, the typed getParcelable is used. Older versions read the value
            // untyped, and the as? cast turns any other type into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_BALANCE, UnitBalance::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_BALANCE) as? UnitBalance
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBalanceDueBinding.inflate(inflater, container, false)
        binding.unitBalance = balance
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupHeader(
            requireActivity(),
            ToolbarConfig(getString(R.string.a6_balance_due), RayToolbar.Type.MAIN, true)
        )
    }
}
