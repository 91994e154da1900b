/*
 * Single callback through which a server error's type string is delivered.
 */
package org.dradebex.biderang.utility;

/**
 * Receives the "type" of a server error answer (HTTP 400, 401, 403 or 404) from AlefProvider.
 */
public interface OnRetrofitResponseErrorListener {
    void errorType(String type);
}
