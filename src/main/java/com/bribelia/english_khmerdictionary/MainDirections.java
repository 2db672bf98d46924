/*
 * Builds the navigation action that opens the definition screen with a required WordDto argument.
 * toDefinitionFragment creates a ToDefinitionFragment, which keeps the word in a map under the key
 * "word", and setWord replaces it. getArguments copies the word into a Bundle as a Parcelable or
 * Serializable, depending on which one WordDto implements. getActionId supplies
 * R.id.toDefinitionFragment. Two instances are equal when their words and action ids match.
 */
package com.bribelia.english_khmerdictionary;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bribelia.english_khmerdictionary.model.dto.WordDto;

import java.io.Serializable;
import java.util.HashMap;

public class MainDirections {
  private MainDirections() {
  }

  @NonNull
  public static ToDefinitionFragment toDefinitionFragment(@NonNull WordDto word) {
    return new ToDefinitionFragment(word);
  }

  public static class ToDefinitionFragment implements NavDirections {
    /**
     * Raw map keyed by argument name, and "word" is the only key ever stored.
     */
    private final HashMap arguments = new HashMap();

    private ToDefinitionFragment(@NonNull WordDto word) {
      // The @NonNull annotation is not enforced at run time, so this check rejects null
      // explicitly.
      if (word == null) {
        throw new IllegalArgumentException("Argument \"word\" is marked as non-null but was passed a null value.");
      }
      arguments.put("word", word);
    }

    @NonNull
    public ToDefinitionFragment setWord(@NonNull WordDto word) {
      if (word == null) {
        throw new IllegalArgumentException("Argument \"word\" is marked as non-null but was passed a null value.");
      }
      arguments.put("word", word);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("word")) {
        WordDto word = (WordDto) arguments.get("word");
        // The branch is chosen from the WordDto class, not the object passed in. A null word would
        // also go through putParcelable, but the constructor and setWord never store null.
        if (Parcelable.class.isAssignableFrom(WordDto.class) || word == null) {
          __outBundle.putParcelable("word", Parcelable.class.cast(word));
        } else if (Serializable.class.isAssignableFrom(WordDto.class)) {
          __outBundle.putSerializable("word", Serializable.class.cast(word));
        } else {
          // If WordDto implements neither interface, every call to getArguments throws.
          throw new UnsupportedOperationException(WordDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toDefinitionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WordDto getWord() {
      return (WordDto) arguments.get("word");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToDefinitionFragment that = (ToDefinitionFragment) object;
      if (arguments.containsKey("word") != that.arguments.containsKey("word")) {
        return false;
      }
      // Words are compared with WordDto.equals, guarded so that two null words count as equal.
      if (getWord() != null ? !getWord().equals(that.getWord()) : that.getWord() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a word hash h and action id a this gives 31*(31+h)+a, that is 961+31h+a.
      result = 31 * result + (getWord() != null ? getWord().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as "ToDefinitionFragment(actionId=<id>){word=<word.toString()>}".
      return "ToDefinitionFragment(actionId=" + getActionId() + "){"
          + "word=" + getWord()
          + "}";
    }
  }
}
