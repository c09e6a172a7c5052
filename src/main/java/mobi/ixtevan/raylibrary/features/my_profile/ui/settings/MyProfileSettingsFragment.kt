/*
 * Builds the settings screen from stored values. The dark-mode switch shows and writes the
 * night-mode int, and the language row shows the current language and opens a sheet to pick
 * another. The version line reads the installed package's versionName. A night-mode change applies
 * at once, while a new language takes effect through a restart from LauncherActivity.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomsheet.BottomSheetDialog
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentMyProfileSettingsBinding
import mobi.ixtevan.raylibrary.databinding.ItemUserPrefSheetBinding
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * App settings: dark mode (stored under dark_mode_shared_prefs, as App reads it on start) and the
 * app language (the app restarts in the chosen language).
 */
class MyProfileSettingsFragment : BaseFragment() {

    private var _binding: FragmentMyProfileSettingsBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * The key under which the chosen AppCompatDelegate night mode is stored as an int.
         */
        const val DARK_MODE_PREF = "dark_mode_shared_prefs"
    }

    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig(R.string.a8_settings, RayToolbar.Type.SUB, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyProfileSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch shows on only for a stored MODE_NIGHT_YES. Any other stored value shows it
        // off.
        binding.darkModeSwitch.isChecked =
            SharedPreferencesHelper.getInt(DARK_MODE_PREF) == AppCompatDelegate.MODE_NIGHT_YES
        // The listener is set after isChecked, so restoring the state does not write the
        // preference again.
        binding.darkModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            val mode = if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            SharedPreferencesHelper.put(DARK_MODE_PREF, mode)
            // setDefaultNightMode recreates running AppCompat activities when the mode changes,
            // this one included.
            AppCompatDelegate.setDefaultNightMode(mode)
        }

        val languages = LanguageHandler.getConfigFilteredLanguageMap()
        val current = LanguageHandler.getLanguagePref(requireContext())
        // A key missing from the filtered map shows the raw key itself.
        binding.languageValueText.text = languages[current] ?: current
        // Hidden with one language or none, since there is nothing to choose.
        binding.languageRow.visibility = if (languages.size > 1) View.VISIBLE else View.GONE
        binding.languageRow.setOnClickListener { showLanguagesSheet(languages, current) }

        // getPackageInfo throws when the package is not found. A failure or a null versionName
        // leaves the version part empty.
        val version = try {
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        binding.versionText.text = getString(R.string.a8_app_version, version ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showLanguagesSheet(languages: Map<String, String>, current: String?) {
        val dialog = BottomSheetDialog(requireContext())
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        for ((key, name) in languages) {
            val row = ItemUserPrefSheetBinding.inflate(layoutInflater, list, false)
            row.prefTitleText.text = name
            // The current language is checked, and tapping it only closes the sheet.
            row.prefCheckImage.visibility = if (key == current) View.VISIBLE else View.GONE
            row.root.setOnClickListener {
                dialog.dismiss()
                // The new language is stored before the cleared-task restart, so the app starts
                // again in it.
                if (key != current) {
                    LanguageHandler.setLanguagePref(requireContext(), key)
                    val intent = Intent(requireContext(), LauncherActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            }
            list.addView(row.root)
        }
        dialog.setContentView(list)
        dialog.show()
    }
}
