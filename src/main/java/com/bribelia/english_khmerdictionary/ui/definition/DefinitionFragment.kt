/*
 * Shows one dictionary entry passed in through navigation arguments and picks how to render it
 * from its word type. It also adds text-to-speech playback, banner and interstitial ads, and a
 * favorite toggle in the options menu. On view creation, setupViews wires each piece in turn and
 * records the word as recent through the view model. The definition is redrawn from a combined
 * flow of the view model's font type and size, collected only while the view lifecycle is alive.
 * The favorite icon is refreshed from the latest stored record when the menu is created and after
 * each toggle, and the speech engine made for each view is released in onDestroyView.
 */
package com.bribelia.english_khmerdictionary.ui.definition

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import com.bribelia.english_khmerdictionary.R
import com.bribelia.english_khmerdictionary.common.FontSize
import com.bribelia.english_khmerdictionary.common.FontType
import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.common.show
import com.bribelia.english_khmerdictionary.common.withMainActivity
import com.bribelia.english_khmerdictionary.databinding.FragementDefinitionBinding
import com.bribelia.english_khmerdictionary.model.dto.WordDto
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import java.util.Locale

class DefinitionFragment : Fragment() {
    /**
     * Assigned in onCreateView, so anything touching it must run after that, as setupViews does
     * from onViewCreated.
     */
    lateinit var binding: FragementDefinitionBinding
    private val viewModel: DefinitionViewModel by inject()
    private val navArgs by navArgs<DefinitionFragmentArgs>()
    private var textToSpeech: TextToSpeech? = null
    private var optionsMenu: Menu? = null
    /**
     * Set only in the load callback; while it is null, showInterstitial shows nothing because of
     * the safe call.
     */
    private var interstitialAd: InterstitialAd? = null

