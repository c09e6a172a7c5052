/*
 * Shows a coworking floor plan as a zoomable image, an SVG string or page in a WebView, or a PDF.
 * newInstance packs the choice into arguments, and onCreate copies them into fields. onViewCreated
 * sets up the toolbar, and onResume picks the content: the image when an image URL exists,
 * otherwise the dynamic plan from the view model when it is enabled and dated, otherwise the
 * static URL. Whichever path runs shows and hides the shared loading indicator.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentFloorPlanBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.pdfutils.PDFManager
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class FloorPlanFragment : Hilt_FloorPlanFragment<FloorPlanViewModel>() {

    override val viewModel: FloorPlanViewModel by viewModels()

    /**
     * Assigned in onCreateView. Every helper reads it, so none of them may run before the view is
     * created.
     */
    private lateinit var _binding: FragmentFloorPlanBinding

    private var title: String? = null
    private var coworkingImageUrl: String? = null

    /**
     * Address of the static plan. Its suffix decides between the PDF view and the WebView.
     */
    private var staticFlourPlaneUrl: String? = null
    private var hasDynamicFloorPlan: Boolean? = null
    private var coworkingId: Int? = null
    private var startDate: String? = null
    private var endDate: String? = null

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_COWORKING_IMAGE_URL = "arg_coworking_image_url"
        private const val ARG_STATIC_FLOOR_PLAN_URL = "arg_static_flour_plan_url"
        private const val ARG_HAS_DYNAMIC_FLOOR_PLAN = "arg_has_dynamic_flour_plan"
        private const val ARG_COWORKING_ID = "arg_coworking_id"
        private const val ARG_START_DATE = "arg_start_date"
        private const val ARG_END_DATE = "arg_end_date"

        /**
         * Arguments for the floor-plan mode. No image URL is stored, so onResume takes the
         * setupFloorPlan path.
         */
        @JvmStatic
        fun newInstance(title: String? = null, coworkingId: Int, staticFloorPlanUrl: String?, hasDynamicFloorPlan: Boolean, startDate: String? = null, endDate: String? = null) =
            FloorPlanFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putInt(ARG_COWORKING_ID, coworkingId)
                    putString(ARG_STATIC_FLOOR_PLAN_URL, staticFloorPlanUrl)
                    putBoolean(ARG_HAS_DYNAMIC_FLOOR_PLAN, hasDynamicFloorPlan)
                    putString(ARG_START_DATE, startDate)
                    putString(ARG_END_DATE, endDate)
                }
            }

        /**
         * Arguments for the image mode. The coworking id, flag and date keys stay absent.
         */
        @JvmStatic
        fun newInstance(title: String, coworkingImageUrl: String?) =
            FloorPlanFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_COWORKING_IMAGE_URL, coworkingImageUrl)
                }
            }
    }

    override fun toolbarConfig(): Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For absent keys, getInt returns 0 and getBoolean returns false. After the image-mode
        // overload, coworkingId is therefore 0 and hasDynamicFloorPlan is false, not null.
        arguments?.let {
            coworkingImageUrl = it.getString(ARG_COWORKING_IMAGE_URL)
            staticFlourPlaneUrl = it.getString(ARG_STATIC_FLOOR_PLAN_URL)
            title = it.getString(ARG_TITLE)
            coworkingId = it.getInt(ARG_COWORKING_ID)
            hasDynamicFloorPlan = it.getBoolean(ARG_HAS_DYNAMIC_FLOOR_PLAN)
            startDate = it.getString(ARG_START_DATE)
            endDate = it.getString(ARG_END_DATE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloorPlanBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    private fun setupToolbar() {
        // A null title hides the toolbar entirely instead of showing an empty header.
        title?.let {
            _binding.toolbar.setupHeader(
                requireActivity(),
                ToolbarConfig(it, RayToolbar.Type.MAIN, true)
            )
            _binding.toolbar.setVisible()
        } ?: run {
            _binding.toolbar.setGone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the content is loaded again each time the fragment returns. A
        // non-null image URL wins over any floor-plan arguments.
        coworkingImageUrl?.let {
            loadGlideImage(it)
        } ?: run {
            setupFloorPlan()
        }
    }

    private fun loadGlideImage(imageUrl: String) {
        _binding.loadingProgress.setVisible()
        _binding.floorPlanImage.setVisible()
        _binding.floorPlanImage.maxZoom = 4f
        _binding.floorPlanImage.setGlideImageUrl(imageUrl, R.drawable.place_holder)
        _binding.loadingProgress.setGone()
    }

    private fun setupFloorPlan() {
        // Example: if the flag is true but endDate is null, the static plan is used.
        if (hasDynamicFloorPlan == true && startDate != null && endDate != null) {
            loadDynamicFloorPlan()
        } else {
            loadStaticFloorPlan()
        }
    }

    /**
     * Declared inner so it can reach _binding. It drives the loading indicator for both HTML data
     * and URL loads.
     */
    inner class CustomWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            _binding.loadingProgress.setVisible()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            _binding.loadingProgress.setGone()
            // Together with setBackgroundColor(TRANSPARENT) in setupWebView, this clears the
            // page's own background. It relies on JavaScript, which setupWebView enables before
            // loading.
            view?.loadUrl("javascript:(function() { document.body.style.backgroundColor = \"transparent\"; })()")
        }
    }

    private fun setupWebView(url: String? = null, data: String? = null) {
        // With nothing to load, the WebView is hidden and no client or settings are applied.
        if (url.isNullOrBlank() && data.isNullOrBlank()) {
            _binding.webView.setGone()
            return
        }
        _binding.webView.webViewClient = CustomWebViewClient()
        _binding.webView.settings.javaScriptEnabled = true
        // When both are given, data takes precedence and url is ignored.
        if (!data.isNullOrBlank()) {
            _binding.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
        } else if (!url.isNullOrBlank()) {
            _binding.webView.loadUrl(url)
        }
        _binding.webView.settings.setSupportZoom(true)
        _binding.webView.settings.builtInZoomControls = true
        _binding.webView.settings.displayZoomControls = false
        _binding.webView.settings.useWideViewPort = true
        _binding.webView.settings.loadWithOverviewMode = true
        _binding.webView.setBackgroundColor(Color.TRANSPARENT)
        _binding.webView.setVisible()
    }

    private fun loadDynamicFloorPlan() {
        _binding.loadingProgress.setVisible()
        // coworkingId must be set from the arguments in onCreate. Without arguments it stays null
        // and the !! throws.
        viewModel.getDynamicFloorPlan(
            coworkingId!!, startDate, endDate
        )
        // A non-blank result is loaded as HTML data, and the progress then hides in
        // onPageFinished. A null or blank result shows the placeholder image instead.
        viewModel.svgString.observe(viewLifecycleOwner) { svgString ->
            if (!svgString.isNullOrBlank()) {
                setupWebView(data = svgString)
            } else {
                _binding.floorPlanImage.setImageResource(R.drawable.place_holder)
                _binding.floorPlanImage.setVisible()
                _binding.loadingProgress.setGone()
            }
        }
    }

    private fun loadStaticFloorPlan() {
        // A null or blank URL makes this method change no views.
        if (!staticFlourPlaneUrl.isNullOrBlank()) {
            // The check is case-sensitive: "plan.pdf" goes to the PDF view, while "plan.PDF" goes
            // to the WebView.
            if (staticFlourPlaneUrl!!.endsWith("pdf")) {
                // The callbacks tie the loading indicator to the fetch, hiding it on both success
                // and error.
                PDFManager(_binding.idPDFView).fetchPDF(
                    staticFlourPlaneUrl!!,
                    beforeLoad = { _binding.loadingProgress.setVisible() },
                    afterSuccess = { _binding.loadingProgress.setGone() },
                    afterError = { _binding.loadingProgress.setGone() },
                )
                _binding.idPDFView.setVisible()
            } else {
                setupWebView(staticFlourPlaneUrl!!)
            }
        }

    }
}
