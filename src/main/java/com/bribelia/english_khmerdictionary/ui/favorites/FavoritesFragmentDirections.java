/*
 * Gives the favorites screen its route to the definition screen by passing the chosen word to the
 * shared directions.
 */
package com.bribelia.english_khmerdictionary.ui.favorites;

import com.bribelia.english_khmerdictionary.MainDirections;
import com.bribelia.english_khmerdictionary.model.dto.WordDto;

public class FavoritesFragmentDirections {
  /**
   * The private constructor stops instances; only the static method is meant for use.
   */
  private FavoritesFragmentDirections() {
  }

  public static MainDirections.ToDefinitionFragment toDefinitionFragment(WordDto word) {
    return MainDirections.toDefinitionFragment(word);
  }
}
