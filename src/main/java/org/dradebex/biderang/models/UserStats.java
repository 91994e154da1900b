/*
 * Holds a list of level count maps plus the today and tomorrow counts.
 */
package org.dradebex.biderang.models;

import java.util.HashMap;
import java.util.List;

public class UserStats {

    public List<HashMap<String,Integer>>level_counts_stats;
    public int today_counts_stat,tomorrow_counts_stat;
}
