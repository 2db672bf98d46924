/*
 * Offers the recent-words screen a static way to build the action that opens a word's definition.
 */
package com.bribelia.english_khmerdictionary.ui.recent;

import com.bribelia.english_khmerdictionary.MainDirections;
import com.bribelia.english_khmerdictionary.model.dto.WordDto;

public class RecentFragmentDirections {
  /**
   * A private constructor means no instances are made; callers go through the static method alone.
   */
  private RecentFragmentDirections() {
  }

  public static MainDirections.ToDefinitionFragment toDefinitionFragment(WordDto word) {
    return MainDirections.toDefinitionFragment(word);
  }
}
