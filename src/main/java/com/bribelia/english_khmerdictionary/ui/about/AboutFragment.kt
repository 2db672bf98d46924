/*
 * Shows the bundled about page in a WebView and the installed version name below it. onCreateView
 * inflates a new binding each time, fills it through setupContent and returns its root.
 */
package com.bribelia.english_khmerdictionary.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bribelia.english_khmerdictionary.databinding.FragementAboutBinding

class AboutFragment : Fragment() {
    private lateinit var binding: FragementAboutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragementAboutBinding.inflate(inflater, container, false)
        setupContent()
        return binding.root
    }

    private fun setupContent() {
        // Load the about page in the WebView
        binding.webView.loadUrl("file:///android_res/raw/about.html")
        val packageManager = requireContext().applicationContext.packageManager
        val packageName: String = requireContext().packageName
        // Looks up this app's own package with no extra flags; only versionName is read.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // For a versionName of "1.2" the text reads "Version: 1.2".
        binding.txtVersion.text = "Version: " + packageInfo.versionName
    }
}
