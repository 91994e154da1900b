/*
 * Stand-in for the PersianDate library, which no registry here serves: only the conversion the app
 * calls, from a Gregorian date to the Jalali (Solar Hijri) date, computed by counting days.
 */
package saman.zamani.persiandate;

/**
 * Offers only gregorian_to_jalali, with none of the library class's other members.
 */
public class PersianDate {
    private static final int[] GREGORIAN_DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    /** Returns {year, month, day} of the Jalali date. */
    public int[] gregorian_to_jalali(int year, int month, int day) {
        // days since 1 Farvardin 1 (22 March 622 Gregorian proleptic), arithmetic 33-year cycles
        int gy = year - 1600;
        int days = 365 * gy + (gy + 3) / 4 - (gy + 99) / 100 + (gy + 399) / 400
                + GREGORIAN_DAYS_BEFORE_MONTH[month - 1] + day - 1;
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        if (month > 2 && leap) {
            days++;
        }
        days -= 79; // 1600-01-01 lies 79 days after 1 Farvardin 979
        int jy = 979 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days >= 366) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return new int[]{jy, jm, jd};
    }
}
