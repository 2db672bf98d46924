/*
 * Declares the Koin dependency graph: one shared application Context, one instance each of the
 * four repositories bound to their interfaces, and view models created through Koin's view-model
 * factory. Each get() resolves a constructor argument by its parameter type from these same
 * definitions, so PreferenceDataStore receives the Context singleton.
 */
package com.bribelia.english_khmerdictionary.di

import android.content.Context
import com.bribelia.english_khmerdictionary.MainApplication
import com.bribelia.english_khmerdictionary.repository.dict.DictionaryRepository
import com.bribelia.english_khmerdictionary.repository.dict.IDictRepository
import com.bribelia.english_khmerdictionary.repository.favorite.FavoriteRepository
import com.bribelia.english_khmerdictionary.repository.favorite.IFavoriteRepository
import com.bribelia.english_khmerdictionary.repository.preferences.IPreferenceDataStoreAPI
import com.bribelia.english_khmerdictionary.repository.preferences.PreferenceDataStore
import com.bribelia.english_khmerdictionary.repository.recent.IRecentRepository
import com.bribelia.english_khmerdictionary.repository.recent.RecentRepository
import com.bribelia.english_khmerdictionary.ui.definition.DefinitionViewModel
import com.bribelia.english_khmerdictionary.ui.favorites.FavoritesViewModel
import com.bribelia.english_khmerdictionary.ui.favorites.words.FavoriteWordsViewModel
import com.bribelia.english_khmerdictionary.ui.home.HomeViewModel
import com.bribelia.english_khmerdictionary.ui.home.words.WordsViewModel
import com.bribelia.english_khmerdictionary.ui.recent.RecentViewModel
import com.bribelia.english_khmerdictionary.ui.settings.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val modules = module {

    // Created on first request, so MainApplication.instance must already be set by then.
    single<Context> {
        MainApplication.instance.applicationContext
    }

    // Registered under the interface type, so consumers must ask for IDictRepository, not
    // DictionaryRepository.
    single<IDictRepository> {
        DictionaryRepository()
    }

    single<IRecentRepository> {
        RecentRepository()
    }

    single<IFavoriteRepository> {
        FavoriteRepository()
    }

    single<IPreferenceDataStoreAPI> {
        PreferenceDataStore(get())
    }

    viewModel {
        HomeViewModel()
    }
    viewModel {
        WordsViewModel(get())
    }
    viewModel{
        // Each of the four get() calls must match a type registered above, or resolution fails at
        // runtime.
        DefinitionViewModel(get(),get(),get(),get())
    }
    viewModel{
        FavoritesViewModel(get())
    }
    viewModel{
        FavoriteWordsViewModel(get())
    }
    viewModel{
        RecentViewModel(get())
    }
    viewModel{
        SettingsViewModel(get())
    }
}
