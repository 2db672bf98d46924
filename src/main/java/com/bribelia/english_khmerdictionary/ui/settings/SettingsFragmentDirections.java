/*
 * Builds the settings screen's action for opening a word's definition, reusing the shared
 * directions rather than defining its own.
 */
package com.bribelia.english_khmerdictionary.ui.settings;

import com.bribelia.english_khmerdictionary.MainDirections;
import com.bribelia.english_khmerdictionary.model.dto.WordDto;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  public static MainDirections.ToDefinitionFragment toDefinitionFragment(WordDto word) {
    // Passes the word on unchanged and returns the shared action.
    return MainDirections.toDefinitionFragment(word);
  }
}
