/*
 * Shows which source currently supplies power and recolors two circle images to match. The
 * fragment binds its layout to PowerStateViewModel and asks it for the status when the view is
 * created, on resume and on swipe-to-refresh. It reacts to the view model's electricityStatus.
 * Each status that arrives sets two texts and animates both circles from the colors applied last,
 * which nextColorBigCircle and nextColorSmallCircle keep, to that status's colors.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentPowerStateBinding
import mobi.ixtevan.raylibrary.features.power_state_reader.api.ElectricityStatus
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.openWebPage
import mobi.ixtevan.raylibrary.utils.kotlin.getColorFromAttr
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class PowerStateFragment  : Hilt_PowerStateFragment<PowerStateViewModel>() {
    /**
     * Set in onCreateView; every listener, observer and animation callback below reads it, so none
     * of them may run before the view is inflated.
     */
    private lateinit var _binding: FragmentPowerStateBinding
    // Last applied circle colors, used as the start of the next color animation
    private var nextColorBigCircle: Int = 0
    private var nextColorSmallCircle: Int = 0
    override val viewModel: PowerStateViewModel by viewModels()

    /**
     * The third ToolbarConfig argument is true only when MainActivity.bottomTabsHandler lacks the
     * "electricity_source" feature.
     */
    override fun toolbarConfig() : ToolbarConfig
        {
            return ToolbarConfig(getString(R.string.meter_reading), RayToolbar.Type.MAIN,!MainActivity.bottomTabsHandler.hasFeature(
                "electricity_source"))

        }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPowerStateBinding.inflate(inflater, container, false)
        // Ties data-binding updates to the view's lifecycle rather than the fragment's, so the
        // layout stops observing once the view is destroyed.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh listener and the status observer are attached before the first request is
        // made.
        setupObservers()
        viewModel.getElectricityStatus()

        _binding.viewDetailsBtn.setOnClickListener {
            openWebPage(RayUrlServer.getPowerStateDetailsUrl(), requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the status again each time the fragment resumes, including right after
        // onViewCreated on first display, this time passing true unlike the other calls.
        viewModel.getElectricityStatus(true)
    }

    /**
     * Runs two separate 1000 ms ArgbEvaluator animations, one per circle, and applies each frame's
     * color as that image's color filter. A null start color becomes 0, fully transparent black.
     * Because both fields start at 0, the first status fades each circle in from transparent, with
     * alpha about 127 of 255 halfway through under the default symmetric interpolator.
     */
    private fun animateStateChangeColor(
        endColorBig: Int,
        endColorSmall: Int,
        startColorBig: Int?,
        startColorSmall: Int?
    ) {
        val startColorBigValue = startColorBig ?: 0
        val startColorSmallValue = startColorSmall ?: 0

        val colorAnimationBig = ValueAnimator.ofObject(ArgbEvaluator(), startColorBigValue, endColorBig)
        val colorAnimationSmall = ValueAnimator.ofObject(ArgbEvaluator(), startColorSmallValue, endColorSmall)

        colorAnimationBig.addUpdateListener { animator ->
            _binding.bigCircleImage.setColorFilter(animator.animatedValue as Int)
        }

        colorAnimationSmall.addUpdateListener { animator ->
            _binding.smallCircleImage.setColorFilter(animator.animatedValue as Int)
        }

        colorAnimationSmall.duration = 1000
        colorAnimationBig.duration = 1000
        // Both animators start back to back, so the two circles change together.
        colorAnimationSmall.start()
        colorAnimationBig.start()
    }



    /**
     * Wires swipe-to-refresh and maps each non-null status to texts and circle colors. GRID and
     * GENERATOR each have a branch, and any other value falls through to the outage branch.
     */
    private fun setupObservers() {

        _binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once instead of waiting for the new status to arrive.
            _binding.swipeRefreshLayout.isRefreshing = false
            viewModel.getElectricityStatus()
        }
        viewModel.electricityStatus.observe(viewLifecycleOwner) { state ->
            if(state!=null){
                when(state){
                    ElectricityStatus.GRID-> {
                        _binding.poweredByValueText.text = "Hillcrest is currently powered by"
                        _binding.poweredByTitleValueText.text = "Electricité du Liban"
                        val gridBigCircleColor = ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.color_success_container)
                        ).defaultColor
                        val gridSmallCircleColor = ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.color_success)
                        ).defaultColor
                        // The animation starts from the previous target colors, so the fields may
                        // only be overwritten after this call; updating them first would animate
                        // from the new color to itself.
                        animateStateChangeColor(gridBigCircleColor, gridSmallCircleColor, nextColorBigCircle, nextColorSmallCircle)
                        nextColorBigCircle = gridBigCircleColor
                        nextColorSmallCircle = gridSmallCircleColor
                    }
                    ElectricityStatus.GENERATOR -> {
                        _binding.poweredByValueText.text = "Hillcrest is currently powered by"
                        _binding.poweredByTitleValueText.text = "Hillcrest Utility"
                        // Generator colors come from theme attributes: the big circle through the
                        // context helper, the small one resolved against bigCircleImage's theme
                        // through MaterialColors.
                        val generatorBigCircleColor = ColorStateList.valueOf(
                            requireContext().getColorFromAttr(R.attr.colorPrimaryContainer)
                        ).defaultColor
                        val generatorSmallCircleColor = ColorStateList.valueOf(
                            MaterialColors.getColor(_binding.bigCircleImage,R.attr.colorPrimary)
                        ).defaultColor
                        animateStateChangeColor(generatorBigCircleColor, generatorSmallCircleColor, nextColorBigCircle, nextColorSmallCircle)
                        nextColorBigCircle = generatorBigCircleColor
                        nextColorSmallCircle = generatorSmallCircleColor
                    }
                    else -> {
                        _binding.poweredByValueText.text =
                            "Hillcrest is currently experiencing a power \noutage. We are working on resolving this issue\nas soon as possible."
                        // The title is cleared so that a grid or generator name from an earlier
                        // status does not remain on screen.
                        _binding.poweredByTitleValueText.text = ""
                        val outageBigCircleColor = ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.color_neutral_95)
                        ).defaultColor
                        val outageSmallCircleColor = ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.color_neutral)
                        ).defaultColor
                        animateStateChangeColor(outageBigCircleColor, outageSmallCircleColor, nextColorBigCircle, nextColorSmallCircle)
                        nextColorBigCircle = outageBigCircleColor
                        nextColorSmallCircle = outageSmallCircleColor

                    }
                }

            }
        }
    }
}
