/*
 * Collects UserWord entries as a list of smaller words items that keep only pk, level and
 * wrong_number.
 */
package org.dradebex.biderang.models;

import java.util.ArrayList;
import java.util.List;

public class SendUserWords {

    public List<words>words;

    public SendUserWords()
    {
        words = new ArrayList<>();
    }

    /**
     * Copies three fields from userWord into a new item and appends it; a null userWord throws
     * NullPointerException, and adding the same word twice adds two entries.
     */
    public void addToList(UserWord userWord)
    {
        words words = new words();

        words.pk  = userWord.pk;
        words.level = userWord.level;
        words.wrong_number = userWord.wrong_number;

        this.words.add(words);
    }

    private class words{
        public int pk,level,wrong_number;
    }
}
