// Replacement for the glucose statistics library (com.zenlator.cgat, native in the original): the
// same statistics computed here in Java. Input is days x 288 five-minute slots in mmol/L; 0 marks
// a slot without a reading. Per-period results hold one entry a day, then one for the whole range.
package com.zenlator.cgat;

import java.util.Arrays;

public class CGA {
    private final double[][] data;

    public CGA(double[][] data) {
        this.data = data;
    }

    /**
     * Mean of each slot over the days, NaN where no day has a reading.
     */
    public double[] getDailyTrendMean() {
        double[] trend = new double[slots()];
        for (int s = 0; s < trend.length; s++) {
            trend[s] = mean(slot(s));
        }
        return trend;
    }

    /**
     * p-th percentile of each slot over the days, NaN where no day has a reading.
     */
    public double[] getDailyTrendPrctile(int p) {
        double[] trend = new double[slots()];
        for (int s = 0; s < trend.length; s++) {
            trend[s] = prctile(slot(s), p);
        }
        return trend;
    }

    /**
     * Number of readings per day, then in the whole range.
     */
    public double[] getPeriodNUM() {
        double[] num = new double[data.length + 1];
        for (int d = 0; d < num.length; d++) {
            num[d] = period(d).length;
        }
        return num;
    }

    /**
     * Mean glucose per day, then of the whole range.
     */
    public double[] getPeriodMBG() {
        double[] mbg = new double[data.length + 1];
        for (int d = 0; d < mbg.length; d++) {
            mbg[d] = mean(period(d));
        }
        return mbg;
    }

    /**
     * Percent of readings in each band between consecutive edges, per day and for the whole range.
     * The first inner edge belongs to the band above it, every other edge to the band below, so
     * with {0, 3.9, 10, 30} the middle band is 3.9..10.0 inclusive.
     */
    public double[][] getPeriodPT(double[] edges) {
        double[][] pt = new double[data.length + 1][edges.length - 1];
        for (int d = 0; d < pt.length; d++) {
            double[] values = period(d);
            for (double g : values) {
                int band = 0;
                while (band < edges.length - 2 && (band == 0 ? g >= edges[1] : g > edges[band + 1])) {
                    band++;
                }
                pt[d][band]++;
            }
            for (int b = 0; b < pt[d].length; b++) {
                pt[d][b] = values.length == 0 ? Double.NaN : pt[d][b] * 100 / values.length;
            }
        }
        return pt;
    }

    /**
     * Low blood glucose index of the whole range (Kovatchev's risk function in mmol/L).
     */
    public double getLBGI() {
        double[] values = period(data.length);
        double sum = 0;
        for (double g : values) {
            double f = 1.794 * (Math.pow(Math.log(g), 1.026) - 1.861);
            if (f < 0) {
                sum += 10 * f * f;
            }
        }
        return values.length == 0 ? Double.NaN : sum / values.length;
    }

    /**
     * HbA1c (%) estimated from the mean glucose of the whole range: mean = 1.59 * HbA1c - 2.59.
     */
    public double getHBA1C() {
        return (mean(period(data.length)) + 2.59) / 1.59;
    }

    private int slots() {
        return data.length == 0 ? 0 : data[0].length;
    }

    private double[] slot(int s) {
        return Arrays.stream(data).mapToDouble(day -> day[s]).filter(g -> g > 0).toArray();
    }

    private double[] period(int d) {
        return (d < data.length ? Arrays.stream(data[d]) : Arrays.stream(data).flatMapToDouble(Arrays::stream))
                .filter(g -> g > 0).toArray();
    }

    private static double mean(double[] values) {
        return Arrays.stream(values).average().orElse(Double.NaN);
    }

    /**
     * Percentile with the i-th of n sorted values at 100 * (i - 0.5) / n, linear in between.
     */
    private static double prctile(double[] values, int p) {
        if (values.length == 0) {
            return Double.NaN;
        }
        double[] sorted = values.clone();
        Arrays.sort(sorted);
        double rank = p / 100.0 * sorted.length + 0.5;
        if (rank <= 1) {
            return sorted[0];
        }
        if (rank >= sorted.length) {
            return sorted[sorted.length - 1];
        }
        int i = (int) rank;
        return sorted[i - 1] + (rank - i) * (sorted[i] - sorted[i - 1]);
    }
}
