/*
 * Lists the proofs of payment attached to the invoice held by the activity-scoped
 * InvoiceDetailsViewModel and lets the user upload another. An upload goes from the picker to the
 * pickFile callback and then to ProofsOfPaymentViewModel.uploadProof. The stored document comes
 * back through uploaded, is added to the shared invoice via updateProofsList, and the list is
 * rebuilt from that invoice. The list is read rather than observed, so it refreshes only when the
 * view is created and after an upload.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentProofsOfPaymentBinding
import mobi.ixtevan.raylibrary.features.invoices.model.AttachmentStatus
import mobi.ixtevan.raylibrary.features.invoices.model.PaymentProof
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsViewModel
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Proofs of payment of the invoice open in the details screen, with their review status, and an
 * upload button that sends a picked file as a new proof.
 */
@AndroidEntryPoint
class ProofsOfPaymentFragment : Hilt_ProofsOfPaymentFragment<ProofsOfPaymentViewModel>() {

    /**
     * Fragment-scoped, so a pending upload's result belongs to this screen; the invoice itself
     * comes from the activity-scoped detailsViewModel.
     */
    override val viewModel: ProofsOfPaymentViewModel by viewModels()
    private val detailsViewModel: InvoiceDetailsViewModel by activityViewModels()
    private lateinit var binding: FragmentProofsOfPaymentBinding
    private val adapter = ProofsAdapter()

    /**
     * Registered as a field initializer because the result launcher has to exist before the
     * fragment is started.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val invoiceId = detailsViewModel.invoice.value?.id ?: return@registerForActivityResult
        // With no invoice loaded, the pick is dropped; a null uri means the picker closed without
        // a choice.
        if (uri != null) viewModel.uploadProof(invoiceId, uri)
    }

    /**
     * This screen opens on its own over the container, so unlike the pager pages it supplies a
     * MAIN toolbar with the proofs title.
     */
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.a6_proofs_of_payment), RayToolbar.Type.MAIN, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProofsOfPaymentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.proofsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.proofsRecycler.adapter = adapter
        binding.uploadBtn.setOnClickListener { pickFile.launch("*/*") }
        showProofs()
        // A null value is ignored; a stored document is merged into the shared invoice first, so
        // showProofs then reads a list that already contains it.
        viewModel.uploaded.observe(viewLifecycleOwner) { document ->
            document ?: return@observe
            detailsViewModel.updateProofsList(document)
            showProofs()
        }
    }

    private fun showProofs() {
        val proofs = detailsViewModel.invoice.value?.paymentProofs.orEmpty()
        adapter.submit(proofs)
        binding.noDataText.visibility = if (proofs.isEmpty()) View.VISIBLE else View.GONE
    }

    private class ProofsAdapter : RecyclerView.Adapter<ProofsAdapter.ProofViewHolder>() {
        private val proofs = mutableListOf<PaymentProof>()

        fun submit(list: List<PaymentProof>) {
            proofs.clear()
            proofs.addAll(list)
            notifyDataSetChanged()
        }

        class ProofViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * simple_list_item_2 supplies text1 and text2; requireViewById throws if either were
             * missing.
             */
            val name: TextView = ViewCompat.requireViewById(view, android.R.id.text1)
            val status: TextView = ViewCompat.requireViewById(view, android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProofViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun getItemCount() = proofs.size

        override fun onBindViewHolder(holder: ProofViewHolder, position: Int) {
            val proof = proofs[position]
            holder.name.text = proof.fileName
            // The enum constant's name is lowercased and its underscores become spaces, so a
            // constant named ABC_DEF shows as abc def.
            val status = AttachmentStatus.fromInt(proof.status).name.lowercase().replace('_', ' ')
            // A non-blank rejectionReason is appended after a colon, as in abc def: reason text; a
            // null or blank one shows the status alone.
            holder.status.text = if (proof.rejectionReason.isNullOrBlank()) status else "$status: ${proof.rejectionReason}"
        }
    }
}
