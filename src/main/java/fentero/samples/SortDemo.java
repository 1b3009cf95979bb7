/*
 * Sorts four sample records by their x value with a custom Comparator, then prints the count and
 * each record in ascending x order.
 */
package fentero.samples;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Simple example program for sorting class objects.
 */
public class SortDemo {
    
    /**
     * Class to be sorted
     */
    static class member {
        protected String a = null;
        protected String b = null;
        protected float x = 0;
        protected float y = 0;
        /**
         * Constructor
         * @param a1
         * @param b1
         * @param x1
         * @param y1
         */
        public member(String a1, String b1, float x1, float y1) {
            a = a1;
            b = b1;
            x = x1;
            y = y1;
        }
        /**
         * Return x
         * @return x
         */
        public float getX() {
            return x;
        }
        
        @Override
        public String toString() {
            // Fields are joined with single spaces, for example "a4 b4 0.1 6.0".
            return a + " " + b + " " + Float.toString(x) + " " + Float.toString(y);
        }
    }
    /**
     * Comparison routine
     */
    static class comparison implements Comparator<member> {

        /**
         * Orders members by ascending x, and equal x values give 0. Because Collections.sort is
         * stable, ties keep their insertion order. A NaN x fails both tests, so it compares as
         * equal to every other value.
         */
        public int compare(member o1, member o2) {
            if (o1.getX() < o2.getX()) {
                return -1;
            }
            else if (o1.getX() > o2.getX()) {
                return 1;
            }
            else {
                return 0;
            }
        }
    }
    /**
     * Main method
     * @param args
     */
    public static void main(String[] args) {
        Vector<member> list = new Vector<member>();
        list.add(new member("a1", "b1", 1.1f, 2.0f));
        list.add(new member("a2", "b2", 0.7f, 4.0f));
        list.add(new member("a3", "b3", 2.4f, 3.0f));
        list.add(new member("a4", "b4", 0.1f, 6.0f));
        // Only shrinks the backing array to the four stored elements and has no effect on the
        // sort.
        list.trimToSize();
        // The resulting order is a4 (0.1), a2 (0.7), a1 (1.1), a3 (2.4).
        Collections.sort(list, new comparison());
        System.out.println("There are " + Integer.toString(list.size()));
        for (int i = 0; i < list.size(); i++) {
            System.out.println(list.elementAt(i).toString());
        }
    }

}
