/*
 * Holds a name plus two ints, number and pk, both defaulting to zero.
 */
package org.dradebex.biderang.models;

public class Surah {
    public String name;
    public int number;
    public int pk;
}
