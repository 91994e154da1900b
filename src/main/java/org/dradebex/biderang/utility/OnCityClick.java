/*
 * Callback giving the picked row's id and its shown text.
 */
package org.dradebex.biderang.utility;

/**
 * A row picked in a city, dial-code or Excel list.
 */
public interface OnCityClick {
    void onCityClick(String id, String name);
}
