/*
 * Settings screen. Two rows pick the definition font type and size, and three rows lead to the
 * about screen, to sharing the app and to rating it. SettingsViewModel supplies the current
 * choices as LiveData, and each is shown by its title. Each option row waits for its option list,
 * then opens a bottom sheet on tap. The chosen key is turned back into a FontType or FontSize
 * constant and passed to the view model.
 */
package com.bribelia.english_khmerdictionary.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.bribelia.english_khmerdictionary.R
import com.bribelia.english_khmerdictionary.common.FontSize
import com.bribelia.english_khmerdictionary.common.FontType
import com.bribelia.english_khmerdictionary.common.showOptionsSheet
import com.bribelia.english_khmerdictionary.databinding.SettingsFragmentBinding
import com.bribelia.english_khmerdictionary.model.dto.LookupOption
import org.koin.android.ext.android.inject

class SettingsFragment : Fragment() {
    private lateinit var binding: SettingsFragmentBinding
    private val viewModel: SettingsViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFont()
        setupCommunication()
    }

    private fun setupFont() {
        viewModel.getCurrentFontType().observe(viewLifecycleOwner) {
            binding.txtCurrentFontType.text = it.title()
        }
        viewModel.getCurrentFontSize().observe(viewLifecycleOwner) {
            binding.txtCurrentFontSize.text = it.title()
        }
        // Keys must be FontType constant names, because any other key makes valueOf throw
        // IllegalArgumentException. The same holds for FontSize below.
        setupOptionRow(binding.lytFontType, R.string.pref_fonttype_title, viewModel.getFontTypes(),
            { viewModel.getCurrentFontType().value?.name }) { viewModel.fontTypeChanged(FontType.valueOf(it)) }
        setupOptionRow(binding.lytFontSize, R.string.pref_fontsize_title, viewModel.getFontSizes(),
            { viewModel.getCurrentFontSize().value?.name }) { viewModel.fontSizeChanged(FontSize.valueOf(it)) }
    }

    /**
     * Once the options are loaded, a tap on the row opens them in a bottom sheet with the current
     * key selected; the chosen key is handed to onChosen and stored while the view lives.
     */
    private fun setupOptionRow(
        row: View,
        titleRes: Int,
        options: LiveData<List<LookupOption>>,
        currentKey: () -> String?,
        onChosen: (String) -> LiveData<Unit>
    ) {
        options.observe(viewLifecycleOwner) { items ->
            row.setOnClickListener {
                // currentKey is read when the sheet opens. If no option's key matches, no option
                // is marked as selected.
                showOptionsSheet(getString(titleRes), items, items.find { it.key == currentKey() }) {
                    // The empty observer is what starts the liveData work, since that work runs
                    // only while the LiveData has an active observer.
                    onChosen(it.key).observe(viewLifecycleOwner) {}
                }
            }
        }
    }

    private fun setupCommunication() {
        // One store page address, built from the package name, serves both sharing and rating.
        val storeLink = "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
        binding.lytAboutUs.setOnClickListener {
            findNavController().navigate(R.id.aboutFragment)
        }
        binding.lytShareApp.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink)
            // createChooser lets the user pick the app to share through, under the shareapp string
            // as its title.
            startActivity(Intent.createChooser(share, getString(R.string.shareapp)))
        }
        binding.lytRateApp.setOnClickListener {
            // Opens the store page in whichever app handles that address.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)))
        }
    }
}