    companion object {
        const val SECONDS_INTERVAL_TO_SHOW_AD = 60L
        const val THRESHOLD_TO_SHOW_ADS = 3
        /**
         * Kept in the companion object, so the count is shared by every instance of this fragment
         * for the life of the process instead of restarting with each screen.
         */
        var visitsCount = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragementDefinitionBinding.inflate(inflater, container, false)
        // This is what makes the fragment receive onCreateOptionsMenu and onOptionsItemSelected.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        withMainActivity {
            setToolbarTitle(getString(R.string.definition))
        }
        setupPhonetic()
        setupDefinition()
        setupSpeech()
        setupBanner()
        setupInterstitial()
        // The empty observer subscribes to the LiveData returned by saveRecent for the view's
        // lifetime; its value is not used.
        viewModel.saveRecent(navArgs.word).observe(viewLifecycleOwner) { }
    }

    private fun setupDefinition() {
        binding.txtWord.text = navArgs.word.word

        // asFlow turns each LiveData into a flow; combine emits once both have produced a value,
        // then again whenever either changes, pairing the latest type with the latest size.
        val fontSize = viewModel.currentFontSize.asFlow()

        val fontType = viewModel.currentFontType.asFlow()

        // re-render the definition whenever font type or size changes
        combine(
            fontType,
            fontSize
        ) { type: FontType, size: FontSize ->
            Pair(type, size)
        }.onEach {
            // Phrasal entries go as plain text into txtDefinition and ignore the font pair; every
            // other type is rendered as HTML in the web view and must have a non-null definition,
            // or the !! throws.
            when (navArgs.word.wordType) {
                WordType.Phrasal -> {
                    binding.txtDefinition.show()
                    binding.txtDefinition.setText(navArgs.word.definition)
                }
                else -> {
                    binding.webView.show()
                    binding.webView.displayDefinition(
                        htmlText = navArgs.word.definition!!,
                        fontSize = it.second,
                        fontType = it.first
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupPhonetic() {
        // only show phonetic for EnToKh
        if (navArgs.word.wordType != WordType.EnToKh) {
            return
        }
        // With phonetics x and y, the text reads as the English label, then (x), a bar, the Khmer
        // label, then (y).
        binding.txtPhonetic.apply {
            show()
            text = "${getString(R.string.english)}(${
                navArgs.word.phoneticEn
            })" + "|${getString(R.string.kh_khmer)}" + "(${navArgs.word.phoneticKh})"
        }
    }

    private fun setupBanner() {
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }

    private fun setupInterstitial() {
        val adRequest = AdRequest.Builder().build()
        // Each view creation starts one load, and showInterstitial is called only from onAdLoaded,
        // so a visit whose ad fails to load does not add to visitsCount.
        InterstitialAd.load(
            requireContext(),
            getString(R.string.interstitial_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(DefinitionFragment::class.simpleName, adError.toString())
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d(DefinitionFragment::class.simpleName, "Ad was loaded.")

                    interstitialAd = ad
                    showInterstitial()
                }
            })
    }


    /**
     * Starting from 0, the loads on the first two visits raise visitsCount to 1 and 2; the third
     * raises it to 3, which equals THRESHOLD_TO_SHOW_ADS, so the ad is shown and the count goes
     * back to 0.
     */
    private fun showInterstitial() {
        //show advert on third visit
        if (++visitsCount == THRESHOLD_TO_SHOW_ADS) {
            withMainActivity {
                interstitialAd?.show(this)
            }
            visitsCount = 0
        }
    }

    private fun setupSpeech() {
        // The button is shown only for EnToKh and Phrasal words, but the engine below is created
        // for every word type.
        binding.ibtnSpeech.visibility =
            if (navArgs.word.wordType == WordType.EnToKh || navArgs.word.wordType == WordType.Phrasal)
                View.VISIBLE
            else View.GONE
        // The US locale is applied inside the init listener, and only when initialization reports
        // SUCCESS.
        textToSpeech = TextToSpeech(requireContext()) {
            if (it == TextToSpeech.SUCCESS) {
                textToSpeech?.language = Locale.US
            }
        }
        binding.ibtnSpeech.setOnClickListener {
            // QUEUE_FLUSH drops any utterance still queued or playing, so repeated taps restart
            // the word instead of stacking it.
            textToSpeech?.speak(navArgs.word.word, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    /**
     * The engine, made with each view, is released here so it does not keep holding the service
     * connection after the view is gone.
     */
    override fun onDestroyView() {
        // Stopping any current speech comes before shutdown releases the engine.
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.favorite, menu)
        // The menu is kept so updateFavoriteIcon can change item 0, the first item inflated from
        // R.menu.favorite.
        this.optionsMenu = menu
        // The latest stored record sets the starting icon; null results are skipped.
        viewModel.getLatestRecord(navArgs.word).observe(viewLifecycleOwner) {
            it?.let {
                updateFavoriteIcon(it)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.option_favorite) {
            toggleFavorite()
        }
        return super.onOptionsItemSelected(item)
    }

    // toggle favorite status on icon click
    private fun toggleFavorite() {
        // The current record is read first and then toggled; a null result from the toggle shows a
        // three-second Snackbar instead of changing the icon.
        viewModel.getLatestRecord(navArgs.word).observe(viewLifecycleOwner) {
            it?.let { wordDto ->
                viewModel.toggleFavorite(wordDto).observe(viewLifecycleOwner) {
                    it?.let {
                        updateFavoriteIcon(it)
                    } ?: kotlin.run {
                        Snackbar.make(
                            requireContext(),
                            binding.coordinatorLayout,
                            "Failed to toggle favorite!",
                            3000
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Only an isFavorite of true gives the filled icon, while false or null give the outlined one;
     * nothing changes while optionsMenu is still null.
     */
    fun updateFavoriteIcon(latestRecord: WordDto) {
        val iconRes =
            if (latestRecord.isFavorite == true) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_outlined
        optionsMenu?.getItem(0)?.icon = ContextCompat.getDrawable(requireContext(), iconRes)
    }
}
