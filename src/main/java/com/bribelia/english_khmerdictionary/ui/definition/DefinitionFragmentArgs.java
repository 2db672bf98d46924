/*
 * Navigation arguments for the definition screen, carrying one required WordDto under the key
 * "word". fromBundle is the only way to get an instance. It rejects a missing or null word, so
 * getWord on such an instance returns a non-null value.
 */
package com.bribelia.english_khmerdictionary.ui.definition;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.bribelia.english_khmerdictionary.model.dto.WordDto;

import java.io.Serializable;
import java.util.HashMap;

public class DefinitionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DefinitionFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DefinitionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DefinitionFragmentArgs __result = new DefinitionFragmentArgs();
    // Sets the class loader so the bundle can rebuild a WordDto from its stored form.
    bundle.setClassLoader(DefinitionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("word")) {
      WordDto word;
      // Guards against a type that could not have been put in a bundle; WordDto's own interfaces
      // decide the outcome.
      if (Parcelable.class.isAssignableFrom(WordDto.class) || Serializable.class.isAssignableFrom(WordDto.class)) {
        word = (WordDto) bundle.get("word");
      } else {
        throw new UnsupportedOperationException(WordDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (word == null) {
        throw new IllegalArgumentException("Argument \"word\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("word", word);
    } else {
      throw new IllegalArgumentException("Required argument \"word\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public WordDto getWord() {
    return (WordDto) arguments.get("word");
  }
}
