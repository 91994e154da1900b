/*
 * Callbacks letting an adapter scroll its list or request an image for a row.
 */
package org.dradebex.biderang.utility;

/**
 * What the block adapters ask of the editor screen that holds them.
 */
public interface scrollTo {
    void scrollToPosition(int position);

    void selectImage(int position);
}
