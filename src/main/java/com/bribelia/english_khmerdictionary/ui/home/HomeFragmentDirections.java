/*
 * Lets the home screen build its route to the definition screen from a selected word, through the
 * shared directions.
 */
package com.bribelia.english_khmerdictionary.ui.home;

import com.bribelia.english_khmerdictionary.MainDirections;
import com.bribelia.english_khmerdictionary.model.dto.WordDto;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  public static MainDirections.ToDefinitionFragment toDefinitionFragment(WordDto word) {
    // Hands the word straight to the shared action, so home and the other screens build the same
    // action.
    return MainDirections.toDefinitionFragment(word);
  }
}
